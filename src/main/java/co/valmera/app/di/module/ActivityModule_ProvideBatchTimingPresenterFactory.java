package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingPresenter;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpPresenter;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingMvpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchTimingMvpPresenter for BatchTimingMvpView via
 * PresenterModule.provideBatchTimingPresenter, fed by the BatchTimingPresenter provider.
 */
public final class ActivityModule_ProvideBatchTimingPresenterFactory implements Factory<BatchTimingMvpPresenter<BatchTimingMvpView>> {
  private final PresenterModule module;

  private final Provider<BatchTimingPresenter<BatchTimingMvpView>> provider;

  public ActivityModule_ProvideBatchTimingPresenterFactory(
      PresenterModule module, Provider<BatchTimingPresenter<BatchTimingMvpView>> provider) {
    // These asserts are skipped unless assertions are enabled; a null would then fail on the first
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchTimingMvpPresenter<BatchTimingMvpView> get() {
    // A null returned by provideBatchTiming throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBatchTimingPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchTimingMvpPresenter<BatchTimingMvpView>> create(
      PresenterModule module, Provider<BatchTimingPresenter<BatchTimingMvpView>> provider) {
    return new ActivityModule_ProvideBatchTimingPresenterFactory(module, provider);
  }
}
