/*
 * Holds a single read-only string, articleUrl, set once when the instance is built.
 */
package se.ixdazo.viktklubb.core

class ShowArticle(val articleUrl: String)
