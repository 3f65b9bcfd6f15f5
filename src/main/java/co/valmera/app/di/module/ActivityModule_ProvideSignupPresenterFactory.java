/*
 * Provides SignupPresenter instances: each get() takes a SignupPresenterImpl from the provider,
 * hands it to provideSignupPresenter on the module, and throws if the module returns null.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.common.signup.SignupPresenter;
import co.valmera.app.ui.common.signup.SignupPresenterImpl;
import co.valmera.app.ui.common.signup.SignupView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds SignupPresenter for SignupView via PresenterModule.provideSignupPresenter, fed by the SignupPresenterImpl provider.
 */
public final class ActivityModule_ProvideSignupPresenterFactory implements Factory<SignupPresenter<SignupView>> {
  private final PresenterModule module;

  /**
   * The only source of implementations; this class holds no other state.
   */
  private final Provider<SignupPresenterImpl<SignupView>> provider;

  public ActivityModule_ProvideSignupPresenterFactory(
      PresenterModule module, Provider<SignupPresenterImpl<SignupView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SignupPresenter<SignupView> get() {
    // Evaluation runs provider first, then the module method, then the null check; any exception
    // from the provider propagates unchanged.
    return Preconditions.checkNotNull(
        module.provideSignupPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignupPresenter<SignupView>> create(
      PresenterModule module, Provider<SignupPresenterImpl<SignupView>> provider) {
    return new ActivityModule_ProvideSignupPresenterFactory(module, provider);
  }
}
