/*
 * Exposes the preferences name from AppModule as a Factory; each get call asks the module again
 * and throws NullPointerException if it returned null.
 */
package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the String from AppModule.providePrefName, which always returns "valmera_pref".
 */
public final class PrefNameFactory implements Factory<String> {
    /**
     * Module that supplies the name. The constructor's assert runs only when assertions are
     * enabled.
     */
    private final AppModule module;

    public PrefNameFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return providePrefName();
    }

    public static Factory<String> create(AppModule module) {
        return new PrefNameFactory(module);
    }

    public String providePrefName() {
        return Preconditions.checkNotNull(module.providePrefName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
