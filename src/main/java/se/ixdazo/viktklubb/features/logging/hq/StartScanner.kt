/*
 * Pairs a section category with a day date as two read-only properties.
 */
package se.ixdazo.viktklubb.features.logging.hq

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class StartScanner(val category: SectionCategory, val dayDate: Date)
