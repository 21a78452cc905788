/*
 * Carries the EventOrigin of a request to open weight logging.
 */
package se.ixdazo.viktklubb.features.logging.weight

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class LogWeightRequested(val origin: EventOrigin)
