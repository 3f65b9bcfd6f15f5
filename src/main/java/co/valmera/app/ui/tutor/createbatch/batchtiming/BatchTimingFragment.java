/*
 * Shows one row per day from the Day list passed to newInstance, and hands the edited list to the
 * host activity when Done is pressed. DaysAdapter edits the rows in place, so the list validated
 * and sent on Done is the same list the adapter changed. The host must implement
 * OnDaysConfirmedListener, which onAttach checks.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.days.Day;
import co.valmera.app.ui.base.BaseFragment;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class BatchTimingFragment extends BaseFragment implements BatchTimingMvpView {

	public static final String TAG = BatchTimingFragment.class.getSimpleName();
	@Inject BatchTimingMvpPresenter<BatchTimingMvpView> presenter;
	@BindView(R.id.rv_days) RecyclerView rv_days;
	@BindView(R.id.b_done) Button b_done;
	private DaysAdapter adapter;
	private OnDaysConfirmedListener listener;

	/**
	 * The days go in the arguments under "param_days", the key setUp reads, so they are still
	 * there when the fragment is re-created.
	 */
	public static BatchTimingFragment newInstance(ArrayList<Day> daysList) {
		Bundle args = new Bundle();
		args.putParcelableArrayList("param_days", daysList);
		BatchTimingFragment fragment = new BatchTimingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_batch_timings, container, false);
		bindViews(v);
		return v;
	}

	private void bindViews(View v) {
		// Views are bound and the presenter injected before presenter.onAttach runs, because the
		// presenter field stays null until injection.
		setUnBinder(ButterKnife.bind(this, v));
		getActivityComponent().inject(this);
		presenter.onAttach(this);
	}

	@Override protected void setUp(View view) {
		ArrayList<Day> days = getArguments().getParcelableArrayList("param_days");
		rv_days.setHasFixedSize(true);
		rv_days.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The true argument lets the adapter copy the first start time and the first end time
		// picked to every day.
		adapter = new DaysAdapter(this, days, true);
		rv_days.setAdapter(adapter);
	}

	@OnClick(R.id.b_done) public void onDoneClicked() {
		// The checks run in order: first that at least one day is selected, then that every
		// selected day has valid timings; the listener gets the list only when both pass.
		if (Day.getSelectedDaysCount(adapter.getDays()) < 1)
			showToast("Select atleast one day for Class");
		else if (areTimingsValid(adapter.getDays()))
			listener.onDaysConfirmed(adapter.getDays());
		else
			showToast(getString(R.string.batch_time_invalid));
	}

	// Every selected day must end strictly after it starts
	private boolean areTimingsValid(ArrayList<Day> days) {
		// Unselected days are skipped. Equal strings such as 10:00:00 and 10:00:00 fail before any
		// parsing.
		for (Day day : days) {
			if (day.isSelected()) {
				if (day.getDayStartTime().equals(day.getDayEndTime()) || CommonUtils.parseTimeToday(day.getDayEndTime())
						.before(CommonUtils.parseTimeToday(day.getDayStartTime())))
					return false;
			}
		}
		return true;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement the listener throws here, right away, instead of failing
		// later on Done.
		if (context instanceof OnDaysConfirmedListener)
			listener = (OnDaysConfirmedListener) context;
		else
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
	}

	@Override public void onDetach() {
		super.onDetach();
		// Clears the reference to the host so the fragment does not keep it after detaching.
		listener = null;
	}

	public interface OnDaysConfirmedListener {
		void onDaysConfirmed(ArrayList<Day> daysList);
	}
}
