/*
 * Binds the instructions screen's views from a source view into the fields of an
 * InstructionsActivity. It also sends clicks on the attempt-test button to
 * target.onAttemptTestClicked() through a debouncing listener. The constructor fills every field
 * and throws if a required id is missing or has the wrong type. Afterwards, unbind() must be
 * called once to null those fields and detach the listener; a second call throws.
 */
package co.valmera.app.ui.student.cms.instructions;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class InstructionsActivity_ViewBinding implements Unbinder {
    private InstructionsActivity target;
    /**
     * Held apart from target.btn_attempt_test so that unbind() can still reach the button to clear
     * its listener after the activity's fields are nulled.
     */
    private View attemptTestView;

    public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_test_name = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tv_test_name'", TextView.class);
        target.tv_num_ques = Utils.findRequiredViewAsType(source, R.id.tv_num_ques, "field 'tv_num_ques'", TextView.class);
        target.tv_test_duration = Utils.findRequiredViewAsType(source, R.id.tv_test_duration, "field 'tv_test_duration'", TextView.class);
        target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
        View view;
        // The button is found once as a plain View and then cast. The same reference serves as the
        // field, the stored attemptTestView and the listener host.
        view = Utils.findRequiredView(source, R.id.btn_attempt_test, "field 'btn_attempt_test' and method 'onAttemptTestClicked'");
        target.btn_attempt_test = Utils.castView(view, R.id.btn_attempt_test, "field 'btn_attempt_test'", Button.class);
        attemptTestView = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap runs onAttemptTestClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttemptTestClicked();
            }
        });
        target.tv_sections_label = Utils.findRequiredViewAsType(source, R.id.tv_sections_label, "field 'tv_sections_label'", TextView.class);
        target.rv_sections = Utils.findRequiredViewAsType(source, R.id.rv_sections, "field 'rv_sections'", RecyclerView.class);
        target.ll_instructions = Utils.findRequiredViewAsType(source, R.id.ll_instructions, "field 'll_instructions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InstructionsActivity target = this.target;
        // A null target means unbind() has already run. Throwing here stops a second call from
        // reaching the already nulled attemptTestView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.tv_test_name = null;
        target.tv_num_ques = null;
        target.tv_test_duration = null;
        target.tv_instructions = null;
        target.btn_attempt_test = null;
        target.tv_sections_label = null;
        target.rv_sections = null;
        target.ll_instructions = null;
        // Clearing the listener drops the anonymous class, which still holds the activity it
        // captured as target.
        attemptTestView.setOnClickListener(null);
        attemptTestView = null;
    }
}
