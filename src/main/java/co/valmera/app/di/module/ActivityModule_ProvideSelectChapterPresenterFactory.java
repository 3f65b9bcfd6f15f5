/*
 * Exposes the chapter-selection presenter interface for SelectChapterView. Each get() draws the
 * concrete SelectChapterPresenterImpl from the provider, hands it to the PresenterModule method
 * and returns the result only when it is non-null. Module and provider are set once in the
 * constructor and never change.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the concrete SelectChapterPresenterImpl as the SelectChapterPresenter interface through
 * PresenterModule.provideSelectChapterPresenter.
 */
public final class ActivityModule_ProvideSelectChapterPresenterFactory implements Factory<SelectChapterPresenter<SelectChapterView>> {
    private final PresenterModule module;

    /**
     * Provides the concrete presenter anew on each get(); reuse across callers is up to this
     * provider's scoping.
     */
    private final Provider<SelectChapterPresenterImpl<SelectChapterView>> presenterProvider;

    public ActivityModule_ProvideSelectChapterPresenterFactory(
            PresenterModule module,
            Provider<SelectChapterPresenterImpl<SelectChapterView>> presenterProvider) {
        // These asserts take effect only with assertions enabled; without them a null is stored
        // and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SelectChapterPresenter<SelectChapterView> get() {
        // A null module result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideSelectChapterPresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectChapterPresenter<SelectChapterView>> create(
            PresenterModule module,
            Provider<SelectChapterPresenterImpl<SelectChapterView>> presenterProvider) {
        return new ActivityModule_ProvideSelectChapterPresenterFactory(module, presenterProvider);
    }
}
