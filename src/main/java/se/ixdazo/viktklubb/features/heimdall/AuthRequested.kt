/*
 * Marker event with no data; HeimdallActivity responds by opening the account sign-in screen.
 */
package se.ixdazo.viktklubb.features.heimdall

internal class AuthRequested
