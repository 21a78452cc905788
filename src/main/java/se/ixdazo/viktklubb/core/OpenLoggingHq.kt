/*
 * Immutable pair of a SectionCategory and a Date, both set once at construction.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class OpenLoggingHq(val category: SectionCategory, val day: Date)
