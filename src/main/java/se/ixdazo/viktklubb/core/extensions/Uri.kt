/*
 * Recognises app deep links by matching the whole URI text against regexes built from scheme and
 * host string resources, then pulls recipe data out of them. Two scheme/host pairs exist, one
 * under uri resource names and one under url names. isDeepLink accepts either pair with any path,
 * while the other two checks join one pair with a path regex taken from a resource.
 */
package se.ixdazo.viktklubb.core.extensions

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import se.ixdazo.viktklubb.R
import timber.log.Timber

fun Uri.isDeepLink(context: Context): Boolean {
  val deepLinkScheme = context.getString(R.string.deep_link_uri_scheme)
  val deepLinkHost = context.getString(R.string.deep_link_uri_host)
  val appSnabbkollDeeplinkPattern = "$deepLinkScheme://$deepLinkHost/.*"

  val deepLinkSchemeTest = context.getString(R.string.deep_link_url_scheme)
  val deepLinkHostTest = context.getString(R.string.deep_link_url_host)
  val appSnabbkollDeeplinkPatternTest = "$deepLinkSchemeTest://$deepLinkHostTest/.*"

  return toString().matches(appSnabbkollDeeplinkPattern.toRegex()) ||
    toString().matches(appSnabbkollDeeplinkPatternTest.toRegex())
}

fun Uri.isUrlDeepLink(context: Context, @StringRes pathPatternRegexResId: Int): Boolean {
  val deepLinkSchemeTest = context.getString(R.string.deep_link_url_scheme)
  val deepLinkHostTest = context.getString(R.string.deep_link_url_host)
  val pathPatternRegex = context.getString(pathPatternRegexResId)

  val pattern = "$deepLinkSchemeTest://$deepLinkHostTest$pathPatternRegex"

  // apply logs the match result and passes the Boolean through unchanged.
  return toString().matches(pattern.toRegex()).apply {
    Timber.d("Checking if ${this@isUrlDeepLink} matches regex: $pattern. Result = $this")
  }
}

fun Uri.isUriDeepLink(context: Context, @StringRes pathPatternRegexResId: Int): Boolean {
  val deepLinkSchemeTest = context.getString(R.string.deep_link_uri_scheme)
  val deepLinkHostTest = context.getString(R.string.deep_link_uri_host)
  val pathPatternRegex = context.getString(pathPatternRegexResId)

  val pattern = "$deepLinkSchemeTest://$deepLinkHostTest$pathPatternRegex"

  return toString().matches(pattern.toRegex()).apply {
    Timber.d("Checking if ${this@isUriDeepLink} matches regex: $pattern. Result = $this")
  }
}

fun Uri.extractRecipeShareToken() = getQueryParameter("shareToken")

/**
 * A missing last segment gives null; a non-numeric one throws NumberFormatException, which is
 * logged and turned into null.
 */
fun Uri.extractRecipeId() = try {
  lastPathSegment?.toLong()
} catch (t: Throwable) {
  Timber.e(t)
  null
}
