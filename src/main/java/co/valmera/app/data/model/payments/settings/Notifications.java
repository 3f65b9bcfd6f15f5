/*
 * Carries three integers that Gson reads from the JSON keys "1", "3" and "7" and that Parcel
 * writes and reads as three ints in that fixed order.
 */
package co.valmera.app.data.model.payments.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notifications implements Parcelable {

    public static final Parcelable.Creator<Notifications> CREATOR = new Parcelable.Creator<Notifications>() {
        @Override
        public Notifications createFromParcel(Parcel in) {
            return new Notifications(in);
        }

        @Override
        public Notifications[] newArray(int size) {
            return new Notifications[size];
        }
    };

    /**
     * Java names cannot start with a digit, so SerializedName binds the numeric JSON keys to these
     * underscored fields; a key missing from the JSON leaves its field at 0.
     */
    @Expose
    @SerializedName(value = "1")
    private int _1;
    @Expose
    @SerializedName(value = "3")
    private int _3;
    @Expose
    @SerializedName(value = "7")
    private int _7;

    public Notifications() {
    }

    /**
     * Read order must match writeToParcel: _1, then _3, then _7, since all three are ints and a
     * mix-up would not be detected.
     */
    protected Notifications(Parcel in) {
        _1 = in.readInt();
        _3 = in.readInt();
        _7 = in.readInt();
    }


    public int get1() {
        return _1;
    }

    public void set1(int _1) {
        this._1 = _1;
    }

    public int get3() {
        return _3;
    }

    public void set3(int _3) {
        this._3 = _3;
    }

    public int get7() {
        return _7;
    }

    public void set7(int value) {
        this._7 = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(_1);
        parcel.writeInt(_3);
        parcel.writeInt(_7);
    }
}
