/*
 * Shows a batch's students in a RecyclerView, either as join requests with accept and reject icons
 * or as plain rows with a status label. listType picks one layout for every row, and setListType
 * switches all rows at once by forcing a full rebind. The adapter keeps the caller's list by
 * reference, so clear and addStudents change that list in place. Taps go out through
 * ItemClickListener for plain rows and ActionListener for request rows, each resolving the student
 * from the holder's current adapter position.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class BatchStudentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; clear and addStudents mutate the caller's list, and every
     * position lookup indexes into it.
     */
    private ArrayList<StudentBaseModel> students;
    private ItemClickListener clickListener;
    private int listType;
    private ActionListener actionListener;

    public interface ItemClickListener {
        public void onItemClick(StudentBaseModel data);
    }

    public BatchStudentsAdapter(Context context, ArrayList<StudentBaseModel> students, int listType) {
        this.context = context;
        this.students = students;
        this.listType = listType;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Package-private, so only code in this package can register for accept and reject taps; with
     * no listener those taps do nothing.
     */
    void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void clear() {
        students.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the end without checking for duplicates; the full notifyDataSetChanged rebinds
     * every row, which also moves the footer to the new last row.
     */
    public void addStudents(ArrayList<StudentBaseModel> students){
        this.students.addAll(students);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // list type 99 uses the request layout, any other the student layout (98)
        return listType != 99 ? 98 : 99;
    }

    /**
     * The full refresh makes RecyclerView ask getItemViewType again, so rows come back with
     * holders of the layout for the new type.
     */
    public void setListType(int listType){
        this.listType = listType;
        notifyDataSetChanged();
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
            // Only the last row shows the footer; the other branch must hide it because holders
            // are recycled. With 3 students, position 2 shows it and positions 0 and 1 hide it.
            if (position == students.size() - 1) {
                studentRequestsViewHolder.common_layout_footer.setVisibility(View.VISIBLE);
            } else {
                studentRequestsViewHolder.common_layout_footer.setVisibility(View.GONE);
            }
        } else {
            StudentsViewHolder studentsViewHolder = (StudentsViewHolder) holder;
            ImageLoaderUtils.loadCircularImage(studentsViewHolder.iv_student_image, student.getImageUrl(), student.getName());
            studentsViewHolder.tv_student_name.setText(student.getName());

            // When the signed-up value is 0 the label is always shown: it reads ON SMS when the
            // active flag is null or equals YES, and ON SMS - Inactive otherwise.
            if (student.getSignedUp() == 0) {
                studentsViewHolder.tv_waiting_to_join.setVisibility(View.VISIBLE);
                studentsViewHolder.tv_waiting_to_join.setText("ON SMS");
                if (student.getIsStudentActive() != null) {
                    if (student.getIsStudentActive() == AppConstants.YesNo.YES.getValue()) {
                        studentsViewHolder.tv_waiting_to_join.setText("ON SMS");
                    } else {
                        studentsViewHolder.tv_waiting_to_join.setText("ON SMS - Inactive");
                    }
                }
            } else {
                // For any other signed-up value the label is hidden unless the active flag is
                // non-null and differs from YES, in which case it shows Inactive. Visibility is
                // set first because a recycled holder may arrive with the label visible.
                studentsViewHolder.tv_waiting_to_join.setVisibility(View.GONE);
                if (student.getIsStudentActive() != null) {
                    if (student.getIsStudentActive() == AppConstants.YesNo.YES.getValue()) {
                        studentsViewHolder.tv_waiting_to_join.setVisibility(View.GONE);
                    } else {
                        studentsViewHolder.tv_waiting_to_join.setVisibility(View.VISIBLE);
                        studentsViewHolder.tv_waiting_to_join.setText("Inactive");
                    }
                }
            }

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
     * Inner, non-static holder: its click handlers read the adapter's students and actionListener
     * at tap time, so later list or listener changes are seen.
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
            // getAdapterPosition returns -1 while the row has no current position, such as during
            // removal or right after notifyDataSetChanged; the guard keeps -1 away from
            // students.get.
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
            // Set once per holder; the lambda reads clickListener when tapped, so a listener set
            // after rows exist still receives taps, and a null listener makes taps do nothing.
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
