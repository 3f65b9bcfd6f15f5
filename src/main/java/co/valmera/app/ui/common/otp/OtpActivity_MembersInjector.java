package co.valmera.app.ui.common.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OtpActivity.presenter from the provider each time injectMembers runs.
 */
public final class OtpActivity_MembersInjector implements MembersInjector<OtpActivity> {
  private final Provider<OtpMvpPresenter<OtpView>> presenterProvider;

  public OtpActivity_MembersInjector(Provider<OtpMvpPresenter<OtpView>> presenterProvider) {
    // Asserts only run when assertions are enabled. Without them, a null provider fails at
    // injection time instead.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OtpActivity> create(
      Provider<OtpMvpPresenter<OtpView>> presenterProvider) {
    return new OtpActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OtpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
