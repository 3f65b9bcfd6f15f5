package co.valmera.app.ui.tutor.batchdetails.resources;

import android.support.v7.app.AppCompatActivity;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.resources.FreeResourceV2ApiModel;
import co.valmera.app.data.model.resources.ResourceItem;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * View contract for the resources screen, driven by the presenter.
 */
public interface ResourcesView extends MvpView {

    void showResourceDetails(FreeResourceV2ApiModel resourceDetail);

    void showTags(ArrayList<NameId> tags);

    /**
     * folderId identifies the folder whose contents are being listed.
     */
    void showResourceList(ArrayList<ResourceItem> resources, int folderId);

    void setRefreshing(boolean b);

    void showEmptyState();

    AppCompatActivity getBaseActivity();

    void refreshList();
}
