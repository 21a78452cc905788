/*
 * A singleton object with no members, usable as one distinct marker value.
 */
package se.ixdazo.viktklubb.features.user.insights.you

object ConnectGoogleFitFromInsightsRequested
