/*
 * Declares the MvpView contract for fee records, adding one no-argument callback,
 * onFeeStructuresFetched.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord;

import co.valmera.app.ui.base.MvpView;

public interface FeeRecordView extends MvpView {

    void onFeeStructuresFetched();

}
