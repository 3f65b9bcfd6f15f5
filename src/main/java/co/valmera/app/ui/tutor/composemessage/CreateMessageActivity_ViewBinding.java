/*
 * Binds views of a CreateMessageActivity layout to the activity's fields and routes touch and
 * click events to its handler methods. The constructor finds each required view by id in source,
 * casts it and stores it on target. The four views that get listeners are also kept in this
 * object's own fields, so unbind can detach those listeners later. unbind may run once: it clears
 * the target's view fields, removes every listener and drops the references.
 */
package co.valmera.app.ui.tutor.composemessage;

import android.annotation.SuppressLint;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class CreateMessageActivity_ViewBinding implements Unbinder {
  private CreateMessageActivity target;

  private View viewIvAddRecipient;

  private View viewEtMessage;

  private View viewLlAttach;

  private View viewRlRecyclerParent;

  /**
   * Suppresses the lint warning that setOnTouchListener raises for the message field.
   */
  @SuppressLint("ClickableViewAccessibility")
  public CreateMessageActivity_ViewBinding(final CreateMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so every bound id must exist in the layout.
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.ll_recipients = Utils.findRequiredViewAsType(source, R.id.ll_recipients, "field 'll_recipients'", LinearLayout.class);
    target.rv_recipients = Utils.findRequiredViewAsType(source, R.id.rv_recipients, "field 'rv_recipients'", RecyclerView.class);
    target.tv_type_msg = Utils.findRequiredViewAsType(source, R.id.tv_type_msg, "field 'tv_type_msg'", TextView.class);
    // The message field is looked up once and serves both the field and the touch listener, so the
    // description string names both uses.
    view = Utils.findRequiredView(source, R.id.et_message, "field 'et_message' and method 'onEditMessageTouched'");
    target.et_message = Utils.castView(view, R.id.et_message, "field 'et_message'", EditText.class);
    viewEtMessage = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The handler's boolean is returned unchanged, so the activity decides whether the touch
        // is consumed before the EditText handles it.
        return target.onEditMessageTouched(v, event);
      }
    });
    target.rv_attachments_photos = Utils.findRequiredViewAsType(source, R.id.rv_attachments_photos, "field 'rv_attachments_photos'", RecyclerView.class);
    target.rv_attachments_docs = Utils.findRequiredViewAsType(source, R.id.rv_attachments_docs, "field 'rv_attachments_docs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_recipient, "field 'iv_add_recipient' and method 'onAddRecipientsClicked'");
    target.iv_add_recipient = Utils.castView(view, R.id.iv_add_recipient, "field 'iv_add_recipient'", ImageView.class);
    viewIvAddRecipient = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onAddRecipientsClicked runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddRecipientsClicked();
      }
    });
    target.cb_send_sms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cb_send_sms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_attach, "field 'll_attach' and method 'onAttachClicked'");
    // ll_attach is stored without a cast, so the field only needs to be a View.
    target.ll_attach = view;
    viewLlAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachClicked();
      }
    });
    // rl_recycler_parent has no field, only a click handler; the view is kept solely so unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.rl_recycler_parent, "method 'onEmptySpaceClicked'");
    viewRlRecyclerParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptySpaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateMessageActivity target = this.target;
    // target also serves as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nested_scroll_view = null;
    target.ll_recipients = null;
    target.rv_recipients = null;
    target.tv_type_msg = null;
    target.et_message = null;
    target.rv_attachments_photos = null;
    target.rv_attachments_docs = null;
    target.iv_add_recipient = null;
    target.cb_send_sms = null;
    target.ll_attach = null;

    // Listeners are removed through the saved views because target's view fields were just nulled.
    viewEtMessage.setOnTouchListener(null);
    viewEtMessage = null;
    viewIvAddRecipient.setOnClickListener(null);
    viewIvAddRecipient = null;
    viewLlAttach.setOnClickListener(null);
    viewLlAttach = null;
    viewRlRecyclerParent.setOnClickListener(null);
    viewRlRecyclerParent = null;
  }
}
