/*
 * Exposes PresenterModule.provideRxDisposable as a CompositeDisposable factory, calling it anew on
 * every get().
 */
package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class ActivityModule_ProvideDisposableFactory implements Factory<CompositeDisposable> {
  private final PresenterModule module;

  public ActivityModule_ProvideDisposableFactory(PresenterModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // A null from provideRxDisposable throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideRxDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeDisposable> create(PresenterModule module) {
    return new ActivityModule_ProvideDisposableFactory(module);
  }
}
