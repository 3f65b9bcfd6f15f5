/*
 * Shows a tutor's batches as RecyclerView rows and lets the list be searched and sorted. The
 * displayed list is batches, and allBatches is the unfiltered source that the Filter searches.
 * updateBatches and the two sort methods change both lists and refresh the rows. A Filter run
 * copies allBatches on a worker thread, and publishResults then swaps batches for the matches. Row
 * clicks read batches at the holder's position and report the chosen batch, plus an add-student
 * flag, to the BatchClickListener.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import android.content.Context;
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

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class BatchListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Receives the batch from the tapped row; isAddStudent is true for the add-student and
     * asked-to-join labels and false for the card itself.
     */
    public interface BatchClickListener {
        void onBatchClicked(BatchList batchList, boolean isAddStudent);
    }

    @Override
    public int getItemCount() {
        return batches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BatchItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Both listeners are optional; clicks and filter completions are ignored while they are null.
     */
    private BatchClickListener batchClickListener;
    private SimpleListener filterListener;
    /**
     * Rows currently shown. It is the constructor's list until the first filter result replaces it
     * with a new list.
     */
    private ArrayList<BatchList> batches;
    private Context context;
    // Unfiltered copy of the batches, set on the first filter run
    private ArrayList<BatchList> allBatches;
    /**
     * Built lazily by getFilter and reused for every search.
     */
    private Filter filter;

    BatchListAdapter(Context context, ArrayList<BatchList> batches) {
        this.context = context;
        this.batches = batches;
    }

    /**
     * Changes the contents in place rather than swapping references, so the list given to the
     * constructor stays the displayed one. If a filter has already run, allBatches gets the same
     * contents, so the new data replaces any earlier search result.
     */
    synchronized void updateBatches(ArrayList<BatchList> updatedList) {
        this.batches.clear();
        this.batches.addAll(updatedList);

        if (this.allBatches != null) {
            this.allBatches.clear();
            this.allBatches.addAll(updatedList);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live displayed list, not a copy.
     */
    ArrayList<BatchList> getBatches() {
        return batches;
    }

    void setFilterListener(SimpleListener filterListener) {
        this.filterListener = filterListener;
    }

    void setBatchClickListener(BatchClickListener batchClickListener) {
        this.batchClickListener = batchClickListener;
    }

    public BatchItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_batch_list, parent, false);
        return new BatchItemViewHolder(v);
    }

    /**
     * Fills one row from batches at the given position. When the batch has at least one student,
     * the row shows the student count; otherwise it shows the add-student label. A non-null
     * requested count above zero shows, for example, "3 Asked to join".
     */
    public void bindItemViewHolder(BatchItemViewHolder holder, int position) {
        BatchList batchList = batches.get(position);

        // Trims the batch name, so leading or trailing spaces from the data are not displayed.
        holder.tv_batch_name.setText(batchList.getName().trim());
        holder.tv_course_name.setText(batchList.getCourseName());
        holder.tv_subject_name.setText(batchList.getSubjectName());

        ArrayList<StudentBaseModel> students = batchList.getStudents();

        bindStudentImages(students, holder);

        if (students != null && students.size() > 0) {
            // The count shown comes from getCurrentStudentsCount, not from the size of the student
            // list, which only decides that the count is visible.
            holder.tv_students_count.setText(String.format(Locale.ENGLISH, "%d Students", batchList.getCurrentStudentsCount()));
            holder.tv_students_count.setVisibility(View.VISIBLE);
            holder.tv_add_student.setVisibility(View.GONE);
        } else {
            holder.tv_students_count.setVisibility(View.GONE);
            holder.tv_add_student.setVisibility(View.VISIBLE);
        }

        // The requested count is compared against null before the unboxing comparison, so a
        // missing count hides the label instead of throwing.
        if (batchList.getRequestedStudentsCount() != null && batchList.getRequestedStudentsCount() > 0) {
            holder.tv_asked_to_join.setText(String.format(Locale.ENGLISH, "%d Asked to join", batchList.getRequestedStudentsCount()));
            holder.tv_asked_to_join.setVisibility(View.VISIBLE);
        } else {
            holder.tv_asked_to_join.setVisibility(View.GONE);
        }

        // Only the last row shows the footer. Rows are recycled, so every other position must set
        // it back to GONE.
        if (position == batches.size() - 1) {
            holder.common_layout_footer.setVisibility(View.VISIBLE);
        } else {
            holder.common_layout_footer.setVisibility(View.GONE);
        }

    }

    /**
     * Shows up to three student avatars in order, hiding the slots that have no student. For
     * example, two students show avatars 1 and 2 and hide 3. Every branch sets each slot's
     * visibility, so a recycled row keeps no avatar from a previous batch.
     */
    private void bindStudentImages(ArrayList<StudentBaseModel> students, BatchItemViewHolder holder) {
        if (students != null && students.size() > 0) {

            StudentBaseModel firstStudent = students.get(0);

            ImageLoaderUtils.loadCircularImage(holder.iv_student_1, firstStudent.getImageUrl(), firstStudent.getName());
            holder.iv_student_1.setVisibility(View.VISIBLE);

            // A null second entry hides slots 2 and 3 even if a third student exists.
            if (students.size() >= 2 && students.get(1) != null) {

                StudentBaseModel secondStudent = students.get(1);

                ImageLoaderUtils.loadCircularImage(holder.iv_student_2, secondStudent.getImageUrl(), secondStudent.getName());
                holder.iv_student_2.setVisibility(View.VISIBLE);

                if (students.size() >= 3 && students.get(2) != null) {

                    StudentBaseModel thirdStudent = students.get(2);

                    ImageLoaderUtils.loadCircularImage(holder.iv_student_3, thirdStudent.getImageUrl(), thirdStudent.getName());
                    holder.iv_student_3.setVisibility(View.VISIBLE);

                } else {
                    holder.iv_student_3.setVisibility(View.GONE);
                }

            } else {
                holder.iv_student_2.setVisibility(View.GONE);
                holder.iv_student_3.setVisibility(View.GONE);
            }

        } else {
            holder.iv_student_1.setVisibility(View.GONE);
            holder.iv_student_2.setVisibility(View.GONE);
            holder.iv_student_3.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts by lowercased name, so "algebra" comes before "Biology". Both lists are sorted, so a
     * later search result keeps the same order.
     */
    synchronized void sortByBatchName() {
        Collections.sort(batches, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));

        if (allBatches != null) {
            Collections.sort(allBatches, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
        }
        notifyDataSetChanged();
    }

    /**
     * Same as sortByBatchName, but orders by the lowercased course name.
     */
    synchronized void sortByCourseName() {
        Collections.sort(batches, (o1, o2) -> o1.getCourseName().toLowerCase().compareTo(o2.getCourseName().toLowerCase()));

        if (allBatches != null) {
            Collections.sort(allBatches, (o1, o2) -> o1.getCourseName().toLowerCase().compareTo(o2.getCourseName().toLowerCase()));
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // One Filter is built and reused. Matching runs in performFiltering on a worker thread, and
        // results are applied in publishResults.
        if (filter == null) filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Results start with values set to null, and they stay null when the constraint is
                // null. publishResults then leaves the shown rows unchanged.
                FilterResults filterResults = new FilterResults();
                ArrayList<BatchList> filteredList = new ArrayList<>();
                ArrayList<BatchList> source;
                // Locks the adapter, as the synchronized update and sort methods do, so the copy
                // does not overlap a change made by those methods.
                synchronized (BatchListAdapter.this) {
                    // On the first search, allBatches takes the current displayed list as its
                    // source.
                    if (allBatches == null) {
                        allBatches = batches;
                    }
                    // Matching runs over a copy, so the loop is not affected if the lists change
                    // after the lock is released.
                    source = new ArrayList<>(allBatches);
                }

                if (constraint != null) {
                    if (source.size() > 0) {
                        // Keeps a batch when CommonUtils.containsIgnoreCase matches the constraint
                        // against its name, its course name or its subject name.
                        for (BatchList list : source) {
                            boolean nameMatches = CommonUtils.containsIgnoreCase(list.getName(), String.valueOf(constraint));
                            boolean courseMatches = CommonUtils.containsIgnoreCase(list.getCourseName(), String.valueOf(constraint));
                            boolean subjectMatches = CommonUtils.containsIgnoreCase(list.getSubjectName(), String.valueOf(constraint));
                            if (nameMatches || courseMatches || subjectMatches) {
                                filteredList.add(list);
                            }
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list with the new list of matches; allBatches is not
                // touched, so a later search still starts from every batch.
                if (results.values != null) {
                    batches = (ArrayList<BatchList>) results.values;
                    notifyDataSetChanged();
                }

                // Runs whether or not the rows changed, so the listener can refresh counts from
                // getItemCount.
                if (filterListener != null) {
                    filterListener.onEvent();
                }
            }
        };
        return filter;
    }

    /**
     * Inner class, so its click handlers read the adapter's current batches and listener.
     */
    class BatchItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_student_1)
        CircularImageView iv_student_1;
        @BindView(R.id.iv_student_2)
        CircularImageView iv_student_2;
        @BindView(R.id.iv_student_3)
        CircularImageView iv_student_3;
        @BindView(R.id.tv_batch_name)
        TextView tv_batch_name;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;
        @BindView(R.id.tv_students_count)
        TextView tv_students_count;
        @BindView(R.id.tv_add_student)
        TextView tv_add_student;
        @BindView(R.id.tv_asked_to_join)
        TextView tv_asked_to_join;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        BatchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.card_view)
        public void onMainClicked() {
            // Skips clicks while the holder has no adapter position, which getAdapterPosition
            // reports as -1, so batches is never indexed with -1.
            if (batchClickListener != null && getAdapterPosition() != -1) {
                BatchList batchList = batches.get(getAdapterPosition());
                batchClickListener.onBatchClicked(batchList, false);
            }
        }

        @OnClick({R.id.tv_add_student, R.id.tv_asked_to_join})
        public void onAddStudentsClicked() {
            if (batchClickListener != null && getAdapterPosition() != -1) {
                BatchList batchList = batches.get(getAdapterPosition());
                batchClickListener.onBatchClicked(batchList, true);
            }
        }
    }
}
