package co.valmera.app.di.module;

import co.valmera.app.ui.common.creditmanagement.info.CreditInfoMvpPresenter;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoMvpView;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CreditInfoMvpPresenter binding from a CreditInfoPresenter through the module. Each
 * get() asks the provider anew.
 */
public final class CreditInfoPresenterFactory implements Factory {
  private final PresenterModule module;

  private final Provider<CreditInfoPresenter<CreditInfoMvpView>> provider;

  public CreditInfoPresenterFactory(
      PresenterModule module, Provider<CreditInfoPresenter<CreditInfoMvpView>> provider) {
    // Asserts are skipped unless assertions are enabled, so they are not a runtime guarantee.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CreditInfoMvpPresenter<CreditInfoMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideCreditInfoPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditInfoMvpPresenter<CreditInfoMvpView>> create(
      PresenterModule module, Provider<CreditInfoPresenter<CreditInfoMvpView>> provider) {
    return new CreditInfoPresenterFactory(module, provider);
  }
}
