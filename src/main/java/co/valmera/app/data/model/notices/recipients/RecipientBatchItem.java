package co.valmera.app.data.model.notices.recipients;

import android.os.Parcel;
import android.os.Parcelable;

import co.valmera.app.data.model.base.BatchBaseModel;

/**
 * A batch offered as an announcement recipient. It adds nothing to BatchBaseModel but its own
 * CREATOR, so an unparcelled list holds RecipientBatchItem entries.
 */
public class RecipientBatchItem extends BatchBaseModel {

    public RecipientBatchItem() {
    }

    protected RecipientBatchItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RecipientBatchItem> CREATOR = new Parcelable.Creator<RecipientBatchItem>() {
        @Override
        public RecipientBatchItem createFromParcel(Parcel source) {
            return new RecipientBatchItem(source);
        }

        @Override
        public RecipientBatchItem[] newArray(int size) {
            return new RecipientBatchItem[size];
        }
    };
}
