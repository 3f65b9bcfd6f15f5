/*
 * Supplies the ChatDao binding by taking a ChatDaoImpl from the Provider and passing it through
 * AppModule.provideChatDao, which returns it as the ChatDao interface. get and
 * provideDatabaseSource follow the same path, and the latter throws NullPointerException if the
 * module returns null.
 */
package co.valmera.app.di.module;

import co.valmera.app.data.chatstore.ChatDao;
import co.valmera.app.data.chatstore.ChatDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<ChatDao> {
    private final AppModule module;
    private final Provider<ChatDaoImpl> provider;

    public LocalDataSourceFactory(AppModule module, Provider<ChatDaoImpl> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ChatDao get() {
        return provideDatabaseSource();
    }

    public static Factory<ChatDao> create(AppModule module, Provider<ChatDaoImpl> provider) {
        return new LocalDataSourceFactory(module, provider);
    }

    public ChatDao provideDatabaseSource() {
        return Preconditions.checkNotNull(module.provideChatDao(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
