/*
 * Dagger members injector for ChatsListFragment: it holds a provider of the chat list presenter,
 * and each injectMembers call writes a presenter from that provider into the fragment's
 * chatsListPresenter field.
 */
package co.valmera.app.ui.tutor.home.chatslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsListFragment_MembersInjector
        implements MembersInjector<ChatsListFragment> {
    private final Provider<ChatsListPresenter<ChatsListView>> presenterProvider;

    public ChatsListFragment_MembersInjector(
            Provider<ChatsListPresenter<ChatsListView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatsListFragment> create(
            Provider<ChatsListPresenter<ChatsListView>> presenterProvider) {
        return new ChatsListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChatsListFragment instance) {
        // A null fragment is rejected with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.chatsListPresenter = presenterProvider.get();
    }
}
