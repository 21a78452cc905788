package se.ixdazo.viktklubb.core

/** Event sent when the article's url with the user's authorization is ready to load. */
class AuthorizedArticleUrlAcquired(val url: String)
