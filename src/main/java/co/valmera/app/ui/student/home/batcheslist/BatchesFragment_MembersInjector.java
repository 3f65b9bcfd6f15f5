/*
 * Dagger member injector for BatchesFragment: it fills the fragment's presenter field from a
 * provider each time the component calls inject. This is why presenter is null until onCreateView
 * runs.
 */
package co.valmera.app.ui.student.home.batcheslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchesFragment_MembersInjector implements MembersInjector<BatchesFragment> {
  private final Provider<StudentBatchesPresenter<StudentBatchesView>> presenterProvider;

  public BatchesFragment_MembersInjector(
      Provider<StudentBatchesPresenter<StudentBatchesView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchesFragment> create(
      Provider<StudentBatchesPresenter<StudentBatchesView>> presenterProvider) {
    return new BatchesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatchesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from the provider; whether that value is shared depends
    // on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
