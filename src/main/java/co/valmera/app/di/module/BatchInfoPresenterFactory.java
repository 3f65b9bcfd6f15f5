package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchInfoPresenter for BatchInfoView via PresenterModule.provideBatchInfo, using a
 * BatchInfoPresenterImpl from the provider.
 */
public final class BatchInfoPresenterFactory implements Factory<BatchInfoPresenter<BatchInfoView>> {
  private final PresenterModule module;

  private final Provider<BatchInfoPresenterImpl<BatchInfoView>> provider;

  public BatchInfoPresenterFactory(
      PresenterModule module, Provider<BatchInfoPresenterImpl<BatchInfoView>> provider) {
    // Assertions must be enabled for these checks to run; otherwise nulls fail later, in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchInfoPresenter<BatchInfoView> get() {
    // A null from provideBatchInfo throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideBatchInfo(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchInfoPresenter<BatchInfoView>> create(
      PresenterModule module, Provider<BatchInfoPresenterImpl<BatchInfoView>> provider) {
    return new BatchInfoPresenterFactory(module, provider);
  }
}
