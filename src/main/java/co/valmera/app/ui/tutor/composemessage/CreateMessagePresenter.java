package co.valmera.app.ui.tutor.composemessage;

import co.valmera.app.data.model.chat.Message;
import co.valmera.app.ui.base.AppPresenter;
import co.valmera.app.ui.base.Selectable;

import java.util.ArrayList;

/**
 * Actions for the compose screen. Results and errors go back through CreateMessageView.
 */
public interface CreateMessagePresenter<V extends CreateMessageView> extends AppPresenter<V> {

    void loadBatchList();

    void loadBatches();

    void sendBroadcast(ArrayList<Selectable> recipients, Message message);

    void sendEnquirySms(String message, String mobileNum, int enquiryId, int tutorId);
}
