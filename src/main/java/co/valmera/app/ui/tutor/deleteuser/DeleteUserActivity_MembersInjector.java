/*
 * Fills DeleteUserActivity's presenter field from a Provider when the activity is injected.
 * injectMembers rejects a null activity with a NullPointerException and assigns
 * presenterProvider.get() straight to the package-private field, which is why that field cannot be
 * private.
 */
package co.valmera.app.ui.tutor.deleteuser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteUserActivity_MembersInjector implements MembersInjector<DeleteUserActivity> {
  private final Provider<DeleteUserMvpPresenter<DeleteUserView>> presenterProvider;

  public DeleteUserActivity_MembersInjector(Provider<DeleteUserMvpPresenter<DeleteUserView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeleteUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DeleteUserActivity> create(Provider<DeleteUserMvpPresenter<DeleteUserView>> presenterProvider) {
    return new DeleteUserActivity_MembersInjector(presenterProvider);
  }
}
