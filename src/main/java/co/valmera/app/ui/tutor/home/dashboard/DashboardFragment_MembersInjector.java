/*
 * Dagger members injector for DashboardFragment: each injectMembers call takes a presenter from
 * the provider and assigns it to the fragment's presenter field, rejecting a null fragment with
 * NullPointerException.
 */
package co.valmera.app.ui.tutor.home.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector
        implements MembersInjector<DashboardFragment> {
    private final Provider<DashboardMvpPresenter<DashboardView>> presenterProvider;

    public DashboardFragment_MembersInjector(
            Provider<DashboardMvpPresenter<DashboardView>> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DashboardFragment> create(
            Provider<DashboardMvpPresenter<DashboardView>> presenterProvider) {
        return new DashboardFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DashboardFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider alone decides whether this is a new or shared presenter; nothing is cached
        // here.
        instance.presenter = presenterProvider.get();
    }
}
