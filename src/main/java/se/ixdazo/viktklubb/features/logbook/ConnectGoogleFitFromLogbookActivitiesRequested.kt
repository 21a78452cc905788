/*
 * Object with no members, so its one shared instance carries no data.
 */
package se.ixdazo.viktklubb.features.logbook

object ConnectGoogleFitFromLogbookActivitiesRequested
