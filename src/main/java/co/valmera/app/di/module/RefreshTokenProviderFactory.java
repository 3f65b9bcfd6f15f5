/*
 * Factory that calls ServiceModule.provideFcmTokenPresenter on an FcmTokenPresenterImpl drawn from
 * the provider. The module and provider are captured at construction. Each get() goes back to both
 * of them, so this class holds no result between calls.
 */
package co.valmera.app.di.module;

import co.valmera.app.cloudmessaging.refreshtoken.FcmTokenPresenter;
import co.valmera.app.cloudmessaging.refreshtoken.FcmTokenPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds FcmTokenPresenter to whatever ServiceModule.provideFcmTokenPresenter returns for a
 * FcmTokenPresenterImpl taken from the provider.
 */
public final class RefreshTokenProviderFactory implements Factory<FcmTokenPresenter> {
  private final ServiceModule module;

  private final Provider<FcmTokenPresenterImpl> provider;

  public RefreshTokenProviderFactory(ServiceModule module, Provider<FcmTokenPresenterImpl> provider) {
    // Runs only under enabled assertions, so these do not guarantee non-null fields.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FcmTokenPresenter get() {
    // The module method must not return null; otherwise NullPointerException is thrown with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideFcmTokenPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments as the constructor.
   */
  public static Factory<FcmTokenPresenter> create(ServiceModule module, Provider<FcmTokenPresenterImpl> provider) {
    return new RefreshTokenProviderFactory(module, provider);
  }
}
