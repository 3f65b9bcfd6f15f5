package co.valmera.app.di.module;

import co.valmera.app.ui.common.upload.DataUploadView;
import co.valmera.app.ui.common.upload.UploadPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DataUploadView binding by passing a UploadPresenter from the provider through
 * ServiceModule.provideUploadView.
 */
public final class UploadProviderFactory implements Factory<DataUploadView> {
  private final ServiceModule module;

  private final Provider<UploadPresenter> provider;

  public UploadProviderFactory(ServiceModule module, Provider<UploadPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DataUploadView get() {
    // A fresh provider.get() runs on every call, and a null result from provideUploadView fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUploadView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataUploadView> create(ServiceModule module, Provider<UploadPresenter> provider) {
    return new UploadProviderFactory(module, provider);
  }
}
