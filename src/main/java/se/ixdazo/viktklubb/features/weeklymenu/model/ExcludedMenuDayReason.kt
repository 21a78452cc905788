/*
 * Lists the reasons a day's menu may be excluded, such as fasting days.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

enum class ExcludedMenuDayReason {
    XMAS,
    CONSTITUTION_DAY,
    FASTING_DAY,
}
