/*
 * Binds the activity's five layout views to its fields and wires their clicks to its handlers, and
 * unbind undoes all of it. The constructor looks up each view with findRequiredView, casts it to
 * the field's type and keeps its own reference to it. That reference lets unbind remove the
 * listener after the target's fields are cleared. Both name views call onNameClicked and both
 * mobile views call onMobileClicked. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import co.valmera.zenith.R;

public class CownerDetailsActivity_ViewBinding implements Unbinder {
    private CownerDetailsActivity target;

    private View llRemoveView;
    private View etMobileView;
    private View llNameView;
    private View llMobileView;
    private View etNameView;

    public CownerDetailsActivity_ViewBinding(final CownerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method if the layout has no
        // view with this id.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_remove, "field 'll_remove' and method 'onDeleteClicked'");
        target.ll_remove = butterknife.internal.Utils.castView(view, R.id.ll_remove, "field 'll_remove'", LinearLayout.class);
        llRemoveView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable it posts after a click, so a fast double tap does not open the remove dialog
        // twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClicked();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onNameClicked'");
        target.ll_name = butterknife.internal.Utils.castView(view, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        llNameView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNameClicked();
            }
        });
        // The field also gets a click listener because once disabled in detail modes it takes no
        // focus, and in add modes a tap must still reach onNameClicked.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onNameClicked'");
        target.et_name = butterknife.internal.Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
        etNameView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNameClicked();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_mobile, "field 'll_mobile' and method 'onMobileClicked'");
        target.ll_mobile = butterknife.internal.Utils.castView(view, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
        llMobileView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMobileClicked();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'onMobileClicked'");
        target.et_mobile = butterknife.internal.Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        etMobileView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMobileClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CownerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the exception above.
        this.target = null;

        target.ll_remove = null;
        target.ll_name = null;
        target.et_name = null;
        target.ll_mobile = null;
        target.et_mobile = null;

        // Listeners are removed through the views kept here because the target's fields were
        // nulled just above.
        llRemoveView.setOnClickListener(null);
        llRemoveView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        etNameView.setOnClickListener(null);
        etNameView = null;
        llMobileView.setOnClickListener(null);
        llMobileView = null;
        etMobileView.setOnClickListener(null);
        etMobileView = null;
    }
}
