package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsMvpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchSettingsMvpPresenter for BatchSettingsMvpView via
 * PresenterModule.provideBatchSettingsPresenter, fed by the BatchSettingsPresenter provider.
 */
public final class ActivityModule_ProvideBatchSettingsPresenterFactory implements Factory<BatchSettingsMvpPresenter<BatchSettingsMvpView>> {
  private final PresenterModule module;

  private final Provider<BatchSettingsPresenter<BatchSettingsMvpView>> provider;

  public ActivityModule_ProvideBatchSettingsPresenterFactory(
      PresenterModule module, Provider<BatchSettingsPresenter<BatchSettingsMvpView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchSettingsMvpPresenter<BatchSettingsMvpView> get() {
    // The implementation is fetched before the module call, so a failing provider.get() prevents
    // provideBatchSettings from running; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBatchSettingsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchSettingsMvpPresenter<BatchSettingsMvpView>> create(
      PresenterModule module, Provider<BatchSettingsPresenter<BatchSettingsMvpView>> provider) {
    // Returns a new factory on each call.
    return new ActivityModule_ProvideBatchSettingsPresenterFactory(module, provider);
  }
}
