package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenter;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.batchinfo.BatchInfoMvpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchInfoPresenter for BatchInfoMvpView via PresenterModule.provideBatchInfoPresenter,
 * using a BatchInfoPresenterImpl from the provider.
 */
public final class ActivityModule_ProvideBatchInfoPresenterFactory implements Factory<BatchInfoPresenter<BatchInfoMvpView>> {
  private final PresenterModule module;

  private final Provider<BatchInfoPresenterImpl<BatchInfoMvpView>> provider;

  public ActivityModule_ProvideBatchInfoPresenterFactory(
      PresenterModule module, Provider<BatchInfoPresenterImpl<BatchInfoMvpView>> provider) {
    // Assertions must be enabled for these checks to run; otherwise nulls fail later, in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchInfoPresenter<BatchInfoMvpView> get() {
    // A null from provideBatchInfo throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideBatchInfoPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchInfoPresenter<BatchInfoMvpView>> create(
      PresenterModule module, Provider<BatchInfoPresenterImpl<BatchInfoMvpView>> provider) {
    return new ActivityModule_ProvideBatchInfoPresenterFactory(module, provider);
  }
}
