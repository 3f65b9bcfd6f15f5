package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenter;
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl;
import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ViewMarkPresenter for ViewMarkView via PresenterModule.provideViewMark, fed by the
 * ViewMarkPresenterImpl provider.
 */
public final class ActivityModule_ProvideViewMarkPresenterFactory implements Factory<ViewMarkPresenter<ViewMarkView>> {
  private final PresenterModule module;

  private final Provider<ViewMarkPresenterImpl<ViewMarkView>> provider;

  public ActivityModule_ProvideViewMarkPresenterFactory(
      PresenterModule module, Provider<ViewMarkPresenterImpl<ViewMarkView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ViewMarkPresenter<ViewMarkView> get() {
    // The provider is asked first, then the module; either may throw, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideViewMark(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewMarkPresenter<ViewMarkView>> create(
      PresenterModule module, Provider<ViewMarkPresenterImpl<ViewMarkView>> provider) {
    // Each call builds a separate factory around the same module and provider.
    return new ActivityModule_ProvideViewMarkPresenterFactory(module, provider);
  }
}
