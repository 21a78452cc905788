package se.ixdazo.viktklubb.core

/** Event sent when a mailto link is clicked. */
class MailToClicked(val url: String)
