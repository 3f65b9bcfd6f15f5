/*
 * Sets the presenter field of an EditTestMarksFragment from a Provider, taking a value from get()
 * on each call to injectMembers or injectPresenter. Both methods reject a null fragment with a
 * NullPointerException. The constructor's assert on the provider runs only when assertions are
 * enabled.
 */
package co.valmera.app.ui.tutor.testdetails.editmarks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTestMarksFragment_MembersInjector implements MembersInjector<EditTestMarksFragment> {
    private final Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider;

    public EditTestMarksFragment_MembersInjector(Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EditTestMarksFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assigns the field directly, so mPresenter in the fragment must stay non-private and
            // in this package.
            instance.mPresenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<EditTestMarksFragment> create(Provider<EditTestMarksMvpPresenter<EditTestMarksView>> presenterProvider) {
        return new EditTestMarksFragment_MembersInjector(presenterProvider);
    }

    public void injectPresenter(EditTestMarksFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }
}
