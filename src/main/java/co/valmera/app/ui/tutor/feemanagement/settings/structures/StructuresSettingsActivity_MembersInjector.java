/*
 * Sets StructuresSettingsActivity's presenter field from a Dagger Provider. injectMembers
 * delegates to injectPresenter, which calls presenterProvider.get() on every injection, so whether
 * activities share one presenter depends on that provider's scope.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StructuresSettingsActivity_MembersInjector
    implements MembersInjector<StructuresSettingsActivity> {
  private final Provider<StructuresSettingsPresenter<StructuresSettingsView>> presenterProvider;

  @Override
  public void injectMembers(StructuresSettingsActivity instance) {
    injectPresenter(instance);
  }

  public StructuresSettingsActivity_MembersInjector(
      Provider<StructuresSettingsPresenter<StructuresSettingsView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StructuresSettingsActivity> create(
      Provider<StructuresSettingsPresenter<StructuresSettingsView>> presenterProvider) {
    return new StructuresSettingsActivity_MembersInjector(presenterProvider);
  }

  public void injectPresenter(StructuresSettingsActivity instance) {
    // A null activity fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
