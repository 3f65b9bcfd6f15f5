package co.valmera.app.ui.tutor.batchdetails.homework.studenthw;

import co.valmera.app.ui.base.MvpView;

/**
 * Declares no callbacks. StudentHwActivity relies only on what MvpView provides.
 */
public interface StudentHwView extends MvpView {
}
