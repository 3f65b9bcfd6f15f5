/*
 * Presenter operations the chat send service uses: bind the service, send a message that reports
 * to a ResultReceiver, and update or delete a stored message by id.
 */
package co.valmera.app.ui.common.chat;

import android.os.ResultReceiver;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.ui.base.MvpPresenter;

public interface SendChatMessageContract extends MvpPresenter {

    void setService(SendChatMessageService service);

    void sendMessage(DbMessage message, ResultReceiver messageStatusReceiver);

    void updateMessageStatus(Long message_id, String status);

    void deleteMessage(Long message_id);
}
