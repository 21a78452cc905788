package se.ixdazo.viktklubb.core.analytics

enum class EventObjectType {
    BUTTON,
    PAGE,
    CONTENT,
    FOOD,
    ACTIVITY,
    WEIGHT,
    WAIST,
    MOOD,
    PROGRAM,
    BARCODE,
    THIRD_PARTY,
    FILTERS,
    WATER,
    ANDROID_WIDGET,
    ACTION,
    TRIGGER,
    IMAGE,
    HEALTH_KIT_SYNC,
    DEEP_LINK,
    SHORTCUT,
    ERROR,
    SEARCH,
    GOAL,
    ITEM;

    /**
     * Multi-word values get fixed labels. The rest are lowercased and then capitalized
     * independently of the device locale, e.g. BARCODE to "Barcode".
     */
    override fun toString(): String {
        return when (this) {
            THIRD_PARTY -> "Third party"
            ANDROID_WIDGET -> "Android widget"
            HEALTH_KIT_SYNC -> "Health kit sync"
            DEEP_LINK -> "Deep link"
            else -> super.toString().lowercase().replaceFirstChar { it.titlecase() }
        }
    }
}
