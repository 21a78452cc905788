/*
 * Memberless object that code can tell apart from the activities variant only by its type.
 */
package se.ixdazo.viktklubb.features.logbook

object ConnectGoogleFitFromLogbookCarouselRequested
