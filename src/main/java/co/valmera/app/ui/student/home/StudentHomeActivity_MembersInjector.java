/*
 * Fills StudentHomeActivity's presenter field from the stored provider, calling provider.get()
 * once for each injectMembers call.
 */
package co.valmera.app.ui.student.home;

import co.valmera.app.ui.tutor.home.HomeMvpPresenter;
import co.valmera.app.ui.tutor.home.HomeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentHomeActivity_MembersInjector implements MembersInjector<StudentHomeActivity> {
  private final Provider<HomeMvpPresenter<HomeView>> presenterProvider;

  public StudentHomeActivity_MembersInjector(Provider<HomeMvpPresenter<HomeView>> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StudentHomeActivity> create(Provider<HomeMvpPresenter<HomeView>> presenterProvider) {
    return new StudentHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StudentHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which is why presenter cannot be private in the activity.
    instance.presenter = presenterProvider.get();
  }
}
