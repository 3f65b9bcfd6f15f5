/*
 * Fills a CreateMessageActivity's presenter field from a Dagger Provider. create wraps the
 * provider, and each injectMembers call takes a value from it and assigns it, so the activity must
 * already exist.
 */
package co.valmera.app.ui.tutor.composemessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateMessageActivity_MembersInjector implements MembersInjector<CreateMessageActivity> {
  private final Provider<CreateMessagePresenter<CreateMessageView>> presenterProvider;

  public CreateMessageActivity_MembersInjector(
      Provider<CreateMessagePresenter<CreateMessageView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateMessageActivity> create(
      Provider<CreateMessagePresenter<CreateMessageView>> presenterProvider) {
    return new CreateMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateMessageActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
