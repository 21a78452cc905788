package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * A plain class, so two instances are equal only if they are the same object.
 */
class LogMoreClicked(val dayDate: Date, val category: SectionCategory)
