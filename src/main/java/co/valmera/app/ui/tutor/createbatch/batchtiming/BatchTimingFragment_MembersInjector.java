/*
 * Sets the fragment's injected presenter field from a provider. create() builds the injector
 * around that provider, and injectMembers must run on a non-null fragment before the presenter is
 * used.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchTimingFragment_MembersInjector implements MembersInjector<BatchTimingFragment> {
  private final Provider<BatchTimingMvpPresenter<BatchTimingMvpView>> presenterProvider;

  public BatchTimingFragment_MembersInjector(
      Provider<BatchTimingMvpPresenter<BatchTimingMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchTimingFragment> create(
      Provider<BatchTimingMvpPresenter<BatchTimingMvpView>> presenterProvider) {
    return new BatchTimingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatchTimingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a presenter on every call, so injecting a second time replaces the
    // field.
    instance.presenter = presenterProvider.get();
  }
}
