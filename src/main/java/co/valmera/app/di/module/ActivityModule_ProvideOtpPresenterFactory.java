/*
 * Yields the OTP presenter interface: each get() asks the provider for an OtpPresenter, passes it
 * to PresenterModule.provideOtpPresenter and returns the result after a non-null check.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.otp.OtpMvpPresenter;
import co.valmera.app.ui.common.otp.OtpPresenter;
import co.valmera.app.ui.common.otp.OtpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds OtpMvpPresenter for OtpView via PresenterModule.provideOtpPresenter, fed by the OtpPresenter provider.
 */
public final class ActivityModule_ProvideOtpPresenterFactory implements Factory<OtpMvpPresenter<OtpView>> {
  private final PresenterModule module;

  private final Provider<OtpPresenter<OtpView>> provider;

  public ActivityModule_ProvideOtpPresenterFactory(
      PresenterModule module, Provider<OtpPresenter<OtpView>> provider) {
    // Assertion-only checks; with assertions off a null is stored and surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public OtpMvpPresenter<OtpView> get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideOtpPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtpMvpPresenter<OtpView>> create(
      PresenterModule module, Provider<OtpPresenter<OtpView>> provider) {
    return new ActivityModule_ProvideOtpPresenterFactory(module, provider);
  }
}
