/*
 * Object handed to page JavaScript, whose annotated methods let a page set a back key, show toasts
 * and report a transaction result. A failed result opens FailureDialog; a successful one first
 * registers the product with the RegistrationStore the subclass supplies, then opens SuccessDialog
 * listing the transaction, user and key. Either dialog finishes the activity once dismissed.
 */
package ir.zallario.inapp;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ir.zallario.util.Toaster;

public abstract class WebBridge {

	final Activity activity;
	public final WebView webView;
	/**
	 * Stays null until a page calls onBackKey, and PageEventClient sets it back to null on every
	 * navigation.
	 */
	public String backKey = null;

	public WebBridge(Activity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	@JavascriptInterface
	public abstract RegistrationStore getServer();

	@JavascriptInterface
	public Activity getActivity() {
		return activity;
	}

	@JavascriptInterface
	public Activity getContext() {
		return activity;
	}

	@JavascriptInterface
	public void onBackKey(String key) {
		backKey = key;
	}

	@JavascriptInterface
	public void showTransaction(int result, final String transaction,
			String message, String pid, String uid, String key) {
		// Only 0 counts as failure; any other code, negatives included, takes the success path.
		if (result == 0)
			new FailureDialog(
					this,
					getContext(),
					"تراکنش شما انجام نشده است",
					"در صورت اینکه از شما مبلغی کسر شده و در طول مدت 48ساعت بازگردانده نشد با پشتیبان درگاه پرداخت یا ما تماس بگیرید",
					"بازگشت").show();
		else {
			getServer().registerProduct(getContext(), pid, uid, key);
			new SuccessDialog(this, getContext(), "تراکنش شما انجام شد",
					"این کد ها نشانه خرید شماست آن را درجایی مناسب ذخیره کنید\n"
							+ "شماره تراکنش: " + transaction + "\n" + "نام کاربری: "
							+ uid + "\n" + "کد فعال سازی: " + key, "بازگشت").show();
		}
	}

	@JavascriptInterface
	public void toast(String message, boolean longTime) {
		Toaster.show(getContext(), message, longTime);
	}

	@JavascriptInterface
	public void toast(String message, int timeout) {
		Toaster.show(getContext(), message, timeout);
	}

	@JavascriptInterface
	public void toast(String message) {
		Toaster.show(getContext(), message);
	}
}
