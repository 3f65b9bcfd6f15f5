/*
 * Gives CreateTestActivity its presenter by assigning the field directly. This works because the
 * field is package-private and this class is in the same package.
 */
package co.valmera.app.ui.tutor.createtest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider.
 */
public final class CreateTestActivity_MembersInjector implements MembersInjector<CreateTestActivity> {
  private final Provider<CreateTestPresenter<CreateTestView>> presenterProvider;

  public CreateTestActivity_MembersInjector(Provider<CreateTestPresenter<CreateTestView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateTestActivity> create(
      Provider<CreateTestPresenter<CreateTestView>> presenterProvider) {
    return new CreateTestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateTestActivity instance) {
    // A null target fails at once with a clear message, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection; whether two activities share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
