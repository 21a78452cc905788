package se.ixdazo.viktklubb.features.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The title shown in [WebViewActivity]'s toolbar and the URL its web view loads.
 */
@Parcelize
data class WebViewActivityModel(
    val title: String,
    val url: String,
) : Parcelable
