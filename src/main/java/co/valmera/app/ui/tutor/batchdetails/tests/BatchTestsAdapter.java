/*
 * Shows a batch's tests as rows in a RecyclerView and narrows them with a text search.
 * displayedTests is what the rows show. allTests holds the unfiltered list; it is created by the
 * first search, which first points it at displayedTests and then leaves it holding the full list
 * once publishResults swaps displayedTests for the filtered one. updateTests refreshes both lists
 * under the adapter's lock, the filter snapshots allTests under the same lock, and the presenter
 * formats every date and time a row shows. Row clicks, filter completion and the trailing footer
 * are driven by listeners and a flag set by the owner.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.ui.common.utils.callbacks.SimpleListener;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.CommonUtils;
import co.valmera.zenith.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
    Adapter for listing the tests of the batch
 */
public class BatchTestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    /**
     * The list the rows are built from; it starts as the caller's list and is replaced by each
     * non-null filter result.
     */
    private ArrayList<TestBaseModel> displayedTests;
    /**
     * Null until the first search; afterwards the full list that every query is matched against.
     */
    private ArrayList<TestBaseModel> allTests;
    private ItemClickListener itemClickListener;
    private BatchDetailsTestsPresenter<BatchDetailsTestsView> presenter;
    private SimpleListener filterListener;
    private boolean showFooter;
    private Filter filter;

    /**
     * Ctor for initializing the data.
     */
    BatchTestsAdapter(Context context, BatchDetailsTestsPresenter<BatchDetailsTestsView> presenter, ArrayList<TestBaseModel> productList) {
        // productList is kept by reference, not copied, so clear and addAll through displayedTests
        // or allTests change the caller's list while either field still refers to it.
        this.context = context;
        this.displayedTests = productList;
        this.presenter = presenter;
    }

    /**
     * To update the tests shown by the adapter.
     */
    public void updateTests(ArrayList<TestBaseModel> tests) {
        // Locked on the adapter so a search snapshotting allTests on the filter's worker thread
        // never sees it half cleared. After a search displayedTests holds the filtered list, so
        // this puts the full new list on screen until the next query.
        synchronized (this) {
            this.displayedTests.clear();
            this.displayedTests.addAll(tests);
            if (allTests != null) {
                this.allTests.clear();
                this.allTests.addAll(tests);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * To set the click listener on a test item.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * To set the filter result listener for search.
     */
    void setFilterListener(SimpleListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * To set if we should render the footer at last of the list.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        return displayedTests.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for every row because onCreateViewHolder ignores viewType and always
        // builds a TestItemViewHolder.
        bindTestItem((TestItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTestViewHolder(parent, viewType);
    }

    /**
     * Called by onCreateViewHolder for creating the ViewHolder.
     */
    public TestItemViewHolder createTestViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_batch_test, parent, false);
        return new TestItemViewHolder(itemView);
    }

    /**
     * To bind the test item with the view holder.
     */
    public void bindTestItem(TestItemViewHolder holderTest, int position) {

        TestBaseModel model = displayedTests.get(position);
        holderTest.tv_test_name.setText(model.getTestName());
        holderTest.tv_assignee_name.setText(String.format("by %s", model.getTutorName()));
        holderTest.tv_test_date.setVisibility(View.GONE);

        // Online tests show their end time and the online label; any other test type shows its
        // start time and the offline label. Both labels are set each time because holders are
        // recycled and may still show the previous row's label.
        if (model.getTestType() == AppConstants.TestType.Online.getValue()) {
            // CLP_CMS online tests show a full start-to-end range from formatDateTime; other
            // online tests show only the end time label.
            if (model.getOnlineTestType() == AppConstants.OnlineTestType.CLP_CMS.getValue()) {
                holderTest.tv_test_time.setText(String.format(Locale.ENGLISH, "%s - %s",
                        presenter.formatDateTime(model.getStartTime()), presenter.formatDateTime(model.getEndTime())));
            } else {
                holderTest.tv_test_time.setText(String.format(Locale.ENGLISH, "%s %s",
                        "Ends at ", presenter.formatTimeLabel(model.getEndTime())));
            }
            holderTest.tv_test_date.setText(presenter.formatDate(model.getEndTime()));
            holderTest.ll_online_label.setVisibility(View.VISIBLE);
            holderTest.ll_offline_label.setVisibility(View.GONE);
        } else {
            holderTest.tv_test_time.setText(String.format(Locale.ENGLISH, "%s %s",
                    "Starts at ", presenter.formatTimeLabel(model.getStartTime())));
            holderTest.tv_test_date.setText(presenter.formatDate(model.getStartTime()));
            holderTest.ll_offline_label.setVisibility(View.VISIBLE);
            holderTest.ll_online_label.setVisibility(View.GONE);
        }

        // To show the footer in case end of list is reached
        if (position == displayedTests.size() - 1 && showFooter)
            holderTest.common_layout_footer.setVisibility(View.VISIBLE);
        else
            holderTest.common_layout_footer.setVisibility(View.GONE);
    }

    @Override
    public Filter getFilter() {
        // Built on first request and reused for every later search.
        if (filter == null) filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<TestBaseModel> tempList = new ArrayList<>();
                List<TestBaseModel> searchList;
                synchronized (BatchTestsAdapter.this) {
                    // On the first search the full list is the current displayedTests; after
                    // publishResults replaces displayedTests, allTests keeps pointing at that full
                    // list.
                    if (allTests == null) {
                        allTests = displayedTests;
                    }
                    searchList = allTests == null ? null : new ArrayList<>(allTests);
                }

                // A null query leaves results.values null. Otherwise each test whose test name or
                // tutor name passes CommonUtils.containsIgnoreCase with the query is kept; an
                // empty allTests yields an empty list, which clears the rows.
                if (constraint != null) {
                    if(searchList != null && searchList.size() > 0) {
                        for(TestBaseModel testBaseModel : searchList) {
                            boolean nameMatches = CommonUtils.containsIgnoreCase(testBaseModel.getTestName(), String.valueOf(constraint));
                            boolean tutorMatches = CommonUtils.containsIgnoreCase(testBaseModel.getTutorName(), String.valueOf(constraint));
                            if(nameMatches || tutorMatches) {
                                tempList.add(testBaseModel);
                            }
                        }
                    }
                    results.values = tempList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; a null values means no query, so the rows are left as
                // they are, but filterListener is still told the search finished.
                if (results.values != null) {
                    displayedTests = (ArrayList<TestBaseModel>) results.values;
                    notifyDataSetChanged();
                }

                if (filterListener != null)
                    filterListener.onEvent();
            }
        };
        return filter;
    }

    /**
     * ViewHolder object for a test item.
     */
    class TestItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_test_name)
        TextView tv_test_name;
        @BindView(R.id.tv_assignee_name)
        TextView tv_assignee_name;
        @BindView(R.id.tv_test_time)
        TextView tv_test_time;
        @BindView(R.id.tv_test_date)
        TextView tv_test_date;
        @BindView(R.id.ll_online_label)
        LinearLayout ll_online_label;
        @BindView(R.id.ll_offline_label)
        LinearLayout ll_offline_label;
        @BindView(R.id.common_layout_footer)
        View common_layout_footer;

        TestItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Item click listener for this viewItem
            itemView.setOnClickListener(view -> {
                // getAdapterPosition is NO_POSITION while the row is being removed or is not yet
                // laid out, and skipping that case avoids indexing displayedTests with -1. The
                // lookup happens at click time, so it returns the test shown in the current
                // filtered list.
                if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    itemClickListener.onItemClick(displayedTests.get(getAdapterPosition()));
            });
        }
    }

    /**
     * To handle the click on a test item.
     */
    public interface ItemClickListener {

        /**
         * Receives the model of the clicked row, taken from displayedTests.
         */
        void onItemClick(TestBaseModel test);
    }
}
