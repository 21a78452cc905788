package se.ixdazo.viktklubb.core

/** Event sent when the signed-in url of the user's account page is ready. */
class MyPageUrlLoaded(val url: String)
