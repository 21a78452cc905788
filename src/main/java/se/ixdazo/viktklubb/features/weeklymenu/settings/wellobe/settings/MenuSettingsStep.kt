/*
 * Defines the three fixed steps of the menu settings flow, each pairing a destination id with a
 * zero-based index. The private constructor means the companion's three instances are the only
 * ones; fromId maps an id back to one of them, and nextStep walks them in order.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings

class MenuSettingsStep private constructor(
    val destinationId: String,
    val stepIndex: Int
) {

    companion object {

        private const val STEP1_DESTINATION_ID = "step1"
        private const val STEP2_DESTINATION_ID = "step2"
        private const val STEP3_DESTINATION_ID = "step3"

        private val Step1 = MenuSettingsStep(destinationId = STEP1_DESTINATION_ID, stepIndex = 0)
        private val Step2 = MenuSettingsStep(destinationId = STEP2_DESTINATION_ID, stepIndex = 1)
        private val Step3 = MenuSettingsStep(destinationId = STEP3_DESTINATION_ID, stepIndex = 2)

        internal val step1
            get() = Step1

        internal val step2
            get() = Step2

        internal val step3
            get() = Step3

        /**
         * Any id other than the three constants throws UnsupportedOperationException; for example,
         * fromId("step2") returns step2, whose nextStep() is step3.
         */
        fun fromId(destinationId: String): MenuSettingsStep =
            when (destinationId) {
                STEP1_DESTINATION_ID -> step1
                STEP2_DESTINATION_ID -> step2
                STEP3_DESTINATION_ID -> step3
                else -> throw UnsupportedOperationException("$destinationId not supported")
            }
    }

    /**
     * Step3 has no successor, so it returns null.
     */
    fun nextStep() = when (this) {
        Step1 -> Step2
        Step2 -> Step3
        else -> null
    }

    /**
     * A non-step argument gives null for both values, which never match this step's, so the result
     * is false.
     */
    override fun equals(other: Any?): Boolean {
        val otherDestinationId = (other as? MenuSettingsStep)?.destinationId
        val otherStepIndex = (other as? MenuSettingsStep)?.stepIndex
        return otherDestinationId == destinationId && otherStepIndex == stepIndex
    }

    override fun hashCode(): Int {
        return destinationId.hashCode() + stepIndex.hashCode()
    }

    override fun toString() = "$destinationId (index: $stepIndex)"
}
