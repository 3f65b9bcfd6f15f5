package co.valmera.app.ui.student.home.batcheslist;

import co.valmera.app.data.model.batch.student.StudentBatchList;
import co.valmera.app.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Calls the batch presenter makes on its view. showBatches receives the full loaded list.
 */
public interface StudentBatchesView extends MvpView {

    void showBatches(ArrayList<StudentBatchList> batches);
}
