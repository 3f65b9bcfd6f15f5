/*
 * Gives an UnpaidFragment its presenter by taking a value from the provider and assigning it to
 * the fragment's presenter field, so that field cannot be private. injectMembers rejects a null
 * fragment.
 */
package co.valmera.app.ui.tutor.feemanagement.unpaid;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnpaidFragment_MembersInjector implements MembersInjector<UnpaidFragment> {
  private final Provider<UnpaidPresenter<UnpaidView>> presenterProvider;

  public UnpaidFragment_MembersInjector(Provider<UnpaidPresenter<UnpaidView>> presenterProvider) {
    // The assert runs only when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnpaidFragment> create(Provider<UnpaidPresenter<UnpaidView>> presenterProvider) {
    return new UnpaidFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnpaidFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
