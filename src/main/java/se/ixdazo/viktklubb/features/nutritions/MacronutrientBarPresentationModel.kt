/*
 * Holds the last amount and progress a bar presenter displayed.
 */
package se.ixdazo.viktklubb.features.nutritions

class MacronutrientBarPresentationModel {
    var amount: Float = 0f
    var progress: Float = 0f
}
