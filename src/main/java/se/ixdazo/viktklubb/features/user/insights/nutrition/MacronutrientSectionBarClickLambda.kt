package se.ixdazo.viktklubb.features.user.insights.nutrition

// Default no-op handler for bar clicks in MacronutrientSection.
internal object MacronutrientSectionBarClickLambda : (Macronutrient, Int) -> Unit {
    /**
     * As an object, one shared instance serves every caller and keeps one identity.
     */
    override fun invoke(macronutrient: Macronutrient, index: Int) {}
}
