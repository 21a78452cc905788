/*
 * Carries the event origin of a request to open the recipes screen.
 */
package se.ixdazo.viktklubb.features.recipes

import se.ixdazo.viktklubb.core.analytics.EventOrigin

class RecipesActivityRequested(val origin: EventOrigin)
