/*
 * Shows one screen in six modes, chosen by the "param_cowner_type" extra: add a batch faculty
 * co-owner, or view and remove one, and the same add and view/remove pair for fee caretakers and
 * for enquiry caretakers. onCreate reads the mode and its parcelable extras first, then binds
 * views, injects the presenter and attaches itself, so setupViews can fill and lock the fields. In
 * add modes the Done menu item checks the name and a 10-digit mobile and passes them to the
 * presenter. In detail modes a confirm dialog's Remove button calls the matching delete. Every
 * presenter success callback ends in finishWithResult, which hands RESULT_OK back to the caller.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TutorBaseModel;
import co.valmera.app.data.model.batch.settings.BatchOwner;
import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.common.utils.callbacks.ActionListener;
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog;
import co.valmera.app.utils.CleverTapManager;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import javax.inject.Inject;

public class CownerDetailsActivity extends BaseActivity implements CownerDetailsView {

    /**
     * Dagger fills this inside bindAndInject. It stays null if onCreate finishes early on an
     * unknown mode, which is why onDestroy checks it before detaching.
     */
    @Inject
    CownerDetailsMvpPresenter<CownerDetailsView> presenter;

    @BindView(R.id.ll_remove)
    LinearLayout ll_remove;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;

    @BindView(R.id.et_mobile)
    EditText et_mobile;

    // 78 add co-owner, 79 co-owner details, 80 add caretaker, 81 caretaker details,
    // 82 add enquiry caretaker, 83 enquiry caretaker details
    private int cownerType;
    /**
     * Read only for modes 78 and 79. Its batch code goes with both the add and the delete co-owner
     * requests.
     */
    private BatchBaseModel batchDetails;
    /**
     * Read only for modes 81 and 83. It supplies the shown name and mobile and the id sent with
     * caretaker and enquiry caretaker deletes.
     */
    private TutorBaseModel tutorDetails;
    /**
     * Set only in mode 79. It holds the co-owner that is shown and the tutor id passed to
     * deleteCowner.
     */
    private BatchOwner batchOwner;
    /**
     * Built in setupViews for every mode, but only onDeleteClicked in a detail mode ever shows it.
     */
    private CommonMessageDialog removeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cowner_details);
        // getIntExtra falls back to -1, so a missing or unlisted type drops to the final else
        // branch. Each branch reads only the extras its mode uses, and add modes 80 and 82 read
        // none.
        if (getIntent() != null && getIntent().getIntExtra("param_cowner_type", -1) == 78) {
            cownerType = 78;
            batchDetails = getIntent().getParcelableExtra("param_batch_details");
        } else if (getIntent() != null && getIntent().getIntExtra("param_cowner_type", -1) == 79) {
            cownerType = 79;
            batchDetails = getIntent().getParcelableExtra("param_batch_details");
            batchOwner = getIntent().getParcelableExtra("param_cowner_details");
        } else if (getIntent() != null && getIntent().getIntExtra("param_cowner_type", -1) == 80) {
            cownerType = 80;
        } else if (getIntent() != null && getIntent().getIntExtra("param_cowner_type", -1) == 81) {
            cownerType = 81;
            tutorDetails = getIntent().getParcelableExtra("param_cowner_details");
        } else if (getIntent() != null && getIntent().getIntExtra("param_cowner_type", -1) == 82) {
            cownerType = 82;
        } else if (getIntent() != null && getIntent().getIntExtra("param_cowner_type", -1) == 83) {
            cownerType = 83;
            tutorDetails = getIntent().getParcelableExtra("param_cowner_details");
        } else {
            // Returning here skips binding and injection, so this instance keeps no views and no
            // presenter.
            showToast("Error in displaying faculty details !!");
            finish();
            return;
        }
        // This has to run after the mode is known and before setupViews, which touches bound views
        // and builds the dialog listener that calls the presenter.
        bindAndInject();
        setupViews();
    }

    private void bindAndInject() {
        setUnBinder(ButterKnife.bind(this));
        getActivityComponent().inject(this);
        // Attaching here lets presenter callbacks reach this screen. detachView in onDestroy is
        // its pair.
        presenter.attachView(this);
    }

    private void setupViews() {
        setupToolbar();
        // Add modes leave both fields editable and hide the remove row. Detail modes fill both
        // fields, disable them and show the row.
        if (cownerType == 78
                || cownerType == 80
                || cownerType == 82) {
            ll_remove.setVisibility(View.GONE);
        } else if (cownerType == 79) {
            et_name.setText(batchOwner.getName());
            et_name.setEnabled(false);
            // This drops the first two characters of the stored mobile, so a 12-character value
            // shows as 10 characters. The stored value needs at least two characters, or substring
            // throws.
            et_mobile.setText(batchOwner.getMobile().substring(2, batchOwner.getMobile().length()));
            et_mobile.setEnabled(false);
            ll_remove.setVisibility(View.VISIBLE);
        } else if (cownerType == 81
                || cownerType == 83) {
            et_name.setText(tutorDetails.getName());
            et_name.setEnabled(false);
            et_mobile.setText(tutorDetails.getMobile().substring(2, tutorDetails.getMobile().length()));
            et_mobile.setEnabled(false);
            ll_remove.setVisibility(View.VISIBLE);
        }
        setupRemoveDialog();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        if (cownerType == 79) {
            getSupportActionBar().setTitle("Faculty details");
        } else if (cownerType == 78) {
            getSupportActionBar().setTitle("Add Faculty");
        } else if (cownerType == 80
                || cownerType == 82) {
            getSupportActionBar().setTitle("Add care taker");
        } else if (cownerType == 81
                || cownerType == 83) {
            getSupportActionBar().setTitle("Caretaker details");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupRemoveDialog() {
        // The first button cancels and the second confirms. The message names a faculty only in
        // mode 79 and uses caretaker wording in every other mode.
        removeDialog = CommonMessageDialog.newInstance("Cancel",
                "Remove", (cownerType == 79) ? "Are you sure you want to remove this faculty ?" :
                        "Are you sure you want to remove this caretaker ?", null);
        removeDialog.setListener(new ActionListener() {
            @Override
            public void onActionOne() {
                removeDialog.dismiss();
            }

            @Override
            public void onActionTwo() {
                // Only detail modes can open this dialog, and each mode calls the delete that
                // matches it. The dialog is not dismissed here; the screen closes when the
                // presenter reports success.
                if (cownerType == 79) {
                    presenter.deleteCowner(batchDetails.getBatchCode(), batchOwner.getTutorId());
                } else if (cownerType == 81) {
                    // In mode 81, deleteCaretaker sends the caretaker delete request for this tutor
                    // id.
                    presenter.deleteCaretaker(tutorDetails.getTutorId());
                }else if (cownerType == 83) {
                    presenter.deleteEnquiryCaretaker(tutorDetails.getTutorId());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only add modes inflate the Done item. Detail modes show just the back arrow, so the
        // option_1 branch in onOptionsItemSelected only runs in add modes.
        if (cownerType == 78
                || cownerType == 80
                || cownerType == 82) {
            getMenuInflater().inflate(R.menu.menu_single_option, menu);
            menu.findItem(R.id.option_1).setTitle("Done");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the toolbar back arrow) closes the screen without setting a result. option_1
        // dispatches on the mode, and any other id goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.option_1) {
            if (cownerType == 78) {
                submitAddCowner();
            } else if (cownerType == 80) {
                submitAddCaretaker();
            }else if (cownerType == 82) {
                submitAddEnquiryCaretaker();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The checks run in order and stop at the first failure. An empty name is reported first, then
     * a mobile that is empty or not exactly 10 characters; for example, 9876543 (7 characters) is
     * rejected. Only the typed 10 characters are sent, and the presenter adds the country code
     * through getCountryCode.
     */
    private void submitAddCowner() {
        hideKeyboard();
        if (TextUtils.isEmpty(et_name.getText())) {
            showError("Enter name !!");
        } else if (TextUtils.isEmpty(et_mobile.getText()) || et_mobile.getText().length() != 10) {
            showError("Enter mobile (10 digits) !!");
        } else {
            presenter.addCowner(batchDetails.getBatchCode(), String.valueOf(et_name.getText()),
                    String.valueOf(et_mobile.getText()));
        }
    }

    /**
     * Same checks as submitAddCowner, but the request carries no batch code.
     */
    private void submitAddCaretaker() {
        hideKeyboard();
        if (TextUtils.isEmpty(et_name.getText())) {
            showError("Enter name !!");
        } else if (TextUtils.isEmpty(et_mobile.getText()) || et_mobile.getText().length() != 10) {
            showError("Enter mobile (10 digits) !!");
        } else {
            presenter.addCaretaker(String.valueOf(et_name.getText()),
                    String.valueOf(et_mobile.getText()));
        }
    }

    /**
     * Same checks again; only the presenter method called differs.
     */
    private void submitAddEnquiryCaretaker() {
        hideKeyboard();
        if (TextUtils.isEmpty(et_name.getText())) {
            showError("Enter name !!");
        } else if (TextUtils.isEmpty(et_mobile.getText()) || et_mobile.getText().length() != 10) {
            showError("Enter mobile (10 digits) !!");
        } else {
            presenter.addEnquiryCaretaker(String.valueOf(et_name.getText()),
                    String.valueOf(et_mobile.getText()));
        }
    }

    @Override
    public String getCountryCode() {
        // The presenter calls this each time it builds an add request body, to fill the
        // countryCode field.
        return CommonUtils.getCountryCallingCode(this);
    }

    /**
     * The row and the field both route here. In detail modes nothing happens, so the disabled
     * field never takes focus and no keyboard opens.
     */
    @OnClick({R.id.ll_name, R.id.et_name})
    public void onNameClicked() {
        if (cownerType == 78
                || cownerType == 80
                || cownerType == 82) {
            showKeyboard();
            et_name.requestFocus();
        }
    }

    /**
     * Same rule as onNameClicked, applied to the mobile row and field.
     */
    @OnClick({R.id.ll_mobile, R.id.et_mobile})
    public void onMobileClicked() {
        if (cownerType == 78
                || cownerType == 80
                || cownerType == 82) {
            showKeyboard();
            et_mobile.requestFocus();
        }
    }

    @OnClick(R.id.ll_remove)
    public void onDeleteClicked() {
        // The remove row is hidden in add modes, and this check also stops the dialog from opening
        // if a click still arrives in those modes.
        if (cownerType == 79
                || cownerType == 81
                || cownerType == 83) {
            removeDialog.show(getSupportFragmentManager(), CommonMessageDialog.TAG);
        }
    }

    @Override
    public void onCownerAdded() {
        // finish only schedules the close, so the presenter's next call, onCownerAddTracked, still
        // runs on this instance.
        finishWithResult();
    }

    @Override
    public void onCownerDeleted() {
        finishWithResult();
    }

    @Override
    public void onCownerAddTracked() {
        // The event goes to CleverTap only when an instance is available, and to
        // AppConstants.trackEvent in every case.
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event
                    .push("Co-owner Add");
        }
        AppConstants.trackEvent("Co-owner Add");
    }

    @Override
    public void onCownerDeleteTracked() {
        if (CleverTapManager.getInstance().getCleverTapInstance(this) != null) {
            CleverTapManager.getInstance().getCleverTapInstance(this).event
                    .push("Co-owner Delete");
        }
        AppConstants.trackEvent("Co-owner Delete");
    }

    @Override
    public void onCaretakerAdded() {
        // Caretaker callbacks record their event through both trackEvent overloads before closing.
        // Co-owner adds and deletes are tracked instead in separate callbacks from the presenter.
        AppConstants.trackEvent("Caretaker added");
        AppConstants.trackEvent(this, "Caretaker added");
        finishWithResult();
    }

    @Override
    public void onCaretakerDeleted() {
        AppConstants.trackEvent("Payment caretaker delete");
        AppConstants.trackEvent(this, "Payment caretaker delete");
        finishWithResult();
    }

    @Override
    public void onEnquiryCaretakerAdded() {
        AppConstants.trackEvent("Enquiry caretaker added");
        AppConstants.trackEvent(this, "Enquiry caretaker added");
        finishWithResult();
    }

    @Override
    public void onEnquiryCaretakerDeleted() {
        AppConstants.trackEvent("Enquiry caretaker delete");
        AppConstants.trackEvent(this, "Enquiry caretaker delete");
        finishWithResult();
    }

    private void finishWithResult() {
        // The intent is empty, so RESULT_OK is the only signal the caller gets that something
        // changed.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // presenter is null when onCreate finished early on an unknown mode.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
