package se.ixdazo.viktklubb.core

/** Event sent in Activities when the user clicks a search icon in the corresponding screen */
object ActivitySearchClicked
