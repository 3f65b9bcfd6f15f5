package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsPresenter;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsMvpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchDetailsMvpPresenter for BatchDetailsMvpView via
 * PresenterModule.provideBatchDetailsPresenter, fed by the BatchDetailsPresenter provider.
 */
public final class ActivityModule_ProvideBatchDetailsPresenterFactory implements Factory<BatchDetailsMvpPresenter<BatchDetailsMvpView>> {
  private final PresenterModule module;

  private final Provider<BatchDetailsPresenter<BatchDetailsMvpView>> provider;

  public ActivityModule_ProvideBatchDetailsPresenterFactory(
      PresenterModule module, Provider<BatchDetailsPresenter<BatchDetailsMvpView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchDetailsMvpPresenter<BatchDetailsMvpView> get() {
    // No caching happens here, so whether callers share one presenter depends only on the provider
    // and the module.
    return Preconditions.checkNotNull(
        module.provideBatchDetailsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchDetailsMvpPresenter<BatchDetailsMvpView>> create(
      PresenterModule module, Provider<BatchDetailsPresenter<BatchDetailsMvpView>> provider) {
    // Returns a new factory each time it is called.
    return new ActivityModule_ProvideBatchDetailsPresenterFactory(module, provider);
  }
}
