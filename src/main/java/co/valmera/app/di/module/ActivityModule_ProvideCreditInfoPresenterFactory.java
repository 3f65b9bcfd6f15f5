package co.valmera.app.di.module;

import co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenter;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoView;
import co.valmera.app.ui.common.creditmanagement.info.CreditInfoPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CreditInfoPresenter binding from a CreditInfoPresenterImpl through the module. Each
 * get() asks the provider anew.
 */
public final class ActivityModule_ProvideCreditInfoPresenterFactory implements Factory {
  private final PresenterModule module;

  private final Provider<CreditInfoPresenterImpl<CreditInfoView>> provider;

  public ActivityModule_ProvideCreditInfoPresenterFactory(
      PresenterModule module, Provider<CreditInfoPresenterImpl<CreditInfoView>> provider) {
    // Asserts are skipped unless assertions are enabled, so they are not a runtime guarantee.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CreditInfoPresenter<CreditInfoView> get() {
    return Preconditions.checkNotNull(
        module.provideCreditInfoPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditInfoPresenter<CreditInfoView>> create(
      PresenterModule module, Provider<CreditInfoPresenterImpl<CreditInfoView>> provider) {
    return new ActivityModule_ProvideCreditInfoPresenterFactory(module, provider);
  }
}
