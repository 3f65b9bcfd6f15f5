package co.valmera.app.ui.tutor.batchdetails.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider, calling get() once per injection.
 */
public final class BatchSettingsActivity_MembersInjector implements MembersInjector<BatchSettingsActivity> {
  private final Provider<BatchSettingsMvpPresenter<BatchSettingsMvpView>> presenterProvider;

  public BatchSettingsActivity_MembersInjector(
      Provider<BatchSettingsMvpPresenter<BatchSettingsMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatchSettingsActivity> create(
      Provider<BatchSettingsMvpPresenter<BatchSettingsMvpView>> presenterProvider) {
    return new BatchSettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatchSettingsActivity instance) {
    // A null instance fails at once. The constructor's assert only runs when assertions are
    // enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
