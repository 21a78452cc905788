package se.ixdazo.viktklubb.features.profile.overview

/**
 * What a logging overview view shows: logged food or logged activities. The views read it from
 * their XML attribute as an ordinal, so FOOD is 0 and ACTIVITY is 1.
 */
enum class DataType {
    FOOD,
    ACTIVITY
}
