/*
 * Binds views from an inflated layout onto a SingleQuesFragment's fields and routes clicks on the
 * review row to onReviewClicked, while unbind reverses this and may succeed only once. The
 * constructor looks up each required id in source and throws if one is missing or has the wrong
 * type. reviewView is kept apart from the fragment's fields so unbind can still detach its
 * listener after those fields are cleared.
 */
package co.valmera.app.ui.student.cms.question;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.app.ui.custom.MathJaxWebView;
import co.valmera.zenith.R;

public class SingleQuesFragment_ViewBinding implements Unbinder {
    private SingleQuesFragment target;
    /**
     * Held here so unbind can remove the click listener even though target.ll_review has already
     * been nulled.
     */
    private View reviewView;

    public SingleQuesFragment_ViewBinding(final SingleQuesFragment target, View source) {
        this.target = target;
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        target.ll_paragraph = Utils.findRequiredView(source, R.id.ll_paragraph, "field 'll_paragraph'");
        target.tv_paragraph = Utils.findRequiredViewAsType(source, R.id.tv_paragraph, "field 'tv_paragraph'", MathJaxWebView.class);
        target.ll_timer = Utils.findRequiredView(source, R.id.ll_timer, "field 'll_timer'");
        target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
        // The description names both the field and the click method, so an error for a missing
        // ll_review reports both uses.
        reviewView = Utils.findRequiredView(source, R.id.ll_review, "field 'll_review' and method 'onReviewClicked'");
        target.ll_review = reviewView;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one is handled,
        // so a rapid double tap calls onReviewClicked once.
        reviewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onReviewClicked();
            }
        });
        target.tv_review = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_review'", TextView.class);
        target.tv_ques_text = Utils.findRequiredViewAsType(source, R.id.tv_ques_text, "field 'tv_ques_text'", MathJaxWebView.class);
        target.rv_options = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rv_options'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SingleQuesFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nested_scroll_view = null;
        target.ll_paragraph = null;
        target.tv_paragraph = null;
        target.ll_timer = null;
        target.tv_timer = null;
        target.ll_review = null;
        target.tv_review = null;
        target.tv_ques_text = null;
        target.rv_options = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        reviewView.setOnClickListener(null);
        reviewView = null;
    }
}
