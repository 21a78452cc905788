/*
 * Classifies a URL's host as stage or test by substring match, and either one counts as internal.
 */
package se.ixdazo.viktklubb.core.extensions

import okhttp3.HttpUrl

fun HttpUrl.isHostInternal(): Boolean = isHostStage() || isHostTest()

fun HttpUrl.isHostStage(): Boolean = host.contains("stage.")

fun HttpUrl.isHostTest(): Boolean = host.contains("test.")
