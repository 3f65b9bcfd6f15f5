/*
 * A floating action button behaviour for CoordinatorLayout that routes three callbacks through
 * public hook methods. layoutDependsOn calls canLayoutDependOn, onStartNestedScroll calls
 * canStartNestedScroll, and onNestedScroll calls onNestedScrollFab. A subclass can therefore
 * change one decision by overriding only its hook. The default hooks accept every dependency and
 * every nested scroll, and they pass scroll events to the base behaviour unchanged.
 */
package co.valmera.app.ui.custom;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

public class ScrollFabBehavior extends FloatingActionButton.Behavior {
    /**
     * This two-argument signature lets CoordinatorLayout create the behaviour from a
     * layout_behavior attribute. Both arguments are ignored.
     */
    public ScrollFabBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return canLayoutDependOn(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScrollFab(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return canStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    public boolean canStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning true for any axis means vertical and horizontal nested scrolls both reach
        // onNestedScrollFab.
        return true;
    }

    public boolean canLayoutDependOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return true;
    }

    public void onNestedScrollFab(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed,
                                  int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
