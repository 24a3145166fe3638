package ir.zallario.inapp;

/**
 * Told by PriceFetchTask: the product's price, or that there is none.
 */
public class PriceListener {

	public void onFailed() {
	}

	public void onPrice(final String price) {
	}
}
