/*
 * Application base class that builds one process-wide AdProvider, starts a price lookup and
 * registers crash reporting, in that order, inside onCreate. The AdProvider comes from the
 * overridable createAdManager and is kept in a static field that getAdManager reads. The price
 * lookup hands a store from ServiceLocator to a PriceFetchTask, or reports failure to its listener
 * at once when offline. Crash setup then attaches a CrashEventListener, which tags each report
 * with this application's device code.
 */
package ir.zallario.smsbank.shekarestan;

import android.app.Application;
import android.content.Context;

import com.lannedor.cando.crash.CrashReporter;

import ir.zallario.inapp.PriceFetchTask;
import ir.zallario.inapp.PriceListener;
import ir.zallario.inapp.RegistrationStore;
import ir.zallario.payment.AdProvider;
import ir.zallario.util.NetworkUtil;

public class BaseApplication extends Application  {
	/**
	 * Static, so one instance is shared by the whole process. It stays null until onCreate runs,
	 * and getAdManager returns null before that point.
	 */
	private static AdProvider adManager = null;
	
	public static AdProvider getAdManager(){
		return adManager;
	}
    
	/**
	 * Returns the application object itself. CrashEventListener uses it to compute the device code
	 * for each crash report.
	 */
	public final Context getContext(){
		return BaseApplication.this;
	}
    
	/**
	 * Factory hook that onCreate calls once and stores. Subclasses override it to return a
	 * different provider, for example MyApplication returns MainAdManager.
	 */
	protected  AdProvider createAdManager(){
		return new ApplicationAdManager(this);
	}
	
	@Override
    public void onCreate() {
        super.onCreate();
        
        // Assigned before the lookup and crash setup below, so the provider exists even if either
        // of those blocks throws.
        adManager = createAdManager();
        
        // Any Throwable raised while getting the store, building the listener or starting the task
        // is caught and dropped, so crash reporter setup below still runs.
        try{
	        RegistrationStore store = ServiceLocator.getStore(this);
	        PriceListener listener = new PriceListener();
	        // Without a network connection the listener is told right away
	        if( !NetworkUtil.isOnline(this) )
	        	listener.onFailed();
	        else
	        	new PriceFetchTask(store, this, listener, this, "82711411").execute();
        }catch (Throwable e) {
		}
        
        try{
	        // The crash reporter is initialized before the listener is set, and any Throwable from
	        // either call is printed rather than rethrown, so onCreate still completes.
	        CrashReporter.getInstance().init(this, "YOUR_CRASH_REPORTER_APP_ID");
			CrashReporter.getInstance().setCrashListener(new CrashEventListener(this));
        }catch (Throwable e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onTerminate(){
        super.onTerminate();
    }
}
