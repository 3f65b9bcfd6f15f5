/*
 * Declares the one callback through which a batches presenter hands its loaded batches to the
 * screen.
 */
package co.valmera.app.ui.tutor.home.batcheslist;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

public interface BatchListView extends MvpView {
    void showBatchList(ArrayList<BatchList> batchLists);
}
