/*
 * Holds the conversation the screen shows, reads its reply status from the data manager and sends
 * the server call that changes it. After the server answers, it writes the flipped status into the
 * store and shows the result on the switch. Responses arriving after detach still update the store
 * but touch no view.
 */
package co.valmera.app.ui.common.chat.conversationinfo;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.chat.Conversation;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Turns replies of one conversation on or off through the server (PATCH
 * tutor/conversations/{conversationId}, which flips them) and keeps the chat store in step, so the
 * chat window shows the new status when it resumes.
 */
public class ConversationInfoPresenterImpl<V extends ConversationInfoView> extends BasePresenter<V> implements ConversationInfoPresenter<V> {

    /**
     * Must be set through setConversation before canReply or toggleReplies, which read its id.
     */
    private Conversation conversation;

    @Inject
    public ConversationInfoPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public boolean canReply() {
        return getDataManager().canReply(conversation.getId());
    }

    @Override
    public void toggleReplies() {
        // Called without an isAttached check, so toggleReplies needs an attached view.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().markConversationRead(getDataManager().getAccessToken(), conversation.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Flips whatever the store holds when the response arrives, for example true
                    // becomes false; this runs even if the view has gone.
                    getDataManager().setReplyStatus(conversation.getId(), !canReply());
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // Read back from the store after the write, so the switch shows the saved
                        // value.
                        getMvpView().showReplyStatus(canReply());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // The switch goes back to the stored status.
                        getMvpView().showReplyStatus(canReply());
                        handleApiError((RetrofitException) throwable, null, "Toggle_Replies_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        // A retry calls toggleReplies again on the same conversation, flipping from the stored
        // state again.
        if ("Toggle_Replies_API".equals(apiTag)) {
            toggleReplies();
        }
    }
}
