package se.ixdazo.viktklubb.core

/** Event sent when a link that opens outside the app is clicked. */
class ExternalUrlClicked(val url: String)
