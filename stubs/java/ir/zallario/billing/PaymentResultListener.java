// Stand-in for the in-app billing library's purchase callback.
package ir.zallario.billing;

/**
 * Told when PaymentClient.purchase is done.
 */
public interface PaymentResultListener {

	void onPurchaseFinished(PaymentResult result);
}
