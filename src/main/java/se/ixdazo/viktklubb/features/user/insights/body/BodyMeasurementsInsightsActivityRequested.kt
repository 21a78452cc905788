/*
 * Holds one EventOrigin; as a plain class, instances compare by identity, not origin.
 */
package se.ixdazo.viktklubb.features.user.insights.body

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class BodyMeasurementsInsightsActivityRequested(val origin: EventOrigin)
