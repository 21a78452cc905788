/*
 * Wraps one article URL string, stored as given without any checks.
 */
package se.ixdazo.viktklubb.core

class ShareArticleRequested(val articleUrl: String)
