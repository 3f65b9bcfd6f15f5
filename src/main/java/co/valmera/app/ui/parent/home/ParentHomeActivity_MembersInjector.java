/*
 * A Dagger members injector that fills ParentHomeActivity's presenter field from a provider.
 * injectMembers delegates to injectPresenter, which rejects a null activity and assigns whatever
 * presenterProvider.get() returns at that moment.
 */
package co.valmera.app.ui.parent.home;

import co.valmera.app.ui.tutor.home.HomeMvpPresenter;
import co.valmera.app.ui.tutor.home.HomeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentHomeActivity_MembersInjector
    implements MembersInjector<ParentHomeActivity> {
  private final Provider<HomeMvpPresenter<HomeView>> presenterProvider;

  public ParentHomeActivity_MembersInjector(
      Provider<HomeMvpPresenter<HomeView>> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ParentHomeActivity instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<ParentHomeActivity> create(
      Provider<HomeMvpPresenter<HomeView>> presenterProvider) {
    return new ParentHomeActivity_MembersInjector(presenterProvider);
  }

  public void injectPresenter(ParentHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
