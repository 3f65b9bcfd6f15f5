package co.valmera.app.ui.common.counselling;

import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.ui.base.MvpView;

public interface CounsellingView extends MvpView {
    /**
     * Receives one page per successful request, and the activity adds it to what is already shown.
     */
    void showCounsellingData(CounsellingModel counsellingData);
}
