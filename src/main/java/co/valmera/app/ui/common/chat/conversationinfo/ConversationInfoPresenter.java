package co.valmera.app.ui.common.chat.conversationinfo;

import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

/**
 * Presenter of the conversation's details: the tutor turns the other side's replies on or off.
 */
public interface ConversationInfoPresenter<V extends MvpView> extends MvpPresenter<V> {

    void setConversation(Conversation conversation);

    /**
     * The reply status kept in the chat store for this conversation.
     */
    boolean canReply();

    /**
     * Asks the server to turn replies the other way; the chat store follows on success.
     */
    void toggleReplies();
}
