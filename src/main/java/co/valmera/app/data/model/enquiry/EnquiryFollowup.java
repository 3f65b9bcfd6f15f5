/*
 * Describes the three kinds of enquiry follow-up (call, demo class and counselling), each with a
 * stored value, a display label and a drawable icon. A selection flag, exposed through the
 * Selectable interface, supports pick lists. getEnquiryFollowups builds new instances on each
 * call, so selection state set in one list never reaches another. The two valueOf lookups search a
 * fresh list by label or by value.
 */
package co.valmera.app.data.model.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.ui.base.Selectable;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class EnquiryFollowup implements Selectable {

    /**
     * These are the stored values that valueOfFollowupValue matches against.
     */
    public static final String CALL = "call";
    public static final String DEMO_CLASS = "demo";
    public static final String COUNSELLING = "counselling";

    private String value;
    private String name;
    private int icon;
    private boolean isSelected;

    public EnquiryFollowup(String value, String name, int icon) {
        this.value = value;
        this.name = name;
        this.icon = icon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Reads in the order writeToParcel writes: value, name, icon, then the selection byte; CREATOR
     * calls this constructor.
     */
    protected EnquiryFollowup(Parcel in) {
        value = in.readString();
        name = in.readString();
        icon = in.readInt();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(name);
        dest.writeInt(icon);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Parcelable.Creator<EnquiryFollowup> CREATOR = new Parcelable.Creator<EnquiryFollowup>() {
        @Override
        public EnquiryFollowup createFromParcel(Parcel in) {
            return new EnquiryFollowup(in);
        }

        @Override
        public EnquiryFollowup[] newArray(int size) {
            return new EnquiryFollowup[size];
        }
    };

    @Override
    public String getItemName() {
        return getName();
    }

    /**
     * The item id is the icon resource id turned into text, so the three entries are told apart by
     * their drawables.
     */
    @Override
    public String getItemId() {
        return String.valueOf(getIcon());
    }

    public void setItemId(String s) {

    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns a new list in the order call, demo class, counselling, with every entry unselected.
     */
    public static ArrayList<EnquiryFollowup> getEnquiryFollowups() {
        ArrayList<EnquiryFollowup> arrayList = new ArrayList<>();
        arrayList.add(new EnquiryFollowup(CALL, "Call", R.drawable.ic_call_green));
        arrayList.add(new EnquiryFollowup(DEMO_CLASS, "Demo Class", R.drawable.ic_demo_class));
        arrayList.add(new EnquiryFollowup(COUNSELLING, "Counselling", R.drawable.ic_counselling));
        return arrayList;
    }

    /**
     * Does a case-insensitive substring match on the label, and the first hit wins: "demo" finds
     * Demo Class, and "c" finds Call because Call comes first. A null argument returns null, as
     * does a string that matches no label.
     */
    public static EnquiryFollowup valueOfFollowupName(String value) {
        if (value != null) {
            for (EnquiryFollowup followup : getEnquiryFollowups()) {
                if (followup.getName().toLowerCase().contains(value.toLowerCase())) {
                    return followup;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Runs the same search against the stored value, so both "demo" and "counsel" resolve. A
     * string that is not a substring of any value, such as "demo class", returns null.
     */
    public static EnquiryFollowup valueOfFollowupValue(String value) {
        if (value != null) {
            for (EnquiryFollowup followup : getEnquiryFollowups()) {
                if (followup.getValue().toLowerCase().contains(value.toLowerCase())) {
                    return followup;
                }
            }
            return null;
        } else {
            return null;
        }
    }
}
