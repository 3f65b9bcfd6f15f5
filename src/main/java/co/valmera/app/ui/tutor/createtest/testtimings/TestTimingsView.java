/*
 * Lets the presenter reach the host activity, whose string resources supply the date formats.
 */
package co.valmera.app.ui.tutor.createtest.testtimings;

import android.support.v7.app.AppCompatActivity;
import co.valmera.app.ui.base.MvpView;

public interface TestTimingsView extends MvpView {

    AppCompatActivity getBaseActivity();

}
