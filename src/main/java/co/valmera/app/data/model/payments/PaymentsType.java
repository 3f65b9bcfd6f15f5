package co.valmera.app.data.model.payments;

/**
 * A payment figure of PaymentsOverview (all time or this month). No caller reads its fields yet.
 */
public class PaymentsType {
}
