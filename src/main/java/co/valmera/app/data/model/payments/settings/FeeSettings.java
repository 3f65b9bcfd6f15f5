/*
 * Holds a fee-settings record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Gson matches fields by their SerializedName keys, while the Parcel
 * path moves the same seven fields by position, so writeToParcel and the Parcel constructor must
 * keep the same order. The nested Notifications travels inside the parcel as its own Parcelable.
 */
package co.valmera.app.data.model.payments.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeSettings implements Parcelable {

    /**
     * Android finds this static CREATOR by name when unparceling; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<FeeSettings> CREATOR = new Parcelable.Creator<FeeSettings>() {
        @Override
        public FeeSettings createFromParcel(Parcel in) {
            return new FeeSettings(in);
        }

        @Override
        public FeeSettings[] newArray(int size) {
            return new FeeSettings[size];
        }
    };

    @Expose
    @SerializedName(value = "id")
    private int id;
    @Expose
    @SerializedName(value = "tutorId")
    private int tutorId;
    @Expose
    @SerializedName(value = "billingDetails")
    private String billingDetails;
    @Expose
    @SerializedName(value = "address")
    private String address;
    /**
     * Stored as a float, so a JSON tax value such as 18.5 is held in single precision.
     */
    @Expose
    @SerializedName(value = "tax")
    private float tax;
    @Expose
    @SerializedName(value = "gstNumber")
    private String gstNumber;
    @Expose
    @SerializedName(value = "notifications")
    private Notifications notifications;

    public FeeSettings() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two same-typed reads, such as id
     * and tutorId, would silently exchange their values instead of failing.
     */
    protected FeeSettings(Parcel in) {
        id = in.readInt();
        tutorId = in.readInt();
        billingDetails = in.readString();
        address = in.readString();
        tax = in.readFloat();
        gstNumber = in.readString();
        // The class loader lets the Parcel instantiate Notifications; a null written by
        // writeParcelable comes back as null.
        notifications = in.readParcelable(Notifications.class.getClassLoader());
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTutorId() {
        return tutorId;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public String getBillingDetails() {
        return billingDetails;
    }

    public void setBillingDetails(String billingDetails) {
        this.billingDetails = billingDetails;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(tutorId);
        dest.writeString(billingDetails);
        dest.writeString(address);
        dest.writeFloat(tax);
        dest.writeString(gstNumber);
        // The flags are passed on so the nested Notifications is written with the same context.
        dest.writeParcelable(notifications, flags);
    }
}
