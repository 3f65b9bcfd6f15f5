package co.valmera.app.ui.tutor.attendance;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AttendanceActivity.presenter, asking the provider for a presenter on every injection.
 */
public final class AttendanceActivity_MembersInjector
        implements MembersInjector<AttendanceActivity> {
    private final Provider<AttendancePresenter<AttendanceView>> presenterProvider;

    public AttendanceActivity_MembersInjector(
            Provider<AttendancePresenter<AttendanceView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AttendanceActivity> create(
            Provider<AttendancePresenter<AttendanceView>> presenterProvider) {
        return new AttendanceActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AttendanceActivity instance) {
        // A null activity is rejected before the provider is ever asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
