/*
 * Supplies the PreferenceStore binding. get takes a SharedPrefsStore from the Provider and passes
 * it to AppModule.provideDataStore, which returns it unchanged as the interface.
 * provideLocalDataSource then rejects a null result with NullPointerException carrying the fixed
 * message.
 */
package co.valmera.app.di.module;

import co.valmera.app.data.preferences.PreferenceStore;
import co.valmera.app.data.preferences.SharedPrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceDataFactory implements Factory<PreferenceStore> {
    private final AppModule module;
    private final Provider<SharedPrefsStore> provider;

    public PreferenceDataFactory(AppModule module, Provider<SharedPrefsStore> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PreferenceStore get() {
        return provideLocalDataSource();
    }

    public static Factory<PreferenceStore> create(AppModule module, Provider<SharedPrefsStore> provider) {
        return new PreferenceDataFactory(module, provider);
    }

    public PreferenceStore provideLocalDataSource() {
        return Preconditions.checkNotNull(module.provideDataStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
