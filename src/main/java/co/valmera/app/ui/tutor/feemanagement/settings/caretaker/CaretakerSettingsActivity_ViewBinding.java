/*
 * Connects the caretaker settings views to CaretakerSettingsActivity. The constructor finds each
 * view by id, checks its type and stores it on the activity. It also gives the add-caretaker text
 * a debouncing click listener that calls onAddCaretakerClicked. unbind clears all eight fields and
 * that listener, and throws on a second call.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.caretaker;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

import com.github.siyamed.shapeimageview.CircularImageView;

public class CaretakerSettingsActivity_ViewBinding implements Unbinder {
  private CaretakerSettingsActivity target;

  private View viewAddCaretaker;

  public CaretakerSettingsActivity_ViewBinding(final CaretakerSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The three owner fields use the same ids as the caretaker row layout. Binding runs in setUp,
    // before setupViews creates the adapter, so no rows exist yet when these lookups run.
    target.iv_image_owner = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image_owner'", CircularImageView.class);
    target.tv_name_owner = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name_owner'", TextView.class);
    target.tv_number_owner = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number_owner'", TextView.class);
    target.iv_chevron_right = Utils.findRequiredViewAsType(source, R.id.iv_chevron_right, "field 'iv_chevron_right'", ImageView.class);
    target.tv_caretakers = Utils.findRequiredViewAsType(source, R.id.tv_caretakers, "field 'tv_caretakers'", TextView.class);
    target.rv_caretakers = Utils.findRequiredViewAsType(source, R.id.rv_caretakers, "field 'rv_caretakers'", RecyclerView.class);
    // Lookup and type check are split (findRequiredView, then castView) so the untyped view can
    // also be kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_add_caretaker, "field 'tv_add_caretaker' and method 'onAddCaretakerClicked'");
    target.tv_add_caretaker = Utils.castView(view, R.id.tv_add_caretaker, "field 'tv_add_caretaker'", TextView.class);
    viewAddCaretaker = view;
    // The debouncing listener drops clicks that arrive before it resets, so rapid repeated taps
    // reach onAddCaretakerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCaretakerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CaretakerSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_image_owner = null;
    target.tv_name_owner = null;
    target.tv_number_owner = null;
    target.iv_chevron_right = null;
    target.tv_caretakers = null;
    target.rv_caretakers = null;
    target.tv_add_caretaker = null;

    // Removing the listener releases the anonymous class that holds the activity.
    viewAddCaretaker.setOnClickListener(null);
    viewAddCaretaker = null;
  }
}
