package co.valmera.app.ui.common.signupType;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity.
 */
public final class SignUpTypeActivity_MembersInjector implements MembersInjector<SignUpTypeActivity> {
  private final Provider<SignUpTypePresenter<SignUpTypeView>> presenterProvider;

  public SignUpTypeActivity_MembersInjector(Provider<SignUpTypePresenter<SignUpTypeView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpTypeActivity> create(Provider<SignUpTypePresenter<SignUpTypeView>> presenterProvider) {
    return new SignUpTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
