/*
 * Carries picked recipe tags wrapped in a single Tags value, not a list.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Tags

class RecipeTagsPicked(val tags: Tags)
