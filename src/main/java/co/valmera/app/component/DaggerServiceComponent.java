/*
 * Supplies six background services (chat send, notice send, token refresh, cloud message handling,
 * data upload and attachment upload) with their presenters. The DataManager comes from a parent
 * AppComponent, and the scheduler and CompositeDisposable come from a ServiceModule. Each service
 * follows the same path: a presenter factory takes the data manager, scheduler and disposable. A
 * ServiceModule method exposes that presenter as the contract or view type the service expects,
 * and DoubleCheck caches the result. A members injector then fills the service when its inject
 * overload is called. The Builder insists on both the module and the parent component before
 * anything is wired.
 */
package co.valmera.app.component;

import co.valmera.app.cloudmessaging.handle.FcmMessagingContract;
import co.valmera.app.cloudmessaging.handle.FcmMessagingPresenter;
import co.valmera.app.cloudmessaging.handle.FcmMessagingPresenter_Factory;
import co.valmera.app.cloudmessaging.handle.FcmMessagingService;
import co.valmera.app.cloudmessaging.handle.FcmMessagingService_MembersInjector;
import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;
import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService_MembersInjector;
import co.valmera.app.cloudmessaging.refreshtoken.FcmTokenPresenter;
import co.valmera.app.cloudmessaging.refreshtoken.FcmTokenPresenterImpl;
import co.valmera.app.cloudmessaging.refreshtoken.FcmTokenPresenterImpl_Factory;
import co.valmera.app.data.DataManager;
import co.valmera.app.di.module.AttachmentFactory;
import co.valmera.app.di.module.ChatProviderFactory;
import co.valmera.app.di.module.CloudMessageHandlerFactory;
import co.valmera.app.di.module.RefreshTokenProviderFactory;
import co.valmera.app.di.module.RxDisposableFactory;
import co.valmera.app.di.module.SendServiceProviderFactory;
import co.valmera.app.di.module.ServiceModule;
import co.valmera.app.di.module.UploadProviderFactory;
import co.valmera.app.di.module.UtilsFactory;
import co.valmera.app.ui.common.attachment.AttachmentUploadContract;
import co.valmera.app.ui.common.attachment.AttachmentUploadPresenter;
import co.valmera.app.ui.common.attachment.AttachmentUploadPresenter_Factory;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.attachment.AttachmentUploadService_MembersInjector;
import co.valmera.app.ui.common.chat.SendChatMessageContract;
import co.valmera.app.ui.common.chat.SendChatMessagePresenter;
import co.valmera.app.ui.common.chat.SendChatMessagePresenter_Factory;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.chat.SendChatMessageService_MembersInjector;
import co.valmera.app.ui.common.upload.DataUploadService;
import co.valmera.app.ui.common.upload.DataUploadService_MembersInjector;
import co.valmera.app.ui.common.upload.DataUploadView;
import co.valmera.app.ui.common.upload.UploadPresenter;
import co.valmera.app.ui.common.upload.UploadPresenter_Factory;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticePresenter;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticePresenterFactory;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService_MembersInjector;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNoticeView;
import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Nothing here builds a DataManager; this provider always asks the parent component for one.
   */
  private Provider<DataManager> dataManagerProvider;

  private Provider<SchedulerProvider> utilsProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  private Provider<SendChatMessagePresenter> sendChatMessagePresenterProvider;

  private Provider<SendChatMessageContract> providerChatProvider;

  private MembersInjector<SendChatMessageService> sendChatMessageServiceMembersInjector;

  private Provider<SendNewNoticePresenter> sendNewNoticePresenterProvider;

  private Provider<SendNoticeView> providerSendServiceProvider;

  private MembersInjector<SendNewNoticeService> sendNewNoticeServiceMembersInjector;

  private Provider<FcmTokenPresenterImpl> fcmTokenPresenterImplProvider;

  private Provider<FcmTokenPresenter> providerRefreshTokenProvider;

  private MembersInjector<FcmInstanceIDService> fcmInstanceIDServiceMembersInjector;

  private Provider<FcmMessagingPresenter> fcmMessagingPresenterProvider;

  private Provider<FcmMessagingContract> providerCloudMessageHandlerProvider;

  private MembersInjector<FcmMessagingService> fcmMessagingServiceMembersInjector;

  private Provider<UploadPresenter> uploadPresenterProvider;

  private Provider<DataUploadView> providerUploadProvider;

  private MembersInjector<DataUploadService> dataUploadServiceMembersInjector;

  private Provider<AttachmentUploadPresenter> attachmentUploadPresenterProvider;

  private Provider<AttachmentUploadContract> providerAttachmentProvider;

  private MembersInjector<AttachmentUploadService> attachmentUploadServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous Factory captures the parent component at initialize time and calls
    // getDataManager on every get(). A null result is turned into a NullPointerException with the
    // given message. With DaggerAppComponent as parent, each call yields that component's single
    // cached DataManager.
    this.dataManagerProvider =
        new Factory<DataManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Neither the scheduler provider nor the disposable provider is wrapped in DoubleCheck here,
    // so whether they repeat instances depends only on the ServiceModule methods.
    this.utilsProvider = UtilsFactory.create(builder.serviceModule);

    this.compositeDisposableProvider = RxDisposableFactory.create(builder.serviceModule);

    // The presenter provider itself is left uncached; caching is applied one level up, on the
    // contract provider built from it.
    this.sendChatMessagePresenterProvider =
        SendChatMessagePresenter_Factory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                utilsProvider,
                compositeDisposableProvider);

    // Cached per component instance. If two SendChatMessageService objects are injected by the
    // same DaggerServiceComponent, both receive the identical SendChatMessageContract. A service
    // injected by a second component instance gets a different one.
    this.providerChatProvider =
        DoubleCheck.provider(
            ChatProviderFactory.create(builder.serviceModule, sendChatMessagePresenterProvider));

    this.sendChatMessageServiceMembersInjector =
        SendChatMessageService_MembersInjector.create(providerChatProvider);

    // Same shape as the chat chain: an uncached presenter built from data manager, scheduler and
    // disposable, then a cached SendNoticeView for SendNewNoticeService.
    this.sendNewNoticePresenterProvider =
        SendNewNoticePresenterFactory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                utilsProvider,
                compositeDisposableProvider);

    this.providerSendServiceProvider =
        DoubleCheck.provider(
                SendServiceProviderFactory.create(
                        builder.serviceModule,
                        sendNewNoticePresenterProvider));

    this.sendNewNoticeServiceMembersInjector =
        SendNewNoticeService_MembersInjector.create(providerSendServiceProvider);

    // Token-refresh chain: FcmTokenPresenterImpl is exposed as FcmTokenPresenter through
    // RefreshTokenProviderFactory and cached for FcmInstanceIDService.
    this.fcmTokenPresenterImplProvider =
        FcmTokenPresenterImpl_Factory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                utilsProvider,
                compositeDisposableProvider);

    this.providerRefreshTokenProvider =
        DoubleCheck.provider(
            RefreshTokenProviderFactory.create(
                    builder.serviceModule,
                    fcmTokenPresenterImplProvider));

    this.fcmInstanceIDServiceMembersInjector =
        FcmInstanceIDService_MembersInjector.create(providerRefreshTokenProvider);

    // Cloud-message chain: FcmMessagingPresenter is exposed as FcmMessagingContract and cached for
    // FcmMessagingService.
    this.fcmMessagingPresenterProvider =
        FcmMessagingPresenter_Factory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                utilsProvider,
                compositeDisposableProvider);

    this.providerCloudMessageHandlerProvider =
        DoubleCheck.provider(
                CloudMessageHandlerFactory.create(
                        builder.serviceModule,
                        fcmMessagingPresenterProvider));

    this.fcmMessagingServiceMembersInjector =
        FcmMessagingService_MembersInjector.create(providerCloudMessageHandlerProvider);

    // Upload chain: UploadPresenter is exposed as DataUploadView and cached for DataUploadService.
    this.uploadPresenterProvider =
        UploadPresenter_Factory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                utilsProvider,
                compositeDisposableProvider);

    this.providerUploadProvider =
        DoubleCheck.provider(
            UploadProviderFactory.create(builder.serviceModule, uploadPresenterProvider));

    this.dataUploadServiceMembersInjector =
        DataUploadService_MembersInjector.create(providerUploadProvider);

    // Attachment chain: AttachmentUploadPresenter is exposed as AttachmentUploadContract and
    // cached for AttachmentUploadService. It is the last chain wired, and no other provider
    // depends on it.
    this.attachmentUploadPresenterProvider =
        AttachmentUploadPresenter_Factory.create(
                MembersInjectors.noOp(),
                dataManagerProvider,
                utilsProvider,
                compositeDisposableProvider);

    this.providerAttachmentProvider =
        DoubleCheck.provider(
                AttachmentFactory.create(
                        builder.serviceModule,
                        attachmentUploadPresenterProvider));

    this.attachmentUploadServiceMembersInjector =
        AttachmentUploadService_MembersInjector.create(providerAttachmentProvider);
  }

  /**
   * The inject overloads are chosen by the static type of the argument. Each delegates to the
   * members injector built for that service type in initialize.
   */
  @Override
  public void inject(SendChatMessageService service) {
    sendChatMessageServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SendNewNoticeService service) {
    sendNewNoticeServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(FcmInstanceIDService service) {
    fcmInstanceIDServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(FcmMessagingService service) {
    fcmMessagingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(DataUploadService service) {
    dataUploadServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(AttachmentUploadService service) {
    attachmentUploadServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the two required inputs. The setters may be called in either order, but build needs
   * both.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServiceComponent build() {
      // ServiceModule is checked first, so when neither input was set the exception names
      // ServiceModule.
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so build's own check only catches a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
