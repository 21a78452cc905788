/*
 * Lists the integer request codes that let a screen tell which of its launched activities or
 * permission requests a returned result belongs to. The values are not in order and skip numbers,
 * but all of them are currently distinct. A new code must also differ from every existing one, or
 * two callbacks would be taken for the same request.
 */
package se.ixdazo.viktklubb.core.constants

object RequestCodes {
    const val UPDATE_ITEM: Int = 1
    const val LAUNCH_APP_WIDGET: Int = 11
    const val SPEACH_SEARCH: Int = 22
    const val MANAGE_OWN_RECIPE: Int = 23
    const val MANAGE_INGREDIENTS: Int = 25
    const val EDIT_RECIPE_INSTRUCTIONS: Int = 28
    const val FOOD_LOGGING_OVERVIEW: Int = 31
    const val RECIPE: Int = 55
    const val ACTIVITY_LOGGING_OVERVIEW: Int = 32
    const val LAUNCH_APP: Int = 13
    const val RESTART_PROGRAM: Int = 7
    const val START_PROGRAM: Int = 6
    const val WEIGHT_PLAN_DETAILS: Int = 36
    const val PARTIAL_GOALS: Int = 37
    const val CHANGE_KCAL_RESTRICTED_DAYS: Int = 38
    const val STATISTICS: Int = 39
    const val CHANGE_GOAL_PACE: Int = 15
    const val REGISTER_WEIGHT: Int = 16
    const val MEAL_SUMMARY: Int = 41
    const val ACTIVITY_SUMMARY: Int = 43
    const val REQUEST_CAMERA_PERMISSION: Int = 44
    const val TRAINING_SESSION: Int = 58
    const val FILTERS_MANAGER: Int = 46
    const val TAGS_PICKER: Int = 47
    const val BLOG_POST_EDITOR: Int = 48
    const val BLOG_POST: Int = 49
    const val BLOG_POST_COMMENT: Int = 50
    const val NOTE_EDITOR: Int = 51
    const val PLAY_SERVICES_RESOLUTION: Int = 52
    const val SETTINGS: Int = 54
    const val FOODSTUFF: Int = 56
    const val GOOGLE_FIT_AUTH: Int = 57
    const val INGREDIENT: Int = 72
    const val SEARCH: Int = 59
    const val DAILY_NOTE_EDITOR: Int = 73
    const val QUICK_KCAL: Int = 60
    const val IMAGE_PICKER_PERMISSIONS: Int = 61
    const val SHOPPING_LIST: Int = 62
    const val SECTION_TAGS_PICKER: Int = 63
    const val RECIPE_INGREDIENTS_SEARCH: Int = 64
    const val RECIPE_INGREDIENTS: Int = 65
    const val REQUEST_ACTIVITY_RECOGNITION: Int = 66
    const val SCANNER: Int = 67
    const val TEXT_EDITOR: Int = 68
    const val RECIPE_INSTRUCTIONS: Int = 69
    const val SCANNER_PERMISSIONS: Int = 70
    const val HEALTH_DATA_CONSENT: Int = 74
    /**
     * This one is declared without the Int type, as is HEALTH_DATA_CONSENT_TRACKING, but the
     * literal still makes it an Int.
     */
    const val IMMEDIATE_APP_UPDATE_FLOW = 75
    const val HIDDEN_MEALS: Int = 76
    const val RESTART_PLAN_WARNING: Int = 77
    const val CHANGE_START_WEIGHT: Int = 78
    const val CHANGE_START_WAIST: Int = 79
    /**
     * This code is unrelated to the Keys string of the same name; one is an Int code, the other a
     * key text.
     */
    const val HEALTH_DATA_CONSENT_TRACKING = 80
    const val REQUEST_WRITE_STORAGE_FOR_SHARE: Int = 81
    /**
     * This is the highest value here. A new code can take 83, or an unused lower number such as 2
     * to 5.
     */
    const val FLEXIBLE_APP_UPDATE_FLOW: Int = 82
}
