/*
 * Depends only on the ActivityModule: each get() calls provideSchedulerProvider() again and
 * returns its result, so whether instances are reused is decided by that module method, not here.
 */
package co.valmera.app.di.module;

import co.valmera.app.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SchedulerProvider from ActivityModule.provideSchedulerProvider, a new one on every get().
 */
public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // A null result makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }
}
