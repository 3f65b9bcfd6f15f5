package co.valmera.app.ui.tutor.testdetails.testupdate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider, fetching a value on every injectMembers
 * call.
 */
public final class UpdateTestActivity_MembersInjector implements MembersInjector<UpdateTestActivity> {
  private final Provider<UpdateTestPresenter<UpdateTestView>> presenterProvider;

  public UpdateTestActivity_MembersInjector(
      Provider<UpdateTestPresenter<UpdateTestView>> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateTestActivity> create(
      Provider<UpdateTestPresenter<UpdateTestView>> presenterProvider) {
    return new UpdateTestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateTestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
