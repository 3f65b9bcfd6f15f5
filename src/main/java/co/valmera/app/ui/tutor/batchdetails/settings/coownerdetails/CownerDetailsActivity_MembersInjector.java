/*
 * A Dagger members injector that sets the activity's presenter field from a provider. It asks the
 * provider for a presenter on each injectMembers call, and a null target fails with
 * NullPointerException.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CownerDetailsActivity_MembersInjector implements MembersInjector<CownerDetailsActivity> {
  private final Provider<CownerDetailsMvpPresenter<CownerDetailsView>> presenterProvider;

  public CownerDetailsActivity_MembersInjector(
      Provider<CownerDetailsMvpPresenter<CownerDetailsView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CownerDetailsActivity> create(
      Provider<CownerDetailsMvpPresenter<CownerDetailsView>> presenterProvider) {
    return new CownerDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CownerDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field access works because presenter is package-private and this class is in the same
    // package.
    instance.presenter = presenterProvider.get();
  }
}
