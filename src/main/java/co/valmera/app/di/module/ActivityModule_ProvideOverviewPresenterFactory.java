/*
 * Exposes the batch overview presenter interface for OverviewMvpView. The concrete
 * OverviewPresenter comes from the stored provider on each get(), the module method maps it to the
 * interface type, and a null result stops with an exception.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewPresenter;
import co.valmera.app.ui.tutor.batchdetails.overview.OverviewMvpView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds OverviewMvpPresenter for OverviewMvpView via PresenterModule.provideOverviewPresenter, fed by the OverviewPresenter
 * provider.
 */
public final class ActivityModule_ProvideOverviewPresenterFactory implements Factory<OverviewMvpPresenter<OverviewMvpView>> {
  private final PresenterModule module;

  /**
   * Consulted on every get(); sharing one presenter across callers depends on this provider's
   * scoping, since the factory caches nothing.
   */
  private final Provider<OverviewPresenter<OverviewMvpView>> provider;

  public ActivityModule_ProvideOverviewPresenterFactory(
      PresenterModule module, Provider<OverviewPresenter<OverviewMvpView>> provider) {
    // Enforced only with assertions enabled; otherwise a null reaches get() and fails there.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public OverviewMvpPresenter<OverviewMvpView> get() {
    // A null module result triggers NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideOverviewPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverviewMvpPresenter<OverviewMvpView>> create(
      PresenterModule module, Provider<OverviewPresenter<OverviewMvpView>> provider) {
    return new ActivityModule_ProvideOverviewPresenterFactory(module, provider);
  }
}
