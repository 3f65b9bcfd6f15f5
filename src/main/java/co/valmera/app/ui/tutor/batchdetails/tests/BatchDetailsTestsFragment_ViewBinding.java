/*
 * Connects BatchDetailsTestsFragment's view fields to the views of an inflated layout, wires its
 * click handlers, and later undoes both. The constructor looks up each required id in source,
 * checks its type and assigns it to the matching fragment field. Three views (the search row, the
 * add-test button and the header add-test button) also get debounced click listeners that call
 * back into the fragment. unbind may run only once: it clears the target and every bound field,
 * then removes the three listeners so the views no longer reference the fragment.
 */
package co.valmera.app.ui.tutor.batchdetails.tests;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

/**
 * Binder for {@link BatchDetailsTestsFragment}
 */
public class BatchDetailsTestsFragment_ViewBinding implements Unbinder{

    /**
     * Set by the constructor and nulled by unbind; a null here marks the bindings as already
     * cleared.
     */
    private BatchDetailsTestsFragment target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View layoutSearchView;
    private View addTestView;
    private View addTestHeaderView;


    public BatchDetailsTestsFragment_ViewBinding(BatchDetailsTestsFragment target, View source){
        this.target = target;

        View view;
        // findRequiredView throws, naming this field and method, if the layout lacks the id, so a
        // renamed or removed id breaks construction instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onSearchClicked'");
        target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
        layoutSearchView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
        // handled, so a double tap triggers the search handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked();
            }
        });

        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);

        target.ll_item_batch_test_header = Utils.findRequiredViewAsType(source, R.id.ll_item_batch_test_header, "field 'll_item_batch_test_header'", LinearLayout.class);
        target.tv_test_ongoing_count = Utils.findRequiredViewAsType(source, R.id.tv_test_ongoing_count, "field 'tv_test_ongoing_count'", TextView.class);
        target.rv_tests_ongoing = Utils.findRequiredViewAsType(source, R.id.rv_tests_ongoing, "field 'rv_tests_ongoing'", RecyclerView.class);
        target.tv_test_past_count = Utils.findRequiredViewAsType(source, R.id.tv_test_past_count, "field 'tv_test_past_count'", TextView.class);
        target.rv_tests_past = Utils.findRequiredViewAsType(source, R.id.rv_tests_past, "field 'rv_tests_past'", RecyclerView.class);
        target.ll_tests_ongoing = Utils.findRequiredViewAsType(source, R.id.ll_tests_ongoing, "field 'll_tests_ongoing'", LinearLayout.class);
        target.ll_tests_past = Utils.findRequiredViewAsType(source, R.id.ll_tests_past, "field 'll_tests_past'", LinearLayout.class);
        target.rl_tests_present = Utils.findRequiredViewAsType(source, R.id.rl_tests_present, "field 'rl_tests_present'", RelativeLayout.class);
        target.tv_empty_sub_msg = Utils.findRequiredViewAsType(source, R.id.tv_empty_sub_msg, "field 'tv_empty_sub_msg'", TextView.class);
        // btn_add_test and the header button bound below both route to onAddTestClicked, so either
        // one starts the same add-test action.
        view = Utils.findRequiredView(source, R.id.btn_add_test, "field 'btn_add_test' and method 'onAddTestClicked'");
        target.btn_add_test = Utils.castView(view, R.id.btn_add_test, "field 'btn_add_test'", Button.class);
        addTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddTestClicked();
            }
        });
        // ll_no_tests is bound as a plain View, so no type cast is checked for it.
        target.ll_no_tests = Utils.findRequiredView(source, R.id.ll_no_tests, "field 'll_no_tests'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

        // The header button has no field on the fragment; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.button_add_test_header, "method 'onAddTestClicked'");
        addTestHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddTestClicked();
            }
        });
    }


    @Override
    public void unbind() {
        BatchDetailsTestsFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_search = null;
        target.search_view = null;
        target.tv_search = null;
        target.nested_scroll_view = null;
        target.swipe_refresh_layout = null;

        target.ll_item_batch_test_header = null;
        target.tv_test_ongoing_count = null;
        target.rv_tests_ongoing = null;
        target.tv_test_past_count = null;
        target.rv_tests_past = null;
        target.ll_tests_ongoing = null;
        target.ll_tests_past = null;
        target.rl_tests_present = null;
        target.tv_empty_sub_msg = null;
        target.btn_add_test = null;
        target.ll_no_tests = null;
        target.progressBar = null;

        // Each anonymous listener holds the fragment, so removing them drops the views' references
        // to it once the bindings are cleared.
        layoutSearchView.setOnClickListener(null);
        layoutSearchView = null;
        addTestView.setOnClickListener(null);
        addTestView = null;
        addTestHeaderView.setOnClickListener(null);
        addTestHeaderView = null;
    }
}
