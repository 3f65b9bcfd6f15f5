/*
 * Shows a form for an enquiry's name, phone, subject, source, notes and, when asked, follow-up
 * type, follow-up date and time, and status. It is pre-filled from an optional Enquiry argument.
 * On Done the inputs are validated and copied into a new Enquiry, which goes to the host through
 * EnquiryDetailsListener. The date and time pickers share two calendars. pickedDate holds a chosen
 * day while the time picker is open. calendar receives the day only once an acceptable time is
 * chosen. The source spinner's last option opens a free-text dialog instead of filling the label
 * directly.
 */
package co.valmera.app.ui.tutor.enquiry.enterdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.contact.ContactModel;
import co.valmera.app.data.model.enquiry.Enquiry;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.ui.common.pickcontact.PickContactActivity;
import co.valmera.app.ui.common.utils.callbacks.PairIntListener;
import co.valmera.app.ui.common.utils.callbacks.TextListener;
import co.valmera.app.ui.common.utils.callbacks.TripleIntListener;
import co.valmera.app.ui.common.utils.dialogs.CommonInputDialog;
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment;
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment;
import co.valmera.app.ui.custom.NoDefaultSpinner;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpPresenter;
import co.valmera.app.ui.tutor.home.timetable.create.CreateEventMvpView;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class EnquiryDetailsFragment extends BaseFragment {

    public static final String TAG = EnquiryDetailsFragment.class.getSimpleName();

    /**
     * Used only to check whether a chosen follow-up time lies in the past.
     */
    @Inject
    CreateEventMvpPresenter<CreateEventMvpView> presenter;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_subject)
    EditText et_subject;

    @BindView(R.id.tv_select_source)
    TextView tv_select_source;

    @BindView(R.id.tv_select_date)
    TextView tv_select_date;

    @BindView(R.id.spinner_followup_type)
    Spinner spinner_followup_type;

    @BindView(R.id.tv_select_followup_type)
    TextView tv_select_followup_type;

    @BindView(R.id.spinner_source)
    NoDefaultSpinner spinner_source;

    @BindView(R.id.iv_pick_contact)
    ImageView iv_pick_contact;

    @BindView(R.id.b_done)
    Button b_done;

    @BindView(R.id.tv_select_followup_date)
    TextView tv_select_followup_date;

    @BindView(R.id.spinner_enquiry_status)
    Spinner spinner_enquiry_status;

    @BindView(R.id.tv_select_enquiry_status)
    TextView tv_select_enquiry_status;

    @BindView(R.id.et_notes)
    EditText et_notes;

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private EnquiryDetailsListener listener;
    /**
     * Follow-up date and time sent on submit. It starts as the moment setUp ran and changes only
     * when the time picker accepts a time.
     */
    private Calendar calendar;
    /**
     * Copy of calendar carrying the day just picked, kept until the time picker returns an
     * accepted time.
     */
    private Calendar pickedDate;
    private boolean showFollowup;
    private Enquiry enquiry;
    /**
     * Lets the source listener ignore the spinner's first selection callback.
     */
    private boolean sourceSpinnerInitialized;

    /**
     * Arguments are read back in bindViews. A null enquiry leaves the fields empty, and
     * showFollowup false hides the follow-up and status views.
     */
    public static EnquiryDetailsFragment newInstance(Enquiry enquiry, boolean showFollowup) {
        Bundle args = new Bundle();
        EnquiryDetailsFragment fragment = new EnquiryDetailsFragment();
        args.putParcelable("param_enquiry", enquiry);
        args.putBoolean("param_to_show_followup", showFollowup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enquiry_details, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        showFollowup = getArguments().getBoolean("param_to_show_followup");
        enquiry = getArguments().getParcelable("param_enquiry");
        setUnBinder(ButterKnife.bind(this, view));
        // Runs after ButterKnife binding, so injected and bound fields are both set before
        // setUp.
        getActivityComponent().inject(this);
    }

    @Override
    protected void setUp(View view) {
        calendar = Calendar.getInstance();
        setupSpinners();
        populateFields();
    }

    /**
     * Three spinners are set up. Each listener clears text focus and hides the keyboard when an
     * item is chosen.
     */
    private void setupSpinners() {
        final ArrayList<String> sources = getSourceOptions();
        ArrayAdapter<String> sourcesAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, sources);
        spinner_source.setAdapter(sourcesAdapter);
        spinner_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearInputFocus();
                // the first callback comes from the initial selection, not from the user
                if (!sourceSpinnerInitialized) {
                    sourceSpinnerInitialized = true;
                } else if (position == sources.size() - 1) {
                    showSourceInputDialog();
                } else {
                    tv_select_source.setText(sources.get(position));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayList<EnquiryFollowup> enquiryFollowups = EnquiryFollowup.getEnquiryFollowups();
        // The placeholder at index 0 moves the real follow-up types to positions 1 and up.
        // onDoneClicked treats position 0 as no type chosen.
        enquiryFollowups.add(0, new EnquiryFollowup("select", "Select followup type", R.drawable.ic_chevron_down));
        EnquiryFollowupAdapter enquiryFollowupAdapter = new EnquiryFollowupAdapter(getActivity(), enquiryFollowups);
        spinner_followup_type.setAdapter(enquiryFollowupAdapter);
        spinner_followup_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearInputFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The status list gets no placeholder, so some status is always selected.
        ArrayList<EnquiryStatus> enquiryStatuses = EnquiryStatus.getEnquiryStatuses();
        EnquiryStatusAdapter enquiryStatusAdapter = new EnquiryStatusAdapter(getActivity(), enquiryStatuses);
        spinner_enquiry_status.setAdapter(enquiryStatusAdapter);
        spinner_enquiry_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearInputFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Removes focus from all four text inputs and hides the keyboard, so picking from a spinner or
     * dialog does not leave the keyboard over the form.
     */
    private void clearInputFocus() {
        et_notes.clearFocus();
        et_subject.clearFocus();
        et_phone.clearFocus();
        et_name.clearFocus();
        hideKeyboard();
    }

    private void populateFields() {
        if (showFollowup) {
            tv_select_followup_type.setVisibility(View.VISIBLE);
            spinner_followup_type.setVisibility(View.VISIBLE);
            tv_select_followup_date.setVisibility(View.VISIBLE);
            tv_select_date.setVisibility(View.VISIBLE);
            tv_select_enquiry_status.setVisibility(View.VISIBLE);
            spinner_enquiry_status.setVisibility(View.VISIBLE);
        } else {
            tv_select_followup_type.setVisibility(View.GONE);
            spinner_followup_type.setVisibility(View.GONE);
            tv_select_followup_date.setVisibility(View.GONE);
            tv_select_date.setVisibility(View.GONE);
            tv_select_enquiry_status.setVisibility(View.GONE);
            spinner_enquiry_status.setVisibility(View.GONE);
        }

        // Null name, mobile, subject or notes are shown as empty text. A null source shows the
        // "Select source" label instead.
        if (enquiry != null) {
            et_name.setText(enquiry.getName() == null ? "" : enquiry.getName());
            et_phone.setText(enquiry.getMobile() == null ? "" : enquiry.getMobile());
            et_subject.setText(enquiry.getSubject() == null ? "" : enquiry.getSubject());
            // The source label is set in a runnable posted to the view, so it runs on a later pass
            // of the UI queue.
            tv_select_source.post(() -> tv_select_source.setText(enquiry.getSource() == null ?
                    "Select source" : enquiry.getSource()));
            et_notes.setText(enquiry.getNotes() == null ? "" : enquiry.getNotes());
            // With an existing enquiry the phone field is disabled and drawn in the secondary text
            // colour.
            et_phone.setEnabled(false);
            et_phone.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSecondaryText));
        }
    }

    /**
     * Opens a text dialog for a custom source. The entered text reaches onTextCleared: empty input
     * shows a toast and keeps the dialog open, and any other text becomes the source label.
     */
    private void showSourceInputDialog() {
        final CommonInputDialog dialog = CommonInputDialog.newInstance("Enter Source", "Cancel",
                "Done", "Enter your message", false, null);
        dialog.setListener(new TextListener() {
            @Override
            public void onTextSelected(String text) {
                dialog.dismiss();
            }

            @Override
            public void onTextCleared(String source) {
                if (TextUtils.isEmpty(source)) {
                    showToast("Empty source entered !!");
                } else {
                    hideKeyboard();
                    tv_select_source.setText(source);
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getChildFragmentManager(), CommonInputDialog.TAG);
    }

    @OnClick(R.id.iv_pick_contact)
    public void onPickContactClicked() {
        Intent intent = new Intent(getActivity(), PickContactActivity.class);
        // The same request code is matched in onActivityResult to read the picked contact.
        startActivityForResult(intent, 671);
    }

    @OnClick(R.id.tv_select_source)
    public void onSelectSourceClicked() {
        clearInputFocus();
        // The label opens the source spinner's dropdown; the choice comes back through the
        // spinner's listener.
        spinner_source.performClick();
    }

    @OnClick(R.id.tv_select_date)
    public void onSelectDateTimeClicked() {
        clearInputFocus();
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        // The picker opens on calendar's current day, and the minimum date of now blocks earlier
        // days.
        fragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        fragment.setMinDate(Calendar.getInstance().getTimeInMillis());
        fragment.setListener(new TripleIntListener() {
            @Override
            public void onTripleInt(int a1, int a2, int a3) {
                // Working on a clone leaves calendar unchanged if the time is then rejected.
                pickedDate = (Calendar) calendar.clone();
                pickedDate.set(Calendar.YEAR, a1);
                pickedDate.set(Calendar.MONTH, a2);
                pickedDate.set(Calendar.DATE, a3);
                showTimePicker();
            }
        });
        fragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * Reopens itself after every rejected time, so the only way out with a new value is a time the
     * presenter accepts.
     */
    private void showTimePicker() {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();
        fragment.setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        fragment.setListener(new PairIntListener() {
            @Override
            public void onPairSelected(int hourOfDay, int minutes) {
                // A time in the past is rejected and the picker reopens until a later time is
                // given. The picked date reaches calendar only with an accepted time.
                if (presenter.isTimeInPast(pickedDate, hourOfDay, minutes)) {
                    showToast("Enquiry time should be after current time !!");
                    showTimePicker();
                } else {
                    calendar.setTimeInMillis(pickedDate.getTimeInMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minutes);
                    // The label shows 12-hour time with an AM/PM marker, then the abbreviated
                    // month, day and four-digit year.
                    tv_select_date.setText(CommonUtils.formatDate(calendar.getTime(),
                            "hh:mm aa MMM dd, yyyy"));
                }
            }
        });
        fragment.show(getChildFragmentManager() ,TimePickerDialogFragment.TAG);
    }

    /**
     * Checks run in order and only the first failure is shown. The follow-up type and date checks
     * apply only when showFollowup is set.
     */
    @OnClick(R.id.b_done)
    public void onDoneClicked() {
        if (TextUtils.isEmpty(et_name.getText())) {
            showError("Enter name !!");
        } else if (TextUtils.isEmpty(et_phone.getText())) {
            showError("Enter mobile number !!");
        } else if (TextUtils.isEmpty(et_subject.getText())) {
            showError("Enter Subject !!");
        } else if (showFollowup && spinner_followup_type.getSelectedItemPosition() == 0) {
            showError("Select followup type !!");
        } else if (showFollowup && TextUtils.isEmpty(tv_select_date.getText())) {
            showError("Select followup date !!");
        } else {
            submitEnquiry();
        }
    }

    /**
     * Builds a new Enquiry with no id. Source and notes are set only when their text is non-empty,
     * so blank inputs leave those fields unset.
     */
    private void submitEnquiry() {
        Enquiry enquiry = new Enquiry();
        enquiry.setName(String.valueOf(et_name.getText()));
        enquiry.setMobile(String.valueOf(et_phone.getText()));
        enquiry.setSubject(String.valueOf(et_subject.getText()));
        if (!TextUtils.isEmpty(tv_select_source.getText())) {
            enquiry.setSource(String.valueOf(tv_select_source.getText()));
        }
        // Follow-up type and status are looked up by the selected item's string form. A null
        // lookup leaves that field unset.
        EnquiryFollowup followup = EnquiryFollowup.valueOfFollowupName((String.valueOf(spinner_followup_type
                .getSelectedItem())));
        if (followup != null) {
            enquiry.setRecentFollowUpType(followup.getValue());
        }
        // Unless a date and time were accepted, this is the moment setUp ran.
        String enquiryTime = CommonUtils.formatDate(calendar.getTime(), getString(R.string.valmera_date_format));
        if (enquiryTime != null) {
            enquiry.setRecentFollowUpTime(enquiryTime);
        }
        EnquiryStatus status = EnquiryStatus.valueOfStatusName(String.valueOf(spinner_enquiry_status.getSelectedItem()));
        if (status != null) {
            enquiry.setStatus(status.getValue());
        }
        if (!TextUtils.isEmpty(et_notes.getText())) {
            enquiry.setNotes(String.valueOf(et_notes.getText()));
        }
        // listener is set between onAttach and onDetach, which covers the time Done can be
        // clicked.
        listener.onEnquirySubmitted(enquiry);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 671: {
                // Only a successful result carrying the contacts extra is used. From a non-empty
                // list, only the first contact's mobile fills the phone field.
                if (resultCode == Activity.RESULT_OK && data.hasExtra("param_selected_contacts")) {
                    ArrayList<ContactModel> selectedContacts = data.getParcelableArrayListExtra
                            ("param_selected_contacts");
                    if (selectedContacts.size() > 0) {
                        et_phone.setText(selectedContacts.get(0).getMobile());
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement EnquiryDetailsListener gets a RuntimeException as soon as
        // the fragment attaches.
        if (context instanceof EnquiryDetailsListener) {
            listener = (EnquiryDetailsListener) context;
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

    /**
     * Order matters: the source listener treats the last entry, OTHERS, as the cue for free-text
     * input. With these six entries that is position 5.
     */
    public static ArrayList<String> getSourceOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add(AppConstants.EnquirySource.JUSTDIAL.getName());
        options.add(AppConstants.EnquirySource.SULEKHA.getName());
        options.add(AppConstants.EnquirySource.HOARDINGS.getName());
        options.add(AppConstants.EnquirySource.ONLINE_MARKETING.getName());
        options.add(AppConstants.EnquirySource.REFERENCE.getName());
        options.add(AppConstants.EnquirySource.OTHERS.getName());
        return options;
    }

    /**
     * Implemented by the host activity to receive the Enquiry built on Done.
     */
    public interface EnquiryDetailsListener {
        void onEnquirySubmitted(Enquiry enquiry);
    }
}
