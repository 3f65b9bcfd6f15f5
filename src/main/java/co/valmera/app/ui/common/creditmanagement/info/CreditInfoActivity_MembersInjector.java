/*
 * Sets the credit info activity's presenter from a provider. The constructor and create only store
 * the provider, and each injectMembers call asks it for a presenter and writes it to the field.
 */
package co.valmera.app.ui.common.creditmanagement.info;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity.
 */
public final class CreditInfoActivity_MembersInjector implements MembersInjector<CreditInfoActivity> {
  private final Provider<CreditInfoPresenter<CreditInfoView>> presenterProvider;

  public CreditInfoActivity_MembersInjector(Provider<CreditInfoPresenter<CreditInfoView>> presenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditInfoActivity> create(Provider<CreditInfoPresenter<CreditInfoView>> presenterProvider) {
    return new CreditInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreditInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This must run before the activity calls attachView, since the field is null until then.
    instance.presenter = presenterProvider.get();
  }
}
