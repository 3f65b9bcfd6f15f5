/*
 * Supplies BatchInfoFragment's presenter field. injectMembers casts its argument to the fragment,
 * and injectFragment assigns the value returned by the presenter Provider. A null fragment is
 * rejected with a NullPointerException.
 */
package co.valmera.app.ui.tutor.createbatch.batchinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchInfoFragment_MembersInjector implements MembersInjector {
  private final Provider<BatchInfoPresenter<BatchInfoMvpView>> presenterProvider;

  public BatchInfoFragment_MembersInjector(
      Provider<BatchInfoPresenter<BatchInfoMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchInfoFragment> create(
      Provider<BatchInfoPresenter<BatchInfoMvpView>> presenterProvider) {
    return new BatchInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFragment((BatchInfoFragment) instance);
  }

  public void injectFragment(BatchInfoFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why this class lives in the fragment's
    // package.
    fragment.presenter = presenterProvider.get();
  }
}
