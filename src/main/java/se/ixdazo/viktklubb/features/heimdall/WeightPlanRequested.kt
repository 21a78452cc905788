/*
 * Marker event with no data; HeimdallActivity responds by starting the first weight plan screen.
 */
package se.ixdazo.viktklubb.features.heimdall

internal class WeightPlanRequested
