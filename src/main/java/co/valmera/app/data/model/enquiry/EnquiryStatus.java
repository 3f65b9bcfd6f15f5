/*
 * Supplies a fixed set of enquiry statuses, each pairing a lowercase value, a display name and a
 * hex color, for use in selectable lists and Android parcels. getEnquiryStatuses builds the set,
 * and both lookups search a freshly built copy of it. Every call therefore returns new instances,
 * and a selection flag set on one instance never shows up on another.
 */
package co.valmera.app.data.model.enquiry;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

public class EnquiryStatus implements Selectable {

    private String value;
    private String name;
    private String colorCode;
    private boolean isSelected;

    /**
     * Private, so other code gets statuses only from getEnquiryStatuses or from a parcel;
     * isSelected starts false.
     */
    private EnquiryStatus(String value, String name, String colorCode) {
        this.value = value;
        this.name = name;
        this.colorCode = colorCode;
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

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Reads the four fields in the exact order writeToParcel writes them; the selection flag
     * travels as one byte, and any nonzero value means selected.
     */
    protected EnquiryStatus(Parcel in) {
        value = in.readString();
        name = in.readString();
        colorCode = in.readString();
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
        dest.writeString(colorCode);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public String getItemName() {
        return getName();
    }

    /**
     * The color code, not the value, serves as this status's id in selectable lists.
     */
    @Override
    public String getItemId() {
        return getColorCode();
    }

    public void setItemId(String id) {

    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public static final Parcelable.Creator<EnquiryStatus> CREATOR = new Parcelable.Creator<EnquiryStatus>() {
        @Override
        public EnquiryStatus createFromParcel(Parcel in) {
            return new EnquiryStatus(in);
        }

        @Override
        public EnquiryStatus[] newArray(int size) {
            return new EnquiryStatus[size];
        }
    };

    /**
     * This order is the order callers see and the order both lookups test, so the first partial
     * match wins.
     */
    public static ArrayList<EnquiryStatus> getEnquiryStatuses(){
        ArrayList<EnquiryStatus> enquiryStatuses = new ArrayList<>();

        enquiryStatuses.add(new EnquiryStatus("high", "High Interest", "#b8e986"));
        enquiryStatuses.add(new EnquiryStatus("medium", "Medium Interest", "#0084c1"));
        enquiryStatuses.add(new EnquiryStatus("low", "Low interest", "#9a0909"));
        enquiryStatuses.add(new EnquiryStatus("converted", "Converted", "#259b24"));
        enquiryStatuses.add(new EnquiryStatus("lost", "Lost", "#da2d2d"));


        return enquiryStatuses;
    }

    /**
     * Case-insensitive substring match on the display name, returning the first hit in list order;
     * "interest" matches "High Interest" before "Medium Interest". Returns null when nothing
     * matches, and statusName must be non-null.
     */
    public static EnquiryStatus valueOfStatusName(String statusName) {
        for (EnquiryStatus status: getEnquiryStatuses()) {
            if(status.getName().toLowerCase().contains(statusName.toLowerCase())) return status;
        }
        return null;
    }

    /**
     * Same partial matching, on the value: "o" fails on "high" and "medium" and returns the "low"
     * status.
     */
    public static EnquiryStatus valueOfStatusValue(String statusValue) {
        for (EnquiryStatus status: getEnquiryStatuses()) {
            if(status.getValue().toLowerCase().contains(statusValue.toLowerCase())) return status;
        }
        return null;
    }
}
