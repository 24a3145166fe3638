package ir.zallario;

import ir.zallario.smsbank.shekarestan.R;

/**
 * Attribute sets of the app's widgets (res/values/attrs.xml). Index 0 is the font address.
 */
public final class StyleableIds {
	public static final int[] Button = R.styleable.Button;
	public static final int[] EditText = R.styleable.EditText;
	public static final int[] TextView = R.styleable.TextView;
	public static final int[] WebView = R.styleable.WebView;
}
