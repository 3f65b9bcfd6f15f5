/*
 * Sets the activity's presenter field from a Dagger Provider: the constructor or create stores the
 * provider, and injectMembers assigns provider.get() on each call. A null instance is rejected
 * with a NullPointerException. Whether each call gets a new or a shared presenter depends on the
 * provider's binding.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.taxdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxDetailsActivity_MembersInjector implements MembersInjector<TaxDetailsActivity> {
  private final Provider<TaxDetailsPresenter<TaxDetailsView>> presenterProvider;

  public TaxDetailsActivity_MembersInjector(
      Provider<TaxDetailsPresenter<TaxDetailsView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxDetailsActivity> create(
      Provider<TaxDetailsPresenter<TaxDetailsView>> presenterProvider) {
    return new TaxDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
