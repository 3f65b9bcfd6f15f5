/*
 * Supplies Dagger bindings for one Android Service: the Service passed in is returned both as
 * Context and as Service. Six presenters are exposed through their contract or view interfaces. No
 * provider is scoped, so each request runs its method again; CompositeDisposable and
 * SchedulerProviderImpl are therefore created fresh at every injection point.
 */
package co.valmera.app.di.module;

import android.app.Service;
import android.content.Context;

import co.valmera.app.cloudmessaging.handle.FcmMessagingContract;
import co.valmera.app.cloudmessaging.handle.FcmMessagingPresenter;
import co.valmera.app.cloudmessaging.refreshtoken.FcmTokenPresenter;
import co.valmera.app.cloudmessaging.refreshtoken.FcmTokenPresenterImpl;
import co.valmera.app.ui.common.attachment.AttachmentUploadContract;
import co.valmera.app.ui.common.attachment.AttachmentUploadPresenter;
import co.valmera.app.ui.common.chat.SendChatMessageContract;
import co.valmera.app.ui.common.chat.SendChatMessagePresenter;
import co.valmera.app.ui.common.upload.DataUploadView;
import co.valmera.app.ui.common.upload.UploadPresenter;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticePresenter;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNoticeView;
import co.valmera.app.utils.scheduler.SchedulerProvider;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ServiceModule {
    /**
     * Set only in the constructor; it is the same object behind both the Context and the Service
     * bindings.
     */
    private Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    @Provides
    Context provideContext() {
        return service;
    }

    @Provides
    Service provideService() {
        return service;
    }

    /**
     * Each call returns a new, empty container, so separately injected consumers share no
     * disposables and each must clear its own.
     */
    @Provides
    CompositeDisposable provideRxDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Returns a new SchedulerProviderImpl on every call, because the method carries no scope.
     */
    @Provides
    SchedulerProvider provideUtils() {
        return new SchedulerProviderImpl();
    }

    /**
     * Dagger has already built the presenter; this method only narrows the type that consumers see
     * to the contract interface.
     */
    @Provides
    SendChatMessageContract provideChat(SendChatMessagePresenter chatPresenter) {
        return chatPresenter;
    }

    @Provides
    SendNoticeView provideAnnouncementSender(SendNewNoticePresenter noticePresenter) {
        return noticePresenter;
    }
    
    @Provides
    FcmTokenPresenter provideFcmTokenPresenter(FcmTokenPresenterImpl fcmTokenPresenter){
        return fcmTokenPresenter;
    }

    @Provides
    FcmMessagingContract provideFcmMessaging(FcmMessagingPresenter fcmMessagingPresenter){
        return fcmMessagingPresenter;
    }

    @Provides
    DataUploadView provideUploadView(UploadPresenter uploadPresenter) {
        return uploadPresenter;
    }

    @Provides
    AttachmentUploadContract provideAttachment(AttachmentUploadPresenter attachmentContract) {
        return attachmentContract;
    }

}
