/*
 * Supplies the student-selection presenter interface for SelectStudentsView. On each get() the
 * concrete implementation comes from the provider, the module method decides what is exposed for
 * it, and a null result is turned into an exception rather than returned.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenter;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsPresenterImpl;
import co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SelectStudentsPresenter for SelectStudentsView via PresenterModule.provideSelectStudentsPresenter, fed by the SelectStudentsPresenterImpl
 * provider.
 */
public final class ActivityModule_ProvideSelectStudentsPresenterFactory implements Factory<SelectStudentsPresenter<SelectStudentsView>> {
  private final PresenterModule module;

  /**
   * Consulted again on every get(); any reuse of one presenter comes from the provider's scope,
   * since this factory caches nothing.
   */
  private final Provider<SelectStudentsPresenterImpl<SelectStudentsView>> provider;

  public ActivityModule_ProvideSelectStudentsPresenterFactory(
      PresenterModule module, Provider<SelectStudentsPresenterImpl<SelectStudentsView>> provider) {
    // Only enforced with assertions enabled; otherwise a null is stored and fails as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SelectStudentsPresenter<SelectStudentsView> get() {
    // checkNotNull throws NullPointerException carrying this message when the module method
    // returns null.
    return Preconditions.checkNotNull(
        module.provideSelectStudentsPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectStudentsPresenter<SelectStudentsView>> create(
      PresenterModule module, Provider<SelectStudentsPresenterImpl<SelectStudentsView>> provider) {
    return new ActivityModule_ProvideSelectStudentsPresenterFactory(module, provider);
  }
}
