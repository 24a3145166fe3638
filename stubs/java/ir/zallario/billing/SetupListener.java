// Stand-in for the in-app billing library's setup callback.
package ir.zallario.billing;

/**
 * Told when PaymentClient.startSetup is done.
 */
public interface SetupListener {

	void onSetupFinished(PaymentResult result);
}
