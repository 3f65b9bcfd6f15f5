/*
 * Connects ChatWindowActivity's view fields and click handlers to a layout. The constructor looks
 * up each id in the source view and fails with a descriptive message when a required view is
 * absent or of the wrong type. It wires the four clickable views to their activity methods through
 * debouncing listeners. unbind reverses all of this, nulling every field and listener, and may run
 * only once.
 */
package co.valmera.app.ui.common.chat.chatwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class ChatWindowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is what blocks a second unbind.
   */
  private ChatWindowActivity target;

  /**
   * These four view references are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View infoView;

  private View sendView;

  private View attachView;

  public ChatWindowActivity_ViewBinding(final ChatWindowActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.layoutBackImage, "field 'layoutBackImage' and method 'onBackClicked'");
    target.layoutBackImage = Utils.castView(view, R.id.layoutBackImage, "field 'layoutBackImage'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on back or send
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", CircularImageView.class);
    target.textViewChatsTitle = Utils.findRequiredViewAsType(source, R.id.textViewChatsTitle, "field 'textViewChatsTitle'", TextView.class);
    target.textViewTyping = Utils.findRequiredViewAsType(source, R.id.textViewTyping, "field 'textViewTyping'", TextView.class);
    // Bound as a plain View, so no cast check is made.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    view = Utils.findRequiredView(source, R.id.imageViewInfo, "field 'imageViewInfo' and method 'onChatInfoClicked'");
    target.imageViewInfo = Utils.castView(view, R.id.imageViewInfo, "field 'imageViewInfo'", ImageView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatInfoClicked();
      }
    });
    target.recyclerViewMessagesChat = Utils.findRequiredViewAsType(source, R.id.recyclerViewMessagesChat, "field 'recyclerViewMessagesChat'", RecyclerView.class);
    target.textViewNoMessages = Utils.findRequiredViewAsType(source, R.id.textViewNoMessages, "field 'textViewNoMessages'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarChat, "field 'progressBar'", ProgressBar.class);
    target.textViewInternetBanner = Utils.findRequiredViewAsType(source, R.id.textViewInternetBanner, "field 'textViewInternetBanner'", TextView.class);
    target.editTextChatWindow = Utils.findRequiredViewAsType(source, R.id.editTextChatWindow, "field 'editTextChatWindow'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layoutSendChatMessage, "field 'layoutSendChatMessage' and method 'onSendMessageClicked'");
    target.layoutSendChatMessage = Utils.castView(view, R.id.layoutSendChatMessage, "field 'layoutSendChatMessage'", LinearLayout.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClicked();
      }
    });
    target.layoutRepliesToggler = Utils.findRequiredViewAsType(source, R.id.layoutRepliesToggler, "field 'layoutRepliesToggler'", LinearLayout.class);
    target.ll_message_editor = Utils.findRequiredViewAsType(source, R.id.ll_message_editor, "field 'll_message_editor'", LinearLayout.class);
    // layoutAttachment has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.layoutAttachment, "method 'onAttachClicked'");
    attachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatWindowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds these views.
    target.layoutBackImage = null;
    target.imageViewProfile = null;
    target.textViewChatsTitle = null;
    target.textViewTyping = null;
    target.dividerView = null;
    target.imageViewInfo = null;
    target.recyclerViewMessagesChat = null;
    target.textViewNoMessages = null;
    target.progressBar = null;
    target.textViewInternetBanner = null;
    target.editTextChatWindow = null;
    target.layoutSendChatMessage = null;
    target.layoutRepliesToggler = null;
    target.ll_message_editor = null;

    // Listeners are removed before the references are dropped, so the views keep no path back to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    attachView.setOnClickListener(null);
    attachView = null;
  }
}
