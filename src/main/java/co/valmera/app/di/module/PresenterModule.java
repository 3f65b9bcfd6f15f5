package co.valmera.app.di.module;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The presenter bindings of the screens, each returning the injected implementation as its
 * presenter interface. ActivityModule extends it with the activity itself.
 */
@Module
public class PresenterModule {

    /**
     * Unscoped: every presenter gets its own CompositeDisposable.
     */
    @Provides
    CompositeDisposable provideRxDisposable() {
        return new CompositeDisposable();
    }

    // Area: onboarding and common screens

    // Area: chat

    @Provides
    co.valmera.app.ui.common.chat.contacts.ChatContactsPresenter<co.valmera.app.ui.common.chat.contacts.ChatContactsView> provideChatContacts(
            co.valmera.app.ui.common.chat.contacts.ChatContactsPresenterImpl<co.valmera.app.ui.common.chat.contacts.ChatContactsView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> provideChatWindow(
            co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenterImpl<co.valmera.app.ui.common.chat.chatwindow.ChatWindowView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenter<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView> provideConversationInfoPresenter(
            co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoPresenterImpl<co.valmera.app.ui.common.chat.conversationinfo.ConversationInfoView> presenter) {
        return presenter;
    }

    @Provides
    co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenter<co.valmera.app.ui.tutor.home.chatslist.ChatsListView> provideChatsList(
            co.valmera.app.ui.tutor.home.chatslist.ChatsListPresenterImpl<co.valmera.app.ui.tutor.home.chatslist.ChatsListView> presenter) {
        return presenter;
    }

    // Area: free resources and batch resources

    // Area: tutor home and batches

    // Area: tutor batch content

    // Area: tutor people

    // Area: tutor fee management

    // Area: student and parent
}
