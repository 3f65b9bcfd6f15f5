/*
 * Used by dependency injection to set SettingsActivity.presenter. Each injectMembers call takes a
 * new value from presenterProvider and rejects a null activity with NullPointerException.
 */
package co.valmera.app.ui.common.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on the activity.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter<SettingsView>> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter<SettingsView>> presenterProvider) {
    // Active only with assertions enabled; otherwise a null provider fails at the first
    // injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsPresenter<SettingsView>> presenterProvider) {
    return new SettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
