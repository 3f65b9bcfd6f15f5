/*
 * Sets a SolutionsActivity's presenter field from the supplied provider each time injectMembers
 * runs; create is a static shortcut for the constructor.
 */
package co.valmera.app.ui.student.cms.solutions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolutionsActivity_MembersInjector implements MembersInjector<SolutionsActivity> {
  private final Provider<SolutionsPresenter<SolutionsView>> presenterProvider;

  public SolutionsActivity_MembersInjector(Provider<SolutionsPresenter<SolutionsView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SolutionsActivity> create(Provider<SolutionsPresenter<SolutionsView>> presenterProvider) {
    return new SolutionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SolutionsActivity instance) {
    if (instance == null) {
      // A null activity is rejected up front with a clear message instead of failing later on the
      // field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
