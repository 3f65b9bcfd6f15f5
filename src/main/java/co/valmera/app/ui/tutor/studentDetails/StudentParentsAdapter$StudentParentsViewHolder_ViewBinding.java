/*
 * Binds a StudentParentsViewHolder to its row layout with ButterKnife. The constructor looks up
 * six required views into the holder's fields. It also attaches debounced click listeners to the
 * call, edit and chat icons, which forward to the holder's handlers. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package co.valmera.app.ui.tutor.studentDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class StudentParentsAdapter$StudentParentsViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind refuses a second call.
     */
    private StudentParentsAdapter.StudentParentsViewHolder target;
    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * holder's fields are cleared.
     */
    private View callParentView;
    private View editParentView;
    private View chatView;

    public StudentParentsAdapter$StudentParentsViewHolder_ViewBinding(StudentParentsAdapter.StudentParentsViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view has another type.
        target.tv_parent_name = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tv_parent_name'", TextView.class);
        target.tv_parent_phone = Utils.findRequiredViewAsType(source, R.id.tv_parent_phone, "field 'tv_parent_phone'", TextView.class);
        target.tv_waiting_to_join = Utils.findRequiredViewAsType(source, R.id.tv_waiting_to_join, "field 'tv_waiting_to_join'", TextView.class);
        // The view is looked up once and then cast, because the same object serves as both the
        // field and the click source.
        View callParent = Utils.findRequiredView(source, R.id.iv_call_parent, "field 'iv_call_parent' and method 'onParentCallClicked'");
        target.iv_call_parent = Utils.castView(callParent, R.id.iv_call_parent, "field 'iv_call_parent'", ImageView.class);
        callParentView = callParent;
        // DebouncingOnClickListener ignores clicks that arrive before the current one has been
        // handled, so a rapid double tap calls the handler once.
        callParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View new_view) {
                target.onParentCallClicked();
            }
        });
        View editParent = Utils.findRequiredView(source, R.id.iv_edit_parent, "field 'iv_edit_parent' and method 'onParentEditClicked'");
        target.iv_edit_parent = Utils.castView(editParent, R.id.iv_edit_parent, "field 'iv_edit_parent'", ImageView.class);
        editParentView = editParent;
        editParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View new_view) {
                target.onParentEditClicked();
            }
        });
        View chat = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onParentMsgClick'");
        target.iv_chat = Utils.castView(chat, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        chatView = chat;
        chat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View new_view) {
                target.onParentMsgClick();
            }
        });
    }

    @Override
    public void unbind() {
        StudentParentsAdapter.StudentParentsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_parent_name = null;
        target.tv_parent_phone = null;
        target.tv_waiting_to_join = null;
        target.iv_call_parent = null;
        target.iv_edit_parent = null;
        target.iv_chat = null;
        // Listeners are removed so the views no longer reach the holder through their click
        // callbacks.
        callParentView.setOnClickListener(null);
        callParentView = null;
        editParentView.setOnClickListener(null);
        editParentView = null;
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
