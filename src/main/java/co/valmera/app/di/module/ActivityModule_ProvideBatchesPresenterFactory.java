package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.home.batcheslist.BatchesMvpPresenter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesPresenter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchesMvpPresenter for BatchListView via PresenterModule.provideBatchesPresenter, using a
 * BatchesPresenter from the provider.
 */
public final class ActivityModule_ProvideBatchesPresenterFactory implements Factory<BatchesMvpPresenter<BatchListView>> {
  private final PresenterModule module;

  private final Provider<BatchesPresenter<BatchListView>> provider;

  public ActivityModule_ProvideBatchesPresenterFactory(
      PresenterModule module, Provider<BatchesPresenter<BatchListView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchesMvpPresenter<BatchListView> get() {
    // Calls provider.get() on every invocation, then passes the result through provideBatchesList;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBatchesPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchesMvpPresenter<BatchListView>> create(
      PresenterModule module, Provider<BatchesPresenter<BatchListView>> provider) {
    // Returns a new factory on each call.
    return new ActivityModule_ProvideBatchesPresenterFactory(module, provider);
  }
}
