package se.ixdazo.viktklubb;

public final class R {
    public static final class string {
        // Week vs month logging statistics
        public static final int label_week_vs_month_logging_statistics_days_per_week = 0x7f120700;
        public static final int label_week_vs_month_logging_statistics_last_3_weeks = 0x7f120701;
        public static final int label_week_vs_month_logging_statistics_last_4_weeks = 0x7f120702;
        public static final int label_week_vs_month_logging_statistics_last_7_days = 0x7f120703;

        // Weekly mood
        public static final int label_weekly_mood_graph_no_data = 0x7f120704;

        // Weekly nutrition
        public static final int label_weekly_nutrition_card_title = 0x7f120705;
        public static final int label_weekly_nutrition_daily_distribution = 0x7f120706;
        public static final int label_weekly_nutrition_daily_distribution_empty_message = 0x7f120707;
        public static final int label_weekly_nutrition_learn_more_body1 = 0x7f120708;
        public static final int label_weekly_nutrition_learn_more_body2 = 0x7f120709;
        public static final int label_weekly_nutrition_learn_more_body3 = 0x7f12070a;
        public static final int label_weekly_nutrition_learn_more_subtitle1 = 0x7f12070b;
        public static final int label_weekly_nutrition_learn_more_subtitle2 = 0x7f12070c;
        public static final int label_weekly_nutrition_learn_more_subtitle3 = 0x7f12070d;
        public static final int label_weekly_nutrition_learn_more_title = 0x7f12070e;
        public static final int label_weekly_nutritions_empty_message = 0x7f12070f;
        public static final int label_weekly_nutritions_message = 0x7f120710;

        // Weight / waist
        public static final int label_weight = 0x7f120711;
        public static final int label_weight_and_measurements = 0x7f120712;
        public static final int label_weight_and_waist = 0x7f120713;
        public static final int label_weight_curve = 0x7f120714;
        public static final int label_weight_loss_template = 0x7f120715;
        public static final int label_weight_override_warning = 0x7f120716;
        public static final int label_weight_plan_end_date_disclaimer = 0x7f120717;
        public static final int label_weight_plan_keep_weight = 0x7f120718;
        public static final int label_weight_plan_keep_weight_52 = 0x7f120719;
        public static final int label_weight_plan_lose_weight = 0x7f12071a;
        public static final int label_weight_plan_lose_weight_52 = 0x7f12071b;
        public static final int label_weight_plan_type = 0x7f12071c;
        public static final int label_weight_registered = 0x7f12071d;
        public static final int label_weight_to_hold = 0x7f12071e;
        public static final int label_weight_to_lose = 0x7f12071f;
        public static final int label_weight_warning_template = 0x7f120720;
        public static final int label_weightplan_ended = 0x7f120721;
        public static final int label_weightplan_ends = 0x7f120722;
        public static final int label_weightplan_started = 0x7f120723;
        public static final int label_weightplan_starts = 0x7f120724;

        // Activity vs month
        public static final int label_wek_vs_month_activity_logging_statistics_equal_positive_feedback = 0x7f120725;
        public static final int label_wek_vs_month_activity_logging_statistics_negative_feedback = 0x7f120726;
        public static final int label_wek_vs_month_activity_logging_statistics_positive_feedback = 0x7f120727;
        public static final int label_wek_vs_month_activity_logging_statistics_super_positive_feedback = 0x7f120728;

        // Food log vs month
        public static final int label_wek_vs_month_food_logging_statistics_equal_negative_feedback = 0x7f120729;
        public static final int label_wek_vs_month_food_logging_statistics_negative_feedback = 0x7f12072a;
        public static final int label_wek_vs_month_food_logging_statistics_positive_feedback = 0x7f12072b;
        public static final int label_wek_vs_month_food_logging_statistics_super_positive_feedback = 0x7f12072c;

        // Welcome
        public static final int label_welcome_page_header = 0x7f12072d;
        public static final int label_welcome_page_membership_android = 0x7f12072e;
        public static final int label_welcome_page_text = 0x7f12072f;

        // Misc labels
        public static final int label_whats_wrong_with_recipe = 0x7f120730;
        public static final int label_xmas_day_message = 0x7f120731;
        public static final int label_xmas_day_title = 0x7f120732;
        public static final int label_you_have_skipped_meal = 0x7f120733;
        public static final int label_your_activities = 0x7f120734;
        public static final int label_your_breakfast = 0x7f120735;
        public static final int label_your_challenges = 0x7f120736;
        public static final int label_your_dinner = 0x7f120737;
        public static final int label_your_last_week = 0x7f120738;
        public static final int label_your_lunch = 0x7f120739;
        public static final int label_your_snacks = 0x7f12073a;
        public static final int label_your_steps = 0x7f12073b;
        public static final int label_your_supper = 0x7f12073c;
        public static final int label_your_week = 0x7f12073d;
        public static final int label_your_week_card_empty_message = 0x7f12073e;
        public static final int label_your_week_card_message = 0x7f12073f;
        public static final int label_your_weekly_menu = 0x7f120740;

        // Media
        public static final int media_file_provider_authority = 0x7f12079f;

        // Menu welcome
        public static final int menu_welcome_text_se = 0x7f1207a0;
        public static final int menu_welcome_title_se = 0x7f1207a1;

        // Next goal
        public static final int next_goal_body_text_lower_recommended_kcal = 0x7f1207e3;
        public static final int next_goal_body_text_min_recommended_kcal = 0x7f1207e4;
        public static final int next_goal_body_text_same_recommended_kcal = 0x7f1207e5;

        // Popups
        public static final int popup_button_title_challenge_completed = 0x7f1207ed;
        public static final int popup_button_title_failed_challenge_maybe_later = 0x7f1207ee;
        public static final int popup_button_title_leave_challenge = 0x7f1207ef;
        public static final int popup_message_5_days_food_logging_challenge_completed = 0x7f1207f0;
        public static final int popup_message_activities_overview_info = 0x7f1207f1;
        public static final int popup_message_activities_overview_info_android = 0x7f1207f2;
        public static final int popup_message_activity_logging_persistence_info = 0x7f1207f3;
        public static final int popup_message_ask_for_feedback = 0x7f1207f4;
        public static final int popup_message_ask_for_review = 0x7f1207f5;
        public static final int popup_message_ask_for_review_or_feedback = 0x7f1207f6;
        public static final int popup_message_camera_access_perm_denied = 0x7f1207f7;
        public static final int popup_message_camera_access_rationale = 0x7f1207f8;
        public static final int popup_message_clear_all_filters_warning = 0x7f1207f9;
        public static final int popup_message_clear_all_tags_warning = 0x7f1207fa;
        public static final int popup_message_delete_foodstuff_warning = 0x7f1207fb;
        public static final int popup_message_delete_recipe_warning = 0x7f1207fc;
        public static final int popup_message_discard_edited_recipe_warning = 0x7f1207fd;
        public static final int popup_message_discard_recipe_warning = 0x7f1207fe;
        public static final int popup_message_disconnect_third_party = 0x7f1207ff;
        public static final int popup_message_disconnect_third_party_access_denied = 0x7f120800;
        public static final int popup_message_edit_recipe_warning = 0x7f120801;
        public static final int popup_message_failed_challenge = 0x7f120802;
        public static final int popup_message_food_and_activity_logging_statistics_info = 0x7f120803;
        public static final int popup_message_gf_weight_sync_reconnect = 0x7f120804;
        public static final int popup_message_leave_challenge = 0x7f120805;
        public static final int popup_message_logged_food_you_tab_calorie_balance = 0x7f120806;
        public static final int popup_message_logged_food_you_tab_past_weeks = 0x7f120807;
        public static final int popup_message_logged_food_you_tab_this_week = 0x7f120808;
        public static final int popup_message_logout_warning = 0x7f120809;
        public static final int popup_message_menu_settings_abort = 0x7f12080a;
        public static final int popup_message_mp_blogs_register_alias = 0x7f12080b;
        public static final int popup_message_recipe_picture_permissions_denied = 0x7f12080c;
        public static final int popup_message_recipe_picture_permissions_rationale = 0x7f12080d;
        public static final int popup_message_restart_plan_discard = 0x7f12080e;
        public static final int popup_message_restart_weightplan_warning = 0x7f12080f;
        public static final int popup_message_share_system_recipe_disclaimer = 0x7f120810;
        public static final int popup_message_share_user_recipe_disclaimer = 0x7f120811;
        public static final int popup_message_shared_recipe_saved = 0x7f120812;
        public static final int popup_message_start_plan_discard = 0x7f120813;
        public static final int popup_message_unknown_barcode = 0x7f120814;
        public static final int popup_message_week_vs_month_activity_logging_info = 0x7f120815;
        public static final int popup_message_week_vs_month_logging_statistics_info = 0x7f120816;
        public static final int popup_title_activities_overview_info = 0x7f120817;
        public static final int popup_title_activity_logging_statistics_info = 0x7f120818;
        public static final int popup_title_ask_for_feedback = 0x7f120819;
        public static final int popup_title_ask_for_review = 0x7f12081a;
        public static final int popup_title_ask_for_review_or_feedback = 0x7f12081b;
        public static final int popup_title_camera_access_perm_denied = 0x7f12081c;
        public static final int popup_title_camera_access_rationale = 0x7f12081d;
        public static final int popup_title_chose_food_to_create_and_log = 0x7f12081e;
        public static final int popup_title_completed_challenge = 0x7f12081f;
        public static final int popup_title_delete_food_warning = 0x7f120820;
        public static final int popup_title_discard_edited_recipe_warning = 0x7f120821;
        public static final int popup_title_discard_recipe_warning = 0x7f120822;
        public static final int popup_title_disconnect_third_party = 0x7f120823;
        public static final int popup_title_disconnect_third_party_access_denied = 0x7f120824;
        public static final int popup_title_edit_nutritions = 0x7f120825;
        public static final int popup_title_edit_recipe_warning = 0x7f120826;
        public static final int popup_title_empty_shopping_list_warning = 0x7f120827;
        public static final int popup_title_failed_challenge = 0x7f120828;
        public static final int popup_title_first_goal_reached = 0x7f120829;
        public static final int popup_title_food_and_activity_logging_statistics_info = 0x7f12082a;
        public static final int popup_title_food_logging_persistence_statistics_info = 0x7f12082b;
        public static final int popup_title_gf_weight_sync_reconnect = 0x7f12082c;
        public static final int popup_title_goal_reached = 0x7f12082d;
        public static final int popup_title_leave_challenge = 0x7f12082e;
        public static final int popup_title_logged_food_you_tab_about_calorie_balance = 0x7f12082f;
        public static final int popup_title_mp_blogs_register_alias = 0x7f120830;
        public static final int popup_title_pick_cover = 0x7f120831;
        public static final int popup_title_pick_recipe_image = 0x7f120832;
        public static final int popup_title_pick_waist = 0x7f120833;
        public static final int popup_title_pick_weight = 0x7f120834;
        public static final int popup_title_recipe_picture_permissions_denied = 0x7f120835;
        public static final int popup_title_recipe_picture_permissions_rationale = 0x7f120836;
        public static final int popup_title_restart_plan_discard = 0x7f120837;
        public static final int popup_title_restart_weightplan_warning = 0x7f120838;
        public static final int popup_title_share_recipe_disclaimer = 0x7f120839;
        public static final int popup_title_shared_recipe_saved = 0x7f12083a;
        public static final int popup_title_start_plan_discard = 0x7f12083b;
        public static final int popup_title_unknown_barcode = 0x7f12083c;
        public static final int popup_title_weight_plan_completed = 0x7f12083d;

        // Portion
        public static final int portion_numberless = 0x7f12083e;

        // Product improvement
        public static final int product_improvement_consent_button_title_approve = 0x7f12083f;
        public static final int product_improvement_consent_button_title_decline = 0x7f120840;

        // Project
        public static final int project_id = 0x7f120841;

        // Recipes / Oblera
        public static final int recipes_searchbar_placeholder_user = 0x7f120875;
        public static final int schacc_conf_client_name = 0x7f120877;
        public static final int schacc_conf_redirect_host = 0x7f120878;
        public static final int oblera_account_client_id = 0x7f120879;
        public static final int oblera_account_legacy_client_id = 0x7f12087a;
        public static final int oblera_account_legacy_client_secret = 0x7f12087b;
        public static final int oblera_account_redirect_uri = 0x7f12087c;
        public static final int oblera_account_scheme = 0x7f12087d;

        // Screen titles
        public static final int screen_title_5_days_food_logging_challenge = 0x7f12087e;
        public static final int screen_title_activity_logging_persistence = 0x7f12087f;
        public static final int screen_title_activity_logging_statistics = 0x7f120880;
        public static final int screen_title_add = 0x7f120881;
        public static final int screen_title_add_ingredient = 0x7f120882;
        public static final int screen_title_article = 0x7f120883;
        public static final int screen_title_beta = 0x7f120884;
        public static final int screen_title_blogs = 0x7f120885;
        public static final int screen_title_copy_meal = 0x7f120886;
        public static final int screen_title_copy_recipe = 0x7f120887;
        public static final int screen_title_create_foodstuff = 0x7f120888;
        public static final int screen_title_create_recipe = 0x7f120889;
        public static final int screen_title_customise_weekly_menu = 0x7f12088a;
        public static final int screen_title_daily_calorie_intake = 0x7f12088b;
        public static final int screen_title_edit_fast_days = 0x7f12088c;
        public static final int screen_title_edit_foodstuff = 0x7f12088d;
        public static final int screen_title_edit_ingredient = 0x7f12088e;
        public static final int screen_title_edit_instructions_step = 0x7f12088f;
        public static final int screen_title_edit_recipe = 0x7f120890;
        public static final int screen_title_edit_recipe_for_logging = 0x7f120891;
        public static final int screen_title_edit_start_waist = 0x7f120892;
        public static final int screen_title_edit_start_weight = 0x7f120893;
        public static final int screen_title_favorite_items = 0x7f120894;
        public static final int screen_title_filters = 0x7f120895;
        public static final int screen_title_food_logging_statistics = 0x7f120896;
        public static final int screen_title_internal_web_page = 0x7f120897;
        public static final int screen_title_log_kcal = 0x7f120898;
        public static final int screen_title_log_meal = 0x7f120899;
        public static final int screen_title_meeting_places_blogs = 0x7f12089a;
        public static final int screen_title_mp_blogs_comment_editor = 0x7f12089b;
        public static final int screen_title_mp_blogs_create_post = 0x7f12089c;
        public static final int screen_title_mp_blogs_edit_post = 0x7f12089d;
        public static final int screen_title_mp_blogs_post = 0x7f12089e;
        public static final int screen_title_my_page = 0x7f12089f;
        public static final int screen_title_new_instructions_step = 0x7f1208a0;
        public static final int screen_title_partial_goal_preview = 0x7f1208a1;
        public static final int screen_title_partial_goals = 0x7f1208a2;
        public static final int screen_title_personal_details = 0x7f1208a3;
        public static final int screen_title_planned_food_template = 0x7f1208a4;
        public static final int screen_title_profile = 0x7f1208a5;
        public static final int screen_title_publisher = 0x7f1208a6;
        public static final int screen_title_registered_waists = 0x7f1208a7;
        public static final int screen_title_registered_weights = 0x7f1208a8;
        public static final int screen_title_report_recipe = 0x7f1208a9;
        public static final int screen_title_restart_plan = 0x7f1208aa;
        public static final int screen_title_settings = 0x7f1208ab;
        public static final int screen_title_share_preview = 0x7f1208ac;
        public static final int screen_title_shopping_list = 0x7f1208ad;
        public static final int screen_title_social_tab = 0x7f1208ae;
        public static final int screen_title_start_new_program = 0x7f1208af;
        public static final int screen_title_start_plan = 0x7f1208b0;
        public static final int screen_title_start_plan_partial_goal_summary = 0x7f1208b1;
        public static final int screen_title_start_plan_partial_goals_onboarding = 0x7f1208b2;
        public static final int screen_title_start_plan_pick_birthday = 0x7f1208b3;
        public static final int screen_title_start_plan_pick_diet = 0x7f1208b4;
        public static final int screen_title_start_plan_pick_gender = 0x7f1208b5;
        public static final int screen_title_start_plan_pick_height = 0x7f1208b6;
        public static final int screen_title_start_plan_pick_waist = 0x7f1208b7;
        public static final int screen_title_start_program_about_you = 0x7f1208b8;
        public static final int screen_title_start_program_goal_weight = 0x7f1208b9;
        public static final int screen_title_start_program_my_program = 0x7f1208ba;
        public static final int screen_title_start_program_next_steps = 0x7f1208bb;
        public static final int screen_title_start_program_reach_your_goal = 0x7f1208bc;
        public static final int screen_title_start_weight_program_changes = 0x7f1208bd;
        public static final int screen_title_switch_breakfast = 0x7f1208be;
        public static final int screen_title_switch_dinner = 0x7f1208bf;
        public static final int screen_title_switch_lunch = 0x7f1208c0;
        public static final int screen_title_switch_snack = 0x7f1208c1;
        public static final int screen_title_switch_supper = 0x7f1208c2;
        public static final int screen_title_tags = 0x7f1208c3;
        public static final int screen_title_top_logged_food = 0x7f1208c4;
        public static final int screen_title_update = 0x7f1208c5;
        public static final int screen_title_user_items = 0x7f1208c6;
        public static final int screen_title_visible_meals = 0x7f1208c7;
        public static final int screen_title_weekly_insights = 0x7f1208c8;
        public static final int screen_title_weekly_menu = 0x7f1208c9;
        public static final int screen_title_weekly_nutrition = 0x7f1208ca;
        public static final int screen_title_weight_waist_statistics = 0x7f1208cb;
        public static final int screen_title_weightplan = 0x7f1208cc;
        public static final int screen_title_your_profile = 0x7f1208cd;

        // Shortcuts
        public static final int shortcut_id_barcode_scanner = 0x7f1208d3;
        public static final int shortcut_id_quick_kcal = 0x7f1208d4;
        public static final int shortcut_id_shopping_list = 0x7f1208d5;

        // Stories
        public static final int story_author_andreas_lycke = 0x7f1208dd;
        public static final int story_author_silje = 0x7f1208de;
        public static final int story_back_to_challenge_button_title = 0x7f1208df;
        public static final int story_check_community_final_page_cta_title = 0x7f1208e0;
        public static final int story_check_community_final_page_text = 0x7f1208e1;
        public static final int story_check_community_final_page_title = 0x7f1208e2;
        public static final int story_check_menu_final_page_cta_title = 0x7f1208e3;
        public static final int story_check_menu_final_page_text = 0x7f1208e4;
        public static final int story_check_menu_final_page_title = 0x7f1208e5;
        public static final int story_log_activity_final_page_cta_title = 0x7f1208e6;
        public static final int story_log_activity_final_page_text = 0x7f1208e7;
        public static final int story_log_activity_final_page_title = 0x7f1208e8;
        public static final int story_log_food_final_page_cta_title = 0x7f1208e9;
        public static final int story_log_food_final_page_text = 0x7f1208ea;
        public static final int story_log_food_final_page_title = 0x7f1208eb;
        public static final int story_name_check_community = 0x7f1208ec;
        public static final int story_name_check_menu = 0x7f1208ed;
        public static final int story_name_log_activity = 0x7f1208ee;
        public static final int story_name_log_food = 0x7f1208ef;
        public static final int story_name_scan_and_log = 0x7f1208f0;
        public static final int story_no_check_community_page1_text = 0x7f1208f1;
        public static final int story_no_check_community_page1_title = 0x7f1208f2;
        public static final int story_no_check_community_page2_text = 0x7f1208f3;
        public static final int story_no_check_community_page2_title = 0x7f1208f4;
        public static final int story_no_check_community_page3_text = 0x7f1208f5;
        public static final int story_no_check_community_page3_title = 0x7f1208f6;
        public static final int story_no_check_community_page4_text = 0x7f1208f7;
        public static final int story_no_check_community_page4_title = 0x7f1208f8;
        public static final int story_no_check_community_page5_text = 0x7f1208f9;
        public static final int story_no_check_community_page5_title = 0x7f1208fa;
        public static final int story_no_check_community_page6_text = 0x7f1208fb;
        public static final int story_no_check_community_page6_title = 0x7f1208fc;
        public static final int story_no_check_menu_page1_text = 0x7f1208fd;
        public static final int story_no_check_menu_page1_title = 0x7f1208fe;
        public static final int story_no_check_menu_page2_text = 0x7f1208ff;
        public static final int story_no_check_menu_page2_title = 0x7f120900;
        public static final int story_no_check_menu_page3_text = 0x7f120901;
        public static final int story_no_check_menu_page3_title = 0x7f120902;
        public static final int story_no_check_menu_page4_text = 0x7f120903;
        public static final int story_no_check_menu_page4_title = 0x7f120904;
        public static final int story_no_check_menu_page5_text = 0x7f120905;
        public static final int story_no_check_menu_page5_title = 0x7f120906;
        public static final int story_no_log_activity_page1_text = 0x7f120907;
        public static final int story_no_log_activity_page1_title = 0x7f120908;
        public static final int story_no_log_activity_page2_text = 0x7f120909;
        public static final int story_no_log_activity_page2_title = 0x7f12090a;
        public static final int story_no_log_activity_page3_text = 0x7f12090b;
        public static final int story_no_log_activity_page3_title = 0x7f12090c;
        public static final int story_no_log_activity_page4_text = 0x7f12090d;
        public static final int story_no_log_activity_page4_title = 0x7f12090e;
        public static final int story_no_log_activity_page5_text = 0x7f12090f;
        public static final int story_no_log_activity_page5_title = 0x7f120910;
        public static final int story_no_log_activity_page6_text = 0x7f120911;
        public static final int story_no_log_activity_page6_title = 0x7f120912;
        public static final int story_no_log_food_page1_text = 0x7f120913;
        public static final int story_no_log_food_page1_title = 0x7f120914;
        public static final int story_no_log_food_page2_text = 0x7f120915;
        public static final int story_no_log_food_page2_title = 0x7f120916;
        public static final int story_no_log_food_page3_text = 0x7f120917;
        public static final int story_no_log_food_page3_title = 0x7f120918;
        public static final int story_no_log_food_page4_text = 0x7f120919;
        public static final int story_no_log_food_page4_title = 0x7f12091a;
        public static final int story_no_log_food_page5_text = 0x7f12091b;
        public static final int story_no_log_food_page5_title = 0x7f12091c;
        public static final int story_no_log_food_page6_text = 0x7f12091d;
        public static final int story_no_log_food_page6_title = 0x7f12091e;
        public static final int story_no_scan_and_log_page1_text = 0x7f12091f;
        public static final int story_no_scan_and_log_page1_title = 0x7f120920;
        public static final int story_no_scan_and_log_page2_text = 0x7f120921;
        public static final int story_no_scan_and_log_page2_title = 0x7f120922;
        public static final int story_no_scan_and_log_page3_text = 0x7f120923;
        public static final int story_no_scan_and_log_page3_title = 0x7f120924;
        public static final int story_no_scan_and_log_page4_text = 0x7f120925;
        public static final int story_no_scan_and_log_page4_title = 0x7f120926;
        public static final int story_no_scan_and_log_page5_text = 0x7f120927;
        public static final int story_no_scan_and_log_page5_title = 0x7f120928;
        public static final int story_scan_and_log_final_page_cta_title = 0x7f120929;
        public static final int story_scan_and_log_final_page_text = 0x7f12092a;
        public static final int story_scan_and_log_final_page_title = 0x7f12092b;
        public static final int story_se_check_community_page1_text = 0x7f12092c;
        public static final int story_se_check_community_page1_title = 0x7f12092d;
        public static final int story_se_check_community_page2_text = 0x7f12092e;
        public static final int story_se_check_community_page2_title = 0x7f12092f;
        public static final int story_se_check_community_page3_text = 0x7f120930;
        public static final int story_se_check_community_page3_title = 0x7f120931;
        public static final int story_se_check_community_page4_text = 0x7f120932;
    }
}
