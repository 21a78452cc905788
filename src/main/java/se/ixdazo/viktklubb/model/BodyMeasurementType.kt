package se.ixdazo.viktklubb.model

enum class BodyMeasurementType {
    WEIGHT, WAIST;

    /**
     * Lowercases the constant name, e.g. WEIGHT gives "weight"; name still returns uppercase.
     */
    override fun toString() = super.toString().lowercase()
}
