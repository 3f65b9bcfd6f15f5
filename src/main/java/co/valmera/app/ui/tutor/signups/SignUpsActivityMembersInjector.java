package co.valmera.app.ui.tutor.signups;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignUpsActivity.presenter with whatever the provider returns.
 */
public final class SignUpsActivityMembersInjector implements MembersInjector<SignUpsActivity> {
  private final Provider<SignUpsMvpPresenter<SignUpsMvpView>> presenterProvider;

  public SignUpsActivityMembersInjector(Provider<SignUpsMvpPresenter<SignUpsMvpView>> presenterProvider) {
    // An assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpsActivity> create(
      Provider<SignUpsMvpPresenter<SignUpsMvpView>> presenterProvider) {
    return new SignUpsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpsActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
