/*
 * A Dagger Factory for HomeMvpPresenter that, on each get(), takes a HomePresenter from the
 * provider and returns what the module makes of it, failing on null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.home.HomeMvpPresenter;
import co.valmera.app.ui.tutor.home.HomePresenter;
import co.valmera.app.ui.tutor.home.HomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds HomeMvpPresenter for HomeView via PresenterModule.provideHomePresenter, fed by the HomePresenter
 * provider.
 */
public final class ActivityModule_ProvideHomePresenterFactory implements Factory<HomeMvpPresenter<HomeView>> {
  private final PresenterModule module;

  private final Provider<HomePresenter<HomeView>> provider;

  public ActivityModule_ProvideHomePresenterFactory(
      PresenterModule module, Provider<HomePresenter<HomeView>> provider) {
    // Skipped unless assertions are enabled; a null then fails at the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HomeMvpPresenter<HomeView> get() {
    // Nothing is kept between calls, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeMvpPresenter<HomeView>> create(
      PresenterModule module, Provider<HomePresenter<HomeView>> provider) {
    return new ActivityModule_ProvideHomePresenterFactory(module, provider);
  }
}
