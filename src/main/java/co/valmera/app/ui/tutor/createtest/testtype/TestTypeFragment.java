/*
 * Lets the user pick a test type from a spinner, pick a batch through a separate picker screen
 * and, for offline tests, enter a name, then passes the edited test to the host activity.
 * newInstance packs the test, batch list and selected batch into arguments, and setUp unpacks
 * them, fills the spinner and copies saved values into the fields. Spinner changes and the picker
 * result update a cloned test model and are reported at once to the host through
 * OnFragmentInteractionListener, which the host must implement. The presenter returns loaded
 * batches through onBatchesLoaded, which opens the picker.
 */
package co.valmera.app.ui.tutor.createtest.testtype;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.utils.singleitemselector.SelectSingleItemActivity;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class TestTypeFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, TestTypeView {
    public static final String TAG = TestTypeFragment.class.getSimpleName();

    /**
     * Null until initViews injects it; it is attached to this view there and detached in
     * onDestroy.
     */
    @Inject
    TestTypePresenter<TestTypeView> presenter;

    @BindView(R.id.spinner_test_type)
    Spinner spinner_test_type;

    @BindView(R.id.tv_test_name_label)
    TextView tv_test_name_label;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.tv_select_batch)
    TextView tv_select_batch;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_test_type_description)
    TextView tv_test_type_description;

    /**
     * The host activity, held from onAttach until onDetach or onDestroy clears it.
     */
    private OnFragmentInteractionListener listener;
    /**
     * A clone of the argument model; every edit on this screen goes to the clone, which is handed
     * to the host in onTestSaved.
     */
    private TestBaseModel testModel;
    private ArrayList<BatchBaseModel> batches;
    /**
     * Null unless given in the arguments or returned by the picker; when set, it is sent to the
     * picker as the preselected item.
     */
    private BatchBaseModel selectedBatch;

    /**
     * The argument keys are read back in setUp, so a renamed key must change in both places.
     */
    public static TestTypeFragment newInstance(TestBaseModel testModel, ArrayList<BatchBaseModel> batches, BatchBaseModel selectedBatch) {
        TestTypeFragment fragment = new TestTypeFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_test", testModel);
        args.putParcelableArrayList("param_batches_list", batches);
        args.putParcelable("param_selected_batch", selectedBatch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here, at attach time, ensures every later listener call can assume the host
        // implements the interface.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_type, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // Views must be bound before setUp touches them, and injection must come before attachView
        // because presenter is null until then.
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        presenter.attachView(this);

        setUp((ViewGroup) view);
    }

    @Override
    protected void setUp(View view) {
        TestBaseModel model = getArguments().getParcelable("param_test");
        try {
            testModel = (TestBaseModel) model.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The list from the arguments can later be replaced by onBatchesLoaded.
        batches = getArguments().getParcelableArrayList("param_batches_list");
        selectedBatch = getArguments().getParcelable("param_selected_batch");

        // The adapter must exist before populateFields selects a position in it.
        setupTestTypeSpinner();
        populateFields();
    }

    private void setupTestTypeSpinner() {
        ArrayList<String> tests = TestBaseModel.getTestTypes();
        // The placeholder at index 0 shifts every type down by one, so onItemSelected maps
        // position p to getTestTypes().get(p - 1).
        tests.add(0, "Select Type");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, tests);
        spinner_test_type.setAdapter(spinnerArrayAdapter);
        spinner_test_type.setOnItemSelectedListener(this);
    }

    private void populateFields() {
        // The stored type number is used directly as the spinner position, so type 0 selects the
        // "Select Type" placeholder.
        spinner_test_type.setSelection(testModel.getTestType());
        // A null name leaves the layout's placeholder text in place, and onDoneClicked checks for
        // that batch placeholder text.
        if (testModel.getBatchName() != null) {
            tv_select_batch.setText(testModel.getBatchName());
        }
        if (testModel.getTestName() != null) {
            et_name.setText(testModel.getTestName());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For the placeholder, the type is reset to 0 and the name row hidden; the description
        // text is left as it was.
        if (position == 0) {
            testModel.setTestType(0);
            listener.onTestTypeSelected(0);
            setNameVisible(false);
        } else {
            // For example, position 1 reads index 0; that string must match an
            // AppConstants.TestType constant name, or valueOf throws IllegalArgumentException.
            String testTypeString = TestBaseModel.getTestTypes().get(position - 1);
            int testType = AppConstants.TestType.valueOf(testTypeString).getValue();
            testModel.setTestType(testType);
            listener.onTestTypeSelected(testType);
            // Only Offline shows the name row; every other type hides it.
            if (testType == AppConstants.TestType.Offline.getValue()) {
                setNameVisible(true);
                tv_test_type_description.setText("These are tests which students will attempt offline in your centre");
            } else {
                setNameVisible(false);
                tv_test_type_description.setText("These are tests which students will attempt online on this app");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void setNameVisible(boolean isVisible) {
        if (isVisible) {
            ll_name.setVisibility(View.VISIBLE);
            tv_test_name_label.setVisibility(View.VISIBLE);
        } else {
            ll_name.setVisibility(View.GONE);
            tv_test_name_label.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBatchesLoaded(ArrayList<BatchBaseModel> batches) {
        this.batches = batches;
        listener.onBatchesLoaded(batches);
        openBatchSelector();
    }

    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        // Checks run in order and stop at the first that fails, so only one message is shown.
        if (spinner_test_type.getSelectedItemPosition() == 0) {
            showInfo("Select test type !!");
        } else if (tv_select_batch.getText().equals(getString(R.string.select_batch))) {
            showInfo("Select batch !!");
        } else {
            if (testModel.getTestType() == AppConstants.TestType.Offline.getValue()) {
                // For example, "abc" (3 characters) is rejected and "Quiz" (4) passes; isEmpty
                // covers a blank field.
                if (TextUtils.isEmpty(et_name.getText()) || String.valueOf(et_name.getText()).length() < 4) {
                    showInfo("Enter test name (min 4 characters) !!");
                    return;
                }
                // The name is copied only for Offline tests; other types keep whatever name the
                // model already had.
                testModel.setTestName(String.valueOf(et_name.getText()));
            }
            listener.onTestSaved(testModel);
        }
    }

    private void openBatchSelector() {
        Intent intent = new Intent(getActivity(), SelectSingleItemActivity.class);
        // The extra keys are shared with SelectSingleItemActivity, and onActivityResult reads the
        // result back under "param_selected_item".
        intent.putParcelableArrayListExtra("param_selectable_list", batches);
        if (selectedBatch != null) {
            intent.putExtra("param_selected_item", selectedBatch);
        }
        // Request code 123 must match the check in onActivityResult, or the chosen batch is
        // ignored.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or another request code leaves the batch unchanged.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            selectedBatch = data.getParcelableExtra("param_selected_item");
            // Setting the label also satisfies the batch check in onDoneClicked.
            tv_select_batch.setText(selectedBatch.getName());
            testModel.setBatchCode(selectedBatch.getBatchCode());
            testModel.setBatchName(selectedBatch.getName());
            listener.onBatchSelected(selectedBatch);
        }
    }

    @Override
    public void showLoading() {
        // Shows both the inline bar and the progress dialog; hideLoading undoes both.
        progressBar.setVisibility(View.VISIBLE);
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        hideProgressDialog();
    }

    /**
     * Callbacks to the host: onTestTypeSelected runs on every spinner change, with 0 for the
     * placeholder, and onTestSaved runs only after onDoneClicked passes validation.
     */
    public interface OnFragmentInteractionListener {

        void onTestSaved(TestBaseModel testModel);

        void onBatchesLoaded(ArrayList<BatchBaseModel> batches);

        void onBatchSelected(BatchBaseModel selectedBatch);

        void onTestTypeSelected(int testType);

    }

    @Override
    public void onDestroy() {
        // The check covers a fragment destroyed before initViews injected the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }
}
