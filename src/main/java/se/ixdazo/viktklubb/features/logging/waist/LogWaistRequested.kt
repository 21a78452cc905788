/*
 * Carries the EventOrigin of a request to open waist logging.
 */
package se.ixdazo.viktklubb.features.logging.waist

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class LogWaistRequested(val origin: EventOrigin)
