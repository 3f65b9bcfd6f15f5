/*
 * Fills the activity's package-private presenter field from a Provider each time injection runs.
 */
package co.valmera.app.ui.parent.linkstudent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStudentActivity_MembersInjector implements MembersInjector<SearchStudentActivity> {
  private final Provider<SearchStudentMvpPresenter<SearchStudentView>> presenterProvider;

  public SearchStudentActivity_MembersInjector(
      Provider<SearchStudentMvpPresenter<SearchStudentView>> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchStudentActivity> create(
      Provider<SearchStudentMvpPresenter<SearchStudentView>> presenterProvider) {
    return new SearchStudentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchStudentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new presenter depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }
}
