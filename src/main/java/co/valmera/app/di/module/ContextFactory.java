/*
 * Exposes AppModule.provideContext as a Factory. Each get call asks the module again and throws
 * NullPointerException with the fixed message if the module returned null, which happens only when
 * AppModule was given a null Application.
 */
package co.valmera.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
