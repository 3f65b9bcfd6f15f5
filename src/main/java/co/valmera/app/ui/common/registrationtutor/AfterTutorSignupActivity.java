/*
 * Collects a name and an appointment date after tutor signup and passes them to the injected
 * presenter to schedule an appointment for the mobile number from the launch intent. onCreate
 * needs the "param_mobile" extra. Only when the extra is present does it bind views, inject the
 * presenter and build the exit dialog; otherwise the screen closes. The schedule button works in
 * two stages: a press while the details form is hidden only reveals it, and later presses validate
 * and submit. The date picker fills one shared Calendar, which the presenter formats twice: a long
 * pattern for the label and a separate pattern for the request.
 */
package co.valmera.app.ui.common.registrationtutor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.checkUser.CheckUserActivity;
import co.valmera.app.ui.common.signupType.SignUpTypePresenter;
import co.valmera.app.ui.common.signupType.SignUpTypeView;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.Calendar;

import javax.inject.Inject;

public class AfterTutorSignupActivity extends BaseActivity implements SignUpTypeView {

    /**
     * Assigned by the members injector inside setupInjection, so it stays null until that runs.
     */
    @Inject
    SignUpTypePresenter<SignUpTypeView> presenter;
    @BindView(R.id.ll_enter_details)
    LinearLayout ll_enter_details;
    @BindView(R.id.b_appointment)
    Button b_appointment;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    private CommonMessageDialog messageDialog;
    /**
     * Null until the first date is picked; the same instance is then reused and changed on later
     * picks.
     */
    private Calendar selectedDate;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_tutor_signup);
        // Without the mobile number there is nothing to schedule against, so the screen closes
        // before anything is bound or injected.
        if (getIntent() != null && getIntent().getStringExtra("param_mobile") != null) {
            mobile = getIntent().getStringExtra("param_mobile");
            setupInjection();
            setupExitDialog();
        } else {
            showToast("Error parsing !!");
            finish();
        }
    }

    private void setupInjection() {
        // Binding happens first so the widget fields are already set when the presenter is
        // attached to this view.
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupExitDialog() {
        String info = "Exit the application now ?";
        String positiveText = "Cancel";
        String negativeText = "Exit";
        // One listener action only dismisses the dialog; the other starts the exit intent built by
        // CheckUserActivity.
        messageDialog = CommonMessageDialog.newInstance(positiveText, negativeText, info, null);
        messageDialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                messageDialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                startActivity(CheckUserActivity.getExitIntent(AfterTutorSignupActivity.this));
            }
        });
    }


    @OnClick(R.id.b_appointment)
    public void onScheduleClicked() {
        // If the form is not yet visible, this press only reveals it and relabels the button to
        // "Done", so nothing is submitted before the second press.
        if (ll_enter_details.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(et_name.getText())) showToast("Enter name !!");
            else if (!tv_select_date.getText().equals(getString(R.string.select_date))) {
                presenter.scheduleAppointment(mobile, et_name.getText().toString(), getFormattedDate());
            } else showToast("Select appointment date !!");
        } else {
            ll_enter_details.setVisibility(View.VISIBLE);
            b_appointment.setText("Done");
        }
    }

    @OnClick(R.id.tv_select_date)
    public void onSelectDateClicked() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setListener((year, month, day) -> {
            // Created lazily, so the fields the picker does not set, such as the time of day, keep
            // the values taken at the first pick.
            if (selectedDate == null) {
                selectedDate = Calendar.getInstance();
            }
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, month);
            selectedDate.set(Calendar.DAY_OF_MONTH, day);
            updateDateText();
        });
        datePickerDialogFragment.show(getSupportFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void updateDateText() {
        tv_select_date.setText(presenter.formatDate(selectedDate, getString(R.string.date_format_month_full)));
    }

    /**
     * Uses the date_format pattern, not the display pattern, for the value sent with
     * scheduleAppointment.
     */
    private String getFormattedDate() {
        return presenter.formatDate(selectedDate, getString(R.string.date_format));
    }

    @OnClick(R.id.tv_do_later)
    public void onLaterClicked() {
        // Both the "do later" link and showExitDialog reuse the single dialog built in
        // setupExitDialog.
        messageDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
    }

    @Override
    public int getUserType() {
        // Parses the country calling code as an int; a code that is not numeric makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(CommonUtils.getCountryCallingCode(this));
    }

    @Override
    public void showExitDialog() {
        messageDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
    }
}
