/*
 * Wraps a LogbookDayDate rather than a plain Date; compared by identity.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.logbook.LogbookDayDate

class OpenLogbookWithDay(val logbookDayDate: LogbookDayDate)
