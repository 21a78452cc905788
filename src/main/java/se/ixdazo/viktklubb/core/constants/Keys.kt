/*
 * Collects the string keys shared by code that puts and reads named values, nearly all built by
 * joining PREFIX, an underscore and a suffix. Because every member is const, the full string is
 * formed at compile time and copied into each place that uses it. At run time only the exact
 * suffix text matters, including its letter case. In several keys that text differs from the
 * constant's name, so a value is found only through the same constant or the same spelled-out
 * string.
 */
package se.ixdazo.viktklubb.core.constants

object Keys {
    /**
     * Every key below except BARCODE_SCANNER_TUTORIAL_INTRODUCTION_DATE is built from this value.
     * Changing it changes all those strings at once, so anything written under the old strings no
     * longer matches.
     */
    const val PREFIX = "com.oblera.ship"

    /**
     * A template over a const is resolved at compile time: this key is PREFIX followed by
     * "_activity_kind", and that whole literal is copied into each caller.
     */
    const val ACTIVITY_KIND = "${PREFIX}_activity_kind"
    const val ACTIVITIES = "${PREFIX}_activities"
    const val ALREADY_LOGGED = "${PREFIX}_already_logged"
    /**
     * The suffix is upper case here, as for URLS, GOAL_VALUE, the ARTICLE keys and several others.
     * String keys compare case-sensitively, so a key spelled "_amount" would be a different key.
     */
    const val AMOUNT = "${PREFIX}_AMOUNT"
    const val URLS = "${PREFIX}_URLS"
    const val WEB_PAGE_URL = "${PREFIX}_web_page_url"
    const val APP_TRACKING_ID = "${PREFIX}_app_tracking_id"
    const val INTENT_FLAGS = "${PREFIX}_intent_flags"
    const val ARTICLE_URL = "${PREFIX}_ARTICLE_URL"
    const val ARTICLE_ID = "${PREFIX}_ARTICLE_ID"
    const val ARTICLE_TITLE = "${PREFIX}_ARTICLE_TITLE"
    const val INITIAL_POSITION = "${PREFIX}_INITIAL_POSITION"
    const val MEASUREMENT_TYPE = "${PREFIX}_measurement_type"
    /**
     * HAS_TRANSITIONS and ANIMATE_TRANSITIONS are different strings, so a flag set under one is
     * not seen under the other.
     */
    const val HAS_TRANSITIONS = "${PREFIX}_has_transitions"
    const val UNIT = "${PREFIX}_UNIT"
    const val QUERY_PARAMS = "${PREFIX}_query_params"
    const val BIRTHDAY = "${PREFIX}_birthday"
    const val GENDER = "${PREFIX}_gender"
    const val HEIGHT = "${PREFIX}_height"
    const val WAIST = "${PREFIX}_waist"
    const val WEIGHT = "${PREFIX}_weight"
    /**
     * CM_UNIT and KG_UNIT are prefixed keys like the rest, not the bare unit codes "cm" or "kg",
     * so they never match entries in UnitFactor.factors.
     */
    const val CM_UNIT = "${PREFIX}_cm"
    const val KG_UNIT = "${PREFIX}_kg"
    const val GOAL_WEIGHT = "${PREFIX}_goal_weight"
    /**
     * DESIRED_WEIGHT and GOAL_WEIGHT, like KCAL_PER_DAY and CALORIES_PER_DAY, are separate
     * strings, so a value put under one is not found under the other.
     */
    const val DESIRED_WEIGHT = "${PREFIX}_desired_weight"
    const val CALORIES_PER_DAY = "${PREFIX}_calories_per_day"
    const val KCAL_PER_DAY = "${PREFIX}_kcal_per_day"
    const val PACE_KG_PER_WEEK = "${PREFIX}_pace_kg_per_week"
    const val USER_PROFILE = "${PREFIX}_user_profile"
    const val GOAL_VALUE = "${PREFIX}_GOAL_VALUE"
    const val INGREDIENT_UUID = "${PREFIX}_ingredient_uuid"
    const val FOOD = "${PREFIX}_food"
    const val PORTIONS = "${PREFIX}_portions"
    const val MEAL = "${PREFIX}_meal"
    const val DATE = "${PREFIX}_date"
    const val SELECTED_DATE = "${PREFIX}_selected_date"
    const val LOGBOOK_DAY = "${PREFIX}_logbook_day"
    const val SELECTED_GROUP_ID = "${PREFIX}_selected_group_id"
    const val FOODSTUFF_ID = "${PREFIX}_food_stuff_id"
    /**
     * The constant is named FOODSTUFF_CODE but its suffix is "_GTIN_CODE" in upper case; only the
     * suffix text decides what matches.
     */
    const val FOODSTUFF_CODE = "${PREFIX}_GTIN_CODE"
    const val NOTE = "${PREFIX}_NOTE"
    const val RATING = "${PREFIX}_rating"
    const val CAN_EDIT = "${PREFIX}_CAN_EDIT"
    const val TRAINING = "${PREFIX}_training"
    const val TRAINING_ID = "${PREFIX}_training_id"
    /**
     * Despite URL in the name, the string ends in "_recipe_share_token".
     */
    const val RECIPE_SHARE_URL = "${PREFIX}_recipe_share_token"
    const val RECIPE_ID = "${PREFIX}_recipe_id"
    const val TRAINING_SESSION_ID = "${PREFIX}_training_session_id"
    const val DIET_TYPE = "${PREFIX}_diet_type"
    /**
     * This key's suffix is "_activity_item". It is unrelated to the TRAINING suffixes and distinct
     * from ACTIVITIES and ACTIVITY_KIND.
     */
    const val TRAINING_SESSION = "${PREFIX}_activity_item"
    const val ACHIEVEMENT = "${PREFIX}_achievement"
    const val ACHIEVEMENTS = "${PREFIX}_achievements"
    const val NEXT_ACHIEVEMENT = "${PREFIX}_next_achievement"
    const val CHALLENGE = "${PREFIX}_challenge"
    const val HDCPI_TEMPLATE = "${PREFIX}_hdcpi_template"
    const val CHALLENGE_STEP = "${PREFIX}_challenge_step"
    const val WEEKS_FOR_REACHING_TARGET = "${PREFIX}_weeks_for_reaching_target"
    const val NUMBER_OF_KCAL_RESTRICTED_DAYS = "${PREFIX}_number_of_kcal_restricted_days"
    const val KCAL_RESTRICTED_DAYS = "${PREFIX}_kcal_restricted_days"
    const val SELECTED_DAY = "${PREFIX}_selected_day"
    const val BLOG_POST_ID = "${PREFIX}_BLOG_POST_ID"
    const val BLOG_POST_URL = "${PREFIX}_blog_post_url"
    const val START_DATE = "${PREFIX}_start_date"
    const val START_WEIGHT = "${PREFIX}_start_weight"
    const val INITIAL_PACE = "${PREFIX}_initial_pace"
    const val FAST_DAYS = "${PREFIX}_fast_days"
    const val GOAL = "${PREFIX}_goal"
    const val CRUD_ACTION = "${PREFIX}_crud_action"
    const val ANIMATE_TRANSITIONS = "${PREFIX}_ANIMATE_TRANSITIONS"
    const val SHOPPING_ITEMS = "${PREFIX}_shopping_items"
    const val FILTERS = "${PREFIX}_filters"
    const val LOGGED_CATEGORY = "${PREFIX}_logged_category"
    const val CHALLENGE_FAILED = "${PREFIX}_challenge_failed"
    const val ALLOW_HALF = "${PREFIX}_allow_half"
    const val ALLOW_DELETE = "${PREFIX}_allow_delete"
    const val CHALLENGE_STEP_UPDATE = "${PREFIX}_challenge_step_update"
    const val STORY_ID = "${PREFIX}_story_id"
    const val SECTION_CATEGORY = "${PREFIX}_section_category"
    const val ARTICLES_SECTION = "${PREFIX}_articles_section"
    const val CHALLENGE_UPDATE = "${PREFIX}_challenge_update"
    /**
     * The suffix says "stopped" while the constant says PAUSED; both names refer to this one
     * string.
     */
    const val LAST_ACTIVITY_PAUSED = "${PREFIX}_last_activity_stopped"
    const val ACHIEVED_GOAL = "${PREFIX}_achieved_goal"
    const val PULSE_UNICORN_ACTIVATED = "${PREFIX}_pulse_unicorn_activated"
    const val CHALLENGE_NAME = "${PREFIX}_challenge_name"
    const val SIMULTAENOUS_GOAL = "${PREFIX}_simultaneous_goal"
    /**
     * The suffix is "_keep_lose_weight_tolerance", longer than the constant name suggests.
     */
    const val KEEP_WEIGHT_TOLERANCE = "${PREFIX}_keep_lose_weight_tolerance"
    /**
     * Resolves to PREFIX plus "_weight_key", which differs from WEIGHT only by the trailing
     * "_key".
     */
    const val FINAL_WEIGHT_KEY = "${PREFIX}_weight_key"
    /**
     * The stored text is "_user_program", so this key is separate from USER_PROFILE and from the
     * other WEIGHT_PLAN keys.
     */
    const val WEIGHT_PLAN = "${PREFIX}_user_program"
    const val IS_INITIAL_WEIGHT_PLAN = "${PREFIX}_is_initial_weight_plan"
    /**
     * The suffix reads "_total_weight_loss_key", not the constant's wording.
     */
    const val TOTAL_WEIGHT_LOST = "${PREFIX}_total_weight_loss_key"
    const val FIRST_LOGIN_DATE = "${PREFIX}_first_login_date"
    const val FINAL_GOAL_ACHIEVED = "${PREFIX}_final_goal_achieved"
    const val PERSISTENCE_ENABLED = "${PREFIX}_persistence_enabled"
    const val HEALTH_DATA_CONSENT_TRACKING = "${PREFIX}_health_data_consent_tracking"
    const val IS_LAST_PARTIAL_GOAL_KEY = "${PREFIX}_is_last_partial_goal_key"
    /**
     * The suffix carries an "is_" that the constant name lacks.
     */
    const val PERCENT_PARTIAL_GOAL = "${PREFIX}_is_percent_partial_goal"
    const val PARTIAL_GOALS_ACHIEVED = "${PREFIX}_partial_goals_achieved"
    const val SOFT_UPDATE = "${PREFIX}_soft_update"
    const val THIRD_PARTY = "${PREFIX}_third_party"
    const val CURRENT_GOAL = "${PREFIX}_current_goal"
    const val THIRD_PARTY_RESULT = "${PREFIX}_third_party_result"
    const val QUICK_LOG_ITEM = "${PREFIX}_quick_log_item"
    const val GRATIFICATION = "${PREFIX}_gratification"
    /**
     * The short name MODEL maps to "_presentation_model". When matching stored or passed values,
     * look for the suffix, not the name.
     */
    const val MODEL = "${PREFIX}_presentation_model"
    const val SELECTED_ISSUE_TYPE = "${PREFIX}_selected_issue_type"
    const val ACTIVITY_SEARCH_QUERY = "${PREFIX}_activity_search_query"
    const val FOOD_SEARCH_QUERY = "${PREFIX}_food_search_query"
    const val IS_FILTERS = "${PREFIX}_is_filters"
    const val INGREDIENT_SEARCH = "${PREFIX}_ingredient_search"
    const val INGREDIENTS = "${PREFIX}_ingredients"
    const val INGREDIENT = "${PREFIX}_ingredient"
    const val TITLE = "${PREFIX}_title"
    const val NAME = "${PREFIX}_name"
    const val INITIAL_TAB = "${PREFIX}_INITIAL_TAB"
    const val INITIAL_LOGBOOK_TAB_SELECTED_TAG = "${PREFIX}_initial_logbook_tab_selected_tag"
    const val SEARCH_RESOURCE_TYPE = "${PREFIX}_search_resource_type"
    const val ACTIVITY_DATA = "${PREFIX}_ACTIVITY_DATA"
    const val FOOD_DATA = "${PREFIX}_FOOD_DATA"
    const val PROGRESS_TAB_VIEW_COUNTER = "${PREFIX}_progress_tab_view_counter"
    const val RECIPE_SCREEN_VIEW_COUNTER = "${PREFIX}_recipe_screen_view_counter"
    const val REDIRECT_SCREEN = "${PREFIX}_redirect_screen"
    const val REVEAL_POINT_X = "${PREFIX}_reveal_point_x"
    const val REVEAL_POINT_Y = "${PREFIX}_reveal_point_y"
    /**
     * "_recipeDetails" is the only camel-case suffix in this object, so it must be copied with
     * that exact casing.
     */
    const val RECIPE = "${PREFIX}_recipeDetails"
    /**
     * FOOD_KIND resolves to "_loggable_kind", not to a suffix that mentions food.
     */
    const val FOOD_KIND = "${PREFIX}_loggable_kind"
    const val FOODSTUFF = "${PREFIX}_food_stuff"
    const val CONNECTION_MODE = "${PREFIX}_connection_mode"
    const val FOOD_ITEM = "${PREFIX}_food_item"
    const val FOOD_ITEMS = "${PREFIX}_food_items"
    const val SHORTCUT_ID = "${PREFIX}_shortcut_id"
    const val IS_APP_SHORTCUT = "${PREFIX}_is_app_shortcut"
    const val MONTHS_COUNT = "${PREFIX}_months_count"
    const val LOG_RECIPE_SEEN_COUNT = "${PREFIX}_log_recipe_seen_count"
    const val HIDE_QUICK_KCAL = "${PREFIX}_hide_quick_kcal"
    const val SWITCHED_TO_TEST = "${PREFIX}_switched_to_test"
    /**
     * These long names are split over two lines only for width. Each of these four flags is PREFIX
     * plus the lowercase form of its constant name.
     */
    const val WAS_LOG_FOOD_5X_IN_A_ROW_CHALLENGE_CARD_DISMISSED =
        "${PREFIX}_was_log_food_5x_in_a_row_challenge_card_dismissed"
    const val WAS_LOG_FOOD_5X_IN_A_ROW_CHALLENGE_FAILED_DISPLAYED =
        "${PREFIX}_was_log_food_5x_in_a_row_challenge_failed_displayed"
    const val WAS_LOG_FOOD_5X_IN_A_ROW_CHALLENGE_COMPLETED_DISPLAYED =
        "${PREFIX}_was_log_food_5x_in_a_row_challenge_completed_displayed"
    const val WAS_LOG_FOOD_5X_IN_A_ROW_CHALLENGE_INACTIVE_CARD_DISMISSED =
        "${PREFIX}_was_log_food_5x_in_a_row_challenge_inactive_card_dismissed"
    const val WAS_GET_STARTED_CHALLENGE_CARD_DISMISSED =
        "${PREFIX}_was_get_started_challenge_card_dismissed"
    const val FOCUS_ON_SEARCH_FIELD = "${PREFIX}_focus_on_search_field"
    const val USE_LEGACY_SCANNER = "${PREFIX}_use_legacy_scanner"
    /**
     * The only key without PREFIX: it is exactly "barcode_scanner_tutorial_introduction_date" and
     * stays unchanged if PREFIX changes.
     */
    const val BARCODE_SCANNER_TUTORIAL_INTRODUCTION_DATE = "barcode_scanner_tutorial_introduction_date"
    const val SERVICE_START_DATE = "${PREFIX}_service_start_date"
    const val SHOW_SHOPPING_LIST_TUTORIAL = "${PREFIX}_show_shopping_list_tutorial"
    const val OPENED_FROM_LOG_RECIPE = "${PREFIX}_opened_from_log_recipe"
    const val OPENED_FROM_SMART_SUGGESTIONS = "${PREFIX}_opened_from_smart_suggestion"
    const val TEXT_EDITOR_INPUT_MODEL = "${PREFIX}_text_editor_model"
    const val TEXT_EDITOR_OUTPUT_MODEL = "${PREFIX}_text_editor_output_model"
    const val HEALTH_CONSENT_FLOW_TYPE = "${PREFIX}_health_consent_flow_type"
    const val MENU_ITEM_ID = "${PREFIX}_menu_item_id"
    const val MENU_PORTIONS = "${PREFIX}_menu_portions"
    const val IS_MENU_ONBOARDING = "${PREFIX}_is_menu_onboarding"
    /**
     * System recipes and user recipes have separate last-used-millis keys and separate
     * disclaimer-count keys, so values under one kind never mix with the other.
     */
    const val SHARE_SYSTEM_RECIPE_LAST_USED_DATE_MILLIS =
        "${PREFIX}_share_system_recipe_last_used_date_millis"
    const val SHARE_SYSTEM_RECIPE_DISCLAIMER_DISPLAY_COUNT =
        "${PREFIX}_share_system_recipe_disclaimer_display_count"
    const val SHARE_USER_RECIPE_LAST_USED_DATE_MILLIS =
        "${PREFIX}_share_user_recipe_last_used_date_millis"
    const val SHARE_USER_RECIPE_DISCLAIMER_DISPLAY_COUNT =
        "${PREFIX}_share_user_recipe_disclaimer_display_count"
    const val WEEKLY_INSIGHTS_LAST_USED_DATE_MILLIS =
        "${PREFIX}_weekly_insights_last_used_date_millis"
    const val REVIEW_ASKED_VERSION = "${PREFIX}_review_asked_version"
    const val IS_LOSE_WEIGHT_PLAN = "${PREFIX}_is_lose_weight_plan"
    const val MENU_SETTINGS = "${PREFIX}_menu_settings"
    const val USE_CLOSE_AS_NAVIGATION_BUTTON = "${PREFIX}_use_close_as_navigation_button"
    const val SELECTED_PACE_LEVEL = "${PREFIX}_selected_pace_level"
    const val MENU_LIST_STYLE = "${PREFIX}_menu_list_style"
    const val USER_SETTINGS = "${PREFIX}_user_settings"
    const val SHARED_RECIPE_SAVED_POPUP_DATA = "${PREFIX}_shared_recipe_saved_popup_data"
    const val REVIEW_BUTTON_TYPE = "${PREFIX}_review_button_type"
    const val RECIPE_INSTRUCTIONS = "${PREFIX}_recipe_instructions"
    /**
     * The suffix is "_base_portions", without "recipe". It is still distinct from PORTIONS, whose
     * suffix is "_portions".
     */
    const val RECIPE_BASE_PORTIONS = "${PREFIX}_base_portions"
    const val RECIPE_TAG_CATEGORY = "${PREFIX}_recipe_tag_category"
    const val RECIPE_TAGS = "${PREFIX}_recipe_tags"
    const val IS_KEEP_WEIGHT_PROGRAM = "${PREFIX}_is_keep_weight_program"
    const val START_PROGRAM_MODE = "${PREFIX}_start_program_mode"
    const val WEIGHT_PLAN_TYPE = "${PREFIX}_weight_plan_type"
    const val PROGRAM_MODE_KEY = "${PREFIX}_program_mode"
    const val SHOW_HEADER = "${PREFIX}_show_header"
    const val VIEW_MODE = "${PREFIX}_view_mode"
    const val SHOW_CONTENT_BODY_KEY = "${PREFIX}_show_content_body"
    const val IS_FIRST_PARTIAL_GOAL_EVER = "${PREFIX}_first_partial_goal_ever"
    const val BLOG_POST = "${PREFIX}_BLOG_POST"
    const val EVENT_ORIGIN = "${PREFIX}_event_origin"
    const val WEIGHT_PLAN_TABLE_DETAILS = "${PREFIX}_weight_plan_table_details"
    /**
     * The suffix drops the "millis" of the constant name: it is "_logbook_last_refresh_time".
     */
    const val LOGBOOK_LAST_REFRESH_TIME_MILLIS =
        "${PREFIX}_logbook_last_refresh_time"
}
