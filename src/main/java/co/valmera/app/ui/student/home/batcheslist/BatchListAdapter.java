/*
 * Feeds a RecyclerView of a student's batches, one card per batch with name, course, subject,
 * tutor, formatted timings and tutor image, plus a footer under the last card. Searching goes
 * through getFilter. The first filter run saves the full list in allBatches, and each query
 * matches name, course or subject against that saved list, then replaces visibleBatches with the
 * matches. Once allBatches exists, updateBatches and both sorts change both lists, so later
 * queries keep the new data and order. A click reports the batch at the row's position in
 * visibleBatches to batchClickListener.
 */
package co.valmera.app.ui.student.home.batcheslist;

import android.content.Context;
import android.support.annotation.NonNull;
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

import co.valmera.app.data.model.batch.student.StudentBatchList;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.utils.CommonUtils;
import co.valmera.app.utils.ImageLoaderUtils;
import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BatchListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Stays null until the first filter run; from then on it holds the unfiltered list.
     */
    private ArrayList<StudentBatchList> allBatches; // To preserve the full batch list when search is applied
    /**
     * Starts as the very list passed to the constructor, not a copy, so updates and sorts change
     * the caller's list until a filter result replaces it.
     */
    private ArrayList<StudentBatchList> visibleBatches;
    /**
     * Used only for formatDays when binding a row's timings.
     */
    private StudentBatchesPresenter<StudentBatchesView> timingFormatter;
    private Context context;
    /**
     * Notified after every publishResults, even when the filter produced no values.
     */
    private SimpleListener filterListener;
    private BatchClickListener batchClickListener;
    private Filter filter;

    BatchListAdapter(Context context, StudentBatchesPresenter<StudentBatchesView> timingFormatter, ArrayList<StudentBatchList> batches) {
        this.context = context;
        this.timingFormatter = timingFormatter;
        this.visibleBatches = batches;
    }

    /**
     * Before any filtering allBatches is null and only visibleBatches changes. After that both
     * lists are refilled, so a later query searches the new data.
     */
    synchronized void updateBatches(ArrayList<StudentBatchList> batches) {
        visibleBatches.clear();
        visibleBatches.addAll(batches);

        if (allBatches != null) {
            allBatches.clear();
            allBatches.addAll(batches);
        }

        notifyDataSetChanged();
    }

    ArrayList<StudentBatchList> getVisibleBatches() {
        return visibleBatches;
    }

    void setFilterListener(SimpleListener filterListener) {
        this.filterListener = filterListener;
    }

    void setBatchClickListener(BatchClickListener batchClickListener) {
        this.batchClickListener = batchClickListener;
    }

    @NonNull
    @Override
    public BatchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_batch_list, parent, false);
        return new BatchItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BatchItemViewHolder viewHolder = (BatchItemViewHolder) holder;

        StudentBatchList batch = visibleBatches.get(position);

        viewHolder.tv_batch_name.setText(batch.getName().trim());
        viewHolder.tv_course_name.setText(batch.getCourseName());
        viewHolder.tv_subject_name.setText(batch.getSubjectName());
        viewHolder.tv_tutor_name.setText(batch.getOwnerName());
        viewHolder.tv_timings.setText(timingFormatter.formatDays(batch.getTimings()));

        ImageLoaderUtils.loadCircularImage(viewHolder.iv_tutor, batch.getOwnerImageUrl(), batch.getOwnerName());

        // Only the last row shows the footer. With 5 visible batches, position 4 shows it and
        // positions 0 to 3 hide it. The else branch is needed because recycled holders keep their
        // old visibility.
        if (position == visibleBatches.size() - 1) {
            viewHolder.common_layout_footer.setVisibility(View.VISIBLE);
        } else {
            viewHolder.common_layout_footer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return visibleBatches.size();
    }


    synchronized void sortByName() {
        // Names are lowercased so the comparison ignores case. Sorting allBatches too keeps this
        // order when the filter is later cleared.
        Collections.sort(visibleBatches, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
        if (allBatches != null) {
            Collections.sort(allBatches, (o1, o2) -> o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase()));
        }
        notifyDataSetChanged();
    }

    synchronized void sortByCourseName() {
        Collections.sort(visibleBatches, (o1, o2) -> o1.getCourseName().toLowerCase().compareTo(o2.getCourseName().toLowerCase()));
        if (allBatches != null) {
            Collections.sort(allBatches, (o1, o2) -> o1.getCourseName().toLowerCase().compareTo(o2.getCourseName().toLowerCase()));
        }
        notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        // One Filter is built lazily and reused for every query.
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<StudentBatchList> filteredBatches = new ArrayList<>();

                List<StudentBatchList> batchesToSearch;
                synchronized (BatchListAdapter.this) {
                    // On the first query the current visible list becomes the saved full list.
                    // publishResults later swaps in a new list for visibleBatches, leaving
                    // allBatches holding every batch.
                    if (allBatches == null) {
                        allBatches = visibleBatches;
                    }
                    batchesToSearch = allBatches != null ? new ArrayList<>(allBatches) : null;
                }

                // A null constraint leaves results.values null, so publishResults keeps the
                // current rows. An empty saved list yields an empty result.
                if (constraint != null) {
                    if (batchesToSearch != null && batchesToSearch.size() > 0) {

                        for (StudentBatchList batch : batchesToSearch) {

                            boolean isNameProper = CommonUtils.containsIgnoreCase(batch.getName(), String.valueOf(constraint));
                            boolean isCourseRelated = CommonUtils.containsIgnoreCase(batch.getCourseName(), String.valueOf(constraint));
                            boolean isSubjectRelated = CommonUtils.containsIgnoreCase(batch.getSubjectName(), String.valueOf(constraint));

                            // Keep the batch if its name, course or subject contains the query, ignoring case
                            if (isNameProper || isCourseRelated || isSubjectRelated) {
                                filteredBatches.add(batch);
                            }
                        }

                    }

                    results.values = filteredBatches;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. The filtered list replaces visibleBatches as a new
                // object, and allBatches is left untouched.
                if (results.values != null) {
                    visibleBatches = (ArrayList<StudentBatchList>) results.values;
                    notifyDataSetChanged();
                }

                if (filterListener != null) {
                    filterListener.onEvent();
                }
            }
        };
        return filter;
    }

    public interface BatchClickListener {
        void onBatchSelected(StudentBatchList batch);
    }

    /**
     * Non-static so it can read the adapter's visibleBatches and batchClickListener.
     */
    class BatchItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tutor)
        CircularImageView iv_tutor;

        @BindView(R.id.tv_batch_name)
        TextView tv_batch_name;

        @BindView(R.id.tv_course_name)
        TextView tv_course_name;

        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;

        @BindView(R.id.tv_tutor_name)
        TextView tv_tutor_name;

        @BindView(R.id.tv_timings)
        TextView tv_timings;

        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        BatchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.card_view)
        public void onMainClicked() {

            if (batchClickListener != null) {

                // getAdapterPosition returns -1 for a row that was removed or not yet laid out,
                // and such clicks are ignored. The index points into visibleBatches, so it matches
                // the filtered rows on screen.
                if (getAdapterPosition() != -1) {
                    StudentBatchList selectedBatch = visibleBatches.get(getAdapterPosition());
                    batchClickListener.onBatchSelected(selectedBatch);
                }
            }
        }

    }
}
