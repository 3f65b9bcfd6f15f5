/*
 * Builds an AppDataManager from a context, a preference store, a network API and a chat store,
 * each taken from its own provider, and creates a new one on every get().
 */
package co.valmera.app.data;

import android.content.Context;

import co.valmera.app.data.chatstore.ChatDao;
import co.valmera.app.data.network.ValmeraApi;
import co.valmera.app.data.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<AppDataManager> {
    private final Provider<Context> contextProvider;

    private final Provider<PreferenceStore> prefsProvider;

    private final Provider<ValmeraApi> apiProvider;

    private final Provider<ChatDao> chatProvider;

    @Override
    public AppDataManager get() {
        // No instance is kept, so a single shared data manager has to come from scoping outside
        // this factory.
        return newInstance();
    }

    public static Factory<AppDataManager> create(
            Provider<Context> contextProvider,
            Provider<PreferenceStore> prefsProvider,
            Provider<ValmeraApi> apiProvider,
            Provider<ChatDao> chatProvider) {
        // create and the public constructor are two equivalent ways to build this factory.
        return new DataManager_Factory(contextProvider, prefsProvider, apiProvider, chatProvider);
    }

    public AppDataManager newInstance() {
        // Arguments are taken from the providers in constructor order: context, preferences, API,
        // then chat store.
        return new AppDataManager(
                contextProvider.get(), prefsProvider.get(), apiProvider.get(), chatProvider.get());
    }

    public DataManager_Factory(
            Provider<Context> contextProvider,
            Provider<PreferenceStore> prefsProvider,
            Provider<ValmeraApi> apiProvider,
            Provider<ChatDao> chatProvider) {
        // Asserts act only when Java assertions are enabled; without them a null provider fails at
        // the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert chatProvider != null;
        this.chatProvider = chatProvider;
    }
}
