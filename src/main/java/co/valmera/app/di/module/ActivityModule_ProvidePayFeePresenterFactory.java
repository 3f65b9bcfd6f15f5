package co.valmera.app.di.module;

import co.valmera.app.ui.student.payfee.PayFeePresenter;
import co.valmera.app.ui.student.payfee.PayFeePresenterImpl;
import co.valmera.app.ui.student.payfee.PayFeeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds PayFeePresenter for PayFeeView via PresenterModule.providePayFeePresenter, fed by the
 * PayFeePresenterImpl provider.
 */
public final class ActivityModule_ProvidePayFeePresenterFactory implements Factory<PayFeePresenter<PayFeeView>> {
  private final PresenterModule module;

  private final Provider<PayFeePresenterImpl<PayFeeView>> provider;

  public ActivityModule_ProvidePayFeePresenterFactory(
      PresenterModule module, Provider<PayFeePresenterImpl<PayFeeView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PayFeePresenter<PayFeeView> get() {
    return Preconditions.checkNotNull(
        module.providePayFeePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayFeePresenter<PayFeeView>> create(
      PresenterModule module, Provider<PayFeePresenterImpl<PayFeeView>> provider) {
    return new ActivityModule_ProvidePayFeePresenterFactory(module, provider);
  }
}
