package co.valmera.app.ui.common.freeresources;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * The free resources screen: its study material can be filtered by tags.
 */
public interface FreeResourcesView extends MvpView {

    /**
     * The tags the filter offers, as the server lists them.
     */
    void showTags(ArrayList<NameId> tags);
}
