/*
 * Fills the activity's presenter field: create wraps a presenter provider, and each injectMembers
 * call takes a presenter from it and assigns it to the given activity, throwing
 * NullPointerException first if that activity is null.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddHomeworkActivity_MembersInjector implements MembersInjector<AddHomeworkActivity> {
  private final Provider<AddHomeworkPresenter<AddHomeworkView>> presenterProvider;

  public AddHomeworkActivity_MembersInjector(
      Provider<AddHomeworkPresenter<AddHomeworkView>> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddHomeworkActivity> create(
      Provider<AddHomeworkPresenter<AddHomeworkView>> presenterProvider) {
    return new AddHomeworkActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddHomeworkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
