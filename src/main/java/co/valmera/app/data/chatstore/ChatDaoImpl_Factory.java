/*
 * Builds a ChatDaoImpl from the ChatDbOpenHelper that its provider supplies. Each get() constructs
 * a new instance, which opens its own DaoSession.
 */
package co.valmera.app.data.chatstore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDaoImpl_Factory implements Factory<ChatDaoImpl> {
    private final Provider<ChatDbOpenHelper> daoProvider;

    @Override
    public ChatDaoImpl get() {
        return newInstance();
    }

    public static Factory<ChatDaoImpl> create(Provider<ChatDbOpenHelper> daoProvider) {
        return new ChatDaoImpl_Factory(daoProvider);
    }

    public ChatDaoImpl newInstance() {

        return new ChatDaoImpl(daoProvider.get());
    }

    public ChatDaoImpl_Factory(Provider<ChatDbOpenHelper> daoProvider) {
        // The assert only runs when Java assertions are enabled.
        assert daoProvider != null;
        this.daoProvider = daoProvider;
    }
}
