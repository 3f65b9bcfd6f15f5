package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createbatch.CreateBatchMvpPresenter;
import co.valmera.app.ui.tutor.createbatch.CreateBatchMvpView;
import co.valmera.app.ui.tutor.createbatch.CreateBatchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CreateBatchMvpPresenter by passing the provider's CreateBatchPresenter to
 * provideCreateBatchPresenter. No instance is kept between calls.
 */
public final class ActivityModule_ProvideCreateBatchPresenterFactory implements Factory<CreateBatchMvpPresenter<CreateBatchMvpView>> {
  private final PresenterModule module;

  private final Provider<CreateBatchPresenter<CreateBatchMvpView>> provider;

  public ActivityModule_ProvideCreateBatchPresenterFactory(
      PresenterModule module, Provider<CreateBatchPresenter<CreateBatchMvpView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CreateBatchMvpPresenter<CreateBatchMvpView> get() {
    // A null from the module is rejected with NullPointerException, so consumers never receive a
    // null presenter.
    return Preconditions.checkNotNull(
        module.provideCreateBatchPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateBatchMvpPresenter<CreateBatchMvpView>> create(
      PresenterModule module, Provider<CreateBatchPresenter<CreateBatchMvpView>> provider) {
    return new ActivityModule_ProvideCreateBatchPresenterFactory(module, provider);
  }
}
