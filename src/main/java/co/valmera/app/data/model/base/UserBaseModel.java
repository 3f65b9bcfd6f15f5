/*
 * Holds the user fields Gson reads under their serialized names, and flattens them into an Android
 * Parcel so a user can be handed between components. The parcel carries no names, only a fixed
 * sequence of values. writeToParcel and the Parcel constructor therefore form one contract: id,
 * name, mobile, email, imageUrl, type, signedUp, bio, dob, in that order.
 */
package co.valmera.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user fields every role shares. Subclasses write their own fields after these in the parcel.
 */
public class UserBaseModel implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Numeric role code as the server sends it; it is 0 when the key is absent, since an int
     * defaults to 0.
     */
    @Expose
    @SerializedName("type")
    private int type;

    /**
     * Also an int flag, so parsing accepts any number and nothing here limits it to 0 or 1.
     */
    @Expose
    @SerializedName("signedUp")
    private int signedUp;

    @Expose
    @SerializedName("bio")
    private String bio;

    /**
     * Kept as the server's string; this class does no date parsing.
     */
    @Expose
    @SerializedName("dob")
    private String dob;

    /**
     * No-argument constructor for building a user field by field through the setters. Gson can
     * also use it when parsing.
     */
    public UserBaseModel() {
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSignedUp() {
        return signedUp;
    }

    public void setSignedUp(int signedUp) {
        this.signedUp = signedUp;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Android reads this static field by name; it rebuilds a UserBaseModel through the protected
     * Parcel constructor.
     */
    public static final Creator<UserBaseModel> CREATOR = new Creator<UserBaseModel>() {
        @Override
        public UserBaseModel createFromParcel(Parcel source) {
            return new UserBaseModel(source);
        }

        @Override
        public UserBaseModel[] newArray(int size) {
            return new UserBaseModel[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected UserBaseModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.imageUrl = in.readString();
        this.type = in.readInt();
        this.signedUp = in.readInt();
        this.bio = in.readString();
        this.dob = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null: Parcel.writeString records null and readString returns it, so
        // optional fields such as bio survive a round trip.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.type);
        dest.writeInt(this.signedUp);
        dest.writeString(this.bio);
        dest.writeString(this.dob);
    }
}
