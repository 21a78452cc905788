package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Tag

/**
 * Carries the recipe tag the user tapped.
 */
class TagClicked(val tag: Tag)
