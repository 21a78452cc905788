package se.ixdazo.viktklubb.features.user.insights.nutrition

// Default no-op handler for graph bubble clicks in MacronutrientSection.
internal object MacronutrientSectionBubbleClickLambda : (Macronutrient, NutritionUnit) -> Unit {
    /**
     * Both arguments are ignored; the single object instance stays identical across calls.
     */
    override fun invoke(macronutrient: Macronutrient, unit: NutritionUnit) {}
}
