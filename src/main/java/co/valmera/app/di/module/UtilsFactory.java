/*
 * Exposes ServiceModule.provideUtils as a Factory. The module builds a new SchedulerProviderImpl
 * on every call and nothing here caches it, so each get returns a distinct SchedulerProvider after
 * a non-null check.
 */
package co.valmera.app.di.module;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<SchedulerProvider> {
    private final ServiceModule module;

    public UtilsFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return provideUtils();
    }

    public static Factory<SchedulerProvider> create(ServiceModule module) {
        return new UtilsFactory(module);
    }

    public SchedulerProvider provideUtils() {
        return Preconditions.checkNotNull(module.provideUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
