/*
 * Extends a notice history record with an isOnlyHeader flag, so one list can hold notice entries
 * and header-only rows. Instances come from copying an existing NoticeHistory, from a label plus
 * the flag, or from a Parcel.
 */
package co.valmera.app.data.model.notices.history;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeHistoryItem extends NoticeHistory {

    private boolean isOnlyHeader;

    public boolean isOnlyHeader() {
        return isOnlyHeader;
    }

    public void setOnlyHeader(boolean onlyHeader) {
        isOnlyHeader = onlyHeader;
    }

    /**
     * Copies six parent fields through their setters; isOnlyHeader is not set here and stays
     * false, so every copied record is a normal entry.
     */
    public NoticeHistoryItem(NoticeHistory noticeHistory) {
        setTime(noticeHistory.getTime());
        setAttachments(noticeHistory.getAttachments());
        setId(noticeHistory.getId());
        setDescription(noticeHistory.getDescription());
        setTutorName(noticeHistory.getTutorName());
        setUserId(noticeHistory.getUserId());
    }

    public NoticeHistoryItem(String recipients, boolean onlyHeader) {
        // The label is stored through setTime, so a header row carries its text in the time field.
        setTime(recipients);
        isOnlyHeader = onlyHeader;
    }

    public static final Parcelable.Creator<NoticeHistoryItem> CREATOR = new Parcelable.Creator<NoticeHistoryItem>() {
        @Override
        public NoticeHistoryItem createFromParcel(Parcel source) {
            return new NoticeHistoryItem(source);
        }

        @Override
        public NoticeHistoryItem[] newArray(int size) {
            return new NoticeHistoryItem[size];
        }
    };

    protected NoticeHistoryItem(Parcel in) {
        // super(in) reads the parent fields first, matching writeToParcel, which writes them
        // before the flag byte.
        super(in);
        this.isOnlyHeader = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isOnlyHeader ? (byte) 1 : (byte) 0);
    }
}
