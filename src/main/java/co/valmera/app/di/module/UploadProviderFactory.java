package co.valmera.app.di.module;

import co.valmera.app.ui.common.upload.UploadHandler;
import co.valmera.app.ui.common.upload.UploadHandlerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the UploadHandler binding by passing a UploadHandlerImpl from the provider through
 * ServiceModule.provideUpload.
 */
public final class UploadProviderFactory implements Factory<UploadHandler> {
  private final ServiceModule module;

  private final Provider<UploadHandlerImpl> provider;

  public UploadProviderFactory(ServiceModule module, Provider<UploadHandlerImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UploadHandler get() {
    // A fresh provider.get() runs on every call, and a null result from provideUpload fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUpload(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadHandler> create(ServiceModule module, Provider<UploadHandlerImpl> provider) {
    return new UploadProviderFactory(module, provider);
  }
}
