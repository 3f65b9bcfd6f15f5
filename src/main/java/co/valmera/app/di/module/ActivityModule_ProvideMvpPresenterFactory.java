/*
 * Provides the base MvpPresenter binding: get() pulls a BasePresenter for MvpView from its
 * provider and returns whatever PresenterModule.provideMvpPresenter makes of it, rejecting null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.ui.base.MvpPresenter;
import co.valmera.app.ui.base.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds MvpPresenter through PresenterModule.provideMvpPresenter, fed by the BasePresenter
 * provider.
 */
public final class ActivityModule_ProvideMvpPresenterFactory implements Factory<MvpPresenter<MvpView>> {
  private final PresenterModule module;

  private final Provider<BasePresenter<MvpView>> presenterProvider;

  public ActivityModule_ProvideMvpPresenterFactory(
      PresenterModule module, Provider<BasePresenter<MvpView>> presenterProvider) {
    // Only effective with assertions enabled; otherwise a null argument is stored and fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MvpPresenter<MvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMvpPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that just calls the constructor, so it applies the same assertion checks.
   */
  public static Factory<MvpPresenter<MvpView>> create(
      PresenterModule module, Provider<BasePresenter<MvpView>> presenterProvider) {
    return new ActivityModule_ProvideMvpPresenterFactory(module, presenterProvider);
  }
}
