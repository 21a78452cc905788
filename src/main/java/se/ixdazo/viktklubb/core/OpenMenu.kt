/*
 * Keeps a read-only Date as day; construction also requires an EventOrigin argument.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.model.Date

class OpenMenu(val day: Date, origin: EventOrigin)
