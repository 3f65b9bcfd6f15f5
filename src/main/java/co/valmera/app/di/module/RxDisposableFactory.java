/*
 * ServiceModule.provideRxDisposable builds a new CompositeDisposable on each call, and this
 * factory adds no caching. So every get returns a separate container, and disposing one leaves the
 * others untouched.
 */
package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class RxDisposableFactory implements Factory<CompositeDisposable> {
    private final ServiceModule module;

    public RxDisposableFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return provideRxDisposable();
    }

    public static Factory<CompositeDisposable> create(ServiceModule module) {
        return new RxDisposableFactory(module);
    }

    public CompositeDisposable provideRxDisposable() {
        return Preconditions.checkNotNull(module.provideRxDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
