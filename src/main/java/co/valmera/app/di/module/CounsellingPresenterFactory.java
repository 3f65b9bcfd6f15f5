package co.valmera.app.di.module;

import co.valmera.app.ui.common.counselling.CounsellingMvpPresenter;
import co.valmera.app.ui.common.counselling.CounsellingMvpView;
import co.valmera.app.ui.common.counselling.CounsellingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the provider's CounsellingPresenter into the CounsellingMvpPresenter binding through the
 * module. Every get() repeats both calls.
 */
public final class CounsellingPresenterFactory implements Factory {
  private final PresenterModule module;

  private final Provider<CounsellingPresenter<CounsellingMvpView>> provider;

  public CounsellingPresenterFactory(
      PresenterModule module, Provider<CounsellingPresenter<CounsellingMvpView>> provider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CounsellingMvpPresenter<CounsellingMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideCounsellingPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CounsellingMvpPresenter<CounsellingMvpView>> create(
      PresenterModule module, Provider<CounsellingPresenter<CounsellingMvpView>> provider) {
    return new CounsellingPresenterFactory(module, provider);
  }
}
