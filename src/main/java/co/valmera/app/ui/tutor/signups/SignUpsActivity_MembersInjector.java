package co.valmera.app.ui.tutor.signups;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignUpsActivity.presenter with whatever the provider returns.
 */
public final class SignUpsActivity_MembersInjector implements MembersInjector<SignUpsActivity> {
  private final Provider<SignUpsMvpPresenter<SignUpsView>> presenterProvider;

  public SignUpsActivity_MembersInjector(Provider<SignUpsMvpPresenter<SignUpsView>> presenterProvider) {
    // An assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpsActivity> create(
      Provider<SignUpsMvpPresenter<SignUpsView>> presenterProvider) {
    return new SignUpsActivity_MembersInjector(presenterProvider);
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
