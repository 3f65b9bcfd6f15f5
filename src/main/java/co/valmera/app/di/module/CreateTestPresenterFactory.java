package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.createtest.AssignTestPresenter;
import co.valmera.app.ui.tutor.createtest.AssignTestView;
import co.valmera.app.ui.tutor.createtest.CreateTestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider yields AssignTestPresenter, and provideCreateTestPresenter turns it into the
 * CreateTestPresenter binding. Both use AssignTestView.
 */
public final class CreateTestPresenterFactory implements Factory {
  private final PresenterModule module;

  private final Provider<AssignTestPresenter<AssignTestView>> provider;

  public CreateTestPresenterFactory(
      PresenterModule module, Provider<AssignTestPresenter<AssignTestView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CreateTestPresenter<AssignTestView> get() {
    // A null from the module becomes a NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(
        module.provideCreateTestPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateTestPresenter<AssignTestView>> create(
      PresenterModule module, Provider<AssignTestPresenter<AssignTestView>> provider) {
    return new CreateTestPresenterFactory(module, provider);
  }
}
