/*
 * Sets the fragment's presenter field from a Provider, asking the provider again on each
 * injectMembers call.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTableFragment_MembersInjector implements MembersInjector<TimeTableFragment> {
    private final Provider<TimeTablePresenter<TimetableListView>> presenterProvider;

    public TimeTableFragment_MembersInjector(Provider<TimeTablePresenter<TimetableListView>> presenterProvider) {
       // The assert runs only when assertions are enabled. Otherwise a null provider fails later,
       // at get.
       assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TimeTableFragment> create(Provider<TimeTablePresenter<TimetableListView>> presenterProvider) {
        return new TimeTableFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TimeTableFragment instance) {
        // A null fragment is rejected with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

}
