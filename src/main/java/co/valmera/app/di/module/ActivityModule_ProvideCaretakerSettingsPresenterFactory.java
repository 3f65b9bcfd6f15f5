package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds CaretakerSettingsPresenter for CaretakerSettingsView via PresenterModule.provideCaretakerSettingsPresenter, fed by the
 * CaretakerSettingsPresenterImpl provider.
 */
public final class ActivityModule_ProvideCaretakerSettingsPresenterFactory implements Factory<CaretakerSettingsPresenter<CaretakerSettingsView>> {
  private final PresenterModule module;

  private final Provider<CaretakerSettingsPresenterImpl<CaretakerSettingsView>> provider;

  public ActivityModule_ProvideCaretakerSettingsPresenterFactory(
      PresenterModule module, Provider<CaretakerSettingsPresenterImpl<CaretakerSettingsView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CaretakerSettingsPresenter<CaretakerSettingsView> get() {
    // No instance is kept here; each call asks the provider and the module again and rejects null
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCaretakerSettingsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaretakerSettingsPresenter<CaretakerSettingsView>> create(
      PresenterModule module, Provider<CaretakerSettingsPresenterImpl<CaretakerSettingsView>> provider) {
    // Returns a new factory each time it is called.
    return new ActivityModule_ProvideCaretakerSettingsPresenterFactory(module, provider);
  }
}
