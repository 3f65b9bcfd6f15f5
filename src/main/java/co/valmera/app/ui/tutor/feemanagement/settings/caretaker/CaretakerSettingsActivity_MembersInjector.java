/*
 * Fills the presenter field of an existing CaretakerSettingsActivity from a provider. create and
 * the constructor only store that provider. injectMembers rejects a null activity, then calls the
 * provider once and writes the result into the field.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaretakerSettingsActivity_MembersInjector implements MembersInjector<CaretakerSettingsActivity> {
  private final Provider<CaretakerSettingsPresenter<CaretakerSettingsView>> presenterProvider;

  public CaretakerSettingsActivity_MembersInjector(
      Provider<CaretakerSettingsPresenter<CaretakerSettingsView>> presenterProvider) {
    // Checked only with -ea. Otherwise a null provider fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaretakerSettingsActivity> create(
      Provider<CaretakerSettingsPresenter<CaretakerSettingsView>> presenterProvider) {
    return new CaretakerSettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaretakerSettingsActivity instance) {
    // The provider is not called for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs in setUp before attachView, so the presenter exists by the time it is attached.
    instance.presenter = presenterProvider.get();
  }
}
