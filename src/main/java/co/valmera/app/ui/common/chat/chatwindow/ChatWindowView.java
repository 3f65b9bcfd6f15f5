/*
 * Callbacks the chat presenter uses to drive the screen: refreshing and scrolling the list,
 * loading and error states, typing and reply-status display, adding received or pending messages,
 * and the host activity for resources and file actions.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.ui.base.MvpView;

public interface ChatWindowView extends MvpView {
    void onConversationStarted();
    void setLoading(boolean isLoading);
    AppCompatActivity getBaseActivity();
    void notifyDataChanged();
    void scrollToLatest();
    void addMessage(DbMessage dbMessage);
    void openDoodle(String imagePath);
    void refreshReplyStatus();
    void showConversationError();
    void showTypingStatus(String s, boolean b);
    /**
     * The presenter passes false for type 4321 sends and true for all others.
     */
    void addPendingMessage(DbMessage msg,boolean isAttachment);
}
