/*
 * Sets the activity's presenter field from a Provider. injectMembers rejects a null activity and
 * assigns whatever the provider returns at the moment of the call.
 */
package co.valmera.app.ui.common.creditmanagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditManagementActivity_MembersInjector implements MembersInjector<CreditManagementActivity> {
  private final Provider<CreditManagementPresenter<CreditManagementView>> presenterProvider;

  public CreditManagementActivity_MembersInjector(
      Provider<CreditManagementPresenter<CreditManagementView>> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at the
    // first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditManagementActivity> create(
      Provider<CreditManagementPresenter<CreditManagementView>> presenterProvider) {
    return new CreditManagementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreditManagementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
