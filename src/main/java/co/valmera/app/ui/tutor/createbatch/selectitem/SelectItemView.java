package co.valmera.app.ui.tutor.createbatch.selectitem;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.MvpView;

/**
 * The select screen: an option the user added was saved.
 */
public interface SelectItemView extends MvpView {

    void onOptionAdded(NameId option);
}
