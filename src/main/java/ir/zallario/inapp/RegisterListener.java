package ir.zallario.inapp;

/**
 * Told by RegisterTask: onStart, then onRegistered or onError, then onComplete.
 */
public class RegisterListener {

	/** Set by RegisterTask; cancels it. */
	public CancelCallback cancelCallback = null;

	public void onStart() {
	}

	public void onError(final int respCode, final String msg) {
	}

	public void onRegistered(final String providerUserId, final String userRegistrationToken) {
	}

	public void onComplete() {
	}

	public void onUserRegistered(final String providerUserId, final String userRegistrationToken) {
	}

	public void onOffline() {
	}
}
