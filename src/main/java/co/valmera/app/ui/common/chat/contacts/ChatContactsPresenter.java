/*
 * Presenter contract for the contact list screen, adding only a load request.
 */
package co.valmera.app.ui.common.chat.contacts;

import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

public interface ChatContactsPresenter<V extends MvpView> extends MvpPresenter<V> {
    /**
     * Results are expected to reach the view through ChatContactsView.showContacts.
     */
    void loadContacts();
}
