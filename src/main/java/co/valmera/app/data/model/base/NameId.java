/*
 * Represents an id-and-name pair from the server and serves two kinds of list UI. As a Selectable
 * it gives selection lists its name and its id as a string, and toString returns the name for
 * adapters that print items. It also travels between components as a parcel, with the selection
 * flag written after the id and name.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A named item with an int id (category, course, subject, tag). The selection flag is local and
 * travels in the parcel.
 */
public class NameId implements Selectable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Not mapped from JSON. It is false after the public constructor and after reading any parcel
     * whose flag byte is 0.
     */
    private boolean isSelected;

    public NameId(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** What a spinner of NameIds shows. */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public String getItemId() {
        // The int id becomes text because Selectable ids are strings here; id 7 gives "7".
        return String.valueOf(getId());
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Must read in the order writeToParcel writes: id, then name, then the flag byte.
     */
    protected NameId(Parcel in) {
        id = in.readInt();
        name = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Parcelable.Creator<NameId> CREATOR = new Parcelable.Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) {
            return new NameId(in);
        }

        @Override
        public NameId[] newArray(int size) {
            return new NameId[size];
        }
    };
}
