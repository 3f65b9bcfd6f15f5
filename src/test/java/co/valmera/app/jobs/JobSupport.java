package co.valmera.app.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.valmera.app.TestBackend;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.scheduler.SchedulerProviderImpl;
import co.valmera.backend.Backend;
import co.valmera.backend.Store;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the job tests share: the backend replacement, a user signed in as the launcher signs one
 * in, the main looper run until the network answers are handled, and the texts on a screen.
 */
public final class JobSupport {

    private static int nextMobile = 0;

    private JobSupport() {
    }

    public static Backend backend() {
        return TestBackend.get();
    }

    public static DataManager dataManager() {
        return ((ValmeraApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    /**
     * A new user of the type (AppConstants.UserType), logged in through the backend with the OTP
     * it sent, and saved as CheckUserPresenterImpl saves a login.
     */
    public static Store.User signIn(int type, String name) {
        enableClicks();
        Backend backend = backend();
        String mobile = String.format("96%08d", ++nextMobile + 1000 * (int) (System.nanoTime() % 100_000));
        Store.User user = backend.store.addUser(type, name, mobile);
        DataManager dataManager = dataManager();
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        dataManager.generateOtp(body).blockingFirst();
        body.addProperty("otp", backend.store.pendingOtp(mobile));
        UserLoginDetails details = UserLoginDetails.parseLoginDetails(dataManager.login(body).blockingFirst());
        BasePresenter<?> saver = new BasePresenter<>(dataManager, new SchedulerProviderImpl(), new CompositeDisposable());
        saver.saveUserLoginDetails(details);
        if (details instanceof TutorLoginDetails) {
            saver.saveTutorLoginDetails((TutorLoginDetails) details);
        } else if (details instanceof StudentLoginDetails) {
            saver.saveStudentLoginDetails((StudentLoginDetails) details);
        } else if (details instanceof ParentLoginDetails) {
            saver.saveParentLoginDetails((ParentLoginDetails) details);
        }
        dataManager.setLoggedInMode(AppConstants.LoginMode.MODE_LOGGED_IN);
        return user;
    }

    /**
     * ButterKnife ignores clicks from one click until the main looper runs the task that allows
     * them again; a test that ends in between would leave every later test's clicks ignored.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled =
                    butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done (or ten seconds), so that Rx answers reach the screen. */
    public static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text on the screen, one line each. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
