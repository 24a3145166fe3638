/*
 * A web view that turns an HTML string into a right-to-left Persian page and loads it with the
 * app's assets as base URL. The font address is fixed once during construction, from XML or the
 * default path. The page's CSS font and alignment are built into every page setHtmlText produces.
 * Set alignment before calling setHtmlText, since it is read during each call.
 */
package ir.zallario.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import ir.zallario.StyleableIds;
import ir.zallario.font.DefaultFontPath;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WebView extends android.webkit.WebView {
    private String fontAddress = null;
    // 0 aligns the text right, 2 left, any other value centers it
    public int alignment = 0;

    public WebView(Context context) {
        super(context);
        applyAttributes(null);
    }

    public WebView(Context context, AttributeSet set) {
        super(context, set);
        applyAttributes(set);
    }

    public WebView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        applyAttributes(set);
    }

    private void applyAttributes(AttributeSet set) {
        TypedArray a = getContext().obtainStyledAttributes(set, StyleableIds.WebView);
        fontAddress = a.getString(0);
        a.recycle();
        if (fontAddress == null || fontAddress.length() <= 0)
            fontAddress = DefaultFontPath.get(getContext());
    }

    public final void loadHtmlContent(String html) {
        // The asset base lets relative URLs in the page, including a relative font address,
        // resolve against the app's assets folder.
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public final void setHtmlText(String html) {
        // A transparent background lets whatever is behind the view show through the page.
        setBackgroundColor(Color.TRANSPARENT);
        getSettings().setDefaultTextEncodingName("UTF-8");
        Document doc = Jsoup.parse(html);
        doc.outputSettings().charset("UTF-8");
        // Jsoup builds html, head and body around any input, so this element exists even for a
        // bare fragment.
        Element htmlElement = doc.select("html").first();
        htmlElement.before("<!DOCTYPE html>");
        htmlElement.attr("dir", "rtl");
        htmlElement.attr("lang", "fa-IR");

        // For example, alignment 1 gives "center", since only 0 and 2 have their own sides.
        String textAlign = alignment == 0 ? "right" : alignment == 2 ? "left" : "center";
        Element head = doc.head();
        head.append("<meta charset=\"UTF-8\" />");
        head.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />");
        head.append("<style type=\"text/css\" />");
        // first() returns the earliest style inside head. If the input already had one, the rules
        // go there rather than into the element just appended.
        Element style = head.select("style").first();
        // The family name here must match the one the body rule uses below.
        style.append("@font-face {font-family: \'MyFont\';src: url(\'" + fontAddress + "\');}");
        style.append("body {color: black; font-weight: normal; font-size: medium; line-height: 175%; font-family: \'MyFont\'; text-align:" + textAlign + "; }");
        loadHtmlContent(doc.toString());
    }
}
