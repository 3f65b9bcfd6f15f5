/*
 * Binds a SelectSingleItemAdapter.SelectItemViewHolder to its row views. The constructor finds the
 * name text, the selection marker and the preview text by id, stores them in the holder and sends
 * clicks on the preview text to onPreviewClicked. unbind clears those fields and the listener, and
 * throws if called twice.
 */
package co.valmera.app.ui.common.utils.singleitemselector;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class SelectSingleItemAdapter$SelectItemViewHolder_ViewBinding implements Unbinder {
  private SelectSingleItemAdapter.SelectItemViewHolder target;

  private View previewView;

  public SelectSingleItemAdapter$SelectItemViewHolder_ViewBinding(
      final SelectSingleItemAdapter.SelectItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_selected = Utils.findRequiredViewAsType(source, R.id.rl_selected, "field 'rl_selected'", RelativeLayout.class);
    // Throws IllegalStateException if the row layout lacks tv_preview, so both row layouts the
    // adapter can inflate must contain it.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tv_preview' and method 'onPreviewClicked'");
    target.tv_preview = Utils.castView(view, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    previewView = view;
    // Debounced, so a fast repeat tap reaches onPreviewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSingleItemAdapter.SelectItemViewHolder target = this.target;
    // The second call finds target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rl_selected = null;
    target.tv_preview = null;

    previewView.setOnClickListener(null);
    previewView = null;
  }
}
