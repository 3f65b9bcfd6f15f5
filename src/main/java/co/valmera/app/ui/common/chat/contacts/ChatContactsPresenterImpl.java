package co.valmera.app.ui.common.chat.contacts;

import android.os.Bundle;

import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChatContactsPresenterImpl<V extends ChatContactsView> extends BasePresenter<V> implements ChatContactsPresenter<V> {

    @Inject
    public ChatContactsPresenterImpl(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadContacts() {
        // Loading is shown first and hidden on both success and error, but only while a view is
        // attached.
        getMvpView().showLoading();
        // The access token is read when the request is built, and the work runs on io with results
        // on ui.
        getCompositeDisposable().add(getDataManager().getConversationContacts(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(chatContactApiModel -> {
                    // If the view detached before the response arrived, the result is dropped and
                    // no view method is called.
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().showContacts(chatContactApiModel.getContacts());
                    }
                }, throwable -> {
                    if (isAttached()) {
                        getMvpView().hideLoading();
                        // This tag must match the one in retryRequest so a retry reruns this call.
                        handleApiError((RetrofitException) throwable, null, "Chat_Contacts_API");
                    }
                }));
    }

    @Override
    public void retryRequest(Bundle extras, String tag) {
        // Only the contacts tag is retried, and tag must not be null.
        if (tag.equals("Chat_Contacts_API")) {
            loadContacts();
        }
    }
}
