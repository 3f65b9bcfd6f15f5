package co.valmera.app.ui.common.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity.
 */
public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<SignupPresenter<SignupView>> presenterProvider;

  public SignupActivity_MembersInjector(Provider<SignupPresenter<SignupView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignupActivity> create(Provider<SignupPresenter<SignupView>> presenterProvider) {
    return new SignupActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
