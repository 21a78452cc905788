package se.ixdazo.viktklubb.core

/** Event sent when a phone number link is clicked. */
class PhoneUrlClicked(val url: String)
