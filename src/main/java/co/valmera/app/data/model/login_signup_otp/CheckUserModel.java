/*
 * Maps a server response whose "data" object Gson reads into the nested CheckUser, which holds
 * three integer values and two strings about one user. CheckUser also implements Parcelable so
 * Android components can pass it to each other. Its Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package co.valmera.app.data.model.login_signup_otp;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserModel extends BaseResponseModel {

    /**
     * Filled from the JSON key "data". Gson leaves it null when that key is absent, so
     * getCheckUser can return null.
     */
    @SerializedName("data")
    @Expose
    CheckUser checkUser ;

    public CheckUser getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(CheckUser checkUser) {
        this.checkUser = checkUser;
    }

    /**
     * A static nested class, so it can be created and parcelled without an enclosing
     * CheckUserModel.
     */
    public static class CheckUser implements Parcelable{

        @SerializedName("exists")
        @Expose
        private int exists;

        @SerializedName("signedUp")
        @Expose
        private int signedUp;

        @SerializedName("type")
        @Expose
        private int type;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("imgUrl")
        @Expose
        private String imgUrl;

        public int getExists() {
            return exists;
        }

        public void setExists(int exists) {
            this.exists = exists;
        }

        public int getSignedUp() {
            return signedUp;
        }

        public void setSignedUp(int signedUp) {
            this.signedUp = signedUp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Declaring the Parcel constructor removed Java's implicit default constructor, so this
         * one keeps plain construction of an empty instance possible.
         */
        public CheckUser(){}

        /**
         * Reads three ints and then two strings, in the order writeToParcel writes them. Changing
         * one order without the other puts values into the wrong fields.
         */
        protected CheckUser(Parcel in) {
            exists = in.readInt();
            signedUp = in.readInt();
            type = in.readInt();
            name = in.readString();
            imgUrl = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild instances from
         * a Parcel. newArray returns an array of nulls of the requested size.
         */
        public static final Creator<CheckUser> CREATOR = new Creator<CheckUser>() {
            @Override
            public CheckUser createFromParcel(Parcel in) {
                return new CheckUser(in);
            }

            @Override
            public CheckUser[] newArray(int size) {
                return new CheckUser[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(exists);
            dest.writeInt(signedUp);
            dest.writeInt(type);
            dest.writeString(name);
            dest.writeString(imgUrl);
        }
    }


}
