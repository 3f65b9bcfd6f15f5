/*
 * Declares what a chat window screen may ask of its presenter: holding the open conversation, its
 * participant and its message list, loading messages in pages, supplying listeners for live
 * channel events, sending messages, and helpers for attachments, dates and text. The presenter
 * only works after the screen attaches and hands it a list to fill.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbMessage;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;
import co.valmera.app.ui.common.utils.callbacks.TextCallback;

import com.pusher.client.channel.PrivateChannelEventListener;

import java.io.File;
import java.util.ArrayList;

public interface ChatWindowMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    int getCurrentUserId();

    Conversation getConversation();

    void setConversation(Conversation conversation);

    DbParticipant getParticipant();

    void setParticipant(DbParticipant participant);

    ArrayList<DbMessage> getMessages();

    /**
     * The list set here is the one that later loads append to or insert into in place, so it must
     * be set before any load runs.
     */
    void setMessages(ArrayList<DbMessage> messages);

    boolean hasMoreMessages();

    boolean isLoadingMore();

    PrivateChannelEventListener getMessageListener();

    PrivateChannelEventListener getTypingListener();

    PrivateChannelEventListener getReplyStatusListener();

    void startConversation();

    void loadRecentMessages();

    /**
     * loadMore pages further back through history, while loadMessages chooses where the first
     * messages come from.
     */
    void loadMore();

    void loadMessages();

    String formatDate(String topic);

    String formatChatDate(String dateFrom);

    boolean isGroupChat();

    boolean isAttachmentDownloaded(DbMessage message);

    String getAttachmentExtension(DbMessage message);

    String getLocalAttachmentExtension(DbMessage message);

    boolean hasAttachment(DbMessage message);

    String trimText(String s);

    String getThumbnailUrl(String icon);

    void copyToClipboard(String text);

    void openDoodle(String imagePath);

    boolean isTutor3();

    String getAuthToken();

    /**
     * A chatAttachmentType of 4321 makes the file's name the message text.
     */
    void sendMessage(File file, int chatAttachmentType, String msg);

    void openAttachment(DbMessage dbMessage);

    void downloadAttachment(String url, TextCallback callback);

    Boolean isReplyEnabled();

    String getFirstName();
}
