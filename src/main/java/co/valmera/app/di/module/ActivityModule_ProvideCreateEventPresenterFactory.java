package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpPresenter;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is CreateEventMvpPresenter, built by provideCreateEventPresenter from a
 * CreateEventPresenter. The class name follows the module method, not the types.
 */
public final class ActivityModule_ProvideCreateEventPresenterFactory implements Factory<CreateEventMvpPresenter<CreateEventMvpView>> {
  private final PresenterModule module;

  private final Provider<CreateEventPresenter<CreateEventMvpView>> provider;

  public ActivityModule_ProvideCreateEventPresenterFactory(
      PresenterModule module, Provider<CreateEventPresenter<CreateEventMvpView>> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public CreateEventMvpPresenter<CreateEventMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideCreateEventPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateEventMvpPresenter<CreateEventMvpView>> create(
      PresenterModule module, Provider<CreateEventPresenter<CreateEventMvpView>> provider) {
    // Same as calling the constructor; create adds no checks of its own.
    return new ActivityModule_ProvideCreateEventPresenterFactory(module, provider);
  }
}
