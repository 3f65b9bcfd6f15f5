/*
 * Connects AddResourceActivity's view fields to the views with matching ids under the given source
 * view, and routes taps on b_done and ll_select_category to onDoneClicked and
 * onSelectCategoryClicked. The constructor does every lookup at once, and each lookup fails if its
 * view is missing. It keeps the two clicked views so that unbind can remove their listeners.
 * unbind nulls every field and listener, dropping the references to the activity, and may run only
 * once.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.addresource;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class AddResourceActivity_ViewBinding implements Unbinder {
    private AddResourceActivity target;

    private View doneView;
    private View selectCategoryView;

    public AddResourceActivity_ViewBinding(final AddResourceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType and castView throw when an id is absent or has another type; the
        // description strings name the field or method in that message.
        target.et_enter_link = Utils.findRequiredViewAsType(source, R.id.et_enter_link, "field 'et_enter_link'", EditText.class);
        target.ll_video_metadata = Utils.findRequiredViewAsType(source, R.id.ll_video_metadata, "field 'll_video_metadata'", LinearLayout.class);
        target.iv_video_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail'", ImageView.class);
        target.tv_video_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tv_video_duration'", TextView.class);
        target.tv_video_live = Utils.findRequiredViewAsType(source, R.id.tv_video_live, "field 'tv_video_live'", TextView.class);
        target.et_enter_title = Utils.findRequiredViewAsType(source, R.id.et_enter_title, "field 'et_enter_title'", EditText.class);
        target.tv_categories = Utils.findRequiredViewAsType(source, R.id.tv_categories, "field 'tv_categories'", TextView.class);
        view = Utils.findRequiredView(source, R.id.b_done, "field 'b_done' and method 'onDoneClicked'");
        target.b_done = Utils.castView(view, R.id.b_done, "field 'b_done'", Button.class);
        doneView = view;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // current one, so a quick double tap calls onDoneClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_category, "method 'onSelectCategoryClicked'");
        selectCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectCategoryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddResourceActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_enter_link = null;
        target.ll_video_metadata = null;
        target.iv_video_thumbnail = null;
        target.tv_video_duration = null;
        target.tv_video_live = null;
        target.et_enter_title = null;
        target.tv_categories = null;
        target.b_done = null;

        doneView.setOnClickListener(null);
        doneView = null;
        selectCategoryView.setOnClickListener(null);
        selectCategoryView = null;
    }
}
