/*
 * Carries the per-100 g grams the user confirmed in the macronutrients dialog.
 */
package se.ixdazo.viktklubb.features.create.foodstuff.macronutrients

import se.ixdazo.viktklubb.model.MacronutrientsGrams

class GramsConfirmedPayload(val gramsPer100g: MacronutrientsGrams)
