package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchTestsPresenter;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchTestsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchTestsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchTestsPresenter for BatchTestsView via PresenterModule.provideBatchTests, using a
 * BatchTestsPresenterImpl from the provider.
 */
public final class BatchTestsPresenterFactory implements Factory<BatchTestsPresenter<BatchTestsView>> {
  private final PresenterModule module;

  private final Provider<BatchTestsPresenterImpl<BatchTestsView>> provider;

  public BatchTestsPresenterFactory(
      PresenterModule module, Provider<BatchTestsPresenterImpl<BatchTestsView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchTestsPresenter<BatchTestsView> get() {
    // Every call asks the provider again and rejects a null module result with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBatchTests(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchTestsPresenter<BatchTestsView>> create(
      PresenterModule module, Provider<BatchTestsPresenterImpl<BatchTestsView>> provider) {
    // Returns a new factory each time; nothing is shared between instances.
    return new BatchTestsPresenterFactory(module, provider);
  }
}
