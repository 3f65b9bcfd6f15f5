/*
 * View contract the contact list presenter calls to hand the loaded contacts back to the screen.
 */
package co.valmera.app.ui.common.chat.contacts;

import co.valmera.app.data.model.chat.ChatContact;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface ChatContactsView extends MvpView {
    /**
     * The activity shows the empty-state text when this list has no contacts.
     */
    void showContacts(ArrayList<ChatContact> contacts);
}
