/*
 * Supplies an AttachmentUploadContract by taking a presenter from the Provider and passing it
 * through ServiceModule.provideAttachment, which returns it unchanged as the interface. Nothing
 * here caches, so each get call requests a presenter again.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.attachment.AttachmentUploadContract;
import co.valmera.app.ui.common.attachment.AttachmentUploadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentFactory implements Factory<AttachmentUploadContract> {
    private final ServiceModule module;
    private final Provider<AttachmentUploadPresenter> provider;

    public AttachmentFactory(ServiceModule module, Provider<AttachmentUploadPresenter> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AttachmentUploadContract get() {
        return provideAttachment();
    }

    public static Factory<AttachmentUploadContract> create(ServiceModule module, Provider<AttachmentUploadPresenter> provider) {
        return new AttachmentFactory(module, provider);
    }

    public AttachmentUploadContract provideAttachment() {
        // The presenter is obtained before the module call, so an error while building it is
        // thrown here, ahead of the null check.
        return Preconditions.checkNotNull(module.provideAttachment(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
