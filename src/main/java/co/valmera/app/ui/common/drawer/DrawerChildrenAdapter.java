/*
 * Turns a list of students into rows, optionally followed by one extra row for linking a new
 * student. getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills only the student rows. Clicks go through the inner holders, which
 * read the adapter's listeners and list when tapped, so listeners set after the holders exist
 * still take effect.
 */
package co.valmera.app.ui.common.drawer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.ui.tutor.batchdetails.students.StudentsAdapter;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;

public class DrawerChildrenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<StudentBaseModel> students;
    /**
     * When true, getItemCount adds one row past the last student, and that position gets the
     * link-student view type.
     */
    private boolean hasLinkStudentItem;
    private StudentsAdapter.ItemClickListener studentClickListener;
    private SimpleListener linkStudentClickListener;

    public DrawerChildrenAdapter(Context context, ArrayList<StudentBaseModel> students, boolean hasLinkStudentItem) {
        this.context = context;
        this.students = students;
        this.hasLinkStudentItem = hasLinkStudentItem;
    }

    /**
     * Either listener may be null; the holders check for null before calling, so an unset listener
     * makes taps on that row kind do nothing.
     */
    public void setListeners(StudentsAdapter.ItemClickListener studentClickListener, SimpleListener linkStudentClickListener) {
        this.studentClickListener = studentClickListener;
        this.linkStudentClickListener = linkStudentClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // When enabled, one extra row after the students links a new student
        if (hasLinkStudentItem && position == students.size()) return 99;
        // Every other position is a student row. Example: with three students and the link row on,
        // positions 0 to 2 give 98 and position 3 gives 99.
        return 98;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == 99) {
            View view = inflater.inflate(R.layout.item_link_student, parent, false);
            holder = new LinkStudentViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_student, parent, false);
            holder = new StudentsViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The link row has no data to bind, so only student rows are filled; the position indexes
        // students directly because the link row always comes last.
        if (holder.getItemViewType() == 98) {
            StudentBaseModel student = students.get(position);
            StudentsViewHolder studentHolder = (StudentsViewHolder) holder;

            ImageLoaderUtils.loadCircularImage(studentHolder.iv_student_image, student.getImageUrl(), student.getName());
            studentHolder.tv_student_name.setText(student.getName());
        }
    }

    @Override
    public int getItemCount() {
        // Example: three students with the link row give four rows; an empty list with the link
        // row still shows the single link row.
        return hasLinkStudentItem ? students.size() + 1 : students.size();
    }

    class StudentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_student_image)
        CircularImageView iv_student_image;
        @BindView(R.id.tv_student_name)
        TextView tv_student_name;
        @BindView(R.id.tv_waiting_to_join)
        TextView tv_waiting_to_join;

        StudentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // NO_POSITION means the holder is no longer tied to an adapter row, so the tap is
                // dropped instead of indexing the list with it.
                if (studentClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    studentClickListener.onItemClick(students.get(getAdapterPosition()));
            });

            // The waiting-to-join label from the student row layout is hidden for every row this
            // adapter shows.
            tv_waiting_to_join.setVisibility(View.GONE);
        }
    }

    class LinkStudentViewHolder extends RecyclerView.ViewHolder {

        LinkStudentViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                if (linkStudentClickListener != null)
                    linkStudentClickListener.onEvent();
            });
        }
    }
}
