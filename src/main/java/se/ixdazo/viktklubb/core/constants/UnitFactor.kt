/*
 * Maps unit codes to multipliers on a common scale, where g and ml count 1.
 */
package se.ixdazo.viktklubb.core.constants

object UnitFactor {
    /**
     * Lookup is by exact, case-sensitive code, and factors[unit] is null for any code absent here,
     * such as "cm". For example, 2 dl times 100 gives 200 and 3 tsk times 5 gives 15. Weight and
     * volume codes share a scale of 1, so the map alone cannot tell g from ml.
     */
    val factors: Map<String, Float> = mapOf(
        "g" to 1f,
        "hg" to 100f,
        "kg" to 1000f,
        "ml" to 1f,
        "krm" to 1f,
        "tsk" to 5f,
        "msk" to 15f,
        "cl" to 10f,
        "dl" to 100f,
        "l" to 1000f,
    )
}
