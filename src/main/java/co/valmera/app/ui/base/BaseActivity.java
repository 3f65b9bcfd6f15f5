/*
 * Gives every screen its dependency injection, view binding, loading dialog, messages, keyboard
 * handling and run-time permissions. onCreate must run before getActivityComponent or
 * getComponent, which otherwise return null. The progress dialog and the Unbinder are kept in
 * fields between calls and released in onDestroy. Permission answers go from
 * onRequestPermissionsResult through allGranted into the onPermissionResult hook that screens
 * override.
 */
package co.valmera.app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Unbinder;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.di.component.ActivityComponent;
import co.valmera.app.di.component.AppComponentImpl;
import co.valmera.app.di.module.ActivityModule;
import co.valmera.zenith.R;

/**
 * Base of every screen. onCreate builds the screen's ActivityComponent (screens then call
 * getActivityComponent().inject(this)); a screen binds its views and hands the Unbinder to
 * setUnBinder, and onDestroy unbinds them.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private ActivityComponent activityComponent;
    private Unbinder unBinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component joins an ActivityModule wrapping this activity with the application's
        // component, so a new one is built each time the activity is created.
        activityComponent = AppComponentImpl.builder()
                .appModule(new ActivityModule(this))
                .module(((ValmeraApplication) getApplication()).getAppComponent())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return activityComponent;
    }

    /**
     * The same component as getActivityComponent().
     */
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        this.unBinder = unBinder;
    }

    /**
     * The same as setUnBinder.
     */
    public void setUnbinder(Unbinder unBinder) {
        setUnBinder(unBinder);
    }

    @Override
    public void showLoading() {
        // Dismissing any earlier dialog first stops a second call from leaving the old dialog on
        // screen with nothing left to close it.
        hideLoading();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.base_loading));
        progressDialog.setIndeterminate(true);
        // Neither back nor a tap outside closes the dialog, so the screen must call hideLoading
        // itself.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The isShowing check skips a dialog that is already gone, and clearing the field
        // afterwards makes repeated calls do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the generic error text, and showMessage and showToast
        // behave the same way.
        Toast.makeText(this, message != null ? message : getString(R.string.base_some_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message != null ? message : getString(R.string.base_some_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfo(String message) {
        showSnackBar(message != null ? message : getString(R.string.base_some_error));
    }

    @Override
    public void showError(String message) {
        showSnackBar(message != null ? message : getString(R.string.base_some_error));
    }

    private void showSnackBar(String message) {
        // The snackbar is anchored on the window's content root, so it works with any layout.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; a missing ConnectivityManager or
        // no active network gives false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token, so nothing happens when
        // no view has focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Before Android 6 every permission is granted at install time.
     */
    public boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions at run time (Android 6 and later); the answer arrives in
     * onPermissionResult with the same request code.
     */
    public void requestPermissionsSafely(int requestCode, String[] permissions) {
        // Below Android 6 nothing is requested and onPermissionResult is never called, so callers
        // should check hasPermission first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(requestCode, allGranted(grantResults));
    }

    static boolean allGranted(int[] grantResults) {
        // An empty result means the request was interrupted, so nothing was granted.
        if (grantResults.length == 0) {
            return false;
        }
        // For example, results {GRANTED, DENIED} return false at the second entry; the method
        // reaches true only when every entry is PERMISSION_GRANTED.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Screens that ask for permissions override this; granted is true only when every permission
     * of the request was granted.
     */
    public void onPermissionResult(int requestCode, boolean granted) {
    }

    /**
     * Opens the start screen (the launcher activity) as a new task, so back does not return to the
     * logged-out screens.
     */
    @Override
    public void openActivityOnTokenExpire() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // The current screen finishes even when the package has no launch intent, so it closes
        // without opening anything.
        finish();
    }

    @Override
    public void logScreenEvent() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity, and the unbinder is set to null so a second pass does not unbind again.
        hideLoading();
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
        super.onDestroy();
    }
}
