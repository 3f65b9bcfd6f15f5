/*
 * View contract for the chat list: the presenter hands it conversations, toggles its empty state
 * and reads resource strings through its hosting activity.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface ChatsListView extends MvpView {
    void showConversations(ArrayList<Conversation> conversations);

    void showEmptyState(boolean show);

    AppCompatActivity getBaseActivity();
}
