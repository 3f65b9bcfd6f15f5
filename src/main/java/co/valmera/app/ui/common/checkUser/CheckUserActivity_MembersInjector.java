/*
 * Fills the activity's presenter field from a provider, so the activity can use the presenter once
 * injection has run. The constructor and create only store the provider, and each injectMembers
 * call asks it for a presenter.
 */
package co.valmera.app.ui.common.checkUser;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity.
 */
public final class CheckUserActivity_MembersInjector implements MembersInjector<CheckUserActivity> {
  private final Provider<CheckUserPresenter<CheckUserView>> presenterProvider;

  public CheckUserActivity_MembersInjector(Provider<CheckUserPresenter<CheckUserView>> presenterProvider) {
    // This check runs only with assertions enabled. Otherwise a null provider fails at the first
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckUserActivity> create(Provider<CheckUserPresenter<CheckUserView>> presenterProvider) {
    return new CheckUserActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The package-private field is written directly, so the instance must not be null and the
    // field must stay visible to this package.
    instance.presenter = presenterProvider.get();
  }
}
