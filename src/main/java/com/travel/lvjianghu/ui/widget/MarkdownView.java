/*
 * A plain WebView subclass that adds no behaviour; its two constructors only pass their arguments
 * to WebView.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MarkdownView extends WebView{

	public MarkdownView(Context context) {
        super(context);
    }

	public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
