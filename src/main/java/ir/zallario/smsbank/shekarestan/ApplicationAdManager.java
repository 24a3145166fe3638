/*
 * Default AdProvider that BaseApplication.createAdManager builds when a subclass does not supply
 * its own. It adds no behavior beyond keeping the application it was made for.
 */
package ir.zallario.smsbank.shekarestan;

import ir.zallario.payment.AdProvider;

final class ApplicationAdManager extends AdProvider {

	final ir.zallario.smsbank.shekarestan.BaseApplication app;
	
	ApplicationAdManager(BaseApplication app) {
		this.app = app;
	}

}
