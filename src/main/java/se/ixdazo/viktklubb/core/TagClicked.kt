package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Tag

/** Event sent when a recipe tag is clicked. */
class TagClicked(val tag: Tag)
