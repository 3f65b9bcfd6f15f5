/*
 * Fills a SingleQuesFragment's presenter field from a Dagger Provider: create builds the injector,
 * and injectMembers must run on an existing fragment before the fragment uses its presenter.
 */
package co.valmera.app.ui.student.cms.question;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleQuesFragment_MembersInjector implements MembersInjector<SingleQuesFragment> {
    private final Provider<SingleQuesPresenter<SingleQuesView>> presenterProvider;

    public SingleQuesFragment_MembersInjector(Provider<SingleQuesPresenter<SingleQuesView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SingleQuesFragment> create(Provider<SingleQuesPresenter<SingleQuesView>> presenterProvider) {
        return new SingleQuesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SingleQuesFragment instance) {
        // A null fragment fails here with a clear message rather than on the field assignment
        // below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so the provider's scoping decides whether
        // fragments get the same presenter.
        instance.presenter = presenterProvider.get();
    }
}
