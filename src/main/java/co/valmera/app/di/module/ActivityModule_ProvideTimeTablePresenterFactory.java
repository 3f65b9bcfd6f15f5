/*
 * Adapts PresenterModule.provideTimeTablePresenter for Dagger. Each get() takes a
 * TimeTablePresenterImpl for TimetableListView from the provider, routes it through the module and
 * returns it as TimeTablePresenter. Nothing is cached, so the provider decides whether instances
 * are reused.
 */
package co.valmera.app.di.module;

import co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenter;
import co.valmera.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl;
import co.valmera.app.ui.tutor.home.timetable.list.TimetableListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds TimeTablePresenter for TimetableListView via PresenterModule.provideTimeTablePresenter, fed by the TimeTablePresenterImpl
 * provider.
 */
public final class ActivityModule_ProvideTimeTablePresenterFactory implements Factory<TimeTablePresenter<TimetableListView>> {
  private final PresenterModule module;

  private final Provider<TimeTablePresenterImpl<TimetableListView>> provider;

  public ActivityModule_ProvideTimeTablePresenterFactory(
      PresenterModule module, Provider<TimeTablePresenterImpl<TimetableListView>> provider) {
    // These asserts are active only with assertions enabled; otherwise a null surfaces at get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TimeTablePresenter<TimetableListView> get() {
    // A null from provider.get() reaches checkNotNull unchanged and is thrown as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTimeTablePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeTablePresenter<TimetableListView>> create(
      PresenterModule module, Provider<TimeTablePresenterImpl<TimetableListView>> provider) {
    return new ActivityModule_ProvideTimeTablePresenterFactory(module, provider);
  }
}
