/*
 * Shows one row per student with name, picture, rating and a present/absent radio pair, and lets
 * the user search the rows by name. The adapter keeps two lists: attendanceItems is what the rows
 * show and what binds and clicks write into, while allAttendanceItems is the full set the filter
 * searches, and replaceItems refreshes both. Presence is stored on each AttendanceItem as a YesNo
 * value and rewritten on every bind, from the global default when mark-all is on or else from the
 * item itself. A radio tap turns mark-all off and flips that item's state.
 */
package co.valmera.app.ui.tutor.attendance.viewmark;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Locale;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows currently shown; the filter swaps a new list in here, and binds and clicks index into
     * it by adapter position.
     */
    private ArrayList<AttendanceItem> attendanceItems;
    /**
     * Full unfiltered list used as the search source; null until replaceItems or the first filter
     * run sets it.
     */
    private ArrayList<AttendanceItem> allAttendanceItems;
    private AttendanceItemClickListener itemClickListener;
    /**
     * When true, every bind replaces the item's presence with AppConstants.defaultAttendance; any
     * radio tap sets it back to false.
     */
    private boolean markAllPresent;
    /**
     * Whether the radio buttons respond to taps; applied once to each holder when it is created.
     */
    private boolean isEditable;
    private Filter filter;

    AttendanceAdapter(Context context, ArrayList<AttendanceItem> attendanceItems, boolean isEditable, AttendanceItemClickListener itemClickListener) {
        this.context = context;
        this.attendanceItems = attendanceItems;
        this.itemClickListener = itemClickListener;
        this.isEditable = isEditable;
    }

    /**
     * Copies into the existing lists rather than replacing them, so the list passed to the
     * constructor is changed in place, while allAttendanceItems gets its own list so the filter
     * keeps a full source. Synchronized on the adapter, the same lock the filter takes while
     * copying its source.
     */
    synchronized void replaceItems(ArrayList<AttendanceItem> attendanceItems) {
        this.attendanceItems.clear();
        this.attendanceItems.addAll(attendanceItems);
        if (allAttendanceItems != null) {
            this.allAttendanceItems.clear();
            this.allAttendanceItems.addAll(attendanceItems);
        } else {
            allAttendanceItems = new ArrayList<>();
            this.allAttendanceItems.addAll(attendanceItems);
        }
        notifyDataSetChanged();
    }

    void setMarkAllPresent(boolean markAllPresent) {
        this.markAllPresent = markAllPresent;
    }

    /**
     * Returns the full list, including rows hidden by a search, or null if neither replaceItems
     * nor a filter has run yet.
     */
    ArrayList<AttendanceItem> getAllAttendanceItems() {
        return allAttendanceItems;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance, parent, false);
        AttendanceViewHolder viewHolder = new AttendanceViewHolder(viewItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {

        AttendanceItem item = attendanceItems.get(position);

        holder.tv_student_name.setText(item.getName());
        ImageLoaderUtils.loadCircularImage(holder.iv_student_image,
                item.getImageUrl(),
                item.getName());

        // A null rating shows the placeholder and hides the feedback icon; otherwise a rating of 4
        // shows "(4 / 5)" and the icon appears only when feedback is non-null.
        if (item.getRating() == null) {
            holder.tv_rating.setText("Not updated");
            holder.iv_feedback.setVisibility(View.GONE);
        } else {
            holder.tv_rating.setText(String.format(Locale.ENGLISH, "(%d / 5)", item.getRating()));
            if (item.getFeedback() == null){
                holder.iv_feedback.setVisibility(View.GONE);
            }else {
                holder.iv_feedback.setVisibility(View.VISIBLE);
            }
        }

        // When marking everyone at once, the default attendance overrides each item's own state
        if (markAllPresent) {
            // Writes the default into the item as well as the view, so the list carries it
            // afterwards; only rows that actually get bound are written this way.
            if (AppConstants.defaultAttendance.getValue() == AppConstants.YesNo.YES.getValue()) {
                holder.radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_present_green_r17));
                attendanceItems.get(position).setIsPresent(AppConstants.YesNo.YES.getValue());
                holder.radio_button_present.setChecked(true);
            } else {
                holder.radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_white_outline_gray_r17));
                attendanceItems.get(position).setIsPresent(AppConstants.YesNo.NO.getValue());
                holder.radio_button_absent.setChecked(true);
            }
        } else {
            // Any isPresent value other than YES is shown as absent and stored back as NO.
            if (item.getIsPresent() == AppConstants.YesNo.YES.getValue()) {
                holder.radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_present_green_r17));
                attendanceItems.get(position).setIsPresent(AppConstants.YesNo.YES.getValue());
                holder.radio_button_present.setChecked(true);
            } else {
                holder.radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_white_outline_gray_r17));
                attendanceItems.get(position).setIsPresent(AppConstants.YesNo.NO.getValue());
                holder.radio_button_absent.setChecked(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return attendanceItems.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is built on the first call and reused for every later query.
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults oReturn = new FilterResults();
                final ArrayList<AttendanceItem> results = new ArrayList<>();

                // Keep the unfiltered list so later searches start from all items
                final ArrayList<AttendanceItem> source;
                // performFiltering runs off the main thread, so the source is copied under the
                // adapter lock and replaceItems cannot change it mid-loop; if replaceItems has not
                // run, the shown list becomes the source.
                synchronized (AttendanceAdapter.this) {
                    if (allAttendanceItems == null) {
                        allAttendanceItems = attendanceItems;
                    }
                    source = allAttendanceItems == null ? null : new ArrayList<>(allAttendanceItems);
                }

                // A null query leaves values null, so publishResults keeps the current rows; a
                // query matching nothing still publishes an empty list.
                if (charSequence != null) {
                    if (source != null && (source.size() > 0)) {
                        for (final AttendanceItem item : source) {
                            if (CommonUtils.containsIgnoreCase(item.getName(), String.valueOf(charSequence)))
                                results.add(item);
                        }
                    }
                    oReturn.values = results;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Replaces the shown list with the result, a new list, so later binds and clicks
                // index into the matches only.
                if (results.values != null) {
                    attendanceItems = (ArrayList<AttendanceItem>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }

    /**
     * Receives the item of a row when the row itself, not a radio button, is tapped.
     */
    interface AttendanceItemClickListener {
        void onItemClick(AttendanceItem item);
    }

    /**
     * Inner class, so it reads the adapter's context, lists and flags directly.
     */
    class AttendanceViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_student_image)
        CircularImageView iv_student_image;
        @BindView(R.id.tv_student_name)
        TextView tv_student_name;
        @BindView(R.id.radio_group_attendance)
        RadioGroup radio_group_attendance;
        @BindView(R.id.radio_button_absent)
        RadioButton radio_button_absent;
        @BindView(R.id.radio_button_present)
        RadioButton radio_button_present;
        @BindView(R.id.tv_rating)
        TextView tv_rating;
        @BindView(R.id.iv_feedback)
        ImageView iv_feedback;

        AttendanceViewHolder(View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
            radio_button_present.setClickable(isEditable);
            radio_button_absent.setClickable(isEditable);

            // Both buttons toggle the item's attendance state
            radio_button_present.setOnClickListener(v -> {

                // A holder being removed or not yet laid out has no position, and indexing with it
                // would throw, so the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                AttendanceItem item = attendanceItems.get(getAdapterPosition());
                // Turning mark-all off keeps the next bind from overwriting this manual choice
                // with the default.
                markAllPresent = false;
                // The button flips the stored state instead of setting its own value: tapping
                // Present on a row already present marks it absent.
                if (item.getIsPresent() == AppConstants.YesNo.YES.getValue()) {
                    radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_white_outline_gray_r17));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.YesNo.NO.getValue());
                    radio_button_absent.setChecked(true);

                } else {
                    radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_present_green_r17));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.YesNo.YES.getValue());
                    radio_button_present.setChecked(true);

                }
            });

            // Same toggle as the Present button, so tapping Absent on an absent row marks it
            // present.
            radio_button_absent.setOnClickListener(v -> {

                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;

                AttendanceItem item = attendanceItems.get(getAdapterPosition());

                markAllPresent = false;
                if (item.getIsPresent() == AppConstants.YesNo.YES.getValue()) {
                    radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_white_outline_gray_r17));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.YesNo.NO.getValue());
                    radio_button_absent.setChecked(true);

                } else {
                    radio_group_attendance.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_filled_present_green_r17));
                    attendanceItems.get(getAdapterPosition()).setIsPresent(AppConstants.YesNo.YES.getValue());
                    radio_button_present.setChecked(true);
                }
            });

            // Row taps pass the item at this holder's current position to the listener.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                itemClickListener.onItemClick(attendanceItems.get(getAdapterPosition()));
            });
        }
    }
}
