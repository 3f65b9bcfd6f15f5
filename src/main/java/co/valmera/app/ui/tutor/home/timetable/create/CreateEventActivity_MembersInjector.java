package co.valmera.app.ui.tutor.home.timetable.create;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an existing activity, because the system creates activities and
 * constructor injection is not possible.
 */
public final class CreateEventActivity_MembersInjector implements MembersInjector<CreateEventActivity> {
    private final Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider;

    public CreateEventActivity_MembersInjector(Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateEventActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection. Whether that yields a new instance depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CreateEventActivity> create(Provider<CreateEventMvpPresenter<CreateEventMvpView>> presenterProvider) {
        return new CreateEventActivity_MembersInjector(presenterProvider);
    }

}
