/*
 * Gives SelectContactsFragment its presenter. Each injectMembers call takes one value from
 * presenterProvider and overwrites the fragment's presenter field.
 */
package co.valmera.app.ui.common.selectcontacts;

import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base presenter on the fragment.
 */
public final class SelectContactsFragment_MembersInjector implements MembersInjector<SelectContactsFragment> {
  private final Provider<MvpPresenter<MvpView>> presenterProvider;

  public SelectContactsFragment_MembersInjector(Provider<MvpPresenter<MvpView>> presenterProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider fails at the
    // first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectContactsFragment> create(Provider<MvpPresenter<MvpView>> presenterProvider) {
    return new SelectContactsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectContactsFragment instance) {
    // A null fragment is rejected before the provider is asked, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
