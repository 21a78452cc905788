/*
 * Wraps the Date of a day summary; instances compare by identity.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date

class OpenActivityDaySummary(val dayDate: Date)
