/*
 * Supplies SharedPrefsStore instances to the dependency graph. Each get() takes a Context and a
 * file name from its providers and builds a new store; this class does no caching.
 */
package co.valmera.app.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsStoreFactory implements Factory<SharedPrefsStore> {
  private final Provider<Context> contextProvider;
  private final Provider<String> nameProvider;

  public SharedPrefsStoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    // These null checks run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  @Override
  public SharedPrefsStore get() {
    return new SharedPrefsStore(contextProvider.get(), nameProvider.get());
  }

  public static Factory<SharedPrefsStore> create(Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SharedPrefsStoreFactory(contextProvider, nameProvider);
  }
}
