/*
 * Homework list entry with an extra header flag, which the date constructor sets in code; the flag
 * carries no Gson annotations. It is parceled as the base fields followed by one flag byte, read
 * back as true when nonzero.
 */
package co.valmera.app.data.model.homework;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeworkItem extends Homework implements Parcelable {

    private boolean isOnlyHeader;

    public boolean isOnlyHeader() {
        return isOnlyHeader;
    }

    public void setOnlyHeader(boolean onlyHeader) {
        isOnlyHeader = onlyHeader;
    }

    /**
     * Every other field stays at its default of 0 or null, so such an item has a date but no id,
     * topic or counts.
     */
    public HomeworkItem(long newSubmissionDate, boolean isOnlyHeader) {
        super();
        setSubmissionDate(newSubmissionDate);
        this.isOnlyHeader = isOnlyHeader;
    }

    protected HomeworkItem(Parcel in) {
        super(in);
        isOnlyHeader = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isOnlyHeader ? 1 : 0));
    }

    public static final Parcelable.Creator<HomeworkItem> CREATOR = new Parcelable.Creator<HomeworkItem>() {
        @Override
        public HomeworkItem createFromParcel(Parcel in) {
            return new HomeworkItem(in);
        }

        @Override
        public HomeworkItem[] newArray(int size) {
            return new HomeworkItem[size];
        }
    };
}
