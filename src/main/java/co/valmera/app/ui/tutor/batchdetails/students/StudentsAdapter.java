/*
 * Lists a batch's students in a RecyclerView as join requests with accept and reject icons or as
 * plain rows with a status label, and lets the caller narrow the rows by a search keyword. The
 * first filter run stores the full list in filteredStudents. Every later run searches that stored
 * list, and publishResults swaps the matches into students, so item count, binding and tap lookups
 * all work on the current matches. listType picks the layout for all rows, and taps go out through
 * ItemClickListener or ActionListener.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    private ArrayList<StudentBaseModel> students;
    /**
     * Null until the first filter run; after that it holds the full list that each search scans,
     * while students may point to a smaller list of matches.
     */
    private ArrayList<StudentBaseModel> filteredStudents;
    private ItemClickListener clickListener;
    private ActionListener actionListener;
    private int listType;

    public StudentsAdapter(Context context, ArrayList<StudentBaseModel> students, int listType) {
        this.context = context;
        this.students = students;
        this.listType = listType;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyWord) {
                FilterResults results = new FilterResults();
                List<StudentBaseModel> filteredStudent = new ArrayList<>();
                // Save the full list only once, before students is first replaced by matches;
                // later runs still scan every row, so a wider keyword brings rows back. If a
                // search leaves 2 of 10 rows shown, the next search again checks all 10.
                if (filteredStudents == null) {
                    filteredStudents = students;
                }
                // A null keyword leaves results.values null, which publishResults treats as no
                // change.
                if (keyWord != null) {
                    if (filteredStudents != null && filteredStudents.size() > 0) {
                        for (StudentBaseModel student : filteredStudents) {
                            // A student is kept when either the name check or the mobile check
                            // succeeds.
                            boolean isName = CommonUtils.containsIgnoreCase(student.getName(), String.valueOf(keyWord));
                            boolean isMobile = CommonUtils.containsIgnoreCase(student.getMobile(), String.valueOf(keyWord));
                            if (isName || isMobile) {
                                filteredStudent.add(student);
                            }
                        }
                    }
                    // A run with no matches still publishes an empty list, which empties the
                    // display, unlike the null-keyword case.
                    results.values = filteredStudent;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so students is only reassigned here. The cast holds because
                // performFiltering only ever stores an ArrayList.
                if (results.values != null) {
                    students = (ArrayList<StudentBaseModel>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
        return filter;
    }


    public interface ItemClickListener {
        public void onItemClick(StudentBaseModel data);
    }


    @Override
    public int getItemViewType(int position) {
        // list type 99 uses the request layout, any other the student layout (98)
        return listType != 99 ? 98 : 99;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 99) {
            View view = inflater.inflate(R.layout.item_student_request, parent, false);
            holder = new StudentRequestsViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_student, parent, false);
            holder = new StudentsViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudentBaseModel student = students.get(position);
        if (holder.getItemViewType() == 99) {
            StudentRequestsViewHolder studentRequestsViewHolder = (StudentRequestsViewHolder) holder;
            ImageLoaderUtils.loadCircularImage(studentRequestsViewHolder.iv_student_image, student.getImageUrl(), student.getName());
            studentRequestsViewHolder.tv_student_name.setText(student.getName());
            if (position == students.size() - 1) {
                studentRequestsViewHolder.common_layout_footer.setVisibility(View.VISIBLE);
            } else {
                studentRequestsViewHolder.common_layout_footer.setVisibility(View.GONE);
            }
        } else {
            StudentsViewHolder studentsViewHolder = (StudentsViewHolder) holder;
            ImageLoaderUtils.loadCircularImage(studentsViewHolder.iv_student_image, student.getImageUrl(), student.getName());
            studentsViewHolder.tv_student_name.setText(student.getName());

            // When the signed-up value is 0 the label is always shown: ON SMS when the active flag
            // is null or YES, and ON SMS - Inactive otherwise.
            if (student.getSignedUp() == 0) {
                studentsViewHolder.tv_waiting_to_join.setVisibility(View.VISIBLE);
                if (student.getIsStudentActive() != null) {
                    if (student.getIsStudentActive() == AppConstants.YesNo.YES.getValue()) {
                        studentsViewHolder.tv_waiting_to_join.setText("ON SMS");
                    } else {
                        studentsViewHolder.tv_waiting_to_join.setText("ON SMS - Inactive");
                    }
                } else {
                    studentsViewHolder.tv_waiting_to_join.setText("ON SMS");
                }
            } else {
                // Other signed-up values hide the label, except that a non-null flag other than
                // YES shows Inactive. Each branch sets visibility itself because recycled holders
                // keep their last state.
                if (student.getIsStudentActive() != null) {
                    if (student.getIsStudentActive() == AppConstants.YesNo.YES.getValue()) {
                        studentsViewHolder.tv_waiting_to_join.setVisibility(View.GONE);
                    } else {
                        studentsViewHolder.tv_waiting_to_join.setVisibility(View.VISIBLE);
                        studentsViewHolder.tv_waiting_to_join.setText("Inactive");
                    }
                } else {
                    studentsViewHolder.tv_waiting_to_join.setVisibility(View.GONE);
                }
            }

            // The footer goes only under the last row; with 5 matches, position 4 shows it. The
            // GONE branch clears a footer left on a recycled holder.
            if (position == students.size() - 1) {
                studentsViewHolder.common_layout_footer.setVisibility(View.VISIBLE);
            } else {
                studentsViewHolder.common_layout_footer.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return students.size();
    }

    /**
     * Inner holder: accept and reject read students at tap time, so after filtering they take the
     * student from the list of matches, whose positions match the rows on screen.
     */
    class StudentRequestsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_student_image)
        CircularImageView iv_student_image;
        @BindView(R.id.tv_student_name)
        TextView tv_student_name;
        @BindView(R.id.iv_reject)
        ImageView iv_reject;
        @BindView(R.id.iv_accept)
        ImageView iv_accept;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        StudentRequestsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_accept)
        public void onAcceptClicked() {
            // -1 means the holder has no current position, as during removal or just after a full
            // refresh; skipping it avoids students.get(-1).
            if (actionListener != null && getAdapterPosition() != -1)
                actionListener.onAccept(students.get(getAdapterPosition()));
        }

        @OnClick(R.id.iv_reject)
        public void onRejectClicked() {
            if (actionListener != null && getAdapterPosition() != -1)
                actionListener.onReject(students.get(getAdapterPosition()));
        }
    }

    class StudentsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_student_image)
        CircularImageView iv_student_image;
        @BindView(R.id.tv_student_name)
        TextView tv_student_name;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;
        @BindView(R.id.tv_waiting_to_join)
        TextView tv_waiting_to_join;

        StudentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Whole-row tap; like the request buttons, it resolves against the current, possibly
            // filtered, students list and does nothing without a listener.
            itemView.setOnClickListener(view -> {
                if (clickListener != null && getAdapterPosition() != -1)
                    clickListener.onItemClick(students.get(getAdapterPosition()));
            });
        }
    }

    public interface ActionListener {
        public void onAccept(StudentBaseModel data);

        public void onReject(StudentBaseModel data);
    }
}
