/*
 * Fills the attendance history list, one row per StudentAttendance. Each row shows a date, a
 * present or absent mark and a topic. The rating and feedback area depends on the current user
 * type, which the presenter reports. The presenter also formats the dates. Taps on a row, or on
 * its feedback label, are passed to an AttendanceActionListener as the StudentAttendance at that
 * position. The list itself is replaced through setAttendances, which triggers a full rebind.
 */
package co.valmera.app.ui.student.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.utils.AppConstants;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.Locale;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Backs both binding and click handling. Rows read it by adapter position, so it must only
     * change through setAttendances, which notifies the RecyclerView.
     */
    private ArrayList<StudentAttendance> attendances;
    private LayoutInflater inflater;
    /**
     * Used while binding, both for date formatting and for the user-type checks that choose which
     * rating views to show.
     */
    private StudentAttendancePresenter<StudentAttendanceView> presenter;
    private AttendanceActionListener listener;

    public AttendanceHistoryAdapter(ArrayList<StudentAttendance> attendances,
                                    Context context,
                                    StudentAttendancePresenter<StudentAttendanceView> presenter,
                                    AttendanceActionListener listener) {
        this.attendances = attendances;
        this.presenter = presenter;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAttendanceRow((AttendanceHistoryViewHolder) holder, position);
    }

    public AttendanceHistoryViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params resolve.
        View row = this.inflater.inflate(R.layout.row_student_attendance_history, parent, false);
        return new AttendanceHistoryViewHolder(row);
    }

    /**
     * Holders are recycled, so each branch sets visibility explicitly rather than relying on
     * layout defaults. A row can arrive still showing the state of an earlier item.
     */
    public void bindAttendanceRow(AttendanceHistoryViewHolder holder, int position) {
        StudentAttendance attendance = attendances.get(position);

        holder.tv_date.setText(presenter.formatDate(attendance.getAttendanceDate()));

        // Only the value 1 counts as present; 0 or any other value shows the absent mark.
        if (attendance.getIsPresent() == 1) {
            holder.tv_absent.setVisibility(View.GONE);
            holder.tv_present.setVisibility(View.VISIBLE);
        } else {
            holder.tv_present.setVisibility(View.GONE);
            holder.tv_absent.setVisibility(View.VISIBLE);
        }

        // Only null gets the placeholder; an empty topic name is shown as empty text.
        if (attendance.getTopicName() == null) {
            holder.tv_topic.setText("Not updated");
        } else {
            holder.tv_topic.setText(attendance.getTopicName());
        }

        // The tutor view always shows the rating row without the icon or the feedback label. It
        // shows either a placeholder or the numeric rating with its label.
        if (presenter.getCurrentUserType() == AppConstants.UserType.TUTOR.getValue()) {
            holder.iv_rating.setVisibility(View.GONE);
            holder.tv_feedback.setVisibility(View.GONE);
            holder.ll_rating.setVisibility(View.VISIBLE);

            if (attendance.getRating() == null) {
                holder.tv_rating_label.setVisibility(View.GONE);
                holder.tv_rating.setVisibility(View.VISIBLE);
                holder.tv_rating.setText("Feedback not updated");
            } else {
                holder.tv_rating_label.setVisibility(View.VISIBLE);
                holder.tv_rating.setVisibility(View.VISIBLE);
                // For example, a rating of 4 renders as "(4 / 5)"; ENGLISH keeps the digits
                // Western whatever the device locale.
                holder.tv_rating.setText(String.format(Locale.ENGLISH, "(%d / 5)", attendance.getRating()));
            }
        } else if (presenter.getCurrentUserType() == AppConstants.UserType.STUDENT.getValue()) {
            // The student view offers the feedback label only for unrated classes the student
            // attended. Unrated absences show nothing, and rated classes show the icon with
            // "Feedback Submitted".
            if (attendance.getRating() == null) {
                if (attendance.getIsPresent() == 1) {
                    holder.tv_feedback.setVisibility(View.VISIBLE);
                    holder.ll_rating.setVisibility(View.GONE);
                } else {
                    holder.tv_feedback.setVisibility(View.GONE);
                    holder.ll_rating.setVisibility(View.GONE);
                }
            } else {
                holder.tv_feedback.setVisibility(View.GONE);
                holder.ll_rating.setVisibility(View.VISIBLE);
                holder.iv_rating.setVisibility(View.VISIBLE);
                holder.tv_rating_label.setVisibility(View.GONE);
                holder.tv_rating.setVisibility(View.VISIBLE);
                holder.tv_rating.setText("Feedback Submitted");
            }
        } else if (presenter.getCurrentUserType() == AppConstants.UserType.PARENT.getValue()) {
            // The parent view hides both the feedback label and the rating row, so parents see
            // only date, presence and topic.
            holder.tv_feedback.setVisibility(View.GONE);
            holder.ll_rating.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return attendances.size();
    }

    /**
     * Copies into the existing list, so the adapter keeps the list it was built with, then rebinds
     * every row.
     */
    public void setAttendances(ArrayList<StudentAttendance> attendances) {
        this.attendances.clear();
        this.attendances.addAll(attendances);
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so its click handlers can reach the adapter's listener and
     * attendances list.
     */
    class AttendanceHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_present)
        TextView tv_present;
        @BindView(R.id.tv_absent)
        TextView tv_absent;
        @BindView(R.id.ll_topic)
        View ll_topic;
        @BindView(R.id.tv_topic)
        TextView tv_topic;

        // Teacher rating
        @BindView(R.id.ll_rating)
        View ll_rating;
        @BindView(R.id.iv_rating)
        ImageView iv_rating;
        @BindView(R.id.tv_rating_label)
        TextView tv_rating_label;
        @BindView(R.id.tv_rating)
        TextView tv_rating;

        // Student feedback
        @BindView(R.id.tv_feedback)
        TextView tv_feedback;

        AttendanceHistoryViewHolder(View itemView) {
            super(itemView);
            // Views must be bound before the listeners below are set, because tv_feedback is null
            // until then.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // getAdapterPosition() is NO_POSITION while a row is being removed or is waiting
                // for layout; such taps are dropped rather than indexing the list with -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    listener.onAttendanceClicked(attendances.get(getAdapterPosition()));
            });

            // A feedback tap goes to onFeedbackClicked rather than onAttendanceClicked.
            tv_feedback.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onFeedbackClicked(attendances.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Implemented by StudentAttendanceFragment; both calls receive the StudentAttendance taken
     * from the list at the tapped position.
     */
    interface AttendanceActionListener {
        void onAttendanceClicked(StudentAttendance attendance);

        void onFeedbackClicked(StudentAttendance attendance);
    }
}
