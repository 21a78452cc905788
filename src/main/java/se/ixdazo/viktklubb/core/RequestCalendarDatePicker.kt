/*
 * Requests a calendar date picker, carrying the initial day it should show.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Date

class RequestCalendarDatePicker(val initialDay: Date) {
}
