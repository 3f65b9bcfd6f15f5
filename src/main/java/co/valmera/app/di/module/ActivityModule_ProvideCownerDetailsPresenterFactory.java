package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsMvpPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsPresenter;
import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds CownerDetailsMvpPresenter from the CownerDetailsPresenter the provider yields. The module
 * method decides which instance is returned.
 */
public final class ActivityModule_ProvideCownerDetailsPresenterFactory implements Factory<CownerDetailsMvpPresenter<CownerDetailsView>> {
  private final PresenterModule module;

  private final Provider<CownerDetailsPresenter<CownerDetailsView>> provider;

  public ActivityModule_ProvideCownerDetailsPresenterFactory(
      PresenterModule module, Provider<CownerDetailsPresenter<CownerDetailsView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CownerDetailsMvpPresenter<CownerDetailsView> get() {
    // provider.get() runs before the module call. A null result throws NullPointerException with
    // the message below rather than being injected.
    return Preconditions.checkNotNull(
        module.provideCownerDetailsPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CownerDetailsMvpPresenter<CownerDetailsView>> create(
      PresenterModule module, Provider<CownerDetailsPresenter<CownerDetailsView>> provider) {
    return new ActivityModule_ProvideCownerDetailsPresenterFactory(module, provider);
  }
}
