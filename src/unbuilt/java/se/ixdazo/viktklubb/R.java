package se.ixdazo.viktklubb;

/**
 * Resource identifier constants for the drawable, font and id resource groups.
 */
public final class R {

    public static final class color {
        public static final int slider_track_active    = 0x7f06045b;
        public static final int slider_track_inactive    = 0x7f06045c;
        public static final int star_action_default    = 0x7f06045d;
        public static final int star_goal_default    = 0x7f06045e;
        public static final int star_own_rating_default    = 0x7f06045f;
        public static final int star_own_rating_inactive    = 0x7f060460;
        public static final int star_rating_default    = 0x7f060461;
        public static final int status_tag_alert_background    = 0x7f060462;
        public static final int status_tag_alert_contents    = 0x7f060463;
        public static final int status_tag_info_background    = 0x7f060464;
        public static final int status_tag_info_contents    = 0x7f060465;
        public static final int status_tag_label_background    = 0x7f060466;
        public static final int status_tag_label_contents    = 0x7f060467;
        public static final int status_tag_weight_background    = 0x7f060468;
        public static final int status_tag_weight_content    = 0x7f060469;
        public static final int story_background_primary    = 0x7f06046a;
        public static final int story_background_secondary    = 0x7f06046b;
        public static final int story_icon_do    = 0x7f06046c;
        public static final int story_icon_dont    = 0x7f06046d;
        public static final int swipe_delete_background    = 0x7f06046e;
        public static final int swipe_delete_contents    = 0x7f06046f;
        public static final int tag_clickable_background_disabled    = 0x7f060476;
        public static final int tag_clickable_background_selected    = 0x7f060477;
        public static final int tag_clickable_border_default    = 0x7f060478;
        public static final int tag_clickable_contents_default    = 0x7f060479;
        public static final int tag_clickable_contents_disabled    = 0x7f06047a;
        public static final int tag_label_background    = 0x7f06047b;
        public static final int tag_label_content    = 0x7f06047c;
        public static final int tag_new_background    = 0x7f06047d;
        public static final int tag_new_content    = 0x7f06047e;
        public static final int tag_recipe_background    = 0x7f06047f;
        public static final int tag_recipe_contents    = 0x7f060480;
        public static final int tag_web_clickable_border_default    = 0x7f060481;
        public static final int tag_web_clickable_contents_default    = 0x7f060482;
        public static final int tag_web_clickable_contents_disabled    = 0x7f060483;
        public static final int text_button_contents_default    = 0x7f060484;
        public static final int text_button_contents_secondary    = 0x7f060485;
        public static final int text_error    = 0x7f060486;
        public static final int text_field_background_default    = 0x7f060487;
        public static final int text_field_border_default    = 0x7f060488;
        public static final int text_field_border_focused    = 0x7f060489;
        public static final int text_hint    = 0x7f06048a;
        public static final int text_primary    = 0x7f06048b;
        public static final int text_primary_disabled    = 0x7f06048c;
        public static final int text_primary_inversed    = 0x7f06048d;
        public static final int text_secondary    = 0x7f06048e;
        public static final int text_tertiary    = 0x7f06048f;
        public static final int tutorial_hint_background    = 0x7f060492;
        public static final int tutorial_hint_contents    = 0x7f060493;
        public static final int web_background_default    = 0x7f060496;
        public static final int web_background_secondary    = 0x7f060497;
        public static final int web_background_section    = 0x7f060498;
        public static final int web_background_tertiary    = 0x7f060499;
        public static final int web_button_filter_background_default    = 0x7f06049a;
        public static final int web_button_filter_background_hovered    = 0x7f06049b;
        public static final int web_button_filter_background_selected    = 0x7f06049c;
        public static final int web_button_filter_contents_default    = 0x7f06049d;
        public static final int web_button_filter_contents_selected    = 0x7f06049e;
        public static final int web_button_footer_ad_background_default    = 0x7f06049f;
        public static final int web_button_footer_ad_background_hovered    = 0x7f0604a0;
        public static final int web_button_footer_ad_contents_default    = 0x7f0604a1;
        public static final int web_button_hero_background_default    = 0x7f0604a2;
        public static final int web_button_hero_background_hovered    = 0x7f0604a3;
        public static final int web_button_hero_contents_default    = 0x7f0604a4;
        public static final int web_button_hero_contents_hovered    = 0x7f0604a5;
        public static final int web_button_log_kcal_background_hovered    = 0x7f0604a6;
        public static final int web_button_log_kcal_border_default    = 0x7f0604a7;
        public static final int web_button_log_kcal_contents_default    = 0x7f0604a8;
        public static final int web_button_log_text_default    = 0x7f0604a9;
        public static final int web_button_popover_background_default    = 0x7f0604aa;
        public static final int web_button_popover_border_default    = 0x7f0604ab;
        public static final int web_button_popover_contents_default    = 0x7f0604ac;
        public static final int web_campaign_focus_badge    = 0x7f0604ad;
        public static final int web_campaign_focus_border    = 0x7f0604ae;
        public static final int web_campaign_focus_content    = 0x7f0604af;
        public static final int web_campaign_message_background    = 0x7f0604b0;
        public static final int web_campaign_message_content    = 0x7f0604b1;
        public static final int web_divider_primary    = 0x7f0604b2;
        public static final int web_divider_secondary    = 0x7f0604b3;
        public static final int web_expand_button_contents    = 0x7f0604b4;
        public static final int web_floating_background    = 0x7f0604b5;
        public static final int web_footer_ad_background_default    = 0x7f0604b6;
        public static final int web_footer_ad_text_default    = 0x7f0604b7;
        public static final int web_footer_social_network_logo_default    = 0x7f0604b8;
        public static final int web_getting_started_icon_background_default    = 0x7f0604b9;
        public static final int web_getting_started_icon_default    = 0x7f0604ba;
        public static final int web_header_background_default    = 0x7f0604bb;
        public static final int web_header_background_hovered    = 0x7f0604bc;
        public static final int web_header_icon_default    = 0x7f0604bd;
        public static final int web_header_icon_selected    = 0x7f0604be;
        public static final int web_header_new_label_background_default    = 0x7f0604bf;
        public static final int web_header_new_label_contents_default    = 0x7f0604c0;
        public static final int web_header_selection_indicator    = 0x7f0604c1;
        public static final int web_header_text_default    = 0x7f0604c2;
        public static final int web_header_text_selected    = 0x7f0604c3;
        public static final int web_illustration_background    = 0x7f0604c4;
        public static final int web_illustration_content    = 0x7f0604c5;
        public static final int web_link_article_default    = 0x7f0604c6;
        public static final int web_link_default    = 0x7f0604c7;
        public static final int web_modal_header_background    = 0x7f0604c8;
        public static final int web_option_background_correct    = 0x7f0604c9;
        public static final int web_option_background_default    = 0x7f0604ca;
        public static final int web_option_background_fact    = 0x7f0604cb;
        public static final int web_option_background_hover    = 0x7f0604cc;
        public static final int web_option_background_selected    = 0x7f0604cd;
        public static final int web_option_background_wrong    = 0x7f0604ce;
        public static final int web_option_border_correct    = 0x7f0604cf;
        public static final int web_option_border_wrong    = 0x7f0604d0;
        public static final int web_option_content_correct    = 0x7f0604d1;
        public static final int web_option_content_default    = 0x7f0604d2;
        public static final int web_option_content_wrong    = 0x7f0604d3;
        public static final int web_option_icon_background_default    = 0x7f0604d4;
        public static final int web_option_icon_background_selected    = 0x7f0604d5;
        public static final int web_option_icon_content_correct    = 0x7f0604d6;
        public static final int web_option_icon_content_default    = 0x7f0604d7;
        public static final int web_option_icon_content_selected    = 0x7f0604d8;
        public static final int web_option_icon_content_wrong    = 0x7f0604d9;
        public static final int web_pill_tab_background_default    = 0x7f0604da;
        public static final int web_pill_tab_background_hovered    = 0x7f0604db;
        public static final int web_pill_tab_background_selected    = 0x7f0604dc;
        public static final int web_pill_tab_contents_default    = 0x7f0604dd;
        public static final int web_pill_tab_contents_selected    = 0x7f0604de;
        public static final int web_popover_background_default    = 0x7f0604df;
        public static final int web_popover_contents_default    = 0x7f0604e0;
        public static final int web_popover_header_background_default    = 0x7f0604e1;
        public static final int web_search_field_border_default    = 0x7f0604e2;
        public static final int web_step_header_icon_active    = 0x7f0604e3;
        public static final int web_step_header_icon_background_active    = 0x7f0604e4;
        public static final int web_step_header_icon_background_default    = 0x7f0604e5;
        public static final int web_step_header_icon_border_active    = 0x7f0604e6;
        public static final int web_step_header_icon_border_default    = 0x7f0604e7;
        public static final int web_step_header_icon_default    = 0x7f0604e8;
        public static final int web_switch_thumb_checked    = 0x7f0604e9;
        public static final int web_switch_track_checked    = 0x7f0604ea;
        public static final int web_switch_track_default    = 0x7f0604eb;
        public static final int web_switch_tumb_default    = 0x7f0604ec;
        public static final int web_text_field_share_background    = 0x7f0604ed;
        public static final int web_text_field_validation_background    = 0x7f0604ee;
        public static final int web_text_headline    = 0x7f0604ef;
        public static final int web_text_primary    = 0x7f0604f0;
        public static final int web_text_secondary    = 0x7f0604f1;
        public static final int web_underline_tab_background_hovered    = 0x7f0604f2;
        public static final int web_underline_tab_contents_default    = 0x7f0604f3;
        public static final int web_underline_tab_contents_selected    = 0x7f0604f4;
        public static final int web_underline_tab_underline_default    = 0x7f0604f5;
        public static final int web_underline_tab_underline_selected    = 0x7f0604f6;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_check_mark_on_kcal_and_activities    = 0x7f070051;
        public static final int addfoodstuff_border_size    = 0x7f070052;
        public static final int arrow_button_height    = 0x7f070054;
        public static final int auth_logo_height    = 0x7f070055;
        public static final int blog_post_slideshow_height    = 0x7f070056;
        public static final int body_measurement_line_graph_height    = 0x7f070057;
        public static final int body_measurement_line_graph_marker_height    = 0x7f070058;
        public static final int bottom_navigation_height    = 0x7f070059;
        public static final int card_corner_big_radius    = 0x7f07005c;
        public static final int card_corner_radius    = 0x7f07005d;
        public static final int card_elevation    = 0x7f07005e;
        public static final int card_margin    = 0x7f07005f;
        public static final int chart_height    = 0x7f070063;
        public static final int chart_legend_dot    = 0x7f070064;
        public static final int corner_radius_20    = 0x7f070091;
        public static final int corner_radius_4    = 0x7f070092;
        public static final int deprecated_secondary_button_height    = 0x7f070094;
        public static final int fab_size    = 0x7f0700cf;
        public static final int fast_log_button_size    = 0x7f0700d3;
        public static final int fastlog_btn_size    = 0x7f0700d4;
        public static final int final_goal_reached_content_margin    = 0x7f0700d8;
        public static final int flowlayout_horizontal_padding    = 0x7f0700d9;
        public static final int flowlayout_vertical_padding    = 0x7f0700da;
        public static final int font_size_12    = 0x7f0700db;
        public static final int font_size_13    = 0x7f0700dc;
        public static final int font_size_14    = 0x7f0700dd;
        public static final int font_size_16    = 0x7f0700de;
        public static final int font_size_18    = 0x7f0700df;
        public static final int font_size_19    = 0x7f0700e0;
        public static final int font_size_20    = 0x7f0700e1;
        public static final int font_size_21    = 0x7f0700e2;
        public static final int font_size_24    = 0x7f0700e3;
        public static final int font_size_25    = 0x7f0700e4;
        public static final int font_size_30    = 0x7f0700e5;
        public static final int font_size_35    = 0x7f0700e6;
        public static final int font_size_40    = 0x7f0700e7;
        public static final int font_size_number_picker    = 0x7f0700e8;
        public static final int font_size_primary_button    = 0x7f0700e9;
        public static final int font_size_secondary_button    = 0x7f0700ea;
        public static final int food_item_compact_image_corner_radius    = 0x7f0700eb;
        public static final int food_item_compact_image_size    = 0x7f0700ec;
        public static final int food_item_height    = 0x7f0700ed;
        public static final int food_item_image_size    = 0x7f0700ee;
        public static final int goal_badge_size    = 0x7f0700ef;
        public static final int header_margin_bottom    = 0x7f0700f0;
        public static final int header_margin_bottom_small    = 0x7f0700f1;
        public static final int header_margin_top    = 0x7f0700f2;
        public static final int image_card_corner_radius    = 0x7f0700fa;
        public static final int ingredients_search_height_offset    = 0x7f0700fb;
        public static final int ingredients_search_top_padding    = 0x7f0700fc;
        public static final int ingredients_search_y_offset    = 0x7f0700fd;
        public static final int input_height    = 0x7f0700fe;
        public static final int interactive_rating_bar_height    = 0x7f0700ff;
        public static final int interactive_star_bar_star_size    = 0x7f070100;
        public static final int kcal_track_height    = 0x7f070104;
        public static final int kcal_track_width    = 0x7f070105;
        public static final int legacy_pill_button_corner_radius    = 0x7f070106;
        public static final int line_height_font_size_25    = 0x7f070107;
        public static final int line_height_font_size_40    = 0x7f070108;
        public static final int log_food_large_header_height    = 0x7f070109;
        public static final int log_food_small_header_height    = 0x7f07010a;
        public static final int log_food_small_image    = 0x7f07010b;
        public static final int log_screen_kcal_section_width    = 0x7f07010c;
        public static final int logbook_calendar_height    = 0x7f07010d;
        public static final int logbook_carousel_height    = 0x7f07010e;
        public static final int logbook_header_border_size    = 0x7f07010f;
        public static final int logbook_header_height    = 0x7f070110;
        public static final int logbook_item_divider_size    = 0x7f070111;
        public static final int logbook_quick_copy_end_margin    = 0x7f070112;
        public static final int logging_persistence_calendar_cell_height    = 0x7f070113;
        public static final int margin_large    = 0x7f070291;
        public static final int margin_medium    = 0x7f070292;
        public static final int margin_small    = 0x7f070293;
        public static final int margin_start_weight    = 0x7f070294;
        public static final int margin_tiny    = 0x7f070295;
        public static final int margin_xl    = 0x7f070296;
        public static final int margin_xxl    = 0x7f070297;
        public static final int min_rich_dialog_width    = 0x7f0702bd;
        public static final int mp_row_avatar_size    = 0x7f0702be;
        public static final int partial_goal_reached_content_font    = 0x7f070393;
        public static final int placeholder_icon_padding    = 0x7f070394;
        public static final int primary_button_corner_radius    = 0x7f070395;
        public static final int primary_button_height    = 0x7f070396;
        public static final int profile_overview_header_height    = 0x7f070397;
        public static final int progress_bar_corner_radius    = 0x7f070398;
        public static final int progress_bar_height    = 0x7f070399;
        public static final int progress_indicator_size    = 0x7f07039a;
        public static final int progress_item_height    = 0x7f07039b;
        public static final int rating_star_size    = 0x7f07039c;
        public static final int rating_star_size_compact    = 0x7f07039d;
        public static final int recipe_card_blur_height    = 0x7f07039e;
        public static final int recipe_image_height    = 0x7f07039f;
        public static final int recipe_tag_height    = 0x7f0703a0;
        public static final int recommended_kcal_line_height    = 0x7f0703a1;
        public static final int screen_margin    = 0x7f0703a2;
        public static final int search_field_height    = 0x7f0703a3;
        public static final int secondary_button_corner_radius    = 0x7f0703a4;
        public static final int secondary_button_height    = 0x7f0703a5;
        public static final int secondary_button_min_width    = 0x7f0703a6;
        public static final int secondary_button_stroke_width    = 0x7f0703a7;
        public static final int size_16    = 0x7f0703a8;
        public static final int size_48    = 0x7f0703a9;
        public static final int size_96    = 0x7f0703aa;
        public static final int size_xl    = 0x7f0703ab;
        public static final int size_xxl    = 0x7f0703ac;
        public static final int start_plan_icon_size    = 0x7f0703b5;
        public static final int start_plan_picker_to_icon_distance    = 0x7f0703b6;
        public static final int start_plan_top_margin    = 0x7f0703b7;
        public static final int start_program_final_goal_font_size    = 0x7f0703b8;
        public static final int start_program_weight_text_size    = 0x7f0703b9;
        public static final int statusbar_fullscreen_padding    = 0x7f0703ba;
        public static final int summary_screen_header_height    = 0x7f0703bb;
        public static final int tab_layout_height    = 0x7f0703bc;
        public static final int tab_padding    = 0x7f0703bd;
        public static final int text_field_corner_radius    = 0x7f0703be;
        public static final int tip_with_button_bottom_margin    = 0x7f0703bf;
        public static final int toolbar_content_inset_start    = 0x7f0703c0;
        public static final int underlined_headline_thick_underline_height    = 0x7f0703c9;
        public static final int underlined_headline_underline_height    = 0x7f0703ca;
        public static final int underlined_headline_underline_width    = 0x7f0703cb;
        public static final int underlined_tab_thick_underline_height    = 0x7f0703cc;
        public static final int weekly_insights_bottom_padding    = 0x7f0703cd;

        private dimen() {}
    }

    public static final class drawable {
        public static final int activity_bg    = 0x7f08007c;
        public static final int activity_bg_pattern    = 0x7f08007d;
        public static final int arrow_button_badge_background    = 0x7f08007e;
        public static final int background    = 0x7f080081;
        public static final int background2    = 0x7f080082;
        public static final int bottom_nav_bg_tall    = 0x7f080083;
        public static final int brand_logo_wide    = 0x7f080084;
        public static final int challenge_badge_band    = 0x7f080091;
        public static final int challenge_badge_star    = 0x7f080092;
        public static final int clouds_back    = 0x7f080093;
        public static final int clouds_front    = 0x7f080094;
        public static final int com_braze_push_large_notification_icon    = 0x7f0800a8;
        public static final int com_braze_push_small_notification_icon    = 0x7f0800a9;
        public static final int deletable_filter_background    = 0x7f0800c2;
        public static final int deletable_filter_disabled_background    = 0x7f0800c3;
        public static final int feedback_logging_info    = 0x7f0800cb;
        public static final int feedback_logging_positive    = 0x7f0800cc;
        public static final int flat_card_bg    = 0x7f0800cd;
        public static final int flat_card_bottom_bg    = 0x7f0800ce;
        public static final int flat_card_middle_bg    = 0x7f0800cf;
        public static final int flat_card_top_bg    = 0x7f0800d0;
        public static final int food_bg    = 0x7f0800d1;
        public static final int food_bg_pattern    = 0x7f0800d2;
        public static final int gallery_bottom_scrim    = 0x7f0800d3;
        public static final int gradient_graph_default    = 0x7f0800d6;
        public static final int graph_marker_default    = 0x7f0800d7;
        public static final int ic_1_day_white_24dp    = 0x7f0800d8;
        public static final int ic_1_month_white_24dp    = 0x7f0800d9;
        public static final int ic_5_day_logging_24dp    = 0x7f0800da;
        public static final int ic_7_days_white_24dp    = 0x7f0800db;
        public static final int ic_activity    = 0x7f0800dc;
        public static final int ic_activity2_24dp    = 0x7f0800dd;
        public static final int ic_activity_16dp    = 0x7f0800de;
        public static final int ic_activity_40dp    = 0x7f0800df;
        public static final int ic_activity_weight_24dp    = 0x7f0800e0;
        public static final int ic_add_24dp    = 0x7f0800e1;
        public static final int ic_add_a_photo_grey_24dp    = 0x7f0800e2;
        public static final int ic_add_a_photo_white_24dp    = 0x7f0800e3;
        public static final int ic_add_grey_20dp    = 0x7f0800e4;
        public static final int ic_add_picture_black_24dp    = 0x7f0800e5;
        public static final int ic_arrow_back_24dp    = 0x7f0800e6;
        public static final int ic_arrow_back_white_24dp    = 0x7f0800e8;
        public static final int ic_arrow_down_16dp    = 0x7f0800e9;
        public static final int ic_arrow_down_white    = 0x7f0800ea;
        public static final int ic_arrow_forward_d40_24dp    = 0x7f0800eb;
        public static final int ic_arrow_right_22dp    = 0x7f0800ec;
        public static final int ic_arrow_right_black_30dp    = 0x7f0800ed;
        public static final int ic_arrow_right_white    = 0x7f0800ee;
        public static final int ic_arrow_up_white    = 0x7f0800ef;
        public static final int ic_articles_24dp    = 0x7f0800f0;
        public static final int ic_barcode_24dp    = 0x7f0800f1;
        public static final int ic_barcode_white    = 0x7f0800f2;
        public static final int ic_baseline_star_outline_24    = 0x7f0800f3;
        public static final int ic_bookmark_16dp    = 0x7f0800f4;
        public static final int ic_bookmark_24dp    = 0x7f0800f5;
        public static final int ic_bookmark_filled_24dp    = 0x7f0800f6;
        public static final int ic_bowl_32dp    = 0x7f0800f7;
        public static final int ic_bowl_40dp    = 0x7f0800f8;
        public static final int ic_cached_grey_24dp    = 0x7f0800f9;
        public static final int ic_calendar    = 0x7f0800fa;
        public static final int ic_calendar_24dp    = 0x7f0800fb;
        public static final int ic_calendar_star    = 0x7f0800fc;
        public static final int ic_carbs_32dp    = 0x7f080103;
        public static final int ic_card_view_24dp    = 0x7f080104;
        public static final int ic_challenge_24dp    = 0x7f080105;
        public static final int ic_challenges_40dp    = 0x7f080106;
        public static final int ic_chat_bubble_18dp    = 0x7f080107;
        public static final int ic_chat_white_24dp    = 0x7f080108;
        public static final int ic_check_circle_32dp    = 0x7f080109;
        public static final int ic_check_rounded_16dp    = 0x7f08010a;
        public static final int ic_check_rounded_24dp    = 0x7f08010b;
        public static final int ic_check_white_24dp    = 0x7f08010c;
        public static final int ic_checkbox_indeterminate_24dp    = 0x7f080111;
        public static final int ic_clear_search    = 0x7f080118;
        public static final int ic_close_18dp    = 0x7f08011a;
        public static final int ic_close_24dp    = 0x7f08011b;
        public static final int ic_close_white    = 0x7f08011c;
        public static final int ic_community_24dp    = 0x7f08011d;
        public static final int ic_community_40dp    = 0x7f08011e;
        public static final int ic_copy_24dp    = 0x7f08011f;
        public static final int ic_create_19dp    = 0x7f080120;
        public static final int ic_create_black_14dp    = 0x7f080121;
        public static final int ic_create_black_18dp    = 0x7f080122;
        public static final int ic_create_recipe_64dp    = 0x7f080123;
        public static final int ic_cutlery    = 0x7f080124;
        public static final int ic_cutlery_24dp    = 0x7f080125;
        public static final int ic_day_logging_ok    = 0x7f080126;
        public static final int ic_delete_black_24dp    = 0x7f080127;
        public static final int ic_delete_disabled_24dp    = 0x7f080128;
        public static final int ic_delete_outline_black_24dp    = 0x7f080129;
        public static final int ic_delete_outline_disabled_24dp    = 0x7f08012a;
        public static final int ic_delete_sweep_24dp    = 0x7f08012b;
        public static final int ic_distance_24dp    = 0x7f08012c;
        public static final int ic_distance_32dp    = 0x7f08012d;
        public static final int ic_distance_40dp    = 0x7f08012e;
        public static final int ic_drag_handle_black_24dp    = 0x7f08012f;
        public static final int ic_dropdown_arrow_down_24dp    = 0x7f080130;
        public static final int ic_dropdown_arrow_up_24dp    = 0x7f080131;
        public static final int ic_dropdown_triangle_down    = 0x7f080132;
        public static final int ic_edit_black_24dp    = 0x7f080133;
        public static final int ic_edit_outline_24dp    = 0x7f080134;
        public static final int ic_edit_pen    = 0x7f080135;
        public static final int ic_edit_white_24dp    = 0x7f080136;
        public static final int ic_entry_point_recipes    = 0x7f080137;
        public static final int ic_entry_point_shopping_list    = 0x7f080138;
        public static final int ic_entry_point_weekly_menu    = 0x7f080139;
        public static final int ic_eye_18dp    = 0x7f08013a;
        public static final int ic_failed_challenge    = 0x7f08013b;
        public static final int ic_fast_log    = 0x7f08013c;
        public static final int ic_fast_log_16dp    = 0x7f08013d;
        public static final int ic_fast_log_selected    = 0x7f08013e;
        public static final int ic_fast_log_selected_16dp    = 0x7f08013f;
        public static final int ic_fat_32dp    = 0x7f080140;
        public static final int ic_favorite_black_24dp    = 0x7f080141;
        public static final int ic_favorite_border_black_24dp    = 0x7f080142;
        public static final int ic_favorite_border_white    = 0x7f080143;
        public static final int ic_favorite_white    = 0x7f080144;
        public static final int ic_feedback    = 0x7f080145;
        public static final int ic_feedback_18dp=0x7f080146;
	    public static final int ic_filters_16dp=0x7f080147;
	    public static final int ic_filters_black_24dp=0x7f080148;
	    public static final int ic_filters_placeholder_black=0x7f080149;
	    public static final int ic_final_goal_32dp=0x7f08014a;
	    public static final int ic_first_goal=0x7f08014b;
	    public static final int ic_flash_on_white_24dp=0x7f08014c;
	    public static final int ic_food_24dp=0x7f08014d;
	    public static final int ic_food_32dp=0x7f08014e;
	    public static final int ic_food_40dp=0x7f08014f;
	    public static final int ic_format_list_bulleted_black_100dp=0x7f080150;
	    public static final int ic_forum_24dp=0x7f080151;
	    public static final int ic_fullscreen_black_24dp=0x7f080152;
	    public static final int ic_gender=0x7f080153;
	    public static final int ic_generic_24dp=0x7f080154;
	    public static final int ic_gluten_24dp=0x7f080155;
	    public static final int ic_goal_32dp=0x7f080156;
	    public static final int ic_goal_badge_100dp=0x7f080157;
	    public static final int ic_goal_black_92dp=0x7f080158;
	    public static final int ic_goal_cup=0x7f080159;
	    public static final int ic_goal_final_92dp=0x7f08015a;
	    public static final int ic_google_fit=0x7f08015b;
	    public static final int ic_google_fit_wide=0x7f08015c;
	    public static final int ic_heart_40dp=0x7f08015d;
	    public static final int ic_heart_64dp=0x7f08015e;
	    public static final int ic_heart_filled_16dp=0x7f08015f;
	    public static final int ic_height=0x7f080160;
	    public static final int ic_idea_bulb_24dp=0x7f080161;
	    public static final int ic_infinite_white_24dp=0x7f080162;
	    public static final int ic_info_24dp=0x7f080163;
	    public static final int ic_info_outline_18dp=0x7f080164;
	    public static final int ic_info_outline_24dp=0x7f080165;
	    public static final int ic_kcal_fire_16dp=0x7f080166;
	    public static final int ic_kcal_fire_24dp=0x7f080167;
	    public static final int ic_kcal_fire_32dp=0x7f080168;
	    public static final int ic_kcal_fire_40dp=0x7f080169;
	    public static final int ic_kcal_track_extra_activity_kcal=0x7f08016a;
	    public static final int ic_keyboard_arrow_down_20dp=0x7f08016b;
	    public static final int ic_lactose_24dp=0x7f08016d;
	    public static final int ic_launcher_background=0x7f08016e;
	    public static final int ic_like_32dp=0x7f08016f;
	    public static final int ic_list_view_24dp=0x7f080170;
	    public static final int ic_log_items_24dp=0x7f080171;
	    public static final int ic_log_recipe_placeholder=0x7f080172;
	    public static final int ic_logbook_24dp=0x7f080173;
	    public static final int ic_logged_status_32dp=0x7f080174;
	    public static final int ic_logging_activities_chart=0x7f080175;
	    public static final int ic_lose_weight_pace=0x7f080176;
	    public static final int ic_meal_32dp=0x7f08017a;
	    public static final int ic_meal_bowl_24dp=0x7f08017b;
	    public static final int ic_menu_24dp=0x7f08017c;
	    public static final int ic_menu_32dp=0x7f08017d;
	    public static final int ic_mic_24dp=0x7f08017e;
	    public static final int ic_minus_black_24dp=0x7f08017f;
	    public static final int ic_minus_circle_32dp=0x7f080180;
	    public static final int ic_mood_placeholder=0x7f080181;
	    public static final int ic_more_24dp=0x7f080182;
	    public static final int ic_more_horiz_black_24dp=0x7f080183;
	    public static final int ic_nav_arrow_left_24dp=0x7f080188;
	    public static final int ic_nav_arrow_right_24dp=0x7f080189;
	    public static final int ic_navigation_arow_right_24dp=0x7f08018a;
	    public static final int ic_note_24dp=0x7f08018b;
	    public static final int ic_notification_small=0x7f08018c;
	    public static final int ic_open_in_browser_24dp=0x7f08018d;
	    public static final int ic_outline_feedback=0x7f08018e;
	    public static final int ic_outline_folder_open_24=0x7f08018f;
	    public static final int ic_outline_photo_camera_24=0x7f080190;
	    public static final int ic_outline_report_24=0x7f080191;
	    public static final int ic_outline_thumb_up_92=0x7f080192;
	    public static final int ic_oval_plus_24dp=0x7f080193;
	    public static final int ic_own_filled_16dp=0x7f080194;
	    public static final int ic_own_outline_16dp=0x7f080195;
	    public static final int ic_own_outline_24dp=0x7f080196;
	    public static final int ic_pace_maintain_weight=0x7f080197;
	    public static final int ic_pause_black_18dp=0x7f080198;
	    public static final int ic_photo_white_18dp=0x7f080199;
	    public static final int ic_placeholder_carrot=0x7f08019a;
	    public static final int ic_placeholder_heart=0x7f08019b;
	    public static final int ic_planned_menu_fab_action=0x7f08019c;
	    public static final int ic_plate_40dp=0x7f08019d;
	    public static final int ic_play_black_18dp=0x7f08019e;
	    public static final int ic_plus_black_24dp=0x7f08019f;
	    public static final int ic_plus_menu_commonly_logged=0x7f0801a0;
	    public static final int ic_plus_menu_quick_kcal=0x7f0801a1;
	    public static final int ic_plus_menu_shopping_list=0x7f0801a2;
	    public static final int ic_pot_small=0x7f0801a3;
	    public static final int ic_profile_32dp=0x7f0801a4;
	    public static final int ic_profile_outline_24dp=0x7f0801a5;
	    public static final int ic_progress_24dp=0x7f0801a6;
	    public static final int ic_protein_32dp=0x7f0801a7;
	    public static final int ic_quick_kcal_shortcut=0x7f0801a8;
	    public static final int ic_recipe_24dp=0x7f0801aa;
	    public static final int ic_recipe_32dp=0x7f0801ab;
	    public static final int ic_recipe_40dp=0x7f0801ac;
	    public static final int ic_recipe_48dp=0x7f0801ad;
	    public static final int ic_recipe_placeholder_large=0x7f0801ae;
	    public static final int ic_remove_24dp=0x7f0801af;
	    public static final int ic_rend_down=0x7f0801b0;
	    public static final int ic_rocket_32dp=0x7f0801b1;
	    public static final int ic_save_black_24=0x7f0801b2;
	    public static final int ic_scale=0x7f0801b3;
	    public static final int ic_scale_24dp=0x7f0801b4;
	    public static final int ic_scale_outline=0x7f0801b5;
	    public static final int ic_scale_outlined=0x7f0801b6;
	    public static final int ic_scan_black_18dp=0x7f0801b7;
	    public static final int ic_scan_black_24dp=0x7f0801b8;
	    public static final int ic_scanner_24dp=0x7f0801b9;
	    public static final int ic_scanner_32dp=0x7f0801ba;
	    public static final int ic_scanner_plus_menu=0x7f0801bb;
	    public static final int ic_scanner_shortcut=0x7f0801bc;
	    public static final int ic_search_black_18dp=0x7f0801bd;
	    public static final int ic_search_black_24dp=0x7f0801bf;
	    public static final int ic_search_grey_24dp=0x7f0801c0;
	    public static final int ic_send_24dp=0x7f0801c1;
	    public static final int ic_send_white_24dp=0x7f0801c2;
	    public static final int ic_settings_24dp=0x7f0801c3;
	    public static final int ic_settings_outlined_24dp=0x7f0801c4;
	    public static final int ic_share_24dp=0x7f0801c5;
	    public static final int ic_shopping_list_shortcut=0x7f0801c6;
	    public static final int ic_skip_24dp=0x7f0801c7;
	    public static final int ic_smiley_rating_bad=0x7f0801c8;
	    public static final int ic_smiley_rating_good=0x7f0801c9;
	    public static final int ic_smiley_rating_great=0x7f0801ca;
	    public static final int ic_smiley_rating_unsure=0x7f0801cb;
	    public static final int ic_social_24dp=0x7f0801cc;
	    public static final int ic_star_24dp=0x7f0801cd;
	    public static final int ic_star_black_14dp=0x7f0801cf;
	    public static final int ic_star_black_24dp=0x7f0801d0;
	    public static final int ic_star_border_24dp=0x7f0801d3;
	    public static final int ic_star_white_18dp=0x7f0801d4;
	    public static final int ic_stats=0x7f0801d5;
	    public static final int ic_steps_24dp=0x7f0801d6;
	    public static final int ic_steps_32dp=0x7f0801d7;
	    public static final int ic_steps_40dp=0x7f0801d8;
	    public static final int ic_story_run_24dp=0x7f0801d9;
	    public static final int ic_switch_replace_16dp=0x7f0801da;
	    public static final int ic_switch_replace_24dp=0x7f0801db;
	    public static final int ic_tab_more_no=0x7f0801dc;
	    public static final int ic_tab_profile=0x7f0801dd;
	    public static final int ic_tab_you=0x7f0801de;
	    public static final int ic_tag_faces_white_24dp=0x7f0801df;
	    public static final int ic_temporary_unavailable_100dp=0x7f0801e0;
	    public static final int ic_time_18dp=0x7f0801e1;
	    public static final int ic_timer=0x7f0801e2;
	    public static final int ic_timer_40dp=0x7f0801e3;
	    public static final int ic_trophy_final=0x7f0801e4;
	    public static final int ic_undo_24dp=0x7f0801e5;
	    public static final int ic_user_female_48dp=0x7f0801e6;
	    public static final int ic_user_male_48dp=0x7f0801e7;
	    public static final int ic_user_unknown_48dp=0x7f0801e8;
	    public static final int ic_waist=0x7f0801e9;
	    public static final int ic_weight_warning=0x7f0801ea;
	    public static final int ic_weight_warning_legend=0x7f0801eb;
	    public static final int ic_whats_that=0x7f0801ec;
	    public static final int illustration_breakfast=0x7f0801ee;
	    public static final int illustration_breakfast_234dp=0x7f0801ef;
	    public static final int illustration_challenge_badge_5=0x7f0801f0;
	    public static final int illustration_dinner=0x7f0801f1;
	    public static final int illustration_dinner_234dp=0x7f0801f2;
	    public static final int illustration_error_403=0x7f0801f3;
	    public static final int illustration_error_login=0x7f0801f4;
	    public static final int illustration_error_network=0x7f0801f5;
	    public static final int illustration_error_robot=0x7f0801f6;
	    public static final int illustration_error_update=0x7f0801f7;
	    public static final int illustration_lunch=0x7f0801f8;
	    public static final int illustration_lunch_234dp=0x7f0801f9;
	    public static final int illustration_macronutrient_carbs_large=0x7f0801fa;
	    public static final int illustration_macronutrient_carbs_small=0x7f0801fb;
	    public static final int illustration_macronutrient_fat_large=0x7f0801fc;
	    public static final int illustration_macronutrient_fat_small=0x7f0801fd;
	    public static final int illustration_macronutrient_protein_large=0x7f0801fe;
	    public static final int illustration_macronutrient_protein_small=0x7f0801ff;
	    public static final int illustration_note=0x7f080200;
	    public static final int illustration_notes_64dp=0x7f080201;
	    public static final int illustration_recipe_search_no_results=0x7f080202;
	    public static final int illustration_snack=0x7f080203;
	    public static final int illustration_snack_234dp=0x7f080204;
	    public static final int illustration_success_badge=0x7f080205;
	    public static final int illustration_supper=0x7f080206;
	    public static final int illustration_supper_234dp=0x7f080207;
	    public static final int illustration_thumb_up=0x7f080208;
	    public static final int illustration_thumb_up_bg=0x7f080209;
	    public static final int image_challenge_5_days_food_logging=0x7f08020a;
	    public static final int image_challenge_default=0x7f08020b;
	    public static final int image_get_started_challenge=0x7f08020c;
	    public static final int image_get_started_challenge_card=0x7f08020d;
	    public static final int image_log_food_5_days_challenge_card=0x7f08020e;
	    public static final int image_logbook_logged_status_unlogged=0x7f08020f;
	    public static final int image_menu_onboarding=0x7f080210;
	    public static final int image_story_big=0x7f080211;
	    public static final int image_story_expert_square=0x7f080212;
	    public static final int item_added_popup_background=0x7f080213;
	    public static final int item_selected=0x7f080214;
	    public static final int item_selector=0x7f080215;
	    public static final int item_unselected=0x7f080216;
	    public static final int logo_short=0x7f080217;
	    public static final int logo_vektklubb_vertical=0x7f080218;
	    public static final int menu_calendar=0x7f08022f;
	    public static final int menu_christmas_norway=0x7f080230;
	    public static final int menu_christmas_norway_thumb=0x7f080231;
	    public static final int menu_placeholder_apps=0x7f080232;
	    public static final int menu_placeholder_thumb=0x7f080233;
	    public static final int mgl19441=0x7f080234;
	    public static final int page_indicator_bullet=0x7f080268;
	    public static final int pg_achieved_mark_48dp=0x7f080269;
	    public static final int pg_explanation=0x7f08026a;
	    public static final int pg_ongoing_mark_48dp=0x7f08026b;
	    public static final int pg_remaining_mark_48dp=0x7f08026c;
	    public static final int placeholder_featured_recipe=0x7f08026d;
	    public static final int placeholder_lines=0x7f08026e;
	    public static final int placeholder_menu_empty=0x7f08026f;
	    public static final int placeholder_menu_empty_thumbnail=0x7f080270;
	    public static final int placeholder_norway_constitution_day=0x7f080271;
	    public static final int placeholder_norway_constitution_day_thumbnail=0x7f080272;
	    public static final int progress_bar=0x7f080273;
	    public static final int progress_bar_secondary=0x7f080274;
	    public static final int quote_triangle=0x7f0802ba;
	    public static final int oblera_logo=0x7f0802bb;
	    public static final int search_input_background=0x7f0802bc;
	    public static final int seek_bar_background_fill=0x7f0802bd;
	    public static final int seek_bar_progress=0x7f0802be;
	    public static final int seek_bar_progress_fill=0x7f0802bf;
	    public static final int seek_bar_thumb_clicked=0x7f0802c0;
	    public static final int seek_bar_thumb_default=0x7f0802c1;
	    public static final int seek_bar_thumb_selector=0x7f0802c2;
	    public static final int selector_connection_button_background=0x7f0802c3;
	    public static final int selector_connection_button_text=0x7f0802c4;
	    public static final int selector_deletable_filter_background=0x7f0802c5;
	    public static final int selector_fast_log_button=0x7f0802c6;
	    public static final int selector_filters_pause_button_icon=0x7f0802c7;
	    public static final int selector_material_tab=0x7f0802c8;
	    public static final int selector_star_rating_bar_star=0x7f0802c9;
	    public static final int selector_stroked_input=0x7f0802ca;
	    public static final int shape_added_to_daily_budget_badge=0x7f0802cb;
	    public static final int shape_body_measurement_graph_marker=0x7f0802cc;
	    public static final int shape_bottom_tabs_shadow=0x7f0802cd;
	    public static final int shape_bullet=0x7f0802ce;
	    public static final int shape_calendar_bar_logged_day_dot=0x7f0802cf;
	    public static final int shape_calendar_day_empty=0x7f0802d0;
	    public static final int shape_calendar_star_background=0x7f0802d1;
	    public static final int shape_calendarbar_day_selected_bg=0x7f0802d2;
	    public static final int shape_calendarbar_day_today_bg=0x7f0802d3;
	    public static final int shape_default_chart_bar=0x7f0802d4;
	    public static final int shape_fam_action_bg=0x7f0802d5;
	    public static final int shape_green_square_chart_bar=0x7f0802d6;
	    public static final int shape_grey_chart_bar=0x7f0802d7;
	    public static final int shape_kcal_and_activities_last_weeks_chart_legend=0x7f0802d8;
	    public static final int shape_kcal_and_activities_this_week_chart_legend=0x7f0802d9;
	    public static final int shape_label_badge_background=0x7f0802da;
	    public static final int shape_legend_marker=0x7f0802db;
	    public static final int shape_light_pill=0x7f0802dc;
	    public static final int shape_logged_day=0x7f0802dd;
	    public static final int shape_nutrition_legend_marker=0x7f0802de;
	    public static final int shape_nutrition_marker_alcohol=0x7f0802df;
	    public static final int shape_nutrition_marker_carbs=0x7f0802e0;
	    public static final int shape_nutrition_marker_fat=0x7f0802e1;
	    public static final int shape_nutrition_marker_protein=0x7f0802e2;
	    public static final int shape_oval=0x7f0802e3;
	    public static final int shape_overkcal_chart_bar=0x7f0802e4;
	    public static final int shape_recipe_image_fullscreen_scrim=0x7f0802e5;
	    public static final int shape_recipe_image_top_scrim=0x7f0802e6;
	    public static final int shape_recipe_tag_bg=0x7f0802e7;
	    public static final int shape_recommended_kcal_line=0x7f0802e8;
	    public static final int shape_recycler_view_separator=0x7f0802e9;
	    public static final int shape_small_int_background=0x7f0802ea;
	    public static final int shape_small_int_center_background=0x7f0802eb;
	    public static final int shape_square_24dp=0x7f0802ec;
	    public static final int shape_step_indicator=0x7f0802ed;
	    public static final int shape_step_indicator_selected=0x7f0802ee;
	    public static final int shape_stroked_input=0x7f0802ef;
	    public static final int shape_stroked_input_focused=0x7f0802f0;
	    public static final int shape_tag_bg=0x7f0802f1;
	    public static final int shape_third_party_connect=0x7f0802f2;
	    public static final int shape_third_party_disconnect=0x7f0802f3;
	    public static final int shape_toolbar_shadow=0x7f0802f4;
	    public static final int spaghetti=0x7f0802f5;
	    public static final int splash_screen_animation=0x7f0802f6;
	    public static final int story_background_menu=0x7f0802f7;
	    public static final int story_background_no_community=0x7f0802f8;
	    public static final int story_background_no_log_meal=0x7f0802f9;
	    public static final int story_background_no_log_training=0x7f0802fa;
	    public static final int story_background_no_scan_and_log=0x7f0802fb;
	    public static final int story_guide_no_community=0x7f0802fc;
	    public static final int story_guide_no_log_meal=0x7f0802fd;
	    public static final int story_guide_no_log_training=0x7f0802fe;
	    public static final int story_guide_no_menu=0x7f0802ff;
	    public static final int story_guide_no_scan_and_log=0x7f080300;
	    public static final int story_guide_preview=0x7f080301;
	    public static final int story_image_logbook_calendar=0x7f080302;
	    public static final int story_image_lunch_boxes=0x7f080303;
	    public static final int story_image_meal=0x7f080304;
	    public static final int story_image_no_community1=0x7f080305;
	    public static final int story_image_no_community2=0x7f080306;
	    public static final int story_image_no_oatmeal=0x7f080307;
	    public static final int story_image_no_scan=0x7f080308;
	    public static final int story_image_no_square_heart=0x7f080309;
	    public static final int story_image_training=0x7f08030a;
	    public static final int story_image_treats=0x7f08030b;
	    public static final int story_square_image_andreas=0x7f08030c;
	    public static final int story_square_image_silje=0x7f08030d;
	    public static final int story_square_image_steps=0x7f08030e;
	    public static final int sync_runkeeper=0x7f08030f;
	    public static final int text_field_background=0x7f080311;
	    public static final int toolbar_bg=0x7f080312;
	    public static final int top_logged_card_bg=0x7f080315;
	    public static final int top_logged_food_bg=0x7f080316;
	    public static final int triangle=0x7f080317;
	    public static final int welcome_graphic=0x7f080318;
	    public static final int widget_4_1=0x7f08031a;

        private drawable() {
        }
    }

    public static final class font {
        public static final int hurmegeometricsans4_bold=0x7f090000;
	    public static final int poppins=0x7f090001;
	    public static final int poppins_bold=0x7f090002;
	    public static final int poppins_bold_ttf=0x7f090003;
	    public static final int poppins_light=0x7f090004;
	    public static final int poppins_light_ttf=0x7f090005;
	    public static final int poppins_medium=0x7f090006;
	    public static final int poppins_medium_ttf=0x7f090007;
	    public static final int poppins_semibold=0x7f090008;
	    public static final int poppins_semibold_ttf=0x7f090009;
	    public static final int poppins_ttf=0x7f09000a;

        private font() {
        }
    }

    public static final class id {
        public static final int AddButtonAtAddCustomShoppingItemView=0x7f0a0001;
	    public static final int acceptableWeightDeltaFragment=0x7f0a0014;
	    public static final int actionButton=0x7f0a0036;
	    public static final int actionButtonAtUnderlinedSectionVieww=0x7f0a0037;
	    public static final int action_acceptableWeightDeltaFragment_to_dietTypeFragment=0x7f0a003b;
	    public static final int action_add_to_favourites=0x7f0a003c;
	    public static final int action_birthdayFragment_to_heightFragment=0x7f0a0044;
	    public static final int action_bookmark_article=0x7f0a0045;
	    public static final int action_copy_recipe=0x7f0a0049;
	    public static final int action_delete=0x7f0a004a;
	    public static final int action_delete_food_item=0x7f0a004b;
	    public static final int action_delete_foodstuff=0x7f0a004c;
	    public static final int action_delete_recipe=0x7f0a004d;
	    public static final int action_delete_training_session=0x7f0a004e;
	    public static final int action_dietTypeFragment_to_goalPaceFragment=0x7f0a004f;
	    public static final int action_dietTypeFragment_to_kcalRestrictedDaysFragment=0x7f0a0050;
	    public static final int action_dietTypeFragment_to_keepWeightPaceFragment=0x7f0a0051;
	    public static final int action_edit_foodstuff=0x7f0a0053;
	    public static final int action_edit_recipe=0x7f0a0054;
	    public static final int action_finalGoalOverviewFragment_to_dietTypeFragment=0x7f0a0059;
	    public static final int action_firstGoalOverviewFragment_to_gettingStartedFragment=0x7f0a005a;
	    public static final int action_genderFragment_to_birthdayFragment=0x7f0a0061;
	    public static final int action_gettingStartedFragment_to_weightPlanOverviewFragment=0x7f0a0062;
	    public static final int action_goalPaceFragment_to_firstGoalOverviewFragment=0x7f0a0063;
	    public static final int action_goalPaceFragment_to_gettingStartedFragment=0x7f0a0064;
	    public static final int action_goalWeightFragment_to_finalGoalOverviewFragment=0x7f0a0065;
	    public static final int action_healthConsentFragment2_to_healthConsentStep2Fragment2=0x7f0a0066;
	    public static final int action_healthConsentStep2Fragment2_to_healthConsentStep3Fragment2=0x7f0a0067;
	    public static final int action_heightFragment_to_weightFragment=0x7f0a0068;
	    public static final int action_kcalRestrictedDaysFragment_to_goalPaceFragment=0x7f0a006a;
	    public static final int action_kcalRestrictedDaysFragment_to_keepWeightPaceFragment=0x7f0a006b;
	    public static final int action_keepWeightPaceFragment_to_gettingStartedFragment=0x7f0a006c;
	    public static final int action_profile=0x7f0a0072;
	    public static final int action_remove_bookmark_from_article=0x7f0a0073;
	    public static final int action_remove_from_favourites=0x7f0a0074;
	    public static final int action_reportFoodstuffFormFragment_to_reportFoodstuffMessageFragment=0x7f0a0075;
	    public static final int action_report_foodstuff=0x7f0a0076;
	    public static final int action_report_recipe=0x7f0a0077;
	    public static final int action_save=0x7f0a0078;
	    public static final int action_share_article=0x7f0a0079;
	    public static final int action_share_recipe=0x7f0a007a;
	    public static final int action_waistFragment_to_acceptableWeightDeltaFragment=0x7f0a007c;
	    public static final int action_waistFragment_to_goalWeightFragment=0x7f0a007d;

        public static final int labelAtDeletableFilterView = 0x7F0A036A;
        public static final int labelAtFilterView = 0x7F0A036B;
        public static final int labelAtLabeledDropdown = 0x7F0A036C;
        public static final int labelAtLabeledTextField = 0x7F0A036D;
        public static final int labelAtLogbookCalendarButton = 0x7F0A036E;
        public static final int labelAtNumberLabeledTextField = 0x7F0A036F;
        public static final int labelAtShowMoreView = 0x7F0A0370;
        public static final int labelAtToolbarDropdownButton = 0x7F0A0371;
        public static final int labelAtUnderlinedTitle18View = 0x7F0A0372;
        public static final int labelAtUnderlinedTitle20View = 0x7F0A0373;
        public static final int labelAtUnderlinedTitle25View = 0x7F0A0374;
        public static final int labelAtUnderlinedTitle35View = 0x7F0A0375;
        public static final int lastLoggedLabelAtWeightPlanBasicsView = 0x7F0A0377;
        public static final int lastWeekKcalBarAtDayCaloriesView = 0x7F0A0378;
        public static final int latestBmiLabelAtWeightPlanBasicsView = 0x7F0A0379;
        public static final int latestWeightChangeLabelAtWeightPlanBasicsView = 0x7F0A037A;
        public static final int latestWeightDividerAtWeightPlanBasicsView = 0x7F0A037B;
        public static final int latestWeightLabelAtWeightPlanBasicsView = 0x7F0A037C;
        public static final int latestWeightTitleAtWeightPlanBasicsView = 0x7F0A037D;
        public static final int leftLabelAtDoubleLabelRow = 0x7F0A0380;
        public static final int logRecipeButtonAtRecipeActivity = 0x7F0A038A;
        public static final int logWeightButtonAtWeightPlanBasicsView = 0x7F0A038B;
        public static final int logbookMacronutrientsGraph = 0x7F0A038C;
        public static final int loggedActivityThisWeek = 0x7F0A038D;
        public static final int loseWeightBasicsAtWeightPlanReviewFragment = 0x7F0A038E;
        public static final int loseWeightButtonAtPickWeightPlanTypeFragment = 0x7F0A038F;
        public static final int lose_weight_plan = 0x7F0A0390;
        public static final int macronutrientsSectionAtMealSummaryActivity = 0x7F0A0394;
        public static final int macronutrientsTableAtCreateFoodstuffActivity = 0x7F0A0395;
        public static final int maleButtonAtGenderFragment = 0x7F0A0396;
        public static final int marker = 0x7F0A0397;
        public static final int meal = 0x7F0A03B1;
        public static final int mealNameLabelAtLogbookMealView = 0x7F0A03B2;
        public static final int mealNameLabelAtUnderlinedSectionView = 0x7F0A03B3;
        public static final int menuPortionsAlertMessage = 0x7F0A03B4;
        public static final int messageLabelAtKcalRestrictedDaysFragment = 0x7F0A03B9;
        public static final int minusButtonAtRecipePortionsPicker = 0x7F0A03BC;
        public static final int minusButtonAtSmallIntPicker = 0x7F0A03BD;
        public static final int mondayLabelAtCalendarBarFragment = 0x7F0A03BE;
        public static final int moodContainerAtWeeklyMoodGraphView = 0x7F0A03C5;
        public static final int name = 0x7F0A03E0;
        public static final int nameInputAtAddCustomShoppingItemView = 0x7F0A03E1;
        public static final int nameLabelAtActivityItemView = 0x7F0A03E2;
        public static final int nameLabelAtCompactActivityItemView = 0x7F0A03E3;
        public static final int nameLabelAtFeaturedRecipeView = 0x7F0A03E4;
        public static final int nameLabelAtFoodItemView = 0x7F0A03E5;
        public static final int nameLabelAtFoodSearchResultItemView = 0x7F0A03E6;
        public static final int nameLabelAtRecipeTagView = 0x7F0A03E7;
        public static final int nameLabeledTextFieldAtReportFoodstuffFormFragment = 0x7F0A03E8;
        public static final int nameTextFieldAtRecipeCreatorActivity = 0x7F0A03E9;
        public static final int name_label = 0x7F0A03EA;
        public static final int navBarBackground = 0x7F0A03EC;
        public static final int navBarBackgroundViewAtNavigationActivity = 0x7F0A03ED;
        public static final int navHostAtAchievementFlowActivity = 0x7F0A03EE;
        public static final int navHostAtHealthConsentActivity = 0x7F0A03EF;
        public static final int navHostAtStartProgramActivity = 0x7F0A03F0;
        public static final int negativeButtonAtDialogButtonBar = 0x7F0A03FB;
        public static final int nextButtonAtAcceptableWeightDeltaFragment = 0x7F0A0400;
        public static final int nextButtonAtBirthdayFragment = 0x7F0A0401;
        public static final int nextButtonAtFinalGoalOverviewFragment = 0x7F0A0402;
        public static final int nextButtonAtFirstGoalOverviewFragment = 0x7F0A0403;
        public static final int nextButtonAtGoalPaceFragment = 0x7F0A0404;
        public static final int nextButtonAtGoalWeightFragment = 0x7F0A0405;
        public static final int nextButtonAtHeightFragment = 0x7F0A0406;
        public static final int nextButtonAtKeepWeightPaceFragment = 0x7F0A0407;
        public static final int nextButtonAtWaistFragment = 0x7F0A0408;
        public static final int nextButtonAtWeightFragment = 0x7F0A0409;
        public static final int noRatingLabel = 0x7F0A040A;
        public static final int noResultsHeaderLabelAtBarcodeConnectionSearchActivity = 0x7F0A040B;
        public static final int noResultsLabelAtBarcodeConnectionSearchActivity = 0x7F0A040C;
        public static final int numberPickerAtChangeStartWaist = 0x7F0A041C;
        public static final int numberPickerAtGoalWeightFragment = 0x7F0A041D;
        public static final int numberPickerAtHeightFragment = 0x7F0A041E;
        public static final int numberPickerAtWaistFragment = 0x7F0A041F;
        public static final int nutritionsCaloriesPieChart = 0x7F0A0420;
        public static final int nutritionsMassBarChart = 0x7F0A0421;
        public static final int nutritionsTable = 0x7F0A0422;
        public static final int nutritionsTableHeader = 0x7F0A0423;
        public static final int nutritionsTableHeaderAtMealSummaryActivity = 0x7F0A0424;
        public static final int okButtonAtReportFoodstuffConfirmationFragment = 0x7F0A0426;
        public static final int overKcalBarAtDayCaloriesView = 0x7F0A043D;
        public static final int pacePerWeekLabelAtGoalPaceFragment = 0x7F0A043F;
        public static final int paceRow = 0x7F0A0440;
        public static final int pageIndicatorAtGalleryActivity = 0x7F0A0442;
        public static final int parallaxHeaderAtLogbookFragment = 0x7F0A0444;
        public static final int percentLabelAtGoalBadgeView = 0x7F0A044E;
        public static final int pinnedView = 0x7F0A0450;
        public static final int plusButtonAtRecipePortionsPicker = 0x7F0A0451;
        public static final int plusButtonAtSmallIntPicker = 0x7F0A0452;
        public static final int portionTextFieldAtRecipeCreatorBasicsView = 0x7F0A0454;
        public static final int portionWeightLabel = 0x7F0A0455;
        public static final int portionsLabel = 0x7F0A0456;
        public static final int portionsPicker = 0x7F0A0457;
        public static final int portionsPickerPortionsLabel = 0x7F0A0458;
        public static final int positiveButtonAtDialogButtonBar = 0x7F0A045A;
        public static final int problemTextFieldAtReportFoodstuffFormFragment = 0x7F0A045E;
        public static final int programTypeLabel = 0x7F0A045F;
        public static final int programTypeRow = 0x7F0A0460;
        public static final int progressAtLogWaistActivity = 0x7F0A0461;
        public static final int progressAtLogWeightActivity = 0x7F0A0462;
        public static final int progressAtStartWeightChangeActivity = 0x7F0A0463;
        public static final int progressBarAtCommonlyLoggedFoodFragment = 0x7F0A0464;
        public static final int progressBarAtGoalCompletionView = 0x7F0A0465;
        public static final int progressBarAtGoalPaceFragment = 0x7F0A0466;
        public static final int progressBarAtKeepWeightPaceFragment = 0x7F0A0467;
        public static final int progressBarAtProfileFragment = 0x7F0A0468;
        public static final int progressBarAtStartProgramActivity = 0x7F0A0469;
        public static final int progressViewAtCopyMealActivity = 0x7F0A046A;
        public static final int progressViewAtExternalActivity = 0x7F0A046B;
        public static final int progressViewAtFavouriteRecipesFragment = 0x7F0A046C;
        public static final int progressViewAtGalleryImageView = 0x7F0A046D;
        public static final int progressViewAtRegisterAliasDialog = 0x7F0A046E;
        public static final int progressViewAtUserRecipesFragment = 0x7F0A046F;
        public static final int promoBadgeAtArrowButton = 0x7F0A0472;
        public static final int proteinBar = 0x7F0A0473;
        public static final int proteinGramsLabel = 0x7F0A0474;
        public static final int proteinGramsLabelAtCreateFoodstuffActivity = 0x7F0A0475;
        public static final int proteinGramsRowAtCreateFoodstuffActivity = 0x7F0A0476;
        public static final int proteinKcalLabel = 0x7F0A0477;
        public static final int proteinKcalLabelAtMealSummaryActivity = 0x7F0A0478;
        public static final int proteinKcalRow = 0x7F0A0479;
        public static final int proteinKcalRowAtMealSummaryActivity = 0x7F0A047A;
        public static final int proteinPercentLabelAtMealSummaryActivity = 0x7F0A047B;
        public static final int proteinRecommendedKcalLabel = 0x7F0A047C;
        public static final int proteinRecommendedLabel = 0x7F0A047D;
        public static final int proteinValueLabel = 0x7F0A047E;
        public static final int ptrAtArticleActivity = 0x7F0A047F;
        public static final int ptrAtFavoriteRecipesFragment = 0x7F0A0480;
        public static final int ptrAtFeaturedRecipesFragment = 0x7F0A0481;
        public static final int ptrAtUserRecipesFragment = 0x7F0A0482;
        public static final int questionDropdownAtReportFoodstuffFormFragment = 0x7F0A0483;
        public static final int ratingBar = 0x7F0A0485;
        public static final int ratingBarAtFeaturedRecipeView = 0x7F0A0486;
        public static final int ratingBarAtFoodItemView = 0x7F0A0487;
        public static final int recipeImageViewAtRecipeActivity = 0x7F0A0489;
        public static final int recipeTagsBar = 0x7F0A048A;
        public static final int recipesFragmentContainer = 0x7F0A048B;
        public static final int recommendedKcalLabelAtKcalTrackView = 0x7F0A048C;
        public static final int recyclerView = 0x7F0A048F;
        public static final int recyclerViewAtActivitySummaryActivity = 0x7F0A0490;
        public static final int recyclerViewAtBarcodeConnectionSearchActivity = 0x7F0A0491;
        public static final int recyclerViewAtCommonlyLoggedActivitiesFragment = 0x7F0A0492;
        public static final int recyclerViewAtCommonlyLoggedFoodstuffsFragment = 0x7F0A0493;
        public static final int recyclerViewAtCommonlyLoggedRecipesFragment = 0x7F0A0494;
        public static final int recyclerViewAtFavoriteRecipesFragment = 0x7F0A0495;
        public static final int recyclerViewAtFavouriteFoodstuffsFragment = 0x7F0A0496;
        public static final int recyclerViewAtFavouriteRecipesFragment = 0x7F0A0497;
        public static final int recyclerViewAtFeaturedRecipesFragment = 0x7F0A0498;
        public static final int recyclerViewAtInstructionsSectionVHM = 0x7F0A0499;
        public static final int recyclerViewAtMealSummaryActivity = 0x7F0A049A;
        public static final int recyclerViewAtRecipeActivity = 0x7F0A049B;
        public static final int recyclerViewAtRecipeCreatorActivity = 0x7F0A049C;
        public static final int recyclerViewAtRecipeCreatorIngredientsActivity = 0x7F0A049D;
        public static final int recyclerViewAtRecipeInstructionsActivity = 0x7F0A049E;
        public static final int recyclerViewAtRecipeSearchResultFragments = 0x7F0A049F;
        public static final int recyclerViewAtShoppingListActivity = 0x7F0A04A0;
        public static final int recyclerViewAtUserFoodstuffsFragment = 0x7F0A04A1;
        public static final int recyclerViewAtUserRecipesFragment = 0x7F0A04A2;
        public static final int registerButtonAtLogWaistActivity = 0x7F0A04A3;
        public static final int registerButtonAtLogWeightActivity = 0x7F0A04A4;
        public static final int registerButtonAtStartWaistChangeActivity = 0x7F0A04A5;
        public static final int registerButtonAtStartWeightChangeActivity = 0x7F0A04A6;
        public static final int regularDietButtonAtPickWeightPlanTypeFragment = 0x7F0A04A7;
        public static final int regularDietLabelAtPickWeightPlanTypeFragment = 0x7F0A04A8;
        public static final int removeImageActionAtEditImageBottomSheet = 0x7F0A04AA;
        public static final int reportButtonAtReportFoodstuffFormFragment = 0x7F0A04AB;
        public static final int reportFoodstuffFormFragment = 0x7F0A04AC;
        public static final int reportFoodstuffFragmentContainerView = 0x7F0A04AD;
        public static final int reportFoodstuffMessageFragment = 0x7F0A04AE;
        public static final int report_foodstuff_nav_graph = 0x7F0A04B0;
        public static final int rightLabelAtDoubleLabelRow = 0x7F0A04B5;
        public static final int rootAtAchievementFlowActivity = 0x7F0A04B9;
        public static final int rootAtAddCustomShoppingItemView = 0x7F0A04BA;
        public static final int rootAtArticleActivity = 0x7F0A04BB;
        public static final int rootAtArticlesSectionView = 0x7F0A04BC;
        public static final int rootAtChangeGoalPaceActivity = 0x7F0A04BD;
        public static final int rootAtChangeKcalRestrictedDaysActivyty = 0x7F0A04BE;
        public static final int rootAtCopyMealActivity = 0x7F0A04BF;
        public static final int rootAtExternalActivityActivity = 0x7F0A04C0;
        public static final int rootAtHealthConsentActivity = 0x7F0A04C1;
        public static final int rootAtLogTrainingSessionActivity = 0x7F0A04C2;
        public static final int rootAtMyPageActivity = 0x7F0A04C3;
        public static final int rootAtRecipeActivity = 0x7F0A04C4;
        public static final int rootAtShoppingListHeaderView = 0x7F0A04C5;
        public static final int rootAtShoppingListItemView = 0x7F0A04C6;
        public static final int rootAtStartWeightPlanActivity = 0x7F0A04C7;
        public static final int rootAtWebViewActivity = 0x7F0A04C8;
        public static final int rootViewAtActivitySearchActivity = 0x7F0A04C9;
        public static final int rootViewAtActivitySummaryActivity = 0x7F0A04CA;
        public static final int rootViewAtArticlesSectionView = 0x7F0A04CB;
        public static final int rootViewAtCommonlyLoggedActivity = 0x7F0A04CC;
        public static final int rootViewAtDeletableFilterView = 0x7F0A04CD;
        public static final int rootViewAtFavouritesActivity = 0x7F0A04CE;
        public static final int rootViewAtFoodSearchActivity = 0x7F0A04CF;
        public static final int rootViewAtLogWaistActivity = 0x7F0A04D0;
        public static final int rootViewAtLogWeightActivity = 0x7F0A04D1;
        public static final int rootViewAtLoggingHqActivity = 0x7F0A04D2;
        public static final int rootViewAtMealSummaryActivity = 0x7F0A04D3;
        public static final int rootViewAtNavigationActivity = 0x7F0A04D4;
        public static final int rootViewAtRecipeCreatorActivity = 0x7F0A04D5;
        public static final int rootViewAtRecipeCreatorIngredientsActivity = 0x7F0A04D6;
        public static final int rootViewAtRecipeInstructionsActivity = 0x7F0A04D7;
        public static final int rootViewAtRecipesActivity = 0x7F0A04D8;
        public static final int rootViewAtReportFoodstuffActivity = 0x7F0A04D9;
        public static final int rootViewAtReportFoodstuffConfirmation = 0x7F0A04DA;
        public static final int rootViewAtReportFoodstuffFormFragment = 0x7F0A04DB;
        public static final int rootViewAtShoppingListActivity = 0x7F0A04DC;
        public static final int rootViewAtStartWaistChangeActivity = 0x7F0A04DD;
        public static final int rootViewAtStartWeightChangeActivity = 0x7F0A04DE;
        public static final int rootViewAtTextEditorActivity = 0x7F0A04DF;
        public static final int rootViewAtUserFoodActivity = 0x7F0A04E0;
        public static final int saturdayLabelAtCalendarBarFragment = 0x7F0A04E6;
        public static final int saveButton = 0x7F0A04E7;
        public static final int saveButtonAtKcalRestrictedDaysFragment = 0x7F0A04E8;
        public static final int saveButtonContainer = 0x7F0A04E9;
        public static final int searchContainerAtRecipeCreatorIngredientsActivity = 0x7F0A04F5;
        public static final int searchField = 0x7F0A04F6;
        public static final int searchFoodFloatingActionButton = 0x7F0A04F7;
        public static final int searchViewAtActivitySearchActivity = 0x7F0A04F8;
        public static final int searchViewAtBarcodeConnectionSearchActivity = 0x7F0A04F9;
        public static final int searchViewAtCommonlyLoggedActivityFragment = 0x7F0A04FA;
        public static final int searchViewAtCommonlyLoggedFoodFragment = 0x7F0A04FB;
        public static final int searchViewAtFavouritesActivity = 0x7F0A04FC;
        public static final int searchViewAtFoodSearchActivity = 0x7F0A04FD;
        public static final int searchViewAtLoggingHqActivity = 0x7F0A04FE;
        public static final int searchViewAtRecipeCreatorIngredientsActivity = 0x7F0A04FF;
        public static final int searchViewAtUserFoodActivity = 0x7F0A0500;
        public static final int sectionHeader = 0x7F0A050B;
        public static final int seekBarAtAcceptableWeightDeltaFragment = 0x7F0A050C;
        public static final int seekBarAtGoalPaceFragment = 0x7F0A050D;
        public static final int seek_bar = 0x7F0A050E;
        public static final int showMoreButtonAtGoalWeightFragment = 0x7F0A0518;
        public static final int showWeeklyInsightsButtonAtLogbookFragment = 0x7F0A051A;
        public static final int sourceAppIconAtExternalActivityActivity = 0x7F0A0528;
        public static final int sourceAppNameLabelAtExternalActivityActivity = 0x7F0A0529;
        public static final int starAtFilterView = 0x7F0A053B;
        public static final int startBmiAtLoseWeightPlanBasicsView = 0x7F0A053D;
        public static final int startBmiLabelAtWeightPlanBasicsView = 0x7F0A053E;
        public static final int startButtonAtWeightPlanReviewFragment = 0x7F0A053F;
        public static final int startWeightLabelAtGoalCompletionView = 0x7F0A0543;
        public static final int startWeightLabelAtLoseWeightPlanBasicsView = 0x7F0A0544;
        public static final int startWeightLabelAtWeightPlanBasicsView = 0x7F0A0545;
        public static final int start_program_nav_graph = 0x7F0A0546;
        public static final int step1IndicatorAtStartProgramActivity = 0x7F0A0549;
        public static final int step2IndicatorAtStartProgramActivity = 0x7F0A054A;
        public static final int step3IndicatorAtStartProgramActivity = 0x7F0A054B;
        public static final int step4IndicatorAtStartProgramActivity = 0x7F0A054C;
        public static final int step5IndicatorAtStartProgramActivity = 0x7F0A054D;
        public static final int stepIndicatorAtStartProgramActivity = 0x7F0A054E;
        public static final int stepText = 0x7F0A054F;
        public static final int stroke = 0x7F0A0552;
        public static final int subtitleAtUnderlinedTitle18View = 0x7F0A0555;
        public static final int subtitleAtUnderlinedTitle20View = 0x7F0A0556;
        public static final int subtitleAtUnderlinedTitle25View = 0x7F0A0557;
        public static final int subtitleAtUnderlinedTitle35View = 0x7F0A0558;
        public static final int subtitleUnderlinedSectionView = 0x7F0A0559;
        public static final int sundayLabelAtCalendarBarFragment = 0x7F0A055A;
        public static final int tab1Frame = 0x7F0A055C;
        public static final int tab2Frame = 0x7F0A055D;
        public static final int tab3Frame = 0x7F0A055E;
        public static final int tab4AtBottomNavigationView = 0x7F0A055F;
        public static final int tab4Frame = 0x7F0A0560;
        public static final int tabLabelAtBottomNavigationView = 0x7F0A0561;
        public static final int table = 0x7F0A0563;
        public static final int tabsAtCommonlyLoggedFoodFragment = 0x7F0A0564;
        public static final int tabsAtFavouritesActivity = 0x7F0A0565;
        public static final int tabsAtFoodSearchActivity = 0x7F0A0566;
        public static final int tabsAtRecipesFragment = 0x7F0A0567;
        public static final int tabsAtUserFoodActivity = 0x7F0A0568;
        public static final int tagsViewAtFeaturedRecipeView = 0x7F0A0577;
        public static final int takePicture = 0x7F0A0578;
        public static final int targetBmiAtLoseWeightPlanBasicsView = 0x7F0A0579;
        public static final int targetBmiLabelAtWeightPlanBasicsView = 0x7F0A057A;
        public static final int targetWeightLabelAtGoalCompletionView = 0x7F0A057B;
        public static final int targetWeightLabelAtLoseWeightPlanBasicsView = 0x7F0A057C;
        public static final int targetWeightLabelAtWeightPlanBasicsView = 0x7F0A057D;
        public static final int targetWeightTitleAtWeightPlanBasicsView = 0x7F0A057E;
        public static final int textFieldAtDecimalNumberLabeledTextField = 0x7F0A0582;
        public static final int textFieldAtLabeledTextField = 0x7F0A0583;
        public static final int textFieldAtNumberLabeledTextField = 0x7F0A0584;
        public static final int textFieldAtTextEditorActivity = 0x7F0A0585;
        public static final int textView = 0x7F0A058A;
        public static final int textView2 = 0x7F0A058B;
        public static final int textView5 = 0x7F0A058C;
        public static final int thankYouMessageAtReportFoodstuffConfirmation = 0x7F0A0597;
        public static final int thankYouTextViewAtReportFoodstuffConfirmation = 0x7F0A0598;
        public static final int thisWeekKcalBarAtDayCaloriesView = 0x7F0A0599;
        public static final int thumbUpAtReportFoodstuffConfirmationFragment = 0x7F0A059A;
        public static final int thumbUpBgAtReportFoodstuffConfirmationFragment = 0x7F0A059B;
        public static final int thursdayLabelAtCalendarBarFragment = 0x7F0A059C;
        public static final int timerIcon = 0x7F0A059E;
        public static final int timerIconAtFeaturedRecipeView = 0x7F0A059F;
        public static final int tipAtLogWeightActivity = 0x7F0A05A0;
        public static final int title = 0x7F0A05A1;
        public static final int titleLabel = 0x7F0A05A3;
        public static final int toast_image = 0x7F0A05A6;
        public static final int toast_text = 0x7F0A05A7;
        public static final int toolbar = 0x7F0A05A9;
        public static final int toolbarAtActivitySearchActivity = 0x7F0A05AA;
        public static final int toolbarAtActivitySummaryActivity = 0x7F0A05AB;
        public static final int toolbarAtArticleActivity = 0x7F0A05AC;
        public static final int toolbarAtBarcodeConnectionSearchActivity = 0x7F0A05AD;
        public static final int toolbarAtCommonlyLoggedActivity = 0x7F0A05AE;
        public static final int toolbarAtCopyMeaActivity = 0x7F0A05AF;
        public static final int toolbarAtFavouritesActivity = 0x7F0A05B0;
        public static final int toolbarAtFoodSearchActivity = 0x7F0A05B1;
        public static final int toolbarAtGalleryActivity = 0x7F0A05B2;
        public static final int toolbarAtGoalPaceActivity = 0x7F0A05B3;
        public static final int toolbarAtKcalRestrictedDaysActivity = 0x7F0A05B4;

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

        private id() {
        }
    }

    public static final class integer {
        public static final int com_braze_default_notification_accent_color = 2131427333;

        public static final int screen_animation_duration_long = 2131427399;

        public static final int water_intake_animation_duration = 2131427402;

        private integer() {
        }
    }

    public static final class layout {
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

        private layout() {
        }
    }

    public static final class menu {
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

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;

        public static final int ic_launcher_foreground = 2131755009;

        public static final int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int health_consent_nav_graph = 2131820544;

        public static final int report_foodstuff_nav_graph = 2131820546;

        public static final int start_program_nav_graph = 2131820547;

        private navigation() {
        }
    }

    public static final class plurals {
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

        private plurals() {
        }
    }

    public static final class raw {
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

        private raw() {
        }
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
    public static final int deep_link_uri_path_pattern_regex_body_statistics=0x7f1401b7;
    public static final int deep_link_uri_path_pattern_regex_category_day_summary=0x7f1401b8;
    public static final int deep_link_uri_path_pattern_regex_challenge_5_days_logging=0x7f1401b9;
    public static final int deep_link_uri_path_pattern_regex_challenge_get_started=0x7f1401ba;
    public static final int deep_link_uri_path_pattern_regex_copy_meal=0x7f1401bb;
    public static final int deep_link_uri_path_pattern_regex_create_recipe=0x7f1401bc;
    public static final int deep_link_uri_path_pattern_regex_favourites=0x7f1401bd;
    public static final int deep_link_uri_path_pattern_regex_featured_recipes=0x7f1401be;
    public static final int deep_link_uri_path_pattern_regex_food=0x7f1401bf;
    public static final int deep_link_uri_path_pattern_regex_food_statistics=0x7f1401c0;
    public static final int deep_link_uri_path_pattern_regex_frequently_logged=0x7f1401c1;
    public static final int deep_link_uri_path_pattern_regex_goals_timeline=0x7f1401c2;
    public static final int deep_link_uri_path_pattern_regex_log_waist=0x7f1401c3;
    public static final int deep_link_uri_path_pattern_regex_log_weight=0x7f1401c4;
    public static final int deep_link_uri_path_pattern_regex_logbook=0x7f1401c5;
    public static final int deep_link_uri_path_pattern_regex_logging_hq=0x7f1401c6;
    public static final int deep_link_uri_path_pattern_regex_menu=0x7f1401c7;
    public static final int deep_link_uri_path_pattern_regex_pace=0x7f1401c8;
    public static final int deep_link_uri_path_pattern_regex_profile=0x7f1401c9;
    public static final int deep_link_uri_path_pattern_regex_program_overview=0x7f1401ca;
    public static final int deep_link_uri_path_pattern_regex_program_start=0x7f1401cb;
    public static final int deep_link_uri_path_pattern_regex_recipe=0x7f1401cc;
    public static final int deep_link_uri_path_pattern_regex_search_activity=0x7f1401cd;
    public static final int deep_link_uri_path_pattern_regex_search_food=0x7f1401ce;
    public static final int deep_link_uri_path_pattern_regex_search_recipe=0x7f1401cf;
    public static final int deep_link_uri_path_pattern_regex_settings=0x7f1401d0;
    public static final int deep_link_uri_path_pattern_regex_shopping_list=0x7f1401d1;
    public static final int deep_link_uri_path_pattern_regex_user_food=0x7f1401d2;
    public static final int deep_link_uri_path_pattern_search_activity=0x7f1401d3;
    public static final int deep_link_uri_path_pattern_search_food=0x7f1401d4;
    public static final int deep_link_uri_path_pattern_search_recipe=0x7f1401d5;
    public static final int deep_link_uri_path_pattern_settings=0x7f1401d6;
    public static final int deep_link_uri_path_pattern_shopping_list=0x7f1401d7;
    public static final int deep_link_uri_path_pattern_user_food=0x7f1401d8;
    public static final int deep_link_uri_scheme=0x7f1401d9;
    public static final int deep_link_url_host=0x7f1401da;
    public static final int deep_link_url_path_pattern_30days_challenge=0x7f1401db;
    public static final int deep_link_url_path_pattern_article1=0x7f1401dc;
    public static final int deep_link_url_path_pattern_article2=0x7f1401dd;
    public static final int deep_link_url_path_pattern_article3=0x7f1401de;
    public static final int deep_link_url_path_pattern_article4=0x7f1401df;
    public static final int deep_link_url_path_pattern_create_recipe=0x7f1401e0;
    public static final int deep_link_url_path_pattern_featured_recipes=0x7f1401e1;
    public static final int deep_link_url_path_pattern_food=0x7f1401e2;
    public static final int deep_link_url_path_pattern_logbook1=0x7f1401e3;
    public static final int deep_link_url_path_pattern_logbook2=0x7f1401e4;
    public static final int deep_link_url_path_pattern_menu=0x7f1401e5;
    public static final int deep_link_url_path_pattern_profile=0x7f1401e6;
    public static final int deep_link_url_path_pattern_program_start=0x7f1401e7;
    public static final int deep_link_url_path_pattern_recipe=0x7f1401e8;
    public static final int deep_link_url_path_pattern_regex_30days_challenge=0x7f1401e9;
    public static final int deep_link_url_path_pattern_regex_article1=0x7f1401ea;
    public static final int deep_link_url_path_pattern_regex_article2=0x7f1401eb;
    public static final int deep_link_url_path_pattern_regex_article3=0x7f1401ec;
    public static final int deep_link_url_path_pattern_regex_article4=0x7f1401ed;
    public static final int deep_link_url_path_pattern_regex_create_recipe=0x7f1401ee;
    public static final int deep_link_url_path_pattern_regex_featured_recipes=0x7f1401ef;
    public static final int deep_link_url_path_pattern_regex_food=0x7f1401f0;
    public static final int deep_link_url_path_pattern_regex_logbook1=0x7f1401f1;
    public static final int deep_link_url_path_pattern_regex_logbook2=0x7f1401f2;
    public static final int deep_link_url_path_pattern_regex_menu=0x7f1401f3;
    public static final int deep_link_url_path_pattern_regex_profile=0x7f1401f4;
    public static final int deep_link_url_path_pattern_regex_program_start=0x7f1401f5;
    public static final int deep_link_url_path_pattern_regex_recipe=0x7f1401f6;
    public static final int deep_link_url_scheme=0x7f1401f7;
    public static final int default_web_client_id=0x7f1401fc;
    public static final int error_empty_waist_chart=0x7f140200;
    public static final int error_empty_weight_chart=0x7f140201;
    public static final int error_general=0x7f140202;
    public static final int error_general_no_chart_data=0x7f140203;
    public static final int error_message1_403_subscription_expired_android=0x7f140205;
    public static final int error_message2_403_subscription_expired=0x7f140206;
    public static final int error_message3_403_subscription_expired=0x7f140207;
    public static final int error_message_404_apps=0x7f140208;
    public static final int error_message_555_fallback=0x7f140209;
    public static final int error_message_barcode_connection_failure=0x7f14020a;
    public static final int error_message_create_foodstuff_custom_unit_name=0x7f14020b;
    public static final int error_message_create_foodstuff_custom_unit_no_grams_per_unit=0x7f14020c;
    public static final int error_message_create_foodstuff_kcal_per_100=0x7f14020d;
    public static final int error_message_create_foodstuff_name=0x7f14020e;
    public static final int error_message_create_recipe_empty_name=0x7f14020f;
    public static final int error_message_general=0x7f140210;
    public static final int error_message_no_connection=0x7f140211;
    public static final int error_message_no_network=0x7f140212;
    public static final int error_message_no_results=0x7f140213;
    public static final int error_message_no_subscription=0x7f140214;
    public static final int error_message_nutrition_total_value=0x7f140215;
    public static final int error_message_request_failed=0x7f140216;
    public static final int error_message_service_unavailable=0x7f140217;
    public static final int error_message_shared_recipe_deleted=0x7f140218;
    public static final int error_message_subscription_expired=0x7f140219;
    public static final int error_message_temporary_unavailable=0x7f14021a;
    public static final int error_message_third_party_cannot_be_reached=0x7f14021b;
    public static final int error_message_unauthorized=0x7f14021c;
    public static final int error_message_unknown=0x7f14021d;
    public static final int error_message_user_not_registered=0x7f14021e;
    public static final int error_message_widget_login_required=0x7f14021f;
    public static final int error_message_wrong_input=0x7f140220;
    public static final int error_mp_blogs_alias_forbidden_chars=0x7f140221;
    public static final int error_mp_blogs_alias_too_short=0x7f140222;
    public static final int error_mp_blogs_empty_body=0x7f140223;
    public static final int error_mp_blogs_empty_title=0x7f140224;
    public static final int error_no_plan_started=0x7f140225;
    public static final int error_title_403_subscription_required=0x7f140226;
    public static final int error_title_general=0x7f140227;
    public static final int error_title_shared_recipe_deleted=0x7f140228;
    public static final int error_title_third_party_cannot_be_reached=0x7f140229;
    public static final int error_unsupported_play_services=0x7f14022a;
    public static final int error_userservice_message=0x7f14022b;
    public static final int firebase_database_url=0x7f140233;
    public static final int gcm_defaultSenderId=0x7f140234;
    public static final int generic_amount=0x7f140235;
    public static final int generic_bmi=0x7f140236;
    public static final int generic_connect=0x7f140237;
    public static final int generic_conversion_unit=0x7f140238;
    public static final int generic_copied_recipe_name_template=0x7f140239;
    public static final int generic_daily_calorie_intake=0x7f14023a;
    public static final int generic_diet_52=0x7f14023b;
    public static final int generic_edited_recipe_template=0x7f14023c;
    public static final int generic_from_weight_to_weight_template=0x7f14023d;
    public static final int generic_goal_pace_deadline=0x7f14023e;
    public static final int generic_google_fit=0x7f14023f;
    public static final int generic_ingredient=0x7f140240;
    public static final int generic_kcal_burned=0x7f140241;
    public static final int generic_kcal_eaten=0x7f140242;
    public static final int generic_kcal_per_port=0x7f140243;
    public static final int generic_kcal_per_port_template=0x7f140244;
    public static final int generic_kcal_per_portion=0x7f140245;
    public static final int generic_keep_weight_warning=0x7f140246;
    public static final int generic_km_per_day=0x7f140247;
    public static final int generic_left_of=0x7f140248;
    public static final int generic_minutes=0x7f140249;
    public static final int generic_moving_distance=0x7f14024a;
    public static final int generic_name=0x7f14024b;
    public static final int generic_new=0x7f14024c;
    public static final int generic_open=0x7f14024d;
    public static final int generic_over_as_over_limit=0x7f14024e;
    public static final int generic_per_100_ml=0x7f14024f;
    public static final int generic_per_100g=0x7f140250;
    public static final int generic_physical_activity=0x7f140251;
    public static final int generic_pieces=0x7f140252;
    public static final int generic_port=0x7f140253;
    public static final int generic_quick_log_item_name=0x7f140254;
    public static final int generic_raw_weight=0x7f140255;
    public static final int generic_recommended_short=0x7f140256;
    public static final int generic_register=0x7f140257;
    public static final int generic_steps=0x7f140258;
    public static final int generic_steps_per_day=0x7f140259;
    public static final int generic_target_weight=0x7f14025a;
    public static final int generic_today=0x7f14025b;
    public static final int generic_tomorrow=0x7f14025c;
    public static final int generic_unit=0x7f14025d;
    public static final int generic_unit_cl=0x7f14025e;
    public static final int generic_unit_cm=0x7f14025f;
    public static final int generic_unit_dl=0x7f140260;
    public static final int generic_unit_g=0x7f140261;
    public static final int generic_unit_gram=0x7f140262;
    public static final int generic_unit_hg=0x7f140263;
    public static final int generic_unit_kcal=0x7f140264;
    public static final int generic_unit_kg=0x7f140265;
    public static final int generic_unit_km=0x7f140266;
    public static final int generic_unit_krm=0x7f140267;
    public static final int generic_unit_l=0x7f140268;
    public static final int generic_unit_m=0x7f140269;
    public static final int generic_unit_min=0x7f14026a;
    public static final int generic_unit_ml=0x7f14026b;
    public static final int generic_unit_msk=0x7f14026c;
    public static final int generic_unit_tsk=0x7f14026d;
    public static final int generic_until_date_template=0x7f14026e;
    public static final int generic_via=0x7f14026f;
    public static final int generic_week_no=0x7f140270;
    public static final int generic_yesterday=0x7f140271;
    public static final int google_api_key=0x7f140272;
    public static final int google_app_id=0x7f140273;
    public static final int google_crash_reporting_api_key=0x7f140274;
    public static final int google_storage_bucket=0x7f140275;
    public static final int health_consent_boilerplate_sample=0x7f140276;
    public static final int health_consent_content_sample=0x7f140277;
    public static final int health_consent_description_sample=0x7f140278;
    public static final int health_data_consent_existing_users_step2_description_1=0x7f140279;
    public static final int health_data_consent_existing_users_step2_description_2=0x7f14027a;
    public static final int health_data_consent_existing_users_step2_title=0x7f14027b;
    public static final int health_data_consent_existing_users_step3_description_1=0x7f14027c;
    public static final int health_data_consent_existing_users_step3_description_2=0x7f14027d;
    public static final int health_data_consent_existing_users_step3_title=0x7f14027e;
    public static final int health_data_consent_new_users_step2_description=0x7f14027f;
    public static final int health_data_consent_new_users_step2_title=0x7f140280;
    public static final int health_data_consent_new_users_step3_description_1=0x7f140281;
    public static final int health_data_consent_new_users_step3_description_2=0x7f140282;
    public static final int health_data_consent_new_users_step3_title=0x7f140283;
    public static final int hint_create_custom_unit=0x7f140285;
    public static final int hint_create_foodstuff_alcohol=0x7f140286;
    public static final int hint_create_foodstuff_brand=0x7f140287;
    public static final int hint_create_foodstuff_carbohydrates=0x7f140288;
    public static final int hint_create_foodstuff_fat=0x7f140289;
    public static final int hint_create_foodstuff_gram_per_milliliter=0x7f14028a;
    public static final int hint_create_foodstuff_kcal1=0x7f14028b;
    public static final int hint_create_foodstuff_name=0x7f14028c;
    public static final int hint_create_foodstuff_protein=0x7f14028d;
    public static final int hint_create_recipe_instructions=0x7f14028e;
    public static final int hint_create_recipe_name=0x7f14028f;
    public static final int hint_custom_shopping_list_item_input=0x7f140290;
    public static final int hint_done_logging_check=0x7f140291;
    public static final int hint_done_logging_star=0x7f140292;
    public static final int hint_food_search=0x7f140293;
    public static final int hint_ingredients_search=0x7f140294;
    public static final int hint_log_recipe_edit_ingredients=0x7f140295;
    public static final int hint_mp_blogs_comment_input=0x7f140296;
    public static final int hint_mp_blogs_post_editor_body=0x7f140297;
    public static final int hint_mp_blogs_post_editor_title=0x7f140298;
    public static final int hint_mp_blogs_register_alias=0x7f140299;
    public static final int hint_new_profile=0x7f14029a;
    public static final int hint_optional=0x7f14029b;
    public static final int hint_preferred_unit=0x7f14029c;
    public static final int hint_recipe_instruction_step=0x7f14029d;
    public static final int hint_recipe_search=0x7f14029e;
    public static final int hint_required=0x7f14029f;
    public static final int hint_search_activity=0x7f1402a0;
    public static final int hint_weekly_overview_new_placement=0x7f1402a1;
    public static final int hours_plural=0x7f1402a2;
    public static final int hours_singular=0x7f1402a3;
    public static final int label_10_percent_goal_completed_info=0x7f1402ac;
    public static final int label_30_days_challenge=0x7f1402ad;
    public static final int label_5_days_food_logging_challenge_logbook_active_card_description=0x7f1402ae;
    public static final int label_5_days_food_logging_challenge_logbook_card_title=0x7f1402af;
    public static final int label_5_days_food_logging_challenge_logbook_inactive_card_description=0x7f1402b0;
    public static final int label_5_days_food_logging_description_after_joining=0x7f1402b1;
    public static final int label_5_days_food_logging_description_before_joining=0x7f1402b2;
    public static final int label_about_bmi=0x7f1402b3;
    public static final int label_about_google_fit_message=0x7f1402b4;
    public static final int label_about_google_fit_title=0x7f1402b5;
    public static final int label_about_kcal_level=0x7f1402b6;
    public static final int label_about_me=0x7f1402b7;
    public static final int label_about_program=0x7f1402b8;
    public static final int label_about_settings_section_header=0x7f1402b9;
    public static final int label_about_weight_loss_pace=0x7f1402ba;
    public static final int label_about_weight_loss_pace_title=0x7f1402bb;
    public static final int label_acceptable_weight=0x7f1402bc;
    public static final int label_account=0x7f1402bd;
    public static final int label_achievement_flow_another_goal_body=0x7f1402be;
    public static final int label_achievement_flow_final_goal_title=0x7f1402bf;
    public static final int label_achievement_flow_first_goal_body=0x7f1402c0;
    public static final int label_achievement_flow_partial_goal_header=0x7f1402c1;
    public static final int label_achievement_flow_percentage_goal_5_body=0x7f1402c2;
    public static final int label_achievement_flow_percentage_goal_header=0x7f1402c3;
    public static final int label_achievement_flow_plan_picker_header=0x7f1402c4;
    public static final int label_achievement_flow_plan_picker_title=0x7f1402c5;
    public static final int label_achievement_flow_stay_strong_header=0x7f1402c6;
    public static final int label_achievement_flow_stay_strong_title=0x7f1402c7;
    public static final int label_achievement_flow_upcoming_goal_body1=0x7f1402c8;
    public static final int label_achievement_flow_upcoming_goal_body2=0x7f1402c9;
    public static final int label_achievement_flow_upcoming_goal_header=0x7f1402ca;
    public static final int label_achievement_flow_upcoming_goal_title=0x7f1402cb;
    public static final int label_active_challenges_template=0x7f1402cc;
    public static final int label_activity_aerobics=0x7f1402cd;
    public static final int label_activity_american_football=0x7f1402ce;
    public static final int label_activity_archery=0x7f1402cf;
    public static final int label_activity_australian_football=0x7f1402d0;
    public static final int label_activity_back_country_skiing=0x7f1402d1;
    public static final int label_activity_badminton=0x7f1402d2;
    public static final int label_activity_barre=0x7f1402d3;
    public static final int label_activity_baseball=0x7f1402d4;
    public static final int label_activity_basketball=0x7f1402d5;
    public static final int label_activity_beach_volleyball=0x7f1402d6;
    public static final int label_activity_biathlon=0x7f1402d7;
    public static final int label_activity_biking=0x7f1402d8;
    public static final int label_activity_bowling=0x7f1402d9;
    public static final int label_activity_boxing=0x7f1402da;
    public static final int label_activity_calisthenics=0x7f1402db;
    public static final int label_activity_circuit_training=0x7f1402dc;
    public static final int label_activity_climbing=0x7f1402dd;
    public static final int label_activity_core_training=0x7f1402de;
    public static final int label_activity_cricket=0x7f1402df;
    public static final int label_activity_cross_country_skiing=0x7f1402e0;
    public static final int label_activity_cross_skating=0x7f1402e1;
    public static final int label_activity_crossfit=0x7f1402e2;
    public static final int label_activity_curling=0x7f1402e3;
    public static final int label_activity_dance=0x7f1402e4;
    public static final int label_activity_disc_sports=0x7f1402e5;
    public static final int label_activity_diving=0x7f1402e6;
    public static final int label_activity_downhill_skiing=0x7f1402e7;
    public static final int label_activity_elliptical=0x7f1402e8;
    public static final int label_activity_equestian_sport=0x7f1402e9;
    public static final int label_activity_ergometer=0x7f1402ea;
    public static final int label_activity_fencing=0x7f1402eb;
    public static final int label_activity_fishing=0x7f1402ec;
    public static final int label_activity_fitness_gaming=0x7f1402ed;
    public static final int label_activity_flexibility=0x7f1402ee;
    public static final int label_activity_frisbee=0x7f1402ef;
    public static final int label_activity_functional_strength_training=0x7f1402f0;
    public static final int label_activity_gardening=0x7f1402f1;
    public static final int label_activity_golf=0x7f1402f2;
    public static final int label_activity_gymnastics=0x7f1402f3;
    public static final int label_activity_hand_cycling=0x7f1402f4;
    public static final int label_activity_handball=0x7f1402f5;
    public static final int label_activity_handbiking=0x7f1402f6;
    public static final int label_activity_hiit=0x7f1402f7;
    public static final int label_activity_hiking=0x7f1402f8;
    public static final int label_activity_hockey=0x7f1402f9;
    public static final int label_activity_horseback_riding=0x7f1402fa;
    public static final int label_activity_housework=0x7f1402fb;
    public static final int label_activity_hunting=0x7f1402fc;
    public static final int label_activity_ice_skating=0x7f1402fd;
    public static final int label_activity_indoor_skating=0x7f1402fe;
    public static final int label_activity_interval_training=0x7f1402ff;
    public static final int label_activity_jogging=0x7f140300;
    public static final int label_activity_jumping_rope=0x7f140301;
    public static final int label_activity_kayaking=0x7f140302;
    public static final int label_activity_kcal=0x7f140303;
    public static final int label_activity_kettlebell_training=0x7f140304;
    public static final int label_activity_kickboxing=0x7f140305;
    public static final int label_activity_kite_skiing=0x7f140306;
    public static final int label_activity_kitesurfing=0x7f140307;
    public static final int label_activity_lacrosse=0x7f140308;
    public static final int label_activity_logged_and_added_to_daily_budget=0x7f140309;
    public static final int label_activity_logging_feedback1=0x7f14030a;
    public static final int label_activity_logging_feedback10=0x7f14030b;
    public static final int label_activity_logging_feedback11=0x7f14030c;
    public static final int label_activity_logging_feedback12=0x7f14030d;
    public static final int label_activity_logging_feedback2=0x7f14030e;
    public static final int label_activity_logging_feedback3=0x7f14030f;
    public static final int label_activity_logging_feedback4=0x7f140310;
    public static final int label_activity_logging_feedback5=0x7f140311;
    public static final int label_activity_logging_feedback6=0x7f140312;
    public static final int label_activity_logging_feedback7=0x7f140313;
    public static final int label_activity_logging_feedback8=0x7f140314;
    public static final int label_activity_logging_feedback9=0x7f140315;
    public static final int label_activity_martial_arts=0x7f140316;
    public static final int label_activity_meditation=0x7f140317;
    public static final int label_activity_minutes=0x7f140318;
    public static final int label_activity_mixed_cardio=0x7f140319;
    public static final int label_activity_mixed_metabolic_cardio_training=0x7f14031a;
    public static final int label_activity_mountain_biking=0x7f14031b;
    public static final int label_activity_nording_walking=0x7f14031c;
    public static final int label_activity_other=0x7f14031d;
    public static final int label_activity_p90x_exercises=0x7f14031e;
    public static final int label_activity_paddle_sport=0x7f14031f;
    public static final int label_activity_paragliding=0x7f140320;
    public static final int label_activity_pilates=0x7f140321;
    public static final int label_activity_polo=0x7f140322;
    public static final int label_activity_preparation_and_recovery=0x7f140323;
    public static final int label_activity_racquetball=0x7f140324;
    public static final int label_activity_road_biking=0x7f140325;
    public static final int label_activity_roller_skiing=0x7f140326;
    public static final int label_activity_rollerblading=0x7f140327;
        // Week vs month logging statistics
        public static final int label_week_vs_month_logging_statistics_days_per_week = 0x7f140700;
        public static final int label_week_vs_month_logging_statistics_last_3_weeks = 0x7f140701;
        public static final int label_week_vs_month_logging_statistics_last_4_weeks = 0x7f140702;
        public static final int label_week_vs_month_logging_statistics_last_7_days = 0x7f140703;

        // Weekly mood
        public static final int label_weekly_mood_graph_no_data = 0x7f140704;

        // Weekly nutrition
        public static final int label_weekly_nutrition_card_title = 0x7f140705;
        public static final int label_weekly_nutrition_daily_distribution = 0x7f140706;
        public static final int label_weekly_nutrition_daily_distribution_empty_message = 0x7f140707;
        public static final int label_weekly_nutrition_learn_more_body1 = 0x7f140708;
        public static final int label_weekly_nutrition_learn_more_body2 = 0x7f140709;
        public static final int label_weekly_nutrition_learn_more_body3 = 0x7f14070a;
        public static final int label_weekly_nutrition_learn_more_subtitle1 = 0x7f14070b;
        public static final int label_weekly_nutrition_learn_more_subtitle2 = 0x7f14070c;
        public static final int label_weekly_nutrition_learn_more_subtitle3 = 0x7f14070d;
        public static final int label_weekly_nutrition_learn_more_title = 0x7f14070e;
        public static final int label_weekly_nutritions_empty_message = 0x7f14070f;
        public static final int label_weekly_nutritions_message = 0x7f140710;

        // Weight / waist
        public static final int label_weight = 0x7f140711;
        public static final int label_weight_and_measurements = 0x7f140712;
        public static final int label_weight_and_waist = 0x7f140713;
        public static final int label_weight_curve = 0x7f140714;
        public static final int label_weight_loss_template = 0x7f140715;
        public static final int label_weight_override_warning = 0x7f140716;
        public static final int label_weight_plan_end_date_disclaimer = 0x7f140717;
        public static final int label_weight_plan_keep_weight = 0x7f140718;
        public static final int label_weight_plan_keep_weight_52 = 0x7f140719;
        public static final int label_weight_plan_lose_weight = 0x7f14071a;
        public static final int label_weight_plan_lose_weight_52 = 0x7f14071b;
        public static final int label_weight_plan_type = 0x7f14071c;
        public static final int label_weight_registered = 0x7f14071d;
        public static final int label_weight_to_hold = 0x7f14071e;
        public static final int label_weight_to_lose = 0x7f14071f;
        public static final int label_weight_warning_template = 0x7f140720;
        public static final int label_weightplan_ended = 0x7f140721;
        public static final int label_weightplan_ends = 0x7f140722;
        public static final int label_weightplan_started = 0x7f140723;
        public static final int label_weightplan_starts = 0x7f140724;

        // Activity vs month
        public static final int label_wek_vs_month_activity_logging_statistics_equal_positive_feedback = 0x7f140725;
        public static final int label_wek_vs_month_activity_logging_statistics_negative_feedback = 0x7f140726;
        public static final int label_wek_vs_month_activity_logging_statistics_positive_feedback = 0x7f140727;
        public static final int label_wek_vs_month_activity_logging_statistics_super_positive_feedback = 0x7f140728;

        // Food log vs month
        public static final int label_wek_vs_month_food_logging_statistics_equal_negative_feedback = 0x7f140729;
        public static final int label_wek_vs_month_food_logging_statistics_negative_feedback = 0x7f14072a;
        public static final int label_wek_vs_month_food_logging_statistics_positive_feedback = 0x7f14072b;
        public static final int label_wek_vs_month_food_logging_statistics_super_positive_feedback = 0x7f14072c;

        // Welcome
        public static final int label_welcome_page_header = 0x7f14072d;
        public static final int label_welcome_page_membership_android = 0x7f14072e;
        public static final int label_welcome_page_text = 0x7f14072f;

        // Misc labels
        public static final int label_whats_wrong_with_recipe = 0x7f140730;
        public static final int label_xmas_day_message = 0x7f140731;
        public static final int label_xmas_day_title = 0x7f140732;
        public static final int label_you_have_skipped_meal = 0x7f140733;
        public static final int label_your_activities = 0x7f140734;
        public static final int label_your_breakfast = 0x7f140735;
        public static final int label_your_challenges = 0x7f140736;
        public static final int label_your_dinner = 0x7f140737;
        public static final int label_your_last_week = 0x7f140738;
        public static final int label_your_lunch = 0x7f140739;
        public static final int label_your_snacks = 0x7f14073a;
        public static final int label_your_steps = 0x7f14073b;
        public static final int label_your_supper = 0x7f14073c;
        public static final int label_your_week = 0x7f14073d;
        public static final int label_your_week_card_empty_message = 0x7f14073e;
        public static final int label_your_week_card_message = 0x7f14073f;
        public static final int label_your_weekly_menu = 0x7f140740;

        // Media
        public static final int media_file_provider_authority = 0x7f14079f;

        // Menu welcome
        public static final int menu_welcome_text_se = 0x7f1407a0;
        public static final int menu_welcome_title_se = 0x7f1407a1;

        // Next goal
        public static final int next_goal_body_text_lower_recommended_kcal = 0x7f1407e3;
        public static final int next_goal_body_text_min_recommended_kcal = 0x7f1407e4;
        public static final int next_goal_body_text_same_recommended_kcal = 0x7f1407e5;

        // Popups
        public static final int popup_button_title_challenge_completed = 0x7f1407ed;
        public static final int popup_button_title_failed_challenge_maybe_later = 0x7f1407ee;
        public static final int popup_button_title_leave_challenge = 0x7f1407ef;
        public static final int popup_message_5_days_food_logging_challenge_completed = 0x7f1407f0;
        public static final int popup_message_activities_overview_info = 0x7f1407f1;
        public static final int popup_message_activities_overview_info_android = 0x7f1407f2;
        public static final int popup_message_activity_logging_persistence_info = 0x7f1407f3;
        public static final int popup_message_ask_for_feedback = 0x7f1407f4;
        public static final int popup_message_ask_for_review = 0x7f1407f5;
        public static final int popup_message_ask_for_review_or_feedback = 0x7f1407f6;
        public static final int popup_message_camera_access_perm_denied = 0x7f1407f7;
        public static final int popup_message_camera_access_rationale = 0x7f1407f8;
        public static final int popup_message_clear_all_filters_warning = 0x7f1407f9;
        public static final int popup_message_clear_all_tags_warning = 0x7f1407fa;
        public static final int popup_message_delete_foodstuff_warning = 0x7f1407fb;
        public static final int popup_message_delete_recipe_warning = 0x7f1407fc;
        public static final int popup_message_discard_edited_recipe_warning = 0x7f1407fd;
        public static final int popup_message_discard_recipe_warning = 0x7f1407fe;
        public static final int popup_message_disconnect_third_party = 0x7f1407ff;
        public static final int popup_message_disconnect_third_party_access_denied = 0x7f140800;
        public static final int popup_message_edit_recipe_warning = 0x7f140801;
        public static final int popup_message_failed_challenge = 0x7f140802;
        public static final int popup_message_food_and_activity_logging_statistics_info = 0x7f140803;
        public static final int popup_message_gf_weight_sync_reconnect = 0x7f140804;
        public static final int popup_message_leave_challenge = 0x7f140805;
        public static final int popup_message_logged_food_you_tab_calorie_balance = 0x7f140806;
        public static final int popup_message_logged_food_you_tab_past_weeks = 0x7f140807;
        public static final int popup_message_logged_food_you_tab_this_week = 0x7f140808;
        public static final int popup_message_logout_warning = 0x7f140809;
        public static final int popup_message_menu_settings_abort = 0x7f14080a;
        public static final int popup_message_mp_blogs_register_alias = 0x7f14080b;
        public static final int popup_message_recipe_picture_permissions_denied = 0x7f14080c;
        public static final int popup_message_recipe_picture_permissions_rationale = 0x7f14080d;
        public static final int popup_message_restart_plan_discard = 0x7f14080e;
        public static final int popup_message_restart_weightplan_warning = 0x7f14080f;
        public static final int popup_message_share_system_recipe_disclaimer = 0x7f140810;
        public static final int popup_message_share_user_recipe_disclaimer = 0x7f140811;
        public static final int popup_message_shared_recipe_saved = 0x7f140812;
        public static final int popup_message_start_plan_discard = 0x7f140813;
        public static final int popup_message_unknown_barcode = 0x7f140814;
        public static final int popup_message_week_vs_month_activity_logging_info = 0x7f140815;
        public static final int popup_message_week_vs_month_logging_statistics_info = 0x7f140816;
        public static final int popup_title_activities_overview_info = 0x7f140817;
        public static final int popup_title_activity_logging_statistics_info = 0x7f140818;
        public static final int popup_title_ask_for_feedback = 0x7f140819;
        public static final int popup_title_ask_for_review = 0x7f14081a;
        public static final int popup_title_ask_for_review_or_feedback = 0x7f14081b;
        public static final int popup_title_camera_access_perm_denied = 0x7f14081c;
        public static final int popup_title_camera_access_rationale = 0x7f14081d;
        public static final int popup_title_chose_food_to_create_and_log = 0x7f14081e;
        public static final int popup_title_completed_challenge = 0x7f14081f;
        public static final int popup_title_delete_food_warning = 0x7f140820;
        public static final int popup_title_discard_edited_recipe_warning = 0x7f140821;
        public static final int popup_title_discard_recipe_warning = 0x7f140822;
        public static final int popup_title_disconnect_third_party = 0x7f140823;
        public static final int popup_title_disconnect_third_party_access_denied = 0x7f140824;
        public static final int popup_title_edit_nutritions = 0x7f140825;
        public static final int popup_title_edit_recipe_warning = 0x7f140826;
        public static final int popup_title_empty_shopping_list_warning = 0x7f140827;
        public static final int popup_title_failed_challenge = 0x7f140828;
        public static final int popup_title_first_goal_reached = 0x7f140829;
        public static final int popup_title_food_and_activity_logging_statistics_info = 0x7f14082a;
        public static final int popup_title_food_logging_persistence_statistics_info = 0x7f14082b;
        public static final int popup_title_gf_weight_sync_reconnect = 0x7f14082c;
        public static final int popup_title_goal_reached = 0x7f14082d;
        public static final int popup_title_leave_challenge = 0x7f14082e;
        public static final int popup_title_logged_food_you_tab_about_calorie_balance = 0x7f14082f;
        public static final int popup_title_mp_blogs_register_alias = 0x7f140830;
        public static final int popup_title_pick_cover = 0x7f140831;
        public static final int popup_title_pick_recipe_image = 0x7f140832;
        public static final int popup_title_pick_waist = 0x7f140833;
        public static final int popup_title_pick_weight = 0x7f140834;
        public static final int popup_title_recipe_picture_permissions_denied = 0x7f140835;
        public static final int popup_title_recipe_picture_permissions_rationale = 0x7f140836;
        public static final int popup_title_restart_plan_discard = 0x7f140837;
        public static final int popup_title_restart_weightplan_warning = 0x7f140838;
        public static final int popup_title_share_recipe_disclaimer = 0x7f140839;
        public static final int popup_title_shared_recipe_saved = 0x7f14083a;
        public static final int popup_title_start_plan_discard = 0x7f14083b;
        public static final int popup_title_unknown_barcode = 0x7f14083c;
        public static final int popup_title_weight_plan_completed = 0x7f14083d;

        // Portion
        public static final int portion_numberless = 0x7f14083e;

        // Product improvement
        public static final int product_improvement_consent_button_title_approve = 0x7f14083f;
        public static final int product_improvement_consent_button_title_decline = 0x7f140840;

        // Project
        public static final int project_id = 0x7f140841;

        // Recipes / Oblera
        public static final int recipes_searchbar_placeholder_user = 0x7f140875;
        public static final int schacc_conf_client_name = 0x7f140877;
        public static final int schacc_conf_redirect_host = 0x7f140878;
        public static final int oblera_account_client_id = 0x7f140879;
        public static final int oblera_account_legacy_client_id = 0x7f14087a;
        public static final int oblera_account_legacy_client_secret = 0x7f14087b;
        public static final int oblera_account_redirect_uri = 0x7f14087c;
        public static final int oblera_account_scheme = 0x7f14087d;

        // Screen titles
        public static final int screen_title_5_days_food_logging_challenge = 0x7f14087e;
        public static final int screen_title_activity_logging_persistence = 0x7f14087f;
        public static final int screen_title_activity_logging_statistics = 0x7f140880;
        public static final int screen_title_add = 0x7f140881;
        public static final int screen_title_add_ingredient = 0x7f140882;
        public static final int screen_title_article = 0x7f140883;
        public static final int screen_title_beta = 0x7f140884;
        public static final int screen_title_blogs = 0x7f140885;
        public static final int screen_title_copy_meal = 0x7f140886;
        public static final int screen_title_copy_recipe = 0x7f140887;
        public static final int screen_title_create_foodstuff = 0x7f140888;
        public static final int screen_title_create_recipe = 0x7f140889;
        public static final int screen_title_customise_weekly_menu = 0x7f14088a;
        public static final int screen_title_daily_calorie_intake = 0x7f14088b;
        public static final int screen_title_edit_fast_days = 0x7f14088c;
        public static final int screen_title_edit_foodstuff = 0x7f14088d;
        public static final int screen_title_edit_ingredient = 0x7f14088e;
        public static final int screen_title_edit_instructions_step = 0x7f14088f;
        public static final int screen_title_edit_recipe = 0x7f140890;
        public static final int screen_title_edit_recipe_for_logging = 0x7f140891;
        public static final int screen_title_edit_start_waist = 0x7f140892;
        public static final int screen_title_edit_start_weight = 0x7f140893;
        public static final int screen_title_favorite_items = 0x7f140894;
        public static final int screen_title_filters = 0x7f140895;
        public static final int screen_title_food_logging_statistics = 0x7f140896;
        public static final int screen_title_internal_web_page = 0x7f140897;
        public static final int screen_title_log_kcal = 0x7f140898;
        public static final int screen_title_log_meal = 0x7f140899;
        public static final int screen_title_meeting_places_blogs = 0x7f14089a;
        public static final int screen_title_mp_blogs_comment_editor = 0x7f14089b;
        public static final int screen_title_mp_blogs_create_post = 0x7f14089c;
        public static final int screen_title_mp_blogs_edit_post = 0x7f14089d;
        public static final int screen_title_mp_blogs_post = 0x7f14089e;
        public static final int screen_title_my_page = 0x7f14089f;
        public static final int screen_title_new_instructions_step = 0x7f1408a0;
        public static final int screen_title_partial_goal_preview = 0x7f1408a1;
        public static final int screen_title_partial_goals = 0x7f1408a2;
        public static final int screen_title_personal_details = 0x7f1408a3;
        public static final int screen_title_planned_food_template = 0x7f1408a4;
        public static final int screen_title_profile = 0x7f1408a5;
        public static final int screen_title_publisher = 0x7f1408a6;
        public static final int screen_title_registered_waists = 0x7f1408a7;
        public static final int screen_title_registered_weights = 0x7f1408a8;
        public static final int screen_title_report_recipe = 0x7f1408a9;
        public static final int screen_title_restart_plan = 0x7f1408aa;
        public static final int screen_title_settings = 0x7f1408ab;
        public static final int screen_title_share_preview = 0x7f1408ac;
        public static final int screen_title_shopping_list = 0x7f1408ad;
        public static final int screen_title_social_tab = 0x7f1408ae;
        public static final int screen_title_start_new_program = 0x7f1408af;
        public static final int screen_title_start_plan = 0x7f1408b0;
        public static final int screen_title_start_plan_partial_goal_summary = 0x7f1408b1;
        public static final int screen_title_start_plan_partial_goals_onboarding = 0x7f1408b2;
        public static final int screen_title_start_plan_pick_birthday = 0x7f1408b3;
        public static final int screen_title_start_plan_pick_diet = 0x7f1408b4;
        public static final int screen_title_start_plan_pick_gender = 0x7f1408b5;
        public static final int screen_title_start_plan_pick_height = 0x7f1408b6;
        public static final int screen_title_start_plan_pick_waist = 0x7f1408b7;
        public static final int screen_title_start_program_about_you = 0x7f1408b8;
        public static final int screen_title_start_program_goal_weight = 0x7f1408b9;
        public static final int screen_title_start_program_my_program = 0x7f1408ba;
        public static final int screen_title_start_program_next_steps = 0x7f1408bb;
        public static final int screen_title_start_program_reach_your_goal = 0x7f1408bc;
        public static final int screen_title_start_weight_program_changes = 0x7f1408bd;
        public static final int screen_title_switch_breakfast = 0x7f1408be;
        public static final int screen_title_switch_dinner = 0x7f1408bf;
        public static final int screen_title_switch_lunch = 0x7f1408c0;
        public static final int screen_title_switch_snack = 0x7f1408c1;
        public static final int screen_title_switch_supper = 0x7f1408c2;
        public static final int screen_title_tags = 0x7f1408c3;
        public static final int screen_title_top_logged_food = 0x7f1408c4;
        public static final int screen_title_update = 0x7f1408c5;
        public static final int screen_title_user_items = 0x7f1408c6;
        public static final int screen_title_visible_meals = 0x7f1408c7;
        public static final int screen_title_weekly_insights = 0x7f1408c8;
        public static final int screen_title_weekly_menu = 0x7f1408c9;
        public static final int screen_title_weekly_nutrition = 0x7f1408ca;
        public static final int screen_title_weight_waist_statistics = 0x7f1408cb;
        public static final int screen_title_weightplan = 0x7f1408cc;
        public static final int screen_title_your_profile = 0x7f1408cd;

        // Shortcuts
        public static final int shortcut_id_barcode_scanner = 0x7f1408d3;
        public static final int shortcut_id_quick_kcal = 0x7f1408d4;
        public static final int shortcut_id_shopping_list = 0x7f1408d5;

        // Stories
        public static final int story_author_andreas_lycke = 0x7f1408dd;
        public static final int story_author_silje = 0x7f1408de;
        public static final int story_back_to_challenge_button_title = 0x7f1408df;
        public static final int story_check_community_final_page_cta_title = 0x7f1408e0;
        public static final int story_check_community_final_page_text = 0x7f1408e1;
        public static final int story_check_community_final_page_title = 0x7f1408e2;
        public static final int story_check_menu_final_page_cta_title = 0x7f1408e3;
        public static final int story_check_menu_final_page_text = 0x7f1408e4;
        public static final int story_check_menu_final_page_title = 0x7f1408e5;
        public static final int story_log_activity_final_page_cta_title = 0x7f1408e6;
        public static final int story_log_activity_final_page_text = 0x7f1408e7;
        public static final int story_log_activity_final_page_title = 0x7f1408e8;
        public static final int story_log_food_final_page_cta_title = 0x7f1408e9;
        public static final int story_log_food_final_page_text = 0x7f1408ea;
        public static final int story_log_food_final_page_title = 0x7f1408eb;
        public static final int story_name_check_community = 0x7f1408ec;
        public static final int story_name_check_menu = 0x7f1408ed;
        public static final int story_name_log_activity = 0x7f1408ee;
        public static final int story_name_log_food = 0x7f1408ef;
        public static final int story_name_scan_and_log = 0x7f1408f0;
        public static final int story_no_check_community_page1_text = 0x7f1408f1;
        public static final int story_no_check_community_page1_title = 0x7f1408f2;
        public static final int story_no_check_community_page2_text = 0x7f1408f3;
        public static final int story_no_check_community_page2_title = 0x7f1408f4;
        public static final int story_no_check_community_page3_text = 0x7f1408f5;
        public static final int story_no_check_community_page3_title = 0x7f1408f6;
        public static final int story_no_check_community_page4_text = 0x7f1408f7;
        public static final int story_no_check_community_page4_title = 0x7f1408f8;
        public static final int story_no_check_community_page5_text = 0x7f1408f9;
        public static final int story_no_check_community_page5_title = 0x7f1408fa;
        public static final int story_no_check_community_page6_text = 0x7f1408fb;
        public static final int story_no_check_community_page6_title = 0x7f1408fc;
        public static final int story_no_check_menu_page1_text = 0x7f1408fd;
        public static final int story_no_check_menu_page1_title = 0x7f1408fe;
        public static final int story_no_check_menu_page2_text = 0x7f1408ff;
        public static final int story_no_check_menu_page2_title = 0x7f140900;
        public static final int story_no_check_menu_page3_text = 0x7f140901;
        public static final int story_no_check_menu_page3_title = 0x7f140902;
        public static final int story_no_check_menu_page4_text = 0x7f140903;
        public static final int story_no_check_menu_page4_title = 0x7f140904;
        public static final int story_no_check_menu_page5_text = 0x7f140905;
        public static final int story_no_check_menu_page5_title = 0x7f140906;
        public static final int story_no_log_activity_page1_text = 0x7f140907;
        public static final int story_no_log_activity_page1_title = 0x7f140908;
        public static final int story_no_log_activity_page2_text = 0x7f140909;
        public static final int story_no_log_activity_page2_title = 0x7f14090a;
        public static final int story_no_log_activity_page3_text = 0x7f14090b;
        public static final int story_no_log_activity_page3_title = 0x7f14090c;
        public static final int story_no_log_activity_page4_text = 0x7f14090d;
        public static final int story_no_log_activity_page4_title = 0x7f14090e;
        public static final int story_no_log_activity_page5_text = 0x7f14090f;
        public static final int story_no_log_activity_page5_title = 0x7f140910;
        public static final int story_no_log_activity_page6_text = 0x7f140911;
        public static final int story_no_log_activity_page6_title = 0x7f140912;
        public static final int story_no_log_food_page1_text = 0x7f140913;
        public static final int story_no_log_food_page1_title = 0x7f140914;
        public static final int story_no_log_food_page2_text = 0x7f140915;
        public static final int story_no_log_food_page2_title = 0x7f140916;
        public static final int story_no_log_food_page3_text = 0x7f140917;
        public static final int story_no_log_food_page3_title = 0x7f140918;
        public static final int story_no_log_food_page4_text = 0x7f140919;
        public static final int story_no_log_food_page4_title = 0x7f14091a;
        public static final int story_no_log_food_page5_text = 0x7f14091b;
        public static final int story_no_log_food_page5_title = 0x7f14091c;
        public static final int story_no_log_food_page6_text = 0x7f14091d;
        public static final int story_no_log_food_page6_title = 0x7f14091e;
        public static final int story_no_scan_and_log_page1_text = 0x7f14091f;
        public static final int story_no_scan_and_log_page1_title = 0x7f140920;
        public static final int story_no_scan_and_log_page2_text = 0x7f140921;
        public static final int story_no_scan_and_log_page2_title = 0x7f140922;
        public static final int story_no_scan_and_log_page3_text = 0x7f140923;
        public static final int story_no_scan_and_log_page3_title = 0x7f140924;
        public static final int story_no_scan_and_log_page4_text = 0x7f140925;
        public static final int story_no_scan_and_log_page4_title = 0x7f140926;
        public static final int story_no_scan_and_log_page5_text = 0x7f140927;
        public static final int story_no_scan_and_log_page5_title = 0x7f140928;
        public static final int story_scan_and_log_final_page_cta_title = 0x7f140929;
        public static final int story_scan_and_log_final_page_text = 0x7f14092a;
        public static final int story_scan_and_log_final_page_title = 0x7f14092b;
        public static final int story_se_check_community_page1_text = 0x7f14092c;
        public static final int story_se_check_community_page1_title = 0x7f14092d;
        public static final int story_se_check_community_page2_text = 0x7f14092e;
        public static final int story_se_check_community_page2_title = 0x7f14092f;
        public static final int story_se_check_community_page3_text = 0x7f140930;
        public static final int story_se_check_community_page3_title = 0x7f140931;
        public static final int story_se_check_community_page4_text = 0x7f140932;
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
