/*
 * Builds the DataManager binding: get takes an AppDataManager from the Provider and hands it to
 * AppModule.provideDataManager, which returns it unchanged as the interface type. A null result is
 * rejected with NullPointerException.
 */
package co.valmera.app.di.module;

import co.valmera.app.data.AppDataManager;
import co.valmera.app.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataManagerFactory implements Factory<DataManager> {
    private final AppModule module;
    /**
     * Source of the concrete instance. This factory keeps no copy, so reuse of a single
     * DataManager depends on scoping applied outside this class.
     */
    private final Provider<AppDataManager> provider;

    public DataManagerFactory(AppModule module, Provider<AppDataManager> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DataManager get() {
        return provideDataManager();
    }

    public static Factory<DataManager> create(AppModule module, Provider<AppDataManager> provider) {
        return new DataManagerFactory(module, provider);
    }

    public DataManager provideDataManager() {
        return Preconditions.checkNotNull(module.provideDataManager(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
