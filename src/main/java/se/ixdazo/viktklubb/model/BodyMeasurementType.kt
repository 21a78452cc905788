package se.ixdazo.viktklubb.model

enum class BodyMeasurementType {
    WEIGHT, WAIST;

    /**
     * Lowercases the constant name, e.g. WEIGHT gives "weight"; name still returns uppercase.
     */
    override fun toString() = super.toString().lowercase()

    companion object {
        // The tracked category strings, as toString gives them.
        fun all(): List<String> = entries.map { it.toString() }
    }
}
