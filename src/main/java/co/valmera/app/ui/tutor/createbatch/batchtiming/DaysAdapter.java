/*
 * Lists the Day objects one row each. Each row has a switch that marks the day selected and swaps
 * the timing panel for the no-class panel, and two panels that open a time picker for the start
 * and end times. Every change is written straight into the Day objects of the list passed in,
 * which getDays returns, so the owning fragment sees the edits without copying. When canApplyToAll
 * is set, the first start time and the first end time picked are each copied to all days once, and
 * the list is then redrawn.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.days.Day;
import android.support.v4.app.Fragment;
import co.valmera.app.ui.common.utils.callbacks.PairIntListener;
import co.valmera.app.ui.common.utils.dialogs.TimePickerDialogFragment;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DaysViewHolder> {

	private ArrayList<Day> days;
	private Fragment fragment;
	/**
	 * One-shot flags for the copy-to-all behaviour, kept separately for start and end times and
	 * never reset during the life of one adapter.
	 */
	private boolean startApplied = false;
	private boolean endApplied = false;
	private boolean canApplyToAll = false;

	DaysAdapter(Fragment fragment, ArrayList<Day> days, boolean canApplyToAll) {
		this.fragment = fragment;
		this.days = days;
		this.canApplyToAll = canApplyToAll;
	}

	ArrayList<Day> getDays() {
		return days;
	}

	@Override public DaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Rows inflate with the fragment's activity as context, so the fragment must be attached
		// when rows are created.
		View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_batch_timing, parent, false);
		return new DaysViewHolder(itemView);
	}

	@Override public void onBindViewHolder(DaysViewHolder holder, int position) {
		Day day = days.get(position);
		holder.tv_day_name.setText(day.getDayText());
		holder.switch_day.setChecked(day.isSelected());

		// Visibility is set in both branches because row views are recycled and may arrive showing
		// the other panel.
		if (day.isSelected()) {
			holder.rl_day_timing.setVisibility(View.VISIBLE);
			holder.ll_no_class.setVisibility(View.GONE);
		} else {
			holder.rl_day_timing.setVisibility(View.GONE);
			holder.ll_no_class.setVisibility(View.VISIBLE);
		}

		holder.tv_day_from_time.setText(CommonUtils.to12HourTime(day.getDayStartTime()));
		holder.tv_day_to_time.setText(CommonUtils.to12HourTime(day.getDayEndTime()));
	}

	@Override public int getItemCount() {
		return days.size();
	}

	class DaysViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_day_name) TextView tv_day_name;
		@BindView(R.id.switch_day) Switch switch_day;
		@BindView(R.id.ll_no_class) LinearLayout ll_no_class;
		@BindView(R.id.rl_day_timing) RelativeLayout rl_day_timing;
		@BindView(R.id.rl_day_from) RelativeLayout rl_day_from;
		@BindView(R.id.rl_day_to) RelativeLayout rl_day_to;
		@BindView(R.id.tv_day_from_time) TextView tv_day_from_time;
		@BindView(R.id.tv_day_to_time) TextView tv_day_to_time;

		DaysViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			switch_day.setOnCheckedChangeListener((buttonView, isChecked) -> {
				// Updates the Day at the holder's current adapter position, and swaps the panels
				// at once without a rebind.
				days.get(getAdapterPosition()).setSelected(isChecked);
				if (isChecked) {
					rl_day_timing.setVisibility(View.VISIBLE);
					ll_no_class.setVisibility(View.GONE);
				} else {
					rl_day_timing.setVisibility(View.GONE);
					ll_no_class.setVisibility(View.VISIBLE);
				}
			});
		}

		@OnClick(R.id.rl_day_from) public void onStartTimingClicked() {
			// The Day is captured when the picker opens, so the callback updates that Day even
			// after the list is redrawn.
			Day day = days.get(getAdapterPosition());

			TimePickerDialogFragment dialogFragment = new TimePickerDialogFragment();
			dialogFragment.setTime(Day.getHour(day.getDayStartTime()), Day.getMinute(day.getDayStartTime()), false);
			dialogFragment.setListener(new PairIntListener() {
				@Override public void onPairSelected(int hour, int minute) {
					// The time is stored with a :00 seconds part, the same string form that
					// areTimingsValid compares and that to12HourTime turns into display text.
					String time = CommonUtils.padTwoDigits(String.valueOf(hour)) + ":" + CommonUtils.padTwoDigits(String.valueOf(minute)) + ":00";
					String displayText = CommonUtils.to12HourTime(time);
					day.setDayStartTime(time);
					// The row's text is set directly, so it updates even when no copy to all days
					// follows.
					tv_day_from_time.setText(displayText);
					applyStartTimeToAll(time);
				}
			});
			dialogFragment.show(fragment.getChildFragmentManager(), TimePickerDialogFragment.TAG);
		}

		@OnClick(R.id.rl_day_to) public void onEndTimingClicked() {
			Day day = days.get(getAdapterPosition());

			TimePickerDialogFragment dialogFragment = new TimePickerDialogFragment();
			dialogFragment.setTime(Day.getHour(day.getDayEndTime()), Day.getMinute(day.getDayEndTime()), false);
			dialogFragment.setListener(new PairIntListener() {
				@Override public void onPairSelected(int hour, int minute) {
					String time = CommonUtils.padTwoDigits(String.valueOf(hour)) + ":" + CommonUtils.padTwoDigits(String.valueOf(minute)) + ":00";
					String displayText = CommonUtils.to12HourTime(time);
					day.setDayEndTime(time);
					tv_day_to_time.setText(displayText);
					applyEndTimeToAll(time);
				}
			});
			dialogFragment.show(fragment.getChildFragmentManager(), TimePickerDialogFragment.TAG);
		}
	}

	// The first start time picked is copied to every day, only once
	private void applyStartTimeToAll(String time) {
		// For example, with canApplyToAll true, a first pick stored as 09:00:00 sets every day's
		// start to 09:00:00, selected or not; a later pick of 10:00:00 changes only the day it was
		// made on.
		if (!startApplied && canApplyToAll) {
			for (Day day : days) {
				day.setDayStartTime(time);
			}
			startApplied = true;
			notifyDataSetChanged();
		}
	}

	// The first end time picked is copied to every day, only once
	private void applyEndTimeToAll(String time) {
		if (!endApplied && canApplyToAll) {
			for (Day day : days) {
				day.setDayEndTime(time);
			}
			endApplied = true;
			// Redraws every row so that the copied end time shows on all of them.
			notifyDataSetChanged();
		}
	}
}
