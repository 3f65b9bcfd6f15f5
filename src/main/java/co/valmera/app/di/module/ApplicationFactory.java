/*
 * Wraps AppModule.provideApplication as a Factory, so each get call asks the module again and
 * throws NullPointerException, rather than handing null to a consumer, if the module returned
 * null.
 */
package co.valmera.app.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication();
    }

    public static Factory<Application> create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public Application provideApplication() {
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
