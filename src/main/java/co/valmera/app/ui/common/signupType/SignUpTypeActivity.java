package co.valmera.app.ui.common.signupType;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.signup.SignupActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import javax.inject.Inject;

/**
 * A new number picks who signs up: student, parent or tutor. The pick goes on to SignupActivity
 * with the number.
 */
public class SignUpTypeActivity extends BaseActivity implements SignUpTypeView {

    @Inject
    SignUpTypePresenter<SignUpTypeView> presenter;

    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_type);
        mobile = getIntent().getStringExtra("param_mobile");
        if (mobile == null) {
            finish();
            return;
        }
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @OnClick(R.id.ll_student)
    public void onStudentClicked() {
        openSignup(AppConstants.UserType.STUDENT);
    }

    @OnClick(R.id.ll_parent)
    public void onParentClicked() {
        openSignup(AppConstants.UserType.PARENT);
    }

    @OnClick(R.id.ll_tutor)
    public void onTutorClicked() {
        openSignup(AppConstants.UserType.TUTOR);
    }

    private void openSignup(AppConstants.UserType type) {
        Intent intent = new Intent(this, SignupActivity.class);
        intent.putExtra("param_mobile", mobile);
        intent.putExtra("param_type", type.getValue());
        startActivity(intent);
    }

    @Override
    public int getUserType() {
        return Integer.parseInt(CommonUtils.getCountryCallingCode(this));
    }

    @Override
    public void showExitDialog() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
