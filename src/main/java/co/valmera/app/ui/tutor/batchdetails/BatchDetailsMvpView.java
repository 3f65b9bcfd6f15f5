/*
 * Marker view type for the batch screen, adding nothing to MvpView.
 */
package co.valmera.app.ui.tutor.batchdetails;

import co.valmera.app.ui.base.MvpView;

public interface BatchDetailsMvpView extends MvpView  {

}
