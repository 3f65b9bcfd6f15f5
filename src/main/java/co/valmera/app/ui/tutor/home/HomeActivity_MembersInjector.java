/*
 * Dagger members injector for HomeActivity. injectMembers assigns the package-private presenter
 * field from the provider, which is why that field cannot be private.
 */
package co.valmera.app.ui.tutor.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeMvpPresenter<HomeView>> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeMvpPresenter<HomeView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeMvpPresenter<HomeView>> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target fails at once with a NullPointerException carrying a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call; any sharing depends on how the component binds
    // it.
    instance.presenter = presenterProvider.get();
  }
}
