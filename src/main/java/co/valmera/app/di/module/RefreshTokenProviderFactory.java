package co.valmera.app.di.module;

import co.valmera.app.cloudmessaging.refreshtoken.RefreshTokenHandler;
import co.valmera.app.cloudmessaging.refreshtoken.RefreshTokenHandlerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds RefreshTokenHandler to whatever ServiceModule.provideRefreshToken returns for a
 * RefreshTokenHandlerImpl taken from the provider.
 */
public final class RefreshTokenProviderFactory implements Factory<RefreshTokenHandler> {
  private final ServiceModule module;

  private final Provider<RefreshTokenHandlerImpl> provider;

  public RefreshTokenProviderFactory(ServiceModule module, Provider<RefreshTokenHandlerImpl> provider) {
    // Java asserts only run with assertions enabled; otherwise a null argument is stored and fails
    // later, on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RefreshTokenHandler get() {
    return Preconditions.checkNotNull(
        module.provideRefreshToken(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefreshTokenHandler> create(ServiceModule module, Provider<RefreshTokenHandlerImpl> provider) {
    return new RefreshTokenProviderFactory(module, provider);
  }
}
