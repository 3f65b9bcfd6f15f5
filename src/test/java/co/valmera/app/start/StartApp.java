package co.valmera.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.valmera.app.TestBackend;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its users meet it (README): the backend and Pusher replacements on this
 * machine's loopback, then the launcher under Robolectric, pointed at them; prints the texts of
 * the screen that opens. Not part of the test run (its name is not a test's):
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static Backend backend;

    /** Before the application starts, so that it is pointed at the replacements. */
    @BeforeClass
    public static void startReplacements() {
        backend = TestBackend.get();
    }

    @Test
    public void start() {
        System.out.println("Backend replacement at " + backend.url()
                + ", Pusher replacement at ws://127.0.0.1:" + backend.pusher.getPort());
        CheckUserActivity launcher = Robolectric.buildActivity(CheckUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("The screen that opens: " + launcher.getClass().getSimpleName());
        print(launcher.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("  [input] " + (field.length() > 0 ? field.getText() : field.getHint()));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
