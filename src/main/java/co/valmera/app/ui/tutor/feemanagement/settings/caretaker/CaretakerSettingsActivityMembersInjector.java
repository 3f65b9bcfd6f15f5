package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaretakerSettingsActivityMembersInjector implements MembersInjector<CaretakerSettingsActivity> {
  private final Provider<CaretakerSettingsPresenter<CaretakerView>> presenterProvider;

  public CaretakerSettingsActivityMembersInjector(
      Provider<CaretakerSettingsPresenter<CaretakerView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaretakerSettingsActivity> create(
      Provider<CaretakerSettingsPresenter<CaretakerView>> presenterProvider) {
    return new CaretakerSettingsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaretakerSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs in setUp before attachView, so the presenter exists by the time it is attached.
    instance.presenter = presenterProvider.get();
  }
}
