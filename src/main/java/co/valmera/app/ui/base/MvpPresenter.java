package co.valmera.app.ui.base;

/**
 * Every presenter. The screen attaches itself once its views are bound and detaches in onDestroy;
 * results that arrive while detached are dropped.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();

    /**
     * The same as onAttach and onDetach.
     */
    void attachView(V mvpView);

    void detachView();

    /**
     * The logged-in user's type.
     */
    boolean isTutor();

    boolean isStudent();

    boolean isParent();

    /**
     * The permissions to ask for, as the array that requestPermissionsSafely takes.
     */
    String[] toRequests(String... permissions);

    /**
     * The tutor's tax percent as stored (fee settings), or -1 while none is stored.
     */
    float getTaxPercent();
}
