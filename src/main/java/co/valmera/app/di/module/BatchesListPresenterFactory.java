package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.home.batcheslist.BatchesListPresenter;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesListPresenterImpl;
import co.valmera.app.ui.tutor.home.batcheslist.BatchesListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds BatchesListPresenter for BatchesListView via PresenterModule.provideBatchesList, using a
 * BatchesListPresenterImpl from the provider.
 */
public final class BatchesListPresenterFactory implements Factory<BatchesListPresenter<BatchesListView>> {
  private final PresenterModule module;

  private final Provider<BatchesListPresenterImpl<BatchesListView>> provider;

  public BatchesListPresenterFactory(
      PresenterModule module, Provider<BatchesListPresenterImpl<BatchesListView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BatchesListPresenter<BatchesListView> get() {
    // Calls provider.get() on every invocation, then passes the result through provideBatchesList;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBatchesList(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchesListPresenter<BatchesListView>> create(
      PresenterModule module, Provider<BatchesListPresenterImpl<BatchesListView>> provider) {
    // Returns a new factory on each call.
    return new BatchesListPresenterFactory(module, provider);
  }
}
