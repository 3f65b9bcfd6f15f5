/*
 * Shows a row of days in a RecyclerView, one cell per VerticalDayModelSelected, with a single
 * selected position kept in the adapter. The selection changes in two ways: setSelectedPosition
 * from outside, or a tap handled in the holder, which then reports the index through IntListener.
 * markSelectedDate writes the marked flag into the model at that position. The list is the
 * caller's own object, stored by reference.
 */
package co.valmera.app.ui.common.utils.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.valmera.app.ui.common.utils.callbacks.IntListener;
import co.valmera.zenith.R;

import java.util.ArrayList;

/**
 * Horizontal strip of days: the weekday over the day of the month, a dot under days already
 * marked, and the selected day highlighted. A tap selects the day and reports its position.
 */
public class VerticalDateListAdapter extends RecyclerView.Adapter<VerticalDateListAdapter.DateViewHolder> {

    private final Context context;
    /**
     * Held by reference, so edits the caller makes to this list appear only after a notify call.
     */
    private final ArrayList<VerticalDayModelSelected> dates;
    private IntListener dateClickListener;
    /**
     * -1 until a day is selected.
     */
    private int selectedPosition = -1;

    public VerticalDateListAdapter(Context context, ArrayList<VerticalDayModelSelected> dates) {
        this.context = context;
        this.dates = dates;
    }

    public void setOnDateClickListener(IntListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row, because the previously selected row must lose its highlight and its
        // position is not kept.
        notifyDataSetChanged();
    }

    /**
     * Marks the selected day, as after its attendance was saved.
     */
    public void markSelectedDate() {
        // Does nothing when no day is selected (-1) or when the list has shrunk below the stored
        // position.
        if (selectedPosition >= 0 && selectedPosition < dates.size()) {
            dates.get(selectedPosition).setAlreadyMarked(true);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        VerticalDayModelSelected day = dates.get(position);
        holder.tv_day.setText(day.getDayText());
        holder.tv_date.setText(String.valueOf(day.getDateNumber()));
        // INVISIBLE rather than GONE keeps the dot's space, so marked and unmarked cells share one
        // layout.
        holder.v_marked.setVisibility(day.isAlreadyMarked() ? View.VISIBLE : View.INVISIBLE);

        boolean selected = position == selectedPosition;
        // 0 is a fully transparent color. This clears any highlight left on a recycled view that
        // last showed the selected day.
        holder.itemView.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.colorPrimary) : 0);
        int textColor = ContextCompat.getColor(context, selected ? R.color.white : R.color.black);
        holder.tv_day.setTextColor(textColor);
        holder.tv_date.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_day;
        TextView tv_date;
        View v_marked;

        DateViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_date = itemView.findViewById(R.id.tv_date);
            v_marked = itemView.findViewById(R.id.v_marked);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder has no current adapter position, for example while a
            // data change is pending. Such taps are ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Stored before the listener runs, so getSelectedPosition already returns the
                // tapped index inside the callback.
                selectedPosition = position;
                notifyDataSetChanged();
                if (dateClickListener != null) {
                    dateClickListener.onIndexSelected(position);
                }
            }
        }
    }
}
