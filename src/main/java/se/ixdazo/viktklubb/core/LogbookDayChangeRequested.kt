/*
 * Wraps the Date for a logbook day change; instances compare by identity.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date

class LogbookDayChangeRequested(val dayDate: Date)
