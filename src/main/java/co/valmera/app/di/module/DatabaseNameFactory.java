/*
 * Exposes the database file name from AppModule as a Factory; get calls the module on every
 * request and wraps the result in a non-null check.
 */
package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the String from AppModule.provideDatabaseName, which always returns "valmera_v2.db".
 */
public final class DatabaseNameFactory implements Factory<String> {
    /**
     * Module that supplies the value. The constructor's assert checks it for null only when
     * assertions are enabled.
     */
    private final AppModule module;

    public DatabaseNameFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideDatabaseName();
    }

    public static Factory<String> create(AppModule module) {
        return new DatabaseNameFactory(module);
    }

    public String provideDatabaseName() {
        return Preconditions.checkNotNull(module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
