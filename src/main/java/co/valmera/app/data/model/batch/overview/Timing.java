/*
 * Maps one entry of a batch's timings list and can be rebuilt from a Parcel, so a batch's schedule
 * can travel with it between components. The day stays the server's number and the times stay
 * strings, with no parsing here.
 */
package co.valmera.app.data.model.batch.overview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One weekly class slot of a batch: the day number and its start and end times.
 */
public class Timing implements Parcelable {

    @Expose
    @SerializedName("day")
    private int day;

    @Expose
    @SerializedName("start")
    private String start;

    @Expose
    @SerializedName("end")
    private String end;

    /**
     * Lets code build a slot directly from its three values, stored as given.
     */
    public Timing(int day, String start, String end) {
        this.day = day;
        this.start = start;
        this.end = end;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * Reads day, start and end in the order writeToParcel writes them; changing one side means
     * changing the other.
     */
    protected Timing(Parcel in) {
        day = in.readInt();
        start = in.readString();
        end = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeString(start);
        dest.writeString(end);
    }

    public static final Parcelable.Creator<Timing> CREATOR = new Parcelable.Creator<Timing>() {
        @Override
        public Timing createFromParcel(Parcel in) {
            return new Timing(in);
        }

        @Override
        public Timing[] newArray(int size) {
            return new Timing[size];
        }
    };
}
