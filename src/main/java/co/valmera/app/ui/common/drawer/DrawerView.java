package co.valmera.app.ui.common.drawer;

import co.valmera.app.ui.base.MvpView;

/**
 * Serves as the view type bound for DrawerPresenter and adds no methods beyond MvpView.
 */
public interface DrawerView extends MvpView {
}
