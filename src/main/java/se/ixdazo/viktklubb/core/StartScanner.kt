/*
 * Immutable pair of a SectionCategory and a Date, exposed as category and dayDate.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class StartScanner(val category: SectionCategory, val dayDate: Date)
