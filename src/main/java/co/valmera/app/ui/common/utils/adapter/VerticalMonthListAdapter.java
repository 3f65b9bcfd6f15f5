/*
 * Shows months in a RecyclerView and tracks the selection by each month's date string, not by
 * position. Because of this, the highlight stays with the same month when setMonths swaps in a new
 * list. Binding compares each VerticalDayModel's date with selectedDate. A tap stores the date
 * through setSelectedDate, which redraws every row, and then hands that date to
 * MonthSelectionListener.
 */
package co.valmera.app.ui.common.utils.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.valmera.app.data.model.calendarview.VerticalDayModel;
import co.valmera.zenith.R;

import java.util.ArrayList;

/**
 * Horizontal strip of months. Each cell shows the month's short name; the selected month is the
 * one whose date ("yyyy-MM") equals getSelectedDate(). A tap selects the month and reports its
 * date.
 */
public class VerticalMonthListAdapter extends RecyclerView.Adapter<VerticalMonthListAdapter.MonthViewHolder> {

    private final Context context;
    private final ArrayList<VerticalDayModel> months;
    private MonthSelectionListener listener;
    /**
     * Starts non-null. The binding check treats a month with a null date as never selected.
     */
    private String selectedDate = "";

    public VerticalMonthListAdapter(Context context, ArrayList<VerticalDayModel> months) {
        this.context = context;
        this.months = months;
    }

    public void setOnMonthSelectedListener(MonthSelectionListener listener) {
        this.listener = listener;
    }

    public void setMonths(ArrayList<VerticalDayModel> months) {
        // Refills the final list in place. selectedDate is kept, so a month with the same date in
        // the new list stays highlighted.
        this.months.clear();
        this.months.addAll(months);
        notifyDataSetChanged();
    }

    /**
     * The selected month's date, or "" when none is selected.
     */
    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vertical_month, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        VerticalDayModel month = months.get(position);
        holder.tv_month.setText(month.getDayText());
        // The null check comes first because a month's date may be null. A null date never
        // matches, even after setSelectedDate(null).
        boolean selected = month.getDate() != null && month.getDate().equals(selectedDate);
        // Transparent 0 resets a recycled cell that was last bound as the selected month.
        holder.itemView.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.colorPrimary) : 0);
        holder.tv_month.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.black));
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_month;

        MonthViewHolder(View itemView) {
            super(itemView);
            tv_month = itemView.findViewById(R.id.tv_month);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Stores the date and refreshes all rows. The listener below then receives the
                // value just stored, which is null for a month with no date.
                setSelectedDate(months.get(position).getDate());
                if (listener != null) {
                    listener.onMonthSelected(selectedDate);
                }
            }
        }
    }

    public interface MonthSelectionListener {
        void onMonthSelected(String month);
    }
}
