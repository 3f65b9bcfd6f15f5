package co.valmera.app.di.module;

import co.valmera.app.ui.common.checkUser.CheckUserPresenter;
import co.valmera.app.ui.common.checkUser.CheckUserPresenterImpl;
import co.valmera.app.ui.common.checkUser.CheckUserView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds CheckUserPresenter for CheckUserView via PresenterModule.provideCheckUser, fed by the
 * CheckUserPresenterImpl provider.
 */
public final class ActivityModule_ProvideCheckUserPresenterFactory implements Factory<CheckUserPresenter<CheckUserView>> {
  private final PresenterModule module;

  private final Provider<CheckUserPresenterImpl<CheckUserView>> provider;

  public ActivityModule_ProvideCheckUserPresenterFactory(
      PresenterModule module, Provider<CheckUserPresenterImpl<CheckUserView>> provider) {
    // These asserts run only with assertions enabled; without them a null fails later, in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CheckUserPresenter<CheckUserView> get() {
    // A null returned by provideCheckUser throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCheckUser(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckUserPresenter<CheckUserView>> create(
      PresenterModule module, Provider<CheckUserPresenterImpl<CheckUserView>> provider) {
    return new ActivityModule_ProvideCheckUserPresenterFactory(module, provider);
  }
}
