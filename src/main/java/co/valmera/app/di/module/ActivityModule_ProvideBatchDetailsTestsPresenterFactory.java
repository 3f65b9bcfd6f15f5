package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenter;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsPresenterImpl;
import co.valmera.app.ui.tutor.batchdetails.tests.BatchDetailsTestsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchDetailsTestsPresenter for BatchDetailsTestsView via PresenterModule.provideBatchTests, using a
 * BatchDetailsTestsPresenterImpl from the provider.
 */
public final class ActivityModule_ProvideBatchDetailsTestsPresenterFactory implements Factory<BatchDetailsTestsPresenter<BatchDetailsTestsView>> {
  private final PresenterModule module;

  private final Provider<BatchDetailsTestsPresenterImpl<BatchDetailsTestsView>> provider;

  public ActivityModule_ProvideBatchDetailsTestsPresenterFactory(
      PresenterModule module, Provider<BatchDetailsTestsPresenterImpl<BatchDetailsTestsView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchDetailsTestsPresenter<BatchDetailsTestsView> get() {
    // Every call asks the provider again and rejects a null module result with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBatchTests(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchDetailsTestsPresenter<BatchDetailsTestsView>> create(
      PresenterModule module, Provider<BatchDetailsTestsPresenterImpl<BatchDetailsTestsView>> provider) {
    // Returns a new factory each time; nothing is shared between instances.
    return new ActivityModule_ProvideBatchDetailsTestsPresenterFactory(module, provider);
  }
}
