/*
 * Supplies the pay-fee presenter interface for PayFeeView by taking a PayFeePresenter from the
 * provider on each get() and passing it through PresenterModule.providePayFeePresenter, rejecting
 * a null result.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.student.payfee.PayFeeMvpPresenter;
import co.valmera.app.ui.student.payfee.PayFeePresenter;
import co.valmera.app.ui.student.payfee.PayFeeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds PayFeeMvpPresenter for PayFeeView via PresenterModule.providePayFeePresenter, fed by the
 * PayFeePresenter provider.
 */
public final class ActivityModule_ProvidePayFeePresenterFactory implements Factory<PayFeeMvpPresenter<PayFeeView>> {
  private final PresenterModule module;

  /**
   * Asked once per get(); this factory stores no presenter, so instance sharing depends on the
   * provider.
   */
  private final Provider<PayFeePresenter<PayFeeView>> provider;

  public ActivityModule_ProvidePayFeePresenterFactory(
      PresenterModule module, Provider<PayFeePresenter<PayFeeView>> provider) {
    // Only active with assertions enabled; otherwise a null argument fails later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PayFeeMvpPresenter<PayFeeView> get() {
    // checkNotNull raises NullPointerException with the message when the module returns null.
    return Preconditions.checkNotNull(
        module.providePayFeePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayFeeMvpPresenter<PayFeeView>> create(
      PresenterModule module, Provider<PayFeePresenter<PayFeeView>> provider) {
    return new ActivityModule_ProvidePayFeePresenterFactory(module, provider);
  }
}
