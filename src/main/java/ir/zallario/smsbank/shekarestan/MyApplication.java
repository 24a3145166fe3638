package ir.zallario.smsbank.shekarestan;

import com.appbrain.AppBrain;

import ir.zallario.payment.AdProvider;

/**
 * Application subclass that installs MainAdManager as the ad and payment provider.
 */
public class MyApplication extends BaseApplication {
	 
	/**
	 * Called once from BaseApplication.onCreate. Its result is kept in the static field that
	 * getAdManager returns.
	 */
	@Override
	protected final AdProvider createAdManager() {
		return new MainAdManager();
	}
    
	@Override
	public void onCreate() {
		// Must come first: it creates the ad manager, starts the price lookup and sets up the
		// crash reporter before AppBrain.init runs.
		super.onCreate();
		
		AppBrain.init(this);
	}
}
