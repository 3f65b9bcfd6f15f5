package co.valmera.app.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;

import co.valmera.app.di.component.ActivityComponent;

/**
 * Base of every fragment screen. It lives in a BaseActivity and uses that activity's component,
 * progress dialog, messages and keyboard. setUp(View) runs once the view is created; a tab
 * fragment also overrides loadData, which its host calls while isDataLoaded() is false.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private BaseActivity activity;
    private Unbinder unBinder;
    private boolean dataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    /**
     * Sets up the views once they are bound and the presenter is attached.
     */
    protected abstract void setUp(View view);

    /**
     * Lets a touch anywhere outside a text field in this view tree close the keyboard.
     */
    protected void setUp(ViewGroup root) {
        root.setOnTouchListener((View v, MotionEvent event) -> {
            hideKeyboard();
            return false;
        });
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                setUp((ViewGroup) child);
            } else if (!(child instanceof EditText)) {
                child.setOnTouchListener((View v, MotionEvent event) -> {
                    hideKeyboard();
                    return false;
                });
            }
        }
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public ActivityComponent getActivityComponent() {
        return activity != null ? activity.getActivityComponent() : null;
    }

    /**
     * The same component as getActivityComponent().
     */
    public ActivityComponent getComponent() {
        return getActivityComponent();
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

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /**
     * Loads the fragment's data; a tab fragment overrides it and marks itself with
     * setDataLoaded(true).
     */
    public void loadData() {
    }

    /**
     * The host activity's progress dialog.
     */
    public void showProgressDialog() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    public void hideProgressDialog() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    @Override
    public void showToast(String message) {
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void showInfo(String message) {
        if (activity != null) {
            activity.showInfo(message);
        }
    }

    @Override
    public void showError(String message) {
        if (activity != null) {
            activity.showError(message);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return activity != null && activity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    public void showKeyboard() {
        if (activity != null) {
            activity.showKeyboard();
        }
    }

    public boolean hasPermission(String permission) {
        return activity != null && activity.hasPermission(permission);
    }

    /**
     * Asks for the permissions from this fragment, so the answer comes back to its
     * onPermissionResult with the same request code.
     */
    public void requestPermissionsSafely(int requestCode, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(requestCode, BaseActivity.allGranted(grantResults));
    }

    /**
     * Fragments that ask for permissions override this; granted is true only when every
     * permission of the request was granted.
     */
    public void onPermissionResult(int requestCode, boolean granted) {
    }

    @Override
    public void openActivityOnTokenExpire() {
        if (activity != null) {
            activity.openActivityOnTokenExpire();
        }
    }

    @Override
    public void logScreenEvent() {
    }

    @Override
    public void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
            unBinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }
}
