/*
 * Supplies SelectTopicFragment with its presenter: each injectMembers call takes a fresh value
 * from the provider and assigns it to the public presenter field.
 */
package co.valmera.app.ui.tutor.createtest.selecttopic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTopicFragment_MembersInjector
    implements MembersInjector<SelectTopicFragment> {
  private final Provider<SelectTopicPresenter<SelectTopicView>> presenterProvider;

  public SelectTopicFragment_MembersInjector(
      Provider<SelectTopicPresenter<SelectTopicView>> presenterProvider) {
    // The assert only checks when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectTopicFragment> create(
      Provider<SelectTopicPresenter<SelectTopicView>> presenterProvider) {
    return new SelectTopicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectTopicFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
