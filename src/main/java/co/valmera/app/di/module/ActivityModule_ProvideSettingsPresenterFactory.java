/*
 * Supplies SettingsPresenter values: get() obtains a SettingsPresenterImpl from the stored
 * provider, lets the module return it typed as the interface, and rejects a null result.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.settings.SettingsPresenter;
import co.valmera.app.ui.common.settings.SettingsPresenterImpl;
import co.valmera.app.ui.common.settings.SettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SettingsPresenter for SettingsView via PresenterModule.provideSettingsPresenter, fed by the SettingsPresenterImpl provider.
 */
public final class ActivityModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter<SettingsView>> {
  private final PresenterModule module;

  private final Provider<SettingsPresenterImpl<SettingsView>> provider;

  public ActivityModule_ProvideSettingsPresenterFactory(
      PresenterModule module, Provider<SettingsPresenterImpl<SettingsView>> provider) {
    // Assertion checks only; with assertions off, a null module or provider is kept and get()
    // throws NullPointerException instead.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SettingsPresenter<SettingsView> get() {
    // The provider is queried on every call, so whether the same instance comes back depends on
    // that provider's own scoping.
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter<SettingsView>> create(
      PresenterModule module, Provider<SettingsPresenterImpl<SettingsView>> provider) {
    return new ActivityModule_ProvideSettingsPresenterFactory(module, provider);
  }
}
