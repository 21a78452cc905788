/*
 * Declares a class with no members, so its instances carry no data.
 */
package se.ixdazo.viktklubb.features.logbook

class GoogleFitLearnMoreClickedPayload
