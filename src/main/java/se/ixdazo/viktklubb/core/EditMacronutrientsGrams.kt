/*
 * Wraps one MacronutrientsGrams value and defines no behavior of its own.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.MacronutrientsGrams

class EditMacronutrientsGrams(
    val macronutrients: MacronutrientsGrams
)
