/*
 * Crash reporter listener that labels each outgoing crash report with the device code of the
 * application it was created with. Nothing happens after a report is sent.
 */
package ir.zallario.smsbank.shekarestan;

import com.lannedor.cando.crash.CrashEventArgs;
import com.lannedor.cando.crash.CrashListener;

import ir.zallario.inapp.DeviceCode;

final class CrashEventListener implements CrashListener
{
	/**
	 * Kept so that each report can ask for the application context when it is about to be sent.
	 */
	final BaseApplication app;
	CrashEventListener( BaseApplication app ){
		this.app = app;
	}
	
	/**
	 * Runs before a report goes out. The device code is computed again on every report rather than
	 * cached.
	 */
	@Override
	public final void onSending( CrashEventArgs args ){
		args.getCrashData().setUser( DeviceCode.getDeviceCode( app.getContext() ) );
	}
		
	/**
	 * Empty on purpose in effect: no work is done once a report has been sent.
	 */
	@Override
	public final void onSent( CrashEventArgs args ){
		
	}
}
