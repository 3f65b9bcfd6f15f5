/*
 * Holds a device contact together with a selection flag and passes it between Android components
 * as a Parcelable. compareTo lets a list of contacts be sorted by name. The Parcel constructor
 * mirrors writeToParcel's order and stores the boolean as a single byte.
 */
package co.valmera.app.data.model.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * A phone-book contact read on the device. check is the picker's selection state. Contacts sort
 * by name, ignoring case.
 */
public class ContactModel implements Parcelable, Comparable<ContactModel> {

    private String name;
    private String mobile;
    /**
     * Takes no part in compareTo, so checked and unchecked contacts mix in the sorted order by
     * name.
     */
    private boolean check;

    public ContactModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * A null name sorts first.
     */
    @Override
    public int compareTo(@NonNull ContactModel other) {
        // When both names are null the contacts compare as equal; when only this name is null it
        // sorts first, so null against "Anna" gives -1.
        if (name == null) {
            return other.getName() == null ? 0 : -1;
        }
        if (other.getName() == null) {
            return 1;
        }
        // The comparison ignores case. Plain compareTo would put "Bob" before "alice" because 'B'
        // is 66 and 'a' is 97; here "alice" comes first.
        return name.compareToIgnoreCase(other.getName());
    }

    protected ContactModel(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        check = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public static final Parcelable.Creator<ContactModel> CREATOR = new Parcelable.Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };
}
