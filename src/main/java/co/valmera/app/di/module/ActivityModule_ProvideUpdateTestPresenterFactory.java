package co.valmera.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds UpdateTestPresenter to the concrete UpdateTestPresenterImpl supplied by the provider.
 */
public final class ActivityModule_ProvideUpdateTestPresenterFactory implements Factory<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenter<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView>> {
    private final PresenterModule module;
    private final Provider<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView>> provider;

    public ActivityModule_ProvideUpdateTestPresenterFactory(PresenterModule module, Provider<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView>> provider) {
        // This is only enforced with assertions enabled. Otherwise a null argument is stored and
        // first fails inside providePresenter().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenter<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView> get() {
        return providePresenter();
    }

    /**
     * Static entry point equivalent to the constructor, with the same non-null expectations.
     */
    public static Factory<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenter<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView>> create(PresenterModule module, Provider<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenterImpl<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView>> provider) {
        return new ActivityModule_ProvideUpdateTestPresenterFactory(module, provider);
    }

    public co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestPresenter<co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestView> providePresenter() {
        // Each call requests a fresh value from the provider. A null module result throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideUpdateTestPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
