/*
 * Event carrying the Play services status code, which HeimdallActivity checks against SUCCESS.
 */
package se.ixdazo.viktklubb.features.heimdall

internal class PlayServicesChecked(val connectionResult: Int)
