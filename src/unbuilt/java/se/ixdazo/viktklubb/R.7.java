package se.ixdazo.viktklubb;

public final class R {

    public static final class string {
        public static final int story_se_check_community_page4_title = 2132019507;
        public static final int story_se_check_community_page5_text = 2132019508;
        public static final int story_se_check_community_page5_title = 2132019509;
        public static final int story_se_check_menu_page1_text = 2132019510;
        public static final int story_se_check_menu_page1_title = 2132019511;
        public static final int story_se_check_menu_page2_text = 2132019512;
        public static final int story_se_check_menu_page2_title = 2132019513;
        public static final int story_se_check_menu_page3_text = 2132019514;
        public static final int story_se_check_menu_page3_title = 2132019515;
        public static final int story_se_check_menu_page4_text = 2132019516;
        public static final int story_se_check_menu_page4_title = 2132019517;
        public static final int story_se_check_menu_page5_text = 2132019518;
        public static final int story_se_check_menu_page5_title = 2132019519;
        public static final int story_se_log_activity_page1_text = 2132019520;
        public static final int story_se_log_activity_page1_title = 2132019521;
        public static final int story_se_log_activity_page2_do_text = 2132019522;
        public static final int story_se_log_activity_page2_do_title = 2132019523;
        public static final int story_se_log_activity_page2_dont_text = 2132019524;
        public static final int story_se_log_activity_page2_dont_title = 2132019525;
        public static final int story_se_log_activity_page3_text = 2132019526;
        public static final int story_se_log_activity_page3_title = 2132019527;
        public static final int story_se_log_activity_page4_text = 2132019528;
        public static final int story_se_log_activity_page4_title = 2132019529;
        public static final int story_se_log_activity_page5_text = 2132019530;
        public static final int story_se_log_activity_page5_title = 2132019531;
        public static final int story_se_log_activity_page6_text = 2132019532;
        public static final int story_se_log_activity_page6_title = 2132019533;
        public static final int story_se_log_food_page1_text = 2132019534;
        public static final int story_se_log_food_page1_title = 2132019535;
        public static final int story_se_log_food_page2_text = 2132019536;
        public static final int story_se_log_food_page2_title = 2132019537;
        public static final int story_se_log_food_page3_text = 2132019538;
        public static final int story_se_log_food_page3_title = 2132019539;
        public static final int story_se_log_food_page4_text = 2132019540;
        public static final int story_se_log_food_page4_title = 2132019541;
        public static final int story_se_log_food_page5_text = 2132019542;
        public static final int story_se_log_food_page5_title = 2132019543;
        public static final int story_se_log_food_page6_text = 2132019544;
        public static final int story_se_log_food_page6_title = 2132019545;
        public static final int story_se_scan_and_log_page1_text = 2132019546;
        public static final int story_se_scan_and_log_page1_title = 2132019547;
        public static final int story_se_scan_and_log_page2_text = 2132019548;
        public static final int story_se_scan_and_log_page2_title = 2132019549;
        public static final int story_se_scan_and_log_page3_text = 2132019550;
        public static final int story_se_scan_and_log_page3_title = 2132019551;
        public static final int story_se_scan_and_log_page4_text = 2132019552;
        public static final int story_se_scan_and_log_page4_title = 2132019553;
        public static final int tab_beta = 2132019556;
        public static final int tab_dynamic_logging_statistics_timeframe = 2132019557;
        public static final int tab_favorite_recipes = 2132019558;
        public static final int tab_featured_recipes = 2132019559;
        public static final int tab_food = 2132019560;
        public static final int tab_log_food = 2132019561;
        public static final int tab_log_food_recipe_instructions = 2132019562;
        public static final int tab_logbook = 2132019563;
        public static final int tab_more = 2132019564;
        public static final int tab_mp_blogs_expert_posts = 2132019565;
        public static final int tab_mp_blogs_latest_posts = 2132019566;
        public static final int tab_mp_blogs_popular_posts = 2132019567;
        public static final int tab_mp_blogs_time_interval_day = 2132019568;
        public static final int tab_mp_blogs_time_interval_month = 2132019569;
        public static final int tab_mp_blogs_time_interval_total = 2132019570;
        public static final int tab_mp_blogs_time_interval_week = 2132019571;
        public static final int tab_mp_blogs_user_posts = 2132019572;
        public static final int tab_profile = 2132019573;
        public static final int tab_recipes = 2132019574;
        public static final int tab_search_activities_cardio = 2132019575;
        public static final int tab_search_activities_strength = 2132019576;
        public static final int tab_search_foodstuffs = 2132019577;
        public static final int tab_search_recipes = 2132019578;
        public static final int tab_title_weight_waist_statistics_all = 2132019579;
        public static final int tab_user_recipes = 2132019580;
        public static final int template_add_for_portions = 2132019581;
        public static final int template_add_to_daily_kcal_budget_info = 2132019582;
        public static final int template_calorie_level = 2132019583;
        public static final int template_challenge_step_day = 2132019584;
        public static final int template_challenge_step_day_of_week = 2132019585;
        public static final int template_challenge_step_missed = 2132019586;
        public static final int template_edit_for_portions = 2132019587;
        public static final int template_edited_recipe_logged = 2132019588;
        public static final int template_edited_recipe_saved_and_logged = 2132019589;
        public static final int template_estimated_end_date = 2132019590;
        public static final int template_filter_less_than = 2132019591;
        public static final int template_kcal_below = 2132019592;
        public static final int template_kcal_over = 2132019593;
        public static final int template_kcal_per_day = 2132019594;
        public static final int template_latest_calorie_level = 2132019595;
        public static final int template_meal_card_log_button = 2132019596;
        public static final int template_menu_onboarding_no_kcal_level_message = 2132019597;
        public static final int template_menu_recipe_portions_alert_message = 2132019598;
        public static final int template_reach_weight = 2132019600;
        public static final int template_recipe_ingredients_portions_disclaimer = 2132019601;
        public static final int template_recipe_name_customized = 2132019602;
        public static final int template_recommended = 2132019603;
        public static final int template_recommended_minutes_daily = 2132019604;
        public static final int template_share_progress_body_another_goal = 2132019605;
        public static final int template_share_progress_body_final_goal = 2132019606;
        public static final int template_share_progress_body_first_goal = 2132019607;
        public static final int template_show_filtered_recipes = 2132019608;
        public static final int template_upcoming_goal_new_pace_text_group_title = 2132019609;
        public static final int template_upcoming_goal_same_pace_text_group_title = 2132019610;
        public static final int template_upcoming_goal_text_group_body = 2132019611;
        public static final int template_upcoming_goal_text_group_title = 2132019612;
        public static final int transition_name_blog_post_alias = 2132019615;
        public static final int transition_name_blog_post_avatar = 2132019616;
        public static final int transition_name_blog_post_comments = 2132019617;
        public static final int transition_name_blog_post_cover = 2132019618;
        public static final int transition_name_blog_post_header = 2132019619;
        public static final int transition_name_blog_post_time = 2132019620;
        public static final int transition_name_blog_post_views = 2132019621;
        public static final int transition_name_food_image = 2132019622;
        public static final int transition_recipe_name = 2132019623;
        public static final int transition_search_view = 2132019624;
        public static final int tutorial_message_articles_sections = 2132019625;
        public static final int tutorial_message_barcode_camera_flash = 2132019626;
        public static final int tutorial_message_clickable_recipe_tag = 2132019627;
        public static final int tutorial_message_find_shopping_list = 2132019628;
        public static final int tutorial_message_food_tab = 2132019629;
        public static final int tutorial_message_logbook_carousel = 2132019630;
        public static final int tutorial_message_logbook_header_swipe = 2132019631;
        public static final int tutorial_message_meeting_places = 2132019632;
        public static final int tutorial_message_recipe_filters_merged_with_search = 2132019633;
        public static final int tutorial_message_recipe_gallery = 2132019634;
        public static final int tutorial_message_recipe_search_filters = 2132019635;
        public static final int tutorial_message_register_weight = 2132019636;
        public static final int tutorial_message_report_foodstuff = 2132019637;
        public static final int tutorial_message_weekly_menu = 2132019638;
        public static final int tutorial_title_articles_sections = 2132019639;
        public static final int tutorial_title_clickable_recipe_tag = 2132019640;
        public static final int tutorial_title_recipe_filters_merged_with_search = 2132019641;
        public static final int tutorial_title_recipe_gallery = 2132019642;
        public static final int tutorial_title_report_foodstuff = 2132019643;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialog = 2132082688;
        public static final int AlertDialogButton = 2132082691;
        public static final int AlertDialogCorners = 2132082692;
        public static final int AlertDialogMessage = 2132082693;
        public static final int AlertDialogTitle = 2132082694;
        public static final int AppTheme = 2132082704;
        public static final int AppTheme_AppBarOverlay = 2132082705;
        public static final int AppTheme_Compose = 2132082706;
        public static final int AppTheme_FullScreenTheme = 2132082707;
        public static final int AppTheme_PopupOverlay = 2132082708;
        public static final int ArrowButtonLabel = 2132082709;
        public static final int BaseToolbar = 2132082993;
        public static final int BottomNavigation = 2132082994;
        public static final int BottomNavigationActiveTextAppearance = 2132082995;
        public static final int BottomNavigationInactiveTextAppearance = 2132082996;
        public static final int BottomSheetButton = 2132082997;
        public static final int Braze_InAppMessage_Button = 2132083065;
        public static final int Braze_InAppMessage_Header = 2132083098;
        public static final int Braze_InAppMessage_Message = 2132083124;
        public static final int CalendarBarWeekdayLabel = 2132083181;
        public static final int CheckBoxStyle = 2132083185;
        public static final int DeprecatedSecondaryButton = 2132083186;
        public static final int DeprecatedSecondaryOutlineButton = 2132083187;
        public static final int Divider = 2132083189;
        public static final int Dropdown = 2132083190;
        public static final int FastLogButton = 2132083191;
        public static final int FlatToolbar = 2132083192;
        public static final int FloatingActionMenuLabel = 2132083193;
        public static final int GalleryTheme = 2132083196;
        public static final int HqOverflowStyle = 2132083197;
        public static final int HqTheme = 2132083198;
        public static final int LabelInfoBadge = 2132083199;
        public static final int LargeRatingBar = 2132083200;
        public static final int Link = 2132083201;
        public static final int LinkButton = 2132083202;
        public static final int NavigationButton = 2132083223;
        public static final int PrimaryButton = 2132083238;
        public static final int PrimaryOutlineButton = 2132083239;
        public static final int RoundedRectangleBorderedCard = 2132083240;
        public static final int ScannerTheme = 2132083258;
        public static final int SearchView = 2132083259;
        public static final int SecondaryButton = 2132083260;
        public static final int SecondaryOutlineButton = 2132083261;
        public static final int Section = 2132083262;
        public static final int TabLayout = 2132083325;
        public static final int TabTitle = 2132083326;
        public static final int Test13MediumUppercase = 2132083327;
        public static final int Text12Medium = 2132083328;
        public static final int Text12Regular = 2132083329;
        public static final int Text12SemiBold = 2132083330;
        public static final int Text14Medium = 2132083331;
        public static final int Text14Regular = 2132083332;
        public static final int Text14SemiBold = 2132083333;
        public static final int Text16Medium = 2132083334;
        public static final int Text16Regular = 2132083335;
        public static final int Text16SemiBold = 2132083336;
        public static final int TextField = 2132083457;
        public static final int Title16 = 2132083709;
        public static final int Title18 = 2132083710;
        public static final int Title19 = 2132083711;
        public static final int Title20 = 2132083712;
        public static final int Title21 = 2132083713;
        public static final int Title24 = 2132083714;
        public static final int Title25 = 2132083715;
        public static final int Title35 = 2132083716;
        public static final int Title40 = 2132083717;
        public static final int ToolbarIconActionButton = 2132083718;
        public static final int ToolbarLargeTextAppearance = 2132083719;
        public static final int ToolbarMediumTextAppearance = 2132083720;
        public static final int ToolbarSmallTextAppearance = 2132083721;
        public static final int ToolbarTextActionButton = 2132083722;
        public static final int TransparentNavigationDarkStatusTheme = 2132083723;
        public static final int TransparentNavigationTheme = 2132083724;
        public static final int TransparentSearchToolbar = 2132083725;
        public static final int TransparentStatusBarTheme = 2132083726;
        public static final int TransparentToolbar = 2132083727;
        public static final int Underline = 2132083728;
        public static final int WeeklyInsightsTheme = 2132083729;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ArrowButton = {2130968578, 2130968579, 2130968580, 2130968581, 2130968582};
        public static final int ArrowButton_ab_drawBottomDivider = 0;
        public static final int ArrowButton_ab_drawTopDivider = 1;
        public static final int ArrowButton_ab_icon = 2;
        public static final int ArrowButton_ab_promoBadgeText = 3;
        public static final int ArrowButton_ab_title = 4;
        public static final int[] BaseRecyclerView = {2130968624, 2130969257};
        public static final int BaseRecyclerView_adapterClass = 0;
        public static final int BaseRecyclerView_hasFixedSize = 1;
        public static final int[] BaseScrollView = {2130969114};
        public static final int BaseScrollView_enableDismissKeyboardOnScroll = 0;
        public static final int[] CategoryDropdown = {2130968812};
        public static final int CategoryDropdown_cd_type = 0;
        public static final int[] DoubleLabelRow = {2130969081, 2130969082};
        public static final int DoubleLabelRow_dlr_left_text = 0;
        public static final int DoubleLabelRow_dlr_right_text = 1;
        public static final int[] ExternalSourceConnectionButton = {2130969138, 2130969139, 2130969140};
        public static final int ExternalSourceConnectionButton_escb_draw_bottom_border = 0;
        public static final int ExternalSourceConnectionButton_escb_draw_top_border = 1;
        public static final int ExternalSourceConnectionButton_escb_title = 2;
        public static final int[] FastLogButton = {2130969194};
        public static final int FastLogButton_flb_size = 0;
        public static final int[] Headline = {2130968648, 2130969259, 2130969861};
        public static final int Headline_animateText = 0;
        public static final int Headline_headlineText = 1;
        public static final int Headline_subtitle = 2;
        public static final int[] IconifiedTextGroupView = {2130969352, 2130969353};
        public static final int IconifiedTextGroupView_itg_text = 0;
        public static final int IconifiedTextGroupView_itg_title = 1;
        public static final int[] IntNumberPicker = {2130969313, 2130969314, 2130969315};
        public static final int IntNumberPicker_inp_max = 0;
        public static final int IntNumberPicker_inp_min = 1;
        public static final int IntNumberPicker_inp_value = 2;
        public static final int[] LabeledTextField = {2130969272, 2130969356, 2130969360, 2130969552, 2130969556,
                2130969955, 2130969956};
        public static final int LabeledTextField_hint = 0;
        public static final int LabeledTextField_keyboardAction = 1;
        public static final int LabeledTextField_label = 2;
        public static final int LabeledTextField_maxChars = 3;
        public static final int LabeledTextField_maxLines = 4;
        public static final int LabeledTextField_textFieldGravity = 5;
        public static final int LabeledTextField_textFieldWidth = 6;
        public static final int[] LoggingPersistenceCalendar = {2130969451, 2130969452};
        public static final int LoggingPersistenceCalendar_lgp_data_type = 0;
        public static final int LoggingPersistenceCalendar_lgp_title = 1;
        public static final int[] MacronutrientBar = {2130969562, 2130969563, 2130969564};
        public static final int MacronutrientBar_mb_bar_color = 0;
        public static final int MacronutrientBar_mb_bg_color = 1;
        public static final int MacronutrientBar_mb_title = 2;
        public static final int[] MealContext = {2130968625, 2130968626, 2130968628, 2130968629, 2130968630, 2130968631,
                2130969101, 2130969243, 2130969244, 2130969260, 2130969261, 2130969755};
        public static final int MealContext_addButtonColor = 0;
        public static final int MealContext_addButtonShadowColor = 1;
        public static final int MealContext_addFoodFavouritesButtonBackground = 2;
        public static final int MealContext_addFoodRadioButtonText = 3;
        public static final int MealContext_addFoodSearchButtonBackground = 4;
        public static final int MealContext_addMealButtonTitle = 5;
        public static final int MealContext_dropdown = 6;
        public static final int MealContext_foodFormAddButtonBackground = 7;
        public static final int MealContext_foodFormTitleBackground = 8;
        public static final int MealContext_heartFilled = 9;
        public static final int MealContext_heartOutline = 10;
        public static final int MealContext_searchDelimiterColor = 11;
        public static final int[] MenuButtonView = {2130968773, 2130968774, 2130968775};
        public static final int MenuButtonView_btn_icon = 0;
        public static final int MenuButtonView_btn_icon_added = 1;
        public static final int MenuButtonView_btn_text = 2;
        public static final int[] PieChart = {2130969794};
        public static final int PieChart_showValueLabels = 0;
        public static final int[] RatingBar = {2130969832};
        public static final int RatingBar_starSize = 0;
        public static final int[] RecipePortionsPicker = {2130969746, 2130969747, 2130969748};
        public static final int RecipePortionsPicker_rpp_allowHalf = 0;
        public static final int RecipePortionsPicker_rpp_maxValue = 1;
        public static final int RecipePortionsPicker_rpp_minValue = 2;
        public static final int[] SearchField = {2130969769};
        public static final int SearchField_sf_hint = 0;
        public static final int[] SmallIllustrationView = {2130969796, 2130969798};
        public static final int SmallIllustrationView_si_compact = 0;
        public static final int SmallIllustrationView_si_illustration = 1;
        public static final int[] SmallIntPicker = {2130969559, 2130969575};
        public static final int SmallIntPicker_maxValue = 0;
        public static final int SmallIntPicker_minValue = 1;
        public static final int[] SmartFloatInput = {2130969797};
        public static final int SmartFloatInput_si_fraction_digits = 0;
        public static final int[] SmartRatingBar = {2130968638, 2130969113, 2130969254, 2130969317, 2130969558,
                2130969725, 2130969765};
        public static final int SmartRatingBar_allowHalf = 0;
        public static final int SmartRatingBar_emptyStateDrawable = 1;
        public static final int SmartRatingBar_halfSelectedStateDrawable = 2;
        public static final int SmartRatingBar_interactionEnabled = 3;
        public static final int SmartRatingBar_maxRating = 4;
        public static final int SmartRatingBar_rating = 5;
        public static final int SmartRatingBar_selectedStateDrawable = 6;
        public static final int[] TipWithButtonView = {16843375, 2130968791, 2130970003, 2130970015};
        public static final int TipWithButtonView_android_onClick = 0;
        public static final int TipWithButtonView_buttonText = 1;
        public static final int TipWithButtonView_tipText = 2;
        public static final int TipWithButtonView_titleText = 3;
        public static final int[] Toolbar = {16842927, 16843072, 2130968782, 2130968883, 2130968884, 2130968968,
                2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130969288, 2130969475, 2130969477,
                2130969550, 2130969566, 2130969641, 2130969642, 2130969702, 2130969861, 2130969863, 2130969864,
                2130970004, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970016,
                2130970017};
        public static final int Toolbar_android_gravity = 0;
        public static final int Toolbar_android_minHeight = 1;
        public static final int Toolbar_buttonGravity = 2;
        public static final int Toolbar_collapseContentDescription = 3;
        public static final int Toolbar_collapseIcon = 4;
        public static final int Toolbar_contentInsetEnd = 5;
        public static final int Toolbar_contentInsetEndWithActions = 6;
        public static final int Toolbar_contentInsetLeft = 7;
        public static final int Toolbar_contentInsetRight = 8;
        public static final int Toolbar_contentInsetStart = 9;
        public static final int Toolbar_contentInsetStartWithNavigation = 10;
        public static final int Toolbar_iconTint = 11;
        public static final int Toolbar_logo = 12;
        public static final int Toolbar_logoDescription = 13;
        public static final int Toolbar_maxButtonHeight = 14;
        public static final int Toolbar_menu = 15;
        public static final int Toolbar_navigationContentDescription = 16;
        public static final int Toolbar_navigationIcon = 17;
        public static final int Toolbar_popupTheme = 18;
        public static final int Toolbar_subtitle = 19;
        public static final int Toolbar_subtitleTextAppearance = 20;
        public static final int Toolbar_subtitleTextColor = 21;
        public static final int Toolbar_title = 22;
        public static final int Toolbar_titleMargin = 23;
        public static final int Toolbar_titleMarginBottom = 24;
        public static final int Toolbar_titleMarginEnd = 25;
        public static final int Toolbar_titleMarginStart = 26;
        public static final int Toolbar_titleMarginTop = 27;
        public static final int Toolbar_titleMargins = 28;
        public static final int Toolbar_titleTextAppearance = 29;
        public static final int Toolbar_titleTextColor = 30;

        private styleable() {
        }

    }

    public static final class transition {
        public static final int slide_in_weekly_insights = 2132213760;
        public static final int slide_out_weekly_insights = 2132213761;

        private transition() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132279297;
        public static final int network_security_config = 2132279299;

        private xml() {
        }
    }
}
