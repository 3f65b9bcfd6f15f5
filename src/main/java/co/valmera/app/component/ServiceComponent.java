/*
 * Declares the Dagger component for background services. It draws DataManager from the objects
 * AppComponent exposes and everything else from ServiceModule. Each inject overload fills the
 * injected fields of one service type.
 */
package co.valmera.app.component;

import co.valmera.app.cloudmessaging.handle.FcmMessagingService;
import co.valmera.app.cloudmessaging.refreshtoken.FcmInstanceIDService;
import co.valmera.app.di.module.ServiceModule;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.valmera.app.ui.common.chat.SendChatMessageService;
import co.valmera.app.ui.common.upload.DataUploadService;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {

    void inject(SendChatMessageService service);

    void inject(SendNewNoticeService service);

    void inject(FcmInstanceIDService service);

    void inject(FcmMessagingService service);

    void inject(DataUploadService service);

    void inject(AttachmentUploadService service);
}
