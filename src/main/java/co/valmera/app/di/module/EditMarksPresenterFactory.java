package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpPresenter;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksMvpView;
import co.valmera.app.ui.tutor.testdetails.editmarks.EditTestMarksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds EditTestMarksMvpPresenter to PresenterModule.provideEditMarksPresenter applied to the
 * concrete EditTestMarksPresenter.
 */
public final class EditMarksPresenterFactory implements Factory<EditTestMarksMvpPresenter<EditTestMarksMvpView>> {
  private final PresenterModule module;

  private final Provider<EditTestMarksPresenter<EditTestMarksMvpView>> presenterProvider;

  public EditMarksPresenterFactory(
      PresenterModule module, Provider<EditTestMarksPresenter<EditTestMarksMvpView>> presenterProvider) {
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
  public EditTestMarksMvpPresenter<EditTestMarksMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideEditMarksPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditTestMarksMvpPresenter<EditTestMarksMvpView>> create(
      PresenterModule module, Provider<EditTestMarksPresenter<EditTestMarksMvpView>> presenterProvider) {
    return new EditMarksPresenterFactory(module, presenterProvider);
  }
}
