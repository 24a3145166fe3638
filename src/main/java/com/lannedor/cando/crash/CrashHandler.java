/*
 * Process-wide uncaught-exception handler that reports crashes. init installs it as the default
 * handler, keeps the previous one, prepares CrashDataSource and a CrashSender, and starts a thread
 * that resends stored reports. On a crash it builds CrashData, lets the listener cancel, stores
 * the report, tries to send it and deletes it once sent. It then passes the exception on to the
 * earlier handler where there is one.
 */
package com.lannedor.cando.crash;

import java.util.List;

class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {

	Thread.UncaughtExceptionHandler defaultHandler = null;
	CrashSender sender = null;
	static CrashHandler instance = new CrashHandler();
	CrashListener listener = null;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init() {
		// Saved before replacing so shutdown can restore it and each path of uncaughtException can
		// chain to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		CrashDataSource.getInstance().init();
		sender = new CrashSender();
		sendThread.start();
	}

	public void setListener(CrashListener listener) {
		this.listener = listener;
	}

	public void shutdown() {

		Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
	}

	// Sends crash data saved earlier and deletes what was sent
	Thread sendThread = new Thread() {

		@Override
		public void run() {
			List<CrashData> dataList = CrashDataSource.getInstance().getAll();
			if (dataList != null) {
				for (CrashData data : dataList) {
					// Reports that fail to send stay stored and are tried again the next time init
					// starts this thread.
					if (sender.send(data))
						CrashDataSource.getInstance().delete(data.getId());

				}

			}

		}
	};

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		try {
			if (CrashReporter.getInstance().isEnable()) {

				CrashData data = CrashDataFactory.createCrashData(ex, thread);
				if (listener != null) {
					CrashEventArgs args = new CrashEventArgs(data);
					listener.onSending(args);
					if (args.isCanceled())
					{
						if (defaultHandler != null)
							defaultHandler.uncaughtException(thread, ex);
						return;
					}
				}
				
				// Stored before sending, so a report whose send fails remains for sendThread; a
				// negative id means nothing was stored and nothing is deleted.
				long id = CrashDataSource.getInstance().insert(data);
				boolean sent = sender.send(data);
				if (sent) {
					if (id >= 0)
						CrashDataSource.getInstance().delete(id);
				}
				
				// onSent is called only after a successful send; a failed send skips it.
				if (listener != null && sent) {
					CrashEventArgs args = new CrashEventArgs(data);
					listener.onSent(args);
				}
				if (defaultHandler != null)
					defaultHandler.uncaughtException(thread, ex);

			}else
			{
				if (defaultHandler != null)
				defaultHandler.uncaughtException(thread, ex);
			}

		} catch (Throwable e) {

			// Even when reporting itself fails, the original exception ex is chained, not e.
			if (defaultHandler != null)
				defaultHandler.uncaughtException(thread, ex);
		}
	}

}
