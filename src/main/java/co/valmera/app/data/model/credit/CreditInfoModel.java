package co.valmera.app.data.model.credit;

import co.valmera.app.data.model.base.BaseResponseModel;

/**
 * Response of the credit info call. Its screen reads nothing from it yet.
 */
public class CreditInfoModel extends BaseResponseModel {
}
