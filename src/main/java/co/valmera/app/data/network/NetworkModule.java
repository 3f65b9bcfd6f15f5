package co.valmera.app.data.network;

import dagger.internal.Factory;

/**
 * The network binding, built without AppModule: a ValmeraApiImpl over a new NetworkRetrofit on
 * each get(), so DaggerAppComponent wraps it in DoubleCheck to keep one.
 */
public final class NetworkModule {

    private NetworkModule() {
    }

    public static Factory<ValmeraApiImpl> provideRetrofit() {
        return () -> new ValmeraApiImpl(new NetworkRetrofit());
    }
}
