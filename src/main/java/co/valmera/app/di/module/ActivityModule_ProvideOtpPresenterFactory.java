package co.valmera.app.di.module;

import co.valmera.app.ui.common.otp.OtpPresenter;
import co.valmera.app.ui.common.otp.OtpPresenterImpl;
import co.valmera.app.ui.common.otp.OtpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds OtpPresenter for OtpView via PresenterModule.provideOtpPresenter, fed by the OtpPresenterImpl provider.
 */
public final class ActivityModule_ProvideOtpPresenterFactory implements Factory<OtpPresenter<OtpView>> {
  private final PresenterModule module;

  private final Provider<OtpPresenterImpl<OtpView>> provider;

  public ActivityModule_ProvideOtpPresenterFactory(
      PresenterModule module, Provider<OtpPresenterImpl<OtpView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public OtpPresenter<OtpView> get() {
    return Preconditions.checkNotNull(
        module.provideOtpPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtpPresenter<OtpView>> create(
      PresenterModule module, Provider<OtpPresenterImpl<OtpView>> provider) {
    return new ActivityModule_ProvideOtpPresenterFactory(module, provider);
  }
}
