package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchSettingsPresenter for BatchSettingsView via PresenterModule.provideBatchSettings, fed
 * by the BatchSettingsPresenterImpl provider.
 */
public final class BatchSettingsPresenterFactory implements Factory<BatchSettingsPresenter<BatchSettingsView>> {
  private final PresenterModule module;

  private final Provider<BatchSettingsPresenterImpl<BatchSettingsView>> provider;

  public BatchSettingsPresenterFactory(
      PresenterModule module, Provider<BatchSettingsPresenterImpl<BatchSettingsView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchSettingsPresenter<BatchSettingsView> get() {
    // The implementation is fetched before the module call, so a failing provider.get() prevents
    // provideBatchSettings from running; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBatchSettings(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchSettingsPresenter<BatchSettingsView>> create(
      PresenterModule module, Provider<BatchSettingsPresenterImpl<BatchSettingsView>> provider) {
    // Returns a new factory on each call.
    return new BatchSettingsPresenterFactory(module, provider);
  }
}
