/*
 * Supplies EditProfileActivity's presenter field from a provider. create wraps the provider, and
 * injectMembers asks it for a presenter on each call, writing the result straight into the
 * activity's field; that field therefore cannot be private.
 */
package co.valmera.app.ui.common.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<EditProfilePresenter<EditProfileView>> presenterProvider;

  public EditProfileActivity_MembersInjector(Provider<EditProfilePresenter<EditProfileView>> presenterProvider) {
    // The assert is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<EditProfilePresenter<EditProfileView>> presenterProvider) {
    return new EditProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // A null activity fails at once with a clear message instead of failing later at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
