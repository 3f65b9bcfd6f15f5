/*
 * Fills the presenter field of SelectStudentsFragment for Dagger. A null fragment gets a
 * NullPointerException; otherwise the field gets the provider's current instance on every call, so
 * each injection may or may not share a presenter, as the provider's scope decides.
 */
package co.valmera.app.ui.tutor.createbatch.selectstudents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a SelectStudentsFragment from the provider. Each call asks the provider again.
 */
public final class SelectStudentsFragment_MembersInjector implements MembersInjector<SelectStudentsFragment> {
  private final Provider<SelectStudentsPresenter<SelectStudentsView>> presenterProvider;

  public SelectStudentsFragment_MembersInjector(Provider<SelectStudentsPresenter<SelectStudentsView>> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectStudentsFragment> create(Provider<SelectStudentsPresenter<SelectStudentsView>> presenterProvider) {
    return new SelectStudentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectStudentsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
