/*
 * Holds a single read-only Date, given at construction and never changed afterwards.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date

class OpenPlannedMenu(val day: Date)
