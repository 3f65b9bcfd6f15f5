/*
 * Gives resource tests a common base: a backend fetched once per class, the application's
 * DataManager taken before each test, and signIn to make and switch to a new user. It also
 * supplies a looper pump that gives up after a deadline and a view that records what it is told.
 * Presenters answer on the main looper, so tests must call await for their results to arrive.
 */
package co.valmera.app.resources;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.MvpView;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A signed-in session against the backend replacement, and a view that records what it is told.
 */
abstract class ResourcesTestBase {

    static Backend backend;
    DataManager dataManager;
    /**
     * Static, so user names and mobiles stay unique across all tests run against the same store.
     */
    private static int users;

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    @Before
    public void setUpDataManager() {
        dataManager = ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    /** type as AppConstants.UserType: 1 student, 3 tutor. */
    Store.User signIn(int type) {
        // The first user is User 1 with 9300010001 as mobile; each later call takes the next
        // number.
        Store.User user = backend.store.addUser(type, "User " + (++users), "93000" + (10000 + users));
        dataManager.setAccessToken(backend.store.newAccessToken(user));
        dataManager.setRefreshToken(backend.store.newRefreshToken(user));
        // Only the type and tutor id (the roleId) are stored, not a current user id.
        dataManager.setCurrentUserType(type);
        dataManager.setCurrentTutorId(user.roleId);
        return user;
    }

    /** Runs the main looper until done() holds: the presenters answer on it. */
    static void await(BooleanSupplier done) {
        // The wait is bounded at 15 seconds; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Draining the main looper delivers results that presenters post there.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A base view that keeps messages, toasts and infos apart from errors. It always reports a
     * network connection, and records a token expiry as an error.
     */
    static class RecordingView implements MvpView {
        final List<String> errors = new ArrayList<>();
        final List<String> infos = new ArrayList<>();

        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showMessage(String message) { infos.add(message); }
        @Override public void showToast(String message) { infos.add(message); }
        @Override public void showInfo(String message) { infos.add(message); }
        @Override public void showError(String message) { errors.add(message); }
        @Override public boolean isNetworkConnected() { return true; }
        @Override public void hideKeyboard() { }
        /**
         * Recorded as an error, so a test that reads errors can also see a session that was ended.
         */
        @Override public void openActivityOnTokenExpire() { errors.add("session ended"); }
        @Override public void logScreenEvent() { }
    }
}
