package co.valmera.app.ui.tutor.createtest.testtimings;

import co.valmera.app.ui.base.BaseActivity;
import co.valmera.app.ui.base.MvpView;

/**
 * The presenter calls getBaseActivity to resolve format strings.
 */
public interface TestTimingsView extends MvpView {

    BaseActivity getBaseActivity();

}
