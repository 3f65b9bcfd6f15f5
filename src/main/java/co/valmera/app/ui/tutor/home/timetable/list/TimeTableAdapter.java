/*
 * Shows one day's timetable events in a RecyclerView and lets a text query narrow them. The
 * fragment creates it with an empty list, then pushes each day's events and date through
 * updateEvents. While binding, the adapter asks the presenter about that date to decide whether
 * each row shows a countdown, a completed label or nothing. A Filter swaps the displayed list for
 * a filtered copy while filteredEvents keeps the full set. Row taps, edit and delete go back out
 * through OnTimetableEventListener, and updateEvents and performFiltering share list state under a
 * lock on the adapter.
 */
package co.valmera.app.ui.tutor.home.timetable.list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;

public class TimeTableAdapter extends RecyclerView.Adapter implements Filterable {

    private Context context;
    private TimeTablePresenter<TimetableListView> presenter;

    /**
     * This is the list that binding, getItemCount and the click handlers all read. publishResults
     * replaces it with a filtered list, so it is not always the list passed to the constructor.
     */
    private ArrayList<TimetableEvent> events;
    /**
     * This stays null until the first filter runs. From then on it holds the unfiltered events
     * that every later query searches, and updateEvents refills it alongside events.
     */
    private ArrayList<TimetableEvent> filteredEvents;
    private OnTimetableEventListener listener;
    /**
     * This is the day being shown, which the presenter checks against the pattern yyyy-MM-dd when
     * rows are bound. The fragment also reads it when it opens the edit screen.
     */
    private String date;
    /**
     * The filter is created lazily and then reused, so repeated getFilter calls share one filter.
     */
    private Filter filter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEventViewHolder((TimetableViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEventViewHolder(parent, viewType);
    }

    public void setListener(OnTimetableEventListener listener) {
        this.listener = listener;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    TimeTableAdapter(Context context, TimeTablePresenter<TimetableListView> presenter, ArrayList<TimetableEvent> events) {
        this.context = context;
        this.presenter = presenter;
        this.events = events;
    }

    /**
     * The date is set first, so rows rebound by notifyDataSetChanged see the new day. Both lists
     * are refilled in place under the same lock that performFiltering takes, so a running filter
     * copies either the old set or the new one. Because events receives the full list, any active
     * query stops applying until the filter runs again.
     */
    void updateEvents(String date, ArrayList<TimetableEvent> events) {
        setDate(date);
        synchronized (this) {
            this.events.clear();
            this.events.addAll(events);
            if (filteredEvents != null) {
                filteredEvents.clear();
                filteredEvents.addAll(events);
            }
        }
        notifyDataSetChanged();
    }

    public TimetableViewHolder createEventViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timetable_list, parent, false);
        return new TimetableViewHolder(view);
    }

    /**
     * position indexes events, which is the list currently displayed. A row is styled in three
     * steps: a status label from the day, a type badge from the event type, and a footer on the
     * last row.
     */
    public void bindEventViewHolder(TimetableViewHolder holder, int position) {
        TimetableEvent event = events.get(position);
        holder.tv_batch_name.setText(event.getName());
        holder.tv_detail1.setText(event.getDetail1());
        holder.tv_detail2.setText(event.getDetail2());
        holder.tv_event_time.setText(CommonUtils.reformatDate(event.getTime(),
                context.getString(R.string.time_format_date_chat), context.getString(R.string.chat_date_format)));

        // If the presenter reports the day as in range, the label is the computed time until the
        // event. A day before the range reads as completed, and any other day reads as not
        // started.
        String timeLeft;
        if (presenter.isDateInRange(date, "yyyy-MM-dd"))
            timeLeft = CommonUtils.getTimeUntilEvent(context, event.getTime(),
                    context.getString(R.string.time_format_date_chat));
        else if (presenter.isDateBefore(date, "yyyy-MM-dd"))
            timeLeft = context.getString(R.string.event_completed);
        else
            timeLeft = context.getString(R.string.event_not_started);

        // The branch is chosen by matching the label text, ignoring case, against the two resource
        // strings. Any other text is treated as a countdown.
        if (timeLeft.equalsIgnoreCase(context.getString(R.string.event_completed))) {
            holder.tv_time_left_event.setVisibility(View.VISIBLE);
            holder.tv_time_left_event.setText(timeLeft);
            holder.tv_event_time.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            holder.tv_batch_name.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));

        } else if (timeLeft.equalsIgnoreCase(context.getString(R.string.event_not_started))) {
            // INVISIBLE keeps the space the label occupies, unlike GONE.
            holder.tv_time_left_event.setVisibility(View.INVISIBLE);
            holder.tv_event_time.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_batch_name.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            holder.tv_time_left_event.setVisibility(View.VISIBLE);
            // For an online test the countdown is prefixed, so a label X is shown as "ends X".
            if (event.getType() == TimetableEvent.EVENT_TYPE.Test &&
                    event.getTestType() == AppConstants.TestType.Online)
                holder.tv_time_left_event.setText(String.format("ends %s", timeLeft));
            else
                holder.tv_time_left_event.setText(timeLeft);
            holder.tv_event_time.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.tv_batch_name.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        if (event.getType() == TimetableEvent.EVENT_TYPE.Batch) {
            holder.tv_event_type.setText(TimetableEvent.EVENT_TYPE.Batch.getValue());
            holder.tv_event_type.setTextColor(ContextCompat.getColor(context, R.color.orange1));
            holder.tv_event_type.setBackgroundDrawable(ContextCompat.getDrawable(context,
                    R.drawable.shape_rectangle_filled_light_orange_r50));

            // Edit and delete visibility is set only when the presenter reports a tutor. For other
            // users these views keep whatever visibility the layout or an earlier binding left on
            // the recycled holder.
            if (presenter.isTutor()) {
                holder.ll_edit.setVisibility(View.GONE);
                holder.ll_delete.setVisibility(View.GONE);
            }

        } else if (event.getType() == TimetableEvent.EVENT_TYPE.Test) {
            if (event.getTestType() == AppConstants.TestType.Online) {
                // The badge text joins the test type's toString and the Test type value with no
                // separator between them.
                holder.tv_event_type.setText(AppConstants.TestType.Online.toString() + TimetableEvent.EVENT_TYPE.Test.getValue());
                holder.tv_event_type.setTextColor(ContextCompat.getColor(context, R.color.ForestGreen));
                holder.tv_event_type.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_online_test));
            } else {
                holder.tv_event_type.setText(AppConstants.TestType.Offline.toString() + TimetableEvent.EVENT_TYPE.Test.getValue());
                holder.tv_event_type.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
                holder.tv_event_type.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_offline_test));
            }

            if (presenter.isTutor()) {
                holder.ll_edit.setVisibility(View.GONE);
                holder.ll_delete.setVisibility(View.GONE);
            }

        } else if (event.getType() == TimetableEvent.EVENT_TYPE.Custom) {
            holder.tv_event_type.setText("Event");
            holder.tv_event_type.setTextColor(ContextCompat.getColor(context, R.color.royalblue));
            holder.tv_event_type.setBackgroundDrawable(ContextCompat.getDrawable(context,
                    R.drawable.shape_rectangle_filled_light_blue_r50));

            if (presenter.isTutor()) {
                holder.ll_edit.setVisibility(View.VISIBLE);
                holder.ll_delete.setVisibility(View.VISIBLE);
            }
        }

        // The footer shows only under the last row. For example, with 4 events it appears at
        // position 3. The else branch is needed because holders are recycled and may still show an
        // earlier footer.
        if (events.size() - 1 == position)
            holder.common_layout_footer.setVisibility(View.VISIBLE);
        else
            holder.common_layout_footer.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // This runs on the Filter's worker thread, not the main thread.
                ArrayList<TimetableEvent> filteredEvents = new ArrayList<>();

                // keep a reference to the full list on the first filter
                ArrayList<TimetableEvent> base;
                synchronized (TimeTableAdapter.this) {
                    if (TimeTableAdapter.this.filteredEvents == null)
                        TimeTableAdapter.this.filteredEvents = events;
                    // Copying the list under the lock lets the loop below iterate safely while
                    // updateEvents refills the shared list.
                    base = new ArrayList<>(TimeTableAdapter.this.filteredEvents);
                }

                // A null constraint leaves results.values null, so publishResults keeps the
                // current list. An event matches when the query appears, ignoring case, in its
                // name, detail1 or detail2. For example, the query "math" keeps an event named
                // "Maths Batch".
                if (constraint != null) {
                    if (base.size() > 0) {
                        for (TimetableEvent event : base) {
                            boolean a1 = CommonUtils.containsIgnoreCase(event.getName(),
                                    String.valueOf(constraint));
                            boolean a2 = CommonUtils.containsIgnoreCase(event.getDetail1(),
                                    String.valueOf(constraint));
                            boolean a3 = CommonUtils.containsIgnoreCase(event.getDetail2(),
                                    String.valueOf(constraint));
                            if (a1 || a2 || a3)
                                filteredEvents.add(event);
                        }
                    }
                    results.values = filteredEvents;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // This runs on the main thread. The displayed list becomes the filtered one,
                    // while filteredEvents still holds the full set for the next query.
                    events = (ArrayList<TimetableEvent>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    /**
     * Holds one row's views. A tap on the whole row is forwarded only for Test events, while the
     * edit and delete controls forward any event to the listener.
     */
    class TimetableViewHolder extends BaseViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_batch_name)
        TextView tv_batch_name;

        @BindView(R.id.tv_detail1)
        TextView tv_detail1;

        @BindView(R.id.tv_detail2)
        TextView tv_detail2;

        @BindView(R.id.tv_event_time)
        TextView tv_event_time;

        @BindView(R.id.tv_time_left_event)
        TextView tv_time_left_event;

        @BindView(R.id.tv_event_type)
        TextView tv_event_type;

        @BindView(R.id.ll_edit)
        View ll_edit;

        @BindView(R.id.ll_delete)
        View ll_delete;

        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        TimetableViewHolder(View itemView) {
            // It passes the adapter's context field, which is why this holder is an inner class of
            // the adapter.
            super(context, itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder no longer maps to an item in the data, so there is no
            // event to look up.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            TimetableEvent event = events.get(getAdapterPosition());
            if (event.getType() == TimetableEvent.EVENT_TYPE.Test && listener != null)
                listener.onEventClick(event);
        }

        @OnClick(R.id.ll_edit)
        public void onEditClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            TimetableEvent event = events.get(getAdapterPosition());
            if (listener != null)
                listener.onEditClick(event);
        }

        @OnClick(R.id.ll_delete)
        public void onDeleteClicked() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            TimetableEvent event = events.get(getAdapterPosition());
            if (listener != null)
                listener.onDeleteClick(event);
        }
    }

    /**
     * The fragment supplies these callbacks. Each one receives the event at the tapped row of the
     * list being displayed.
     */
    public interface OnTimetableEventListener {

        // only called for test events
        void onEventClick(TimetableEvent event);

        void onEditClick(TimetableEvent event);

        void onDeleteClick(TimetableEvent event);
    }
}
