package se.ixdazo.viktklubb;

public final class R {

    public static final class id {
        private id() {
        }

        public static final int toolbarAtLogRecipeActivity = 2131363253;

        public static final int toolbarAtLogWaistActivity = 2131363254;

        public static final int toolbarAtLogWeightActivity = 2131363255;

        public static final int toolbarAtMealSummaryActivity = 2131363256;

        public static final int toolbarAtMyPageActivity = 2131363257;

        public static final int toolbarAtRecipeActivity = 2131363258;

        public static final int toolbarAtRecipeCreatorActivity = 2131363259;

        public static final int toolbarAtRecipeCreatorIngredientsActivity = 2131363260;

        public static final int toolbarAtRecipeInstructionsActivity = 2131363261;

        public static final int toolbarAtRecipesFragment = 2131363262;

        public static final int toolbarAtShoppingListActivity = 2131363263;

        public static final int toolbarAtStartProgramActivity = 2131363264;

        public static final int toolbarAtStartWaistChangeActivity = 2131363265;

        public static final int toolbarAtStartWeightChangeActivity = 2131363266;

        public static final int toolbarAtTextEditorActivity = 2131363267;

        public static final int toolbarAtUserFoodActivity = 2131363268;

        public static final int toolbarAtWebViewActivity = 2131363269;

        public static final int toolbarShadowAtArticleActivity = 2131363270;

        public static final int topBorder = 2131363272;

        public static final int topBorderAtDoubleLabelRow = 2131363273;

        public static final int topPartViewPagerAtLogbookFragment = 2131363275;

        public static final int transparentToolbarAtReportFoodstuffFormFragment = 2131363284;

        public static final int tuesdayLabelAtCalendarBarFragment = 2131363286;

        public static final int underline = 2131363288;

        public static final int unitLabel = 2131363291;

        public static final int unitLabelAtChangeStartWaist = 2131363292;

        public static final int unitLabelAtGoalWeightFragment = 2131363293;

        public static final int unitLabelAtHeightFragment = 2131363294;

        public static final int unitLabelAtWaistFragment = 2131363295;

        public static final int unitLabeledDropdownAtReportFoodstuffFormFragment = 2131363296;

        public static final int unitnameLabeledTextFieldAtReportFoodstuffFormFragment = 2131363297;

        public static final int userFoodStatusIcon = 2131363301;

        public static final int userHeightLabel = 2131363302;

        public static final int userHeightRow = 2131363303;

        public static final int userRecipeBadgeComposeViewAtRecipeNameSection = 2131363304;

        public static final int userWaistLabel = 2131363305;

        public static final int userWaistRow = 2131363306;

        public static final int valueLabel = 2131363307;

        public static final int valueLabelAtRecipePortionsPicker = 2131363308;

        public static final int valueLabelAtSmallIntPicker = 2131363309;

        public static final int verticalContentComposeView = 2131363311;

        public static final int verticalGuidelineAtFoodItemView = 2131363312;

        public static final int videoContainerAtArticleActivity = 2131363314;

        public static final int view = 2131363315;

        public static final int viewPagerAtCalendarBarFragment = 2131363316;

        public static final int viewPagerAtCommonlyLoggedFoodFragment = 2131363317;

        public static final int viewPagerAtFavouritesActivity = 2131363318;

        public static final int viewPagerAtFoodSearchActivity = 2131363319;

        public static final int viewPagerAtGalleryActivity = 2131363320;

        public static final int viewPagerAtRecipesFragment = 2131363321;

        public static final int viewPagerAtUserFoodActivity = 2131363322;

        public static final int votesLabel = 2131363331;

        public static final int waistFragment = 2131363332;

        public static final int warningLabelAtKeepWeightPlanBasicsView = 2131363333;

        public static final int warningWeightLabelAtKeepWeightPaceFragment = 2131363334;

        public static final int webViewAtArticleActivity = 2131363335;

        public static final int webViewAtMyPageActivity = 2131363336;

        public static final int webViewAtWebViewActivity = 2131363337;

        public static final int wednesdayLabelAtCalendarBarFragment = 2131363338;

        public static final int weekDaysBeltAtCalendarBarFragment = 2131363339;

        public static final int weeksLabelAtGoalPaceFragment = 2131363340;

        public static final int weightFragment = 2131363341;

        public static final int weightLabelAtFinalGoalOverviewFragment = 2131363342;

        public static final int weightPickerAtWeightFragment = 2131363343;

        public static final int weightPlanOverviewFragment = 2131363344;

        public static final int weightPlanTypeFragment = 2131363345;

        public static final int weightToHoldAtKeepWeightPlanBasicsView = 2131363346;

        public static final int weightToLoseAtLoseWeightPlanBasicsView = 2131363347;

        public static final int weightToLoseDescriptionLabel = 2131363348;
    }

    public static final class integer {
        private integer() {
        }

        public static final int com_braze_default_notification_accent_color = 2131427333;

        public static final int screen_animation_duration_long = 2131427399;

        public static final int water_intake_animation_duration = 2131427402;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_achievement_flow = 2131558428;

        public static final int activity_activity_search = 2131558429;

        public static final int activity_activity_summary = 2131558430;

        public static final int activity_article = 2131558431;

        public static final int activity_barcode_connection_search_legacy = 2131558432;

        public static final int activity_change_goal_pace = 2131558433;

        public static final int activity_change_kcal_restricted_days = 2131558434;

        public static final int activity_commonly_logged = 2131558435;

        public static final int activity_copy_meal = 2131558436;

        public static final int activity_external_activity = 2131558437;

        public static final int activity_favourites = 2131558438;

        public static final int activity_food_search = 2131558439;

        public static final int activity_gallery = 2131558440;

        public static final int activity_health_consent = 2131558441;

        public static final int activity_log_waist = 2131558442;

        public static final int activity_log_weight = 2131558443;

        public static final int activity_logging_hq = 2131558444;

        public static final int activity_manual_training_session = 2131558445;

        public static final int activity_meal_summary = 2131558446;

        public static final int activity_my_page = 2131558447;

        public static final int activity_navigation = 2131558448;

        public static final int activity_recipe = 2131558449;

        public static final int activity_recipe_creator = 2131558450;

        public static final int activity_recipe_creator_ingredients = 2131558451;

        public static final int activity_recipe_creator_instructions = 2131558452;

        public static final int activity_recipes = 2131558453;

        public static final int activity_recipes_search = 2131558454;

        public static final int activity_report_foodstuff = 2131558455;

        public static final int activity_shopping_list = 2131558456;

        public static final int activity_start_waist_change = 2131558457;

        public static final int activity_start_weight_change = 2131558458;

        public static final int activity_start_weight_plan = 2131558459;

        public static final int activity_text_editor = 2131558460;

        public static final int activity_user_food = 2131558461;

        public static final int activity_web_view = 2131558462;

        public static final int dialog_rating = 2131558513;

        public static final int dialog_register_alias = 2131558514;

        public static final int fragment_acceptable_weight_delta = 2131558515;

        public static final int fragment_birthday = 2131558516;

        public static final int fragment_calendar_bar = 2131558517;

        public static final int fragment_commonly_logged_activities = 2131558518;

        public static final int fragment_commonly_logged_food = 2131558519;

        public static final int fragment_commonly_logged_foodstuffs = 2131558520;

        public static final int fragment_commonly_logged_recipes = 2131558521;

        public static final int fragment_diet_type = 2131558522;

        public static final int fragment_favorite_recipes = 2131558523;

        public static final int fragment_favourite_foodstuffs = 2131558524;

        public static final int fragment_favourite_recipes = 2131558525;

        public static final int fragment_featured_recipes = 2131558526;

        public static final int fragment_final_goal_overview = 2131558527;

        public static final int fragment_first_goal_overview = 2131558528;

        public static final int fragment_gender = 2131558529;

        public static final int fragment_getting_started = 2131558530;

        public static final int fragment_goal_pace = 2131558531;

        public static final int fragment_goal_weight = 2131558532;

        public static final int fragment_health_consent = 2131558533;

        public static final int fragment_health_consent_are_you_sure = 2131558534;

        public static final int fragment_health_consent_goodbye = 2131558535;

        public static final int fragment_height = 2131558536;

        public static final int fragment_kcal_restricted_days = 2131558537;

        public static final int fragment_keep_weight_pace = 2131558538;

        public static final int fragment_logbook = 2131558539;

        public static final int fragment_logbook_kcal_track = 2131558540;

        public static final int fragment_recipe_search_results = 2131558541;

        public static final int fragment_recipes_pager = 2131558542;

        public static final int fragment_recipes_user_recipes = 2131558543;

        public static final int fragment_report_foodstuff_confirmation = 2131558544;

        public static final int fragment_report_foodstuff_form = 2131558545;

        public static final int fragment_user_food_results = 2131558546;

        public static final int fragment_user_foodstuffs = 2131558547;

        public static final int fragment_user_recipes = 2131558548;

        public static final int fragment_waist = 2131558549;

        public static final int fragment_weight = 2131558550;

        public static final int fragment_weight_plan_review = 2131558551;

        public static final int fragment_weight_plan_type = 2131558552;

        public static final int info_toast = 2131558555;

        public static final int no_results_label_item = 2131558607;

        public static final int seek_bar = 2131558637;

        public static final int view_activity_item = 2131558643;

        public static final int view_adapter_progress = 2131558644;

        public static final int view_add_custom_shopping_item = 2131558645;

        public static final int view_arrow_button = 2131558646;

        public static final int view_arrow_button_item = 2131558647;

        public static final int view_articles_section_item = 2131558648;

        public static final int view_barcode_connection_search_no_results = 2131558649;

        public static final int view_body_measure_line_graph_marker = 2131558650;

        public static final int view_chart_marker = 2131558651;

        public static final int view_checkable_food_item = 2131558652;

        public static final int view_checkbox_item = 2131558653;

        public static final int view_clickable_recipe_tag = 2131558654;

        public static final int view_compact_activity_item = 2131558655;

        public static final int view_compose_view_holder = 2131558656;

        public static final int view_create_foodstuff_grams_per_milliliter = 2131558657;

        public static final int view_create_foodstuff_grams_per_unit = 2131558658;

        public static final int view_create_foodstuff_macronutrients_item = 2131558659;

        public static final int view_day_activities = 2131558660;

        public static final int view_day_calories = 2131558661;

        public static final int view_decimal_number_labeled_text_field = 2131558662;

        public static final int view_deletable_recipe_filter = 2131558663;

        public static final int view_deletable_recipe_tag = 2131558664;

        public static final int view_dialog_button_bar = 2131558665;

        public static final int view_divider_item = 2131558666;

        public static final int view_double_label_row = 2131558667;

        public static final int view_dropdown_selected_item = 2131558668;

        public static final int view_edit_image_bottom_sheet = 2131558669;

        public static final int view_empty_list = 2131558670;

        public static final int view_empty_space_item = 2131558671;

        public static final int view_energy_distribution_kcal_and_mass_table = 2131558672;

        public static final int view_energy_distribution_kcal_section_item = 2131558673;

        public static final int view_error_item = 2131558674;

        public static final int view_featured_recipe = 2131558675;

        public static final int view_filter = 2131558676;

        public static final int view_flat_toolbar = 2131558677;

        public static final int view_food_item = 2131558678;

        public static final int view_food_search_result_item = 2131558679;

        public static final int view_gallery_image = 2131558680;

        public static final int view_goal_badge = 2131558681;

        public static final int view_goal_completion_progress = 2131558682;

        public static final int view_headline3_item = 2131558683;

        public static final int view_headline4_item = 2131558684;

        public static final int view_headline5_item = 2131558685;

        public static final int view_holder_empty_view_item = 2131558686;

        public static final int view_holder_square_button = 2131558687;

        public static final int view_indeterminate_checkbox_item = 2131558688;

        public static final int view_infobox_item = 2131558689;

        public static final int view_ingredient_item = 2131558690;

        public static final int view_ingredients_table_header = 2131558691;

        public static final int view_ingredients_table_header_item = 2131558692;

        public static final int view_ingredients_table_item = 2131558693;

        public static final int view_ingredients_table_overall_kcal_item = 2131558694;

        public static final int view_kcal_restricted_weekday = 2131558695;

        public static final int view_kcal_track = 2131558696;

        public static final int view_keep_weight_basics = 2131558697;

        public static final int view_label_badge = 2131558698;

        public static final int view_labeled_button_item = 2131558699;

        public static final int view_labeled_dropdown = 2131558700;

        public static final int view_labeled_dropdown_item = 2131558701;

        public static final int view_labeled_text_field = 2131558702;

        public static final int view_labeled_text_field_item = 2131558703;

        public static final int view_latest_search_result_item = 2131558704;

        public static final int view_logbook_daily_nutritions_calories_table = 2131558705;

        public static final int view_logbook_daily_nutritions_mass_table = 2131558706;

        public static final int view_logbook_macronutrients_graph = 2131558707;

        public static final int view_lose_weight_basics = 2131558708;

        public static final int view_macronutrient_bar = 2131558709;

        public static final int view_macronutrients_table = 2131558710;

        public static final int view_meal_macronutrients = 2131558711;

        public static final int view_mood_day = 2131558712;

        public static final int view_navigation_button = 2131558713;

        public static final int view_navigation_tab = 2131558714;

        public static final int view_number_labeled_text_field = 2131558715;

        public static final int view_part_of_oblera = 2131558716;

        public static final int view_picture_source_picker_bottom_sheet = 2131558717;

        public static final int view_primary_button_item = 2131558718;

        public static final int view_progress_item = 2131558719;

        public static final int view_recipe_cooking_time_and_rating_item = 2131558720;

        public static final int view_recipe_creator_empty_section = 2131558721;

        public static final int view_recipe_creator_ingredients_section = 2131558722;

        public static final int view_recipe_creator_instructions_item = 2131558723;

        public static final int view_recipe_creator_instructions_section = 2131558724;

        public static final int view_recipe_creator_tags_section = 2131558725;

        public static final int view_recipe_filter = 2131558726;

        public static final int view_recipe_ingredients_overall_kcal_item = 2131558727;

        public static final int view_recipe_ingredients_section_item = 2131558728;

        public static final int view_recipe_instructions_section = 2131558729;

        public static final int view_recipe_instructions_step_item = 2131558730;

        public static final int view_recipe_name_section = 2131558731;

        public static final int view_recipe_portions_picker = 2131558732;

        public static final int view_recipe_related_recipes_section = 2131558733;

        public static final int view_recipe_search_result_item = 2131558734;

        public static final int view_recipe_tag = 2131558735;

        public static final int view_recipe_tags_item = 2131558736;

        public static final int view_search_field = 2131558737;

        public static final int view_secondary_button = 2131558738;

        public static final int view_section_item = 2131558739;

        public static final int view_selectable_text_filter = 2131558740;

        public static final int view_shopping_list_header = 2131558741;

        public static final int view_shopping_list_item = 2131558742;

        public static final int view_simple_spinner_dropdown_item = 2131558743;

        public static final int view_simple_spinner_item = 2131558744;

        public static final int view_small_int_picker = 2131558745;

        public static final int view_spinner_item = 2131558746;

        public static final int view_text2_item = 2131558747;

        public static final int view_toggle_all_filters = 2131558748;

        public static final int view_toolbar = 2131558749;

        public static final int view_toolbar_dropdown_button = 2131558750;

        public static final int view_toolbar_spinner_item = 2131558751;

        public static final int view_underlined_section_h4 = 2131558752;

        public static final int view_underlined_section_h5 = 2131558753;

        public static final int view_underlined_title18 = 2131558754;

        public static final int view_underlined_title20 = 2131558755;

        public static final int view_underlined_title25 = 2131558756;

        public static final int view_underlined_title35 = 2131558757;

        public static final int view_water_glass = 2131558758;

        public static final int view_weekly_mood_graph = 2131558759;

        public static final int view_weight_graph_marker = 2131558760;

        public static final int view_weight_picker = 2131558761;

        public static final int view_weight_plan_basics = 2131558762;

        public static final int view_weight_plan_details_table = 2131558763;
    }

    public static final class menu {
        private menu() {
        }

        public static final int create_food_menu = 2131689472;

        public static final int menu_action_add_to_favourites = 2131689474;

        public static final int menu_action_copy_recipe = 2131689475;

        public static final int menu_action_copy_system_recipe = 2131689476;

        public static final int menu_action_delete = 2131689477;

        public static final int menu_action_delete_foodstuff = 2131689478;

        public static final int menu_action_delete_logged_foodstuff = 2131689479;

        public static final int menu_action_delete_logged_recipe = 2131689480;

        public static final int menu_action_delete_recipe = 2131689481;

        public static final int menu_action_delete_training_session = 2131689482;

        public static final int menu_action_edit_recipe = 2131689483;

        public static final int menu_action_remove_from_favourites = 2131689484;

        public static final int menu_action_report_foodstuff = 2131689485;

        public static final int menu_action_report_recipe = 2131689486;

        public static final int menu_action_share_recipe = 2131689487;

        public static final int menu_action_share_recipe_overflow = 2131689488;

        public static final int menu_bookmark_article = 2131689489;

        public static final int menu_create_recipe = 2131689490;

        public static final int menu_custom_shopping_list_items = 2131689491;

        public static final int menu_edit_food = 2131689492;

        public static final int menu_edit_recipe = 2131689493;

        public static final int menu_editable_foodstuff_favourite = 2131689494;

        public static final int menu_editable_foodstuff_not_favourite = 2131689495;

        public static final int menu_foodstuff_favourite = 2131689496;

        public static final int menu_foodstuff_not_favourite = 2131689497;

        public static final int menu_manage_ingredients = 2131689498;

        public static final int menu_profile = 2131689499;

        public static final int menu_share_article = 2131689500;

        public static final int menu_shopping_list = 2131689501;

        public static final int menu_unbookmark_article = 2131689502;

        public static final int menu_user_items = 2131689505;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131755008;

        public static final int ic_launcher_foreground = 2131755009;

        public static final int ic_launcher_round = 2131755010;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int health_consent_nav_graph = 2131820544;

        public static final int report_foodstuff_nav_graph = 2131820546;

        public static final int start_program_nav_graph = 2131820547;
    }

    public static final class plurals {
        private plurals() {
        }

        public static final int activities = 2131886080;

        public static final int days = 2131886081;

        public static final int days_ago = 2131886082;

        public static final int days_numberless = 2131886083;

        public static final int generic_recipe = 2131886084;

        public static final int generic_votes = 2131886085;

        public static final int hours_ago = 2131886086;

        public static final int minutes_ago = 2131886106;

        public static final int portions_numberless = 2131886108;

        public static final int weeks = 2131886109;
    }

    public static final class raw {
        private raw() {
        }

        public static final int apple_and_ruler_gratification_animation = 2131951616;

        public static final int bulls_eye_gratification_animation = 2131951617;

        public static final int challenge_completed_star_animation = 2131951618;

        public static final int challenge_failed_animation = 2131951619;

        public static final int clapping_hands_gratification_animation = 2131951620;

        public static final int dinner_and_stars_gratification_animation = 2131951621;

        public static final int done_logging_animation = 2131951622;

        public static final int done_logging_star_animation = 2131951623;

        public static final int error_auth_animation = 2131951624;

        public static final int error_network_animation = 2131951625;

        public static final int error_robot_animation = 2131951626;

        public static final int error_rocket_animation = 2131951627;

        public static final int fireworks_gratification_animation = 2131951628;

        public static final int five_days_challenge_animation = 2131951629;

        public static final int gratification_heart_animation = 2131951630;

        public static final int logbook_kcal_track_animation = 2131952117;

        public static final int logbook_quick_copy_animation = 2131952118;

        public static final int menu_calculations_animation = 2131952119;

        public static final int mood_bad_animation = 2131952120;

        public static final int mood_good_animation = 2131952121;

        public static final int mood_great_animation = 2131952122;

        public static final int mood_unsure_animation = 2131952123;

        public static final int one_year_gratification_animation = 2131952124;

        public static final int party_gratification_animation = 2131952125;

        public static final int percentage_goal_animation = 2131952126;

        public static final int progress_indicator_animation = 2131952127;

        public static final int proteins_gratification_animation = 2131952128;

        public static final int rocket_gratification_animation = 2131952129;

        public static final int scale_gratification_animation = 2131952130;

        public static final int tap_indicator_animation = 2131952131;

        public static final int thumb_up_gratification_animation = 2131952132;

        public static final int update_rocket_animation = 2131952133;

        public static final int weight_goal_animation = 2131952134;

        public static final int what_now_animation = 2131952135;
    }

    public static final class string {
        public static final int action_abort = 2132017179;

        public static final int action_accept = 2132017180;

        public static final int action_activate_filters = 2132017181;

        public static final int action_add = 2132017182;

        public static final int action_add_to_favorites = 2132017183;

        public static final int action_back = 2132017184;

        public static final int action_camera_access_perm_denied_open_settings = 2132017185;

        public static final int action_camera_access_rationale_allow = 2132017186;

        public static final int action_camera_access_rationale_deny = 2132017187;

        public static final int action_cancel = 2132017188;

        public static final int action_change = 2132017189;
    }
}
