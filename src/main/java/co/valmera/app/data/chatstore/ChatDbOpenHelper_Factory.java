/*
 * Builds a ChatDbOpenHelper from a context and a database name supplied by providers, then runs
 * member injection on it; each get() returns a new helper.
 */
package co.valmera.app.data.chatstore;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatDbOpenHelper_Factory implements Factory<ChatDbOpenHelper> {
    private final MembersInjector<ChatDbOpenHelper> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * The String provider supplies the database file name that is passed to the open helper.
     */
    private final Provider<String> nameProvider;

    @Override
    public ChatDbOpenHelper get() {
        return newInstance();
    }

    public static Factory<ChatDbOpenHelper> create(
            MembersInjector<ChatDbOpenHelper> membersInjector,
            Provider<Context> contextProvider,
            Provider<String> nameProvider) {
        return new ChatDbOpenHelper_Factory(membersInjector, contextProvider, nameProvider);
    }

    public ChatDbOpenHelper newInstance() {
        // Construction comes first so that injectMembers works on a complete object and returns
        // that same instance.
        return MembersInjectors.injectMembers(membersInjector, new ChatDbOpenHelper(contextProvider.get(), nameProvider.get()));
    }

    public ChatDbOpenHelper_Factory(
            MembersInjector<ChatDbOpenHelper> membersInjector,
            Provider<Context> contextProvider,
            Provider<String> nameProvider) {
        // These asserts only act when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
    }
}
