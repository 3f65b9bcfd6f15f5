/*
 * Fills the single injected field of ValmeraApplication. create wraps a DataManager provider, and
 * each injectMembers call asks that provider for a value, so whether the same DataManager comes
 * back each time depends on the provider's own scope.
 */
package co.valmera.app;

import co.valmera.app.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ValmeraApplication.dataManager from the provider each time injectMembers runs.
 */
public final class ValmeraApplication_MembersInjector implements MembersInjector<ValmeraApplication> {
  private final Provider<DataManager> dataManagerProvider;

  public ValmeraApplication_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ValmeraApplication> create(Provider<DataManager> dataManagerProvider) {
    return new ValmeraApplication_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ValmeraApplication instance) {
    // A null instance fails here with a clear message, before the field write below is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }
}
