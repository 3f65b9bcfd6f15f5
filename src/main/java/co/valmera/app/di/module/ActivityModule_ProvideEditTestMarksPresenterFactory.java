package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksView;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds EditTestMarksMvpPresenter to PresenterModule.provideEditMarksPresenter applied to the
 * concrete EditTestMarksPresenter.
 */
public final class ActivityModule_ProvideEditTestMarksPresenterFactory implements Factory<EditTestMarksMvpPresenter<EditTestMarksView>> {
  private final PresenterModule module;

  private final Provider<EditTestMarksPresenter<EditTestMarksView>> presenterProvider;

  public ActivityModule_ProvideEditTestMarksPresenterFactory(
      PresenterModule module, Provider<EditTestMarksPresenter<EditTestMarksView>> presenterProvider) {
    // Enforced only with assertions on. Otherwise a null is kept and fails on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call requests a fresh presenterProvider.get(), with no caching. A null from the module
   * throws NullPointerException.
   */
  @Override
  public EditTestMarksMvpPresenter<EditTestMarksView> get() {
    return Preconditions.checkNotNull(
        module.provideEditMarksPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditTestMarksMvpPresenter<EditTestMarksView>> create(
      PresenterModule module, Provider<EditTestMarksPresenter<EditTestMarksView>> presenterProvider) {
    return new ActivityModule_ProvideEditTestMarksPresenterFactory(module, presenterProvider);
  }
}
