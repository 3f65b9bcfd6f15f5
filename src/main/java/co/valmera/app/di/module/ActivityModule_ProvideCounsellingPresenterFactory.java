package co.valmera.app.di.module;

import co.valmera.app.ui.common.counselling.CounsellingPresenter;
import co.valmera.app.ui.common.counselling.CounsellingView;
import co.valmera.app.ui.common.counselling.CounsellingPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the provider's CounsellingPresenterImpl into the CounsellingPresenter binding through the
 * module. Every get() repeats both calls.
 */
public final class ActivityModule_ProvideCounsellingPresenterFactory implements Factory {
  private final PresenterModule module;

  private final Provider<CounsellingPresenterImpl<CounsellingView>> provider;

  public ActivityModule_ProvideCounsellingPresenterFactory(
      PresenterModule module, Provider<CounsellingPresenterImpl<CounsellingView>> provider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CounsellingPresenter<CounsellingView> get() {
    return Preconditions.checkNotNull(
        module.provideCounsellingPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CounsellingPresenter<CounsellingView>> create(
      PresenterModule module, Provider<CounsellingPresenterImpl<CounsellingView>> provider) {
    return new ActivityModule_ProvideCounsellingPresenterFactory(module, provider);
  }
}
