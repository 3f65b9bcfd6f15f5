package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingPresenter;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.batchtiming.BatchTimingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchTimingPresenter for BatchTimingView via PresenterModule.provideBatchTiming, fed by
 * the BatchTimingPresenterImpl provider.
 */
public final class BatchTimingPresenterFactory implements Factory<BatchTimingPresenter<BatchTimingView>> {
  private final PresenterModule module;

  private final Provider<BatchTimingPresenterImpl<BatchTimingView>> provider;

  public BatchTimingPresenterFactory(
      PresenterModule module, Provider<BatchTimingPresenterImpl<BatchTimingView>> provider) {
    // These asserts are skipped unless assertions are enabled; a null would then fail on the first
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchTimingPresenter<BatchTimingView> get() {
    // A null returned by provideBatchTiming throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBatchTiming(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchTimingPresenter<BatchTimingView>> create(
      PresenterModule module, Provider<BatchTimingPresenterImpl<BatchTimingView>> provider) {
    return new BatchTimingPresenterFactory(module, provider);
  }
}
