/*
 * Immutable message holding the one ArticlesSection it refers to.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.ArticlesSection

class ArticlesSectionRequested(val section: ArticlesSection)
