package co.valmera.app.ui.tutor.feemanagement.paid;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a PaidFragment that already exists. The provider is asked for a
 * presenter on every injection, so each fragment gets whatever instance that provider hands out.
 */
public final class PaidFragment_MembersInjector implements MembersInjector<PaidFragment> {
  private final Provider<PaidPresenter<PaidView>> presenterProvider;

  public PaidFragment_MembersInjector(Provider<PaidPresenter<PaidView>> presenterProvider) {
    // Java asserts run only when enabled with -ea, so a null provider usually surfaces later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaidFragment> create(Provider<PaidPresenter<PaidView>> presenterProvider) {
    return new PaidFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaidFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected above, so this write always has a target.
    instance.presenter = presenterProvider.get();
  }
}
