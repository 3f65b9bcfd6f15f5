/*
 * Fills the presenter field of SelectActivity for Dagger. A null activity gets a
 * NullPointerException; otherwise the field gets the provider's current instance, so sharing
 * depends on how the provider is scoped.
 */
package co.valmera.app.ui.tutor.createbatch.selectitem;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a SelectActivity from the provider. Each call asks the provider again.
 */
public final class SelectActivity_MembersInjector implements MembersInjector<SelectActivity> {
  private final Provider<SelectItemPresenter<SelectItemView>> presenterProvider;

  public SelectActivity_MembersInjector(Provider<SelectItemPresenter<SelectItemView>> presenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider fails on the
    // first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectActivity> create(Provider<SelectItemPresenter<SelectItemView>> presenterProvider) {
    return new SelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
