package co.valmera.app.ui.tutor.batchdetails.overview;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an OverviewFragment from the provider passed to the constructor.
 */
public final class  OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<OverviewMvpPresenter<OverviewMvpView>> presenterProvider;

  public OverviewFragment_MembersInjector(
      Provider<OverviewMvpPresenter<OverviewMvpView>> presenterProvider) {
    // This assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<OverviewMvpPresenter<OverviewMvpView>> presenterProvider) {
    return new OverviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
