/*
 * Contract the chats list screen uses to read cached conversations, look up stored records, format
 * message text and dates, and start a fetch.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.model.chat.DbConversation;
import co.valmera.app.data.model.chat.DbParticipant;
import co.valmera.app.data.model.chat.Message;
import co.valmera.app.ui.base.MvpPresenter;

import java.util.ArrayList;

/**
 * Besides the fragment, the adapter calls getLastMessageText and formatMessageDate while binding
 * rows.
 */
public interface ChatsListPresenter<V extends ChatsListView> extends MvpPresenter<V> {

    ArrayList<Conversation> getConversations();

    /**
     * Called with a message's sender user id to find the stored sender.
     */
    DbParticipant getParticipant(int id);

    String getLastMessageText(Message message);

    String formatMessageDate(String time);

    void fetchConversations();

    DbConversation getConversation(String id);

    /**
     * True makes the add button open the option sheet instead of the contacts picker.
     */
    boolean isAddOptionsRequired();

    boolean isContactsSynced();
}
