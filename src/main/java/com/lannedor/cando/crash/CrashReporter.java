/*
 * Singleton that holds the Application, developer id and enable flag read across the crash
 * package. init enables reporting but installs CrashHandler only when developerId contains
 * non-blank text. setEnable(false) leaves the handler installed, and it then passes crashes
 * straight to the previous handler.
 */
package com.lannedor.cando.crash;

import android.app.Application;

public class CrashReporter {
	Application application = null;
	static CrashReporter instance = new CrashReporter();
	boolean enable = false;
	String developerId;
	
	public static CrashReporter getInstance() {
		return instance;
	}

	public Application getApplication(){
		return application;
	}
	
	public String getDeveloperId(){
		return developerId;
	}
	
	public void init(Application application, String developerId) {

		this.application = application;
		this.enable = true;
		this.developerId = developerId;
		if (developerId != null && developerId.trim().length() != 0)
			CrashHandler.getInstance().init();

	}

	public void setCrashListener(CrashListener listener) {
		CrashHandler.getInstance().setListener(listener);
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void shutdown() {
		CrashHandler.getInstance().shutdown();

	}
}
