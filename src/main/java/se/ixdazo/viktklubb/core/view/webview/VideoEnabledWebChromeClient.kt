/*
 * Swaps the page's layout for a web page's custom view and back again. onShowCustomView stores the
 * view and its callback, hides nonVideoLayout and puts the view into videoLayout. onHideCustomView
 * undoes those steps in reverse and clears the stored pair. Only one custom view is held at a
 * time.
 */
package se.ixdazo.viktklubb.core.view.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * Shows a web page's full-screen video in [videoLayout] in place of [nonVideoLayout], and tells
 * [onToggledFullscreen] when the video enters (true) or leaves (false) full screen.
 */
class VideoEnabledWebChromeClient(
    private val nonVideoLayout: View,
    private val videoLayout: ViewGroup,
) : WebChromeClient() {

    var onToggledFullscreen: ((Boolean) -> Unit)? = null

    private var videoView: View? = null
    private var videoViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while one view is shown is refused at once through that request's own
        // callback.
        if (videoView != null) {
            callback.onCustomViewHidden()
            return
        }
        videoView = view
        videoViewCallback = callback
        nonVideoLayout.visibility = View.INVISIBLE
        videoLayout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoLayout.visibility = View.VISIBLE
        onToggledFullscreen?.invoke(true)
    }

    override fun onHideCustomView() {
        // If nothing is shown, there is nothing to undo.
        val view = videoView ?: return
        videoLayout.removeView(view)
        videoLayout.visibility = View.INVISIBLE
        nonVideoLayout.visibility = View.VISIBLE
        videoViewCallback?.onCustomViewHidden()
        videoView = null
        videoViewCallback = null
        onToggledFullscreen?.invoke(false)
    }
}
