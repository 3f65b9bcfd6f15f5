/*
 * Supplies the ValmeraApi binding. get takes a ValmeraApiImpl from the Provider, passes it through
 * AppModule.provideValmeraApi, which returns it unchanged as the interface, and then rejects a
 * null result with NullPointerException.
 */
package co.valmera.app.di.module;

import co.valmera.app.data.network.ValmeraApi;
import co.valmera.app.data.network.ValmeraApiImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkServiceFactory implements Factory<ValmeraApi> {
    private final AppModule module;
    private final Provider<ValmeraApiImpl> provider;

    public NetworkServiceFactory(AppModule module, Provider<ValmeraApiImpl> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ValmeraApi get() {
        return provideNetworkService();
    }

    public static Factory<ValmeraApi> create(AppModule module, Provider<ValmeraApiImpl> provider) {
        return new NetworkServiceFactory(module, provider);
    }

    public ValmeraApi provideNetworkService() {
        return Preconditions.checkNotNull(module.provideValmeraApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
