package se.ixdazo.viktklubb.core.view.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The article web view; its VideoEnabledWebChromeClient plays videos full screen. */
class VideoEnabledWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
