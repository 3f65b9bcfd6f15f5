/*
 * Binds a DaysAdapter.DaysViewHolder's eight views from one row, and wires the from and to panels
 * to onStartTimingClicked and onEndTimingClicked. ButterKnife.bind in the holder's constructor
 * finds this class by its name, so the fields are set before the constructor attaches the switch
 * listener. unbind nulls every field, removes both click listeners, and throws if it is called
 * twice.
 */
package co.valmera.app.ui.tutor.createbatch.batchtiming;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.valmera.zenith.R;

public class DaysAdapter$DaysViewHolder_ViewBinding implements Unbinder {
  private DaysAdapter.DaysViewHolder target;

  /**
   * The two clickable views are kept so that unbind can clear their listeners.
   */
  private View viewDayFrom;

  private View viewDayTo;

  public DaysAdapter$DaysViewHolder_ViewBinding(final DaysAdapter.DaysViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id, and the message names the field.
    target.tv_day_name = Utils.findRequiredViewAsType(source, R.id.tv_day_name, "field 'tv_day_name'", TextView.class);
    target.switch_day = Utils.findRequiredViewAsType(source, R.id.switch_day, "field 'switch_day'", Switch.class);
    target.ll_no_class = Utils.findRequiredViewAsType(source, R.id.ll_no_class, "field 'll_no_class'", LinearLayout.class);
    target.rl_day_timing = Utils.findRequiredViewAsType(source, R.id.rl_day_timing, "field 'rl_day_timing'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_day_from, "field 'rl_day_from' and method 'onStartTimingClicked'");
    target.rl_day_from = Utils.castView(view, R.id.rl_day_from, "field 'rl_day_from'", RelativeLayout.class);
    viewDayFrom = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a click that follows
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartTimingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_day_to, "field 'rl_day_to' and method 'onEndTimingClicked'");
    target.rl_day_to = Utils.castView(view, R.id.rl_day_to, "field 'rl_day_to'", RelativeLayout.class);
    viewDayTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEndTimingClicked();
      }
    });
    target.tv_day_from_time = Utils.findRequiredViewAsType(source, R.id.tv_day_from_time, "field 'tv_day_from_time'", TextView.class);
    target.tv_day_to_time = Utils.findRequiredViewAsType(source, R.id.tv_day_to_time, "field 'tv_day_to_time'", TextView.class);
  }

  @Override
  public void unbind() {
    DaysAdapter.DaysViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind finds it null and throws.
    this.target = null;

    target.tv_day_name = null;
    target.switch_day = null;
    target.ll_no_class = null;
    target.rl_day_timing = null;
    target.rl_day_from = null;
    target.rl_day_to = null;
    target.tv_day_from_time = null;
    target.tv_day_to_time = null;

    viewDayFrom.setOnClickListener(null);
    viewDayFrom = null;
    viewDayTo.setOnClickListener(null);
    viewDayTo = null;
  }
}
