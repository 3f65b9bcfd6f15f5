package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenter;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerPresenterImpl;
import co.valmera.app.ui.tutor.feemanagement.settings.caretaker.CaretakerView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds CaretakerPresenter for CaretakerView via PresenterModule.provideCaretaker, fed by the
 * CaretakerPresenterImpl provider.
 */
public final class CaretakerPresenterFactory implements Factory<CaretakerPresenter<CaretakerView>> {
  private final PresenterModule module;

  private final Provider<CaretakerPresenterImpl<CaretakerView>> provider;

  public CaretakerPresenterFactory(
      PresenterModule module, Provider<CaretakerPresenterImpl<CaretakerView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CaretakerPresenter<CaretakerView> get() {
    // No instance is kept here; each call asks the provider and the module again and rejects null
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCaretaker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaretakerPresenter<CaretakerView>> create(
      PresenterModule module, Provider<CaretakerPresenterImpl<CaretakerView>> provider) {
    // Returns a new factory each time it is called.
    return new CaretakerPresenterFactory(module, provider);
  }
}
