/*
 * Requests a redirect; the Redirect it carries is required and never null.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.features.redirects.Redirect

class RedirectRequested(val redirect: Redirect)
