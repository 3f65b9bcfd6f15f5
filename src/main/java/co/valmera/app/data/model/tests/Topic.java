/*
 * Holds one selectable test item: id, name, test type and preview url come from JSON, while
 * isSelected is local selection state. Through Selectable it exposes its name and id as strings
 * for generic selection lists. It crosses a Parcel with all five fields, including the selection
 * flag.
 */
package co.valmera.app.data.model.tests;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.ui.base.Selectable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ready test that a tutor can assign, selectable by its id. previewUrl is empty when it cannot
 * be previewed.
 */
public class Topic implements Selectable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("onlineTestType")
    private int onlineTestType;

    @Expose
    @SerializedName("previewUrl")
    private String previewUrl;

    /**
     * Local selection flag, changed through setSelected; it travels through the Parcel as a single
     * byte.
     */
    private boolean isSelected;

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

    public int getOnlineTestType() {
        return onlineTestType;
    }

    public void setOnlineTestType(int onlineTestType) {
        this.onlineTestType = onlineTestType;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    @Override
    public String getItemName() {
        return getName();
    }

    @Override
    public String getItemId() {
        // Turns the int id into text, so id 42 gives "42".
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
     * Reads in exactly the order writeToParcel writes: id, name, onlineTestType, previewUrl, then
     * the selection byte.
     */
    protected Topic(Parcel in) {
        id = in.readInt();
        name = in.readString();
        onlineTestType = in.readInt();
        previewUrl = in.readString();
        // Any nonzero byte counts as selected; writeToParcel writes only 1 or 0.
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
        dest.writeInt(onlineTestType);
        dest.writeString(previewUrl);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
