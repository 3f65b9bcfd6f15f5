package co.valmera.app.ui.tutor.composemessage;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to show loaded batches and the results of sending.
 */
public interface CreateMessageView extends MvpView {

    void showBatchList(ArrayList<BatchList> data);

    void showBatches(GetBatchesModel response);

    void onBroadcastSuccess();

    void hideSendingIndicator();

    void onEnquirySuccess();
}
