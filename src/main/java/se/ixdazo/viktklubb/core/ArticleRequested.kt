/*
 * Pairs an article URL with the analytics origin of the request.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class ArticleRequested(val url: String, val origin: EventOrigin)
