package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createtest.CreateTestPresenterImpl;
import co.valmera.app.ui.tutor.createtest.CreateTestView;
import co.valmera.app.ui.tutor.createtest.CreateTestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider yields CreateTestPresenterImpl, and provideCreateTestPresenter turns it into the
 * CreateTestPresenter binding. Both use CreateTestView.
 */
public final class ActivityModule_ProvideCreateTestPresenterFactory implements Factory {
  private final PresenterModule module;

  private final Provider<CreateTestPresenterImpl<CreateTestView>> provider;

  public ActivityModule_ProvideCreateTestPresenterFactory(
      PresenterModule module, Provider<CreateTestPresenterImpl<CreateTestView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CreateTestPresenter<CreateTestView> get() {
    // A null from the module becomes a NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(
        module.provideCreateTestPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateTestPresenter<CreateTestView>> create(
      PresenterModule module, Provider<CreateTestPresenterImpl<CreateTestView>> provider) {
    return new ActivityModule_ProvideCreateTestPresenterFactory(module, provider);
  }
}
