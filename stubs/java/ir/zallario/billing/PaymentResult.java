// Stand-in for the in-app billing library's result type (the billing service is absent here).
package ir.zallario.billing;

/**
 * The outcome of a billing setup or purchase.
 */
public final class PaymentResult {

	private final boolean success;

	/**
	 * PaymentClient always gives false; a test may make its own successful result.
	 */
	public PaymentResult(final boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
