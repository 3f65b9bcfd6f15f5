package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.BatchDetailsPresenter;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchDetailsPresenter for BatchDetailsView via PresenterModule.provideBatchDetails, fed by
 * the BatchDetailsPresenterImpl provider.
 */
public final class BatchDetailsPresenterFactory implements Factory<BatchDetailsPresenter<BatchDetailsView>> {
  private final PresenterModule module;

  private final Provider<BatchDetailsPresenterImpl<BatchDetailsView>> provider;

  public BatchDetailsPresenterFactory(
      PresenterModule module, Provider<BatchDetailsPresenterImpl<BatchDetailsView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchDetailsPresenter<BatchDetailsView> get() {
    // No caching happens here, so whether callers share one presenter depends only on the provider
    // and the module.
    return Preconditions.checkNotNull(
        module.provideBatchDetails(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchDetailsPresenter<BatchDetailsView>> create(
      PresenterModule module, Provider<BatchDetailsPresenterImpl<BatchDetailsView>> provider) {
    // Returns a new factory each time it is called.
    return new BatchDetailsPresenterFactory(module, provider);
  }
}
