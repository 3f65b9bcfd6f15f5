/*
 * Binds SelectContactsFragment to its inflated layout. The constructor looks up six views by id,
 * stores them in the fragment's fields, and attaches debounced click handlers to the done button
 * and the search label. It keeps those two views so that unbind can detach the handlers. unbind
 * may run only once; it clears every field and listener.
 */
package co.valmera.app.ui.common.selectcontacts;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

/**
 * Fills the fragment's view fields from its layout and routes taps on the done button and the
 * search label to their methods.
 */
public class SelectContactsFragment_ViewBinding implements Unbinder {
    /**
     * This is cleared by unbind, and the null check there uses it to detect a second call.
     */
    private SelectContactsFragment target;

    private View doneView;

    private View searchView;

    public SelectContactsFragment_ViewBinding(final SelectContactsFragment target, View source) {
        this.target = target;

        View view;
        target.rv_contacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rv_contacts'", RecyclerView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.fab_done, "field 'fab_done' and method 'onDoneClicked'");
        target.fab_done = Utils.castView(view, R.id.fab_done, "field 'fab_done'", FloatingActionButton.class);
        doneView = view;
        // The debouncing listener ignores taps that arrive before its reset runs, so rapid repeat
        // taps do not call onDoneClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneClicked();
            }
        });
        target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onSearchClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        // Kept apart from target.tv_search so unbind can still remove the listener after that
        // field is nulled.
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectContactsFragment target = this.target;
        // A second call fails here instead of on the already-null doneView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_contacts = null;
        target.progress_bar = null;
        target.fab_done = null;
        target.tv_no_contacts = null;
        target.search_view = null;
        target.tv_search = null;

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the fragment reachable.
        doneView.setOnClickListener(null);
        doneView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
