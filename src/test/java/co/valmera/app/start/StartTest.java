/*
 * Drives sign-in end to end under Robolectric against the shared backend replacement. A phone
 * number typed into the launcher yields an intent for the OTP screen, and that screen is built
 * from the intent. The code the backend holds for the number is read back from its store and typed
 * into the four boxes. The OTP screen's result is handed to the launcher with receiveResult,
 * because activities started here are only recorded, not launched. settle pumps the main looper
 * while network answers arrive. A wrong code must lead to nothing but the OTP screen again; the
 * right code must open the tutor's home.
 */
package co.valmera.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import co.valmera.app.TestBackend;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.otp.OtpActivity;
import co.valmera.app.ui.tutor.home.HomeActivity;
import co.valmera.backend.Backend;
import co.valmera.zenith.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start as a user meets it: the launcher takes a phone number, the OTP screen takes the code,
 * and the user lands on the home screen of their role.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared by the class and set before any activity is built, so every screen talks to the same
     * replacement and its store.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = TestBackend.get();
    }

    /** Runs the main looper until the network answers have been handled. */
    static void settle(java.util.function.BooleanSupplier done) {
        // Gives up silently after 10 seconds instead of failing; callers check the outcome
        // themselves. With settle(() -> false) it always runs the full 10 seconds, so that
        // everything pending has been handled.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs whatever was posted after the last check or after the time ran out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent launchFor(String mobile, ActivityController<CheckUserActivity> launcher) {
        CheckUserActivity activity = launcher.get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        activity.findViewById(R.id.b_continue).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        // Peeks first so that an intent is consumed only once one exists. The one-element array
        // carries the value out, because the lambda cannot assign a local.
        settle(() -> (next[0] = shadow.peekNextStartedActivityForResult() == null ? null
                : shadow.getNextStartedActivityForResult().intent) != null);
        return next[0];
    }

    private static void typeOtp(Activity otpScreen, String otp) {
        int[] boxes = {R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otpScreen.findViewById(boxes[i])).setText(String.valueOf(otp.charAt(i)));
        }
        otpScreen.findViewById(R.id.b_done).performClick();
    }

    @Test
    public void aKnownTutorSignsInWithTheRightOtpOnly() {
        co.valmera.app.jobs.JobSupport.enableClicks();
        backend.store.addUser(3, "Nisha Verma", "9390000001");
        ActivityController<CheckUserActivity> launcher = Robolectric.buildActivity(CheckUserActivity.class).setup();

        Intent toOtp = launchFor("9390000001", launcher);
        assertEquals(OtpActivity.class.getName(), toOtp.getComponent().getClassName());
        OtpActivity otpScreen = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        // Polls the backend until it holds a pending code for the number; reading the code earlier
        // could find nothing.
        settle(() -> backend.store.pendingOtp("9390000001") != null);
        String otp = backend.store.pendingOtp("9390000001");
        assertNotNull(otp);

        // A wrong code comes back from the server refused: no home screen opens.
        String wrong = otp.equals("0000") ? "1111" : "0000";
        // The wrong code is "1111" when the real one is "0000", otherwise "0000", so it never
        // matches.
        typeOtp(otpScreen, wrong);
        ShadowActivity otpShadow = shadowOf(otpScreen);
        // Passes the OTP screen's result to the launcher by hand, as the launcher would receive
        // it.
        shadowOf(launcher.get()).receiveResult(toOtp, otpShadow.getResultCode(), otpShadow.getResultIntent());
        settle(() -> false);
        // Drains every recorded start; each must be the OTP screen, so no home screen was opened.
        for (Intent started; (started = shadowOf(launcher.get()).getNextStartedActivity()) != null; ) {
            assertEquals(OtpActivity.class.getName(), started.getComponent().getClassName());
        }
        assertFalse(launcher.get().isFinishing());

        // The code the backend sent logs in and opens the tutor's home.
        Intent again = launchFor("9390000001", launcher);
        OtpActivity second = Robolectric.buildActivity(OtpActivity.class, again).setup().get();
        // A second launch asks for a new code, so this waits until the pending code differs from
        // the first one.
        settle(() -> !otp.equals(backend.store.pendingOtp("9390000001")));
        typeOtp(second, backend.store.pendingOtp("9390000001"));
        shadowOf(launcher.get()).receiveResult(again, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        Intent[] home = new Intent[1];
        // Consumes recorded starts until one is not the OTP screen; earlier OTP-screen starts from
        // the second launch are skipped.
        settle(() -> (home[0] = shadowOf(launcher.get()).getNextStartedActivity()) != null
                && !home[0].getComponent().getClassName().equals(OtpActivity.class.getName()));
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
        settle(() -> false);
        assertFalse(homeScreen.isFinishing());
    }
}
