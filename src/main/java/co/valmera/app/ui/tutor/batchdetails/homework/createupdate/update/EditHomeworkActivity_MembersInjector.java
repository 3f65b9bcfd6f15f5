/*
 * Sets the activity's presenter field from a Provider. The create method wraps the provider in an
 * injector, and injectMembers asks the provider for an instance on each call and assigns it. A
 * null activity is rejected with a NullPointerException.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomeworkActivity_MembersInjector implements MembersInjector<EditHomeworkActivity> {
  private final Provider<EditHomeworkPresenter<EditHomeworkView>> presenterProvider;

  public EditHomeworkActivity_MembersInjector(
      Provider<EditHomeworkPresenter<EditHomeworkView>> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditHomeworkActivity> create(
      Provider<EditHomeworkPresenter<EditHomeworkView>> presenterProvider) {
    return new EditHomeworkActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditHomeworkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
