// Stand-in for the AppBrain ad service's internal singleton: it knows whether init ran and shows
// no interstitial.
package com.appbrain.a;

import android.content.Context;

/**
 * The ad service instance.
 */
public final class be {

	private static final be instance = new be();

	private volatile boolean initialised = false;

	private be() {
	}

	/**
	 * The one instance.
	 */
	public static be a() {
		return instance;
	}

	/**
	 * True once the service was initialised (com.appbrain.AppBrain.init).
	 */
	public boolean b() {
		return initialised;
	}

	/**
	 * Called by com.appbrain.AppBrain.init.
	 */
	public void b(final Context context) {
		initialised = true;
	}

	/**
	 * Would show an interstitial; the stand-in has none to show.
	 *
	 * @return false: nothing was shown
	 */
	public boolean a(final Context context) {
		return false;
	}
}
