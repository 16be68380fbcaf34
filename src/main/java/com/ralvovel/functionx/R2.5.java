package com.ralvovel.functionx;

/**
 * Holds resource numbers as public static final int fields, grouped by kind into nested classes.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * Changing a number here does not reach classes already compiled against it until they are rebuilt
 * as well. Because each field is a constant expression, it may be used as a switch case label or
 * an annotation element value, where a non-final field would be rejected.
 */
public final class R2 {

    /**
     * Ids run without a gap from 4076 to 4254, one per field, so this class holds 179 values and
     * no two fields share a number. Fields follow plain string order of their names, and each
     * field takes the next number. Adding a name in the middle therefore shifts every later value
     * by one.
     */
    public static final class id {
        /**
         * Names beginning with a capital letter come first because capitals have lower character
         * codes than small letters. For example, 'T' is 84 and 'a' is 97, so Translate (4099)
         * comes just before aac (4100).
         */
        public static final int ALT = 4076;
        public static final int BOTTOM_END = 4077;
        public static final int BOTTOM_START = 4078;
        public static final int BaseQuickAdapter_databinding_support = 4079;
        public static final int BaseQuickAdapter_dragging_support = 4080;
        public static final int BaseQuickAdapter_swiping_support = 4081;
        public static final int BaseQuickAdapter_viewholder_support = 4082;
        public static final int CTRL = 4083;
        /**
         * FUNCTION precedes FixedBehind because the second characters compare as 'U' (85) against
         * 'i' (105). Order is by character code, not by case-insensitive spelling.
         */
        public static final int FUNCTION = 4084;
        public static final int FixedBehind = 4085;
        public static final int FixedFront = 4086;
        public static final int GoogleAuth = 4087;
        public static final int META = 4088;
        public static final int MatchLayout = 4089;
        public static final int NO_DEBUG = 4090;
        public static final int SHIFT = 4091;
        public static final int SHOW_ALL = 4092;
        public static final int SHOW_PATH = 4093;
        public static final int SHOW_PROGRESS = 4094;
        public static final int SYM = 4095;
        public static final int Scale = 4096;
        public static final int TOP_END = 4097;
        public static final int TOP_START = 4098;
        public static final int Translate = 4099;
        public static final int aac = 4100;
        public static final int aacEld = 4101;
        public static final int abl_appbar = 4102;
        public static final int accelerate = 4103;
        public static final int accessibility_action_clickable_span = 4104;
        /**
         * The 32 custom action ids, with suffixes 0 to 31, take 4105 to 4136, but they follow text
         * order rather than numeric order of the suffix. _1 is 4106, _10 to _19 follow at 4107 to
         * 4116, and _2 comes only at 4117. Computing one of these ids as
         * accessibility_custom_action_0 plus an index gives the wrong field for any index above 1.
         */
        public static final int accessibility_custom_action_0 = 4105;
        public static final int accessibility_custom_action_1 = 4106;
        public static final int accessibility_custom_action_10 = 4107;
        public static final int accessibility_custom_action_11 = 4108;
        public static final int accessibility_custom_action_12 = 4109;
        public static final int accessibility_custom_action_13 = 4110;
        public static final int accessibility_custom_action_14 = 4111;
        public static final int accessibility_custom_action_15 = 4112;
        public static final int accessibility_custom_action_16 = 4113;
        public static final int accessibility_custom_action_17 = 4114;
        public static final int accessibility_custom_action_18 = 4115;
        public static final int accessibility_custom_action_19 = 4116;
        public static final int accessibility_custom_action_2 = 4117;
        public static final int accessibility_custom_action_20 = 4118;
        public static final int accessibility_custom_action_21 = 4119;
        public static final int accessibility_custom_action_22 = 4120;
        public static final int accessibility_custom_action_23 = 4121;
        public static final int accessibility_custom_action_24 = 4122;
        public static final int accessibility_custom_action_25 = 4123;
        public static final int accessibility_custom_action_26 = 4124;
        public static final int accessibility_custom_action_27 = 4125;
        public static final int accessibility_custom_action_28 = 4126;
        public static final int accessibility_custom_action_29 = 4127;
        public static final int accessibility_custom_action_3 = 4128;
        public static final int accessibility_custom_action_30 = 4129;
        public static final int accessibility_custom_action_31 = 4130;
        public static final int accessibility_custom_action_4 = 4131;
        public static final int accessibility_custom_action_5 = 4132;
        public static final int accessibility_custom_action_6 = 4133;
        public static final int accessibility_custom_action_7 = 4134;
        public static final int accessibility_custom_action_8 = 4135;
        public static final int accessibility_custom_action_9 = 4136;
        /**
         * action0 sorts before actionDown because '0' (48) is lower than 'D' (68).
         */
        public static final int action0 = 4137;
        public static final int actionDown = 4138;
        public static final int actionDownUp = 4139;
        public static final int actionUp = 4140;
        public static final int action_bar = 4141;
        public static final int action_bar_activity_content = 4142;
        public static final int action_bar_container = 4143;
        public static final int action_bar_root = 4144;
        public static final int action_bar_spinner = 4145;
        public static final int action_bar_subtitle = 4146;
        public static final int action_bar_title = 4147;
        public static final int action_container = 4148;
        public static final int action_context_bar = 4149;
        public static final int action_divider = 4150;
        public static final int action_image = 4151;
        public static final int action_menu_divider = 4152;
        public static final int action_menu_presenter = 4153;
        public static final int action_message = 4154;
        public static final int action_mode_bar = 4155;
        public static final int action_mode_bar_stub = 4156;
        public static final int action_mode_close_button = 4157;
        public static final int action_settings = 4158;
        public static final int action_text = 4159;
        public static final int actions = 4160;
        public static final int activity_chooser_view_content = 4161;
        public static final int activity_request = 4162;
        public static final int activity_request_appbar = 4163;
        public static final int activity_request_compat_toolbar_shadow = 4164;
        public static final int activity_request_conversation = 4165;
        public static final int activity_request_conversation_disabled = 4166;
        public static final int activity_request_loading = 4167;
        public static final int activity_request_message_composer = 4168;
        public static final int activity_request_progressbar = 4169;
        public static final int activity_request_recycler_view = 4170;
        public static final int activity_request_root = 4171;
        public static final int activity_request_toolbar = 4172;
        public static final int activity_request_toolbar_avatar_holder = 4173;
        public static final int activity_request_toolbar_container = 4174;
        public static final int activity_request_toolbar_custom_sub_title = 4175;
        public static final int activity_request_toolbar_custom_title = 4176;
        public static final int adaptive_16to9 = 4177;
        public static final int adaptive_square = 4178;
        /**
         * A name that is a prefix of a longer one sorts first, so add (4179) comes just before
         * addressContainer (4180).
         */
        public static final int add = 4179;
        public static final int addressContainer = 4180;
        public static final int agentweb_webview_id = 4181;
        public static final int alertTitle = 4182;
        public static final int aligned = 4183;
        public static final int all = 4184;
        public static final int allDown = 4185;
        public static final int allStates = 4186;
        public static final int always = 4187;
        public static final int amountContainer = 4188;
        public static final int androidx_window_activity_scope = 4189;
        public static final int animateToEnd = 4190;
        public static final int animateToStart = 4191;
        public static final int antiClockwise = 4192;
        public static final int anticipate = 4193;
        public static final int app_bar = 4194;
        public static final int appbar_layout = 4195;
        public static final int arc = 4196;
        public static final int article_attachment_row_filename_text = 4197;
        public static final int article_attachment_row_filesize_text = 4198;
        public static final int article_title = 4199;
        public static final int article_voting_container = 4200;
        public static final int asConfigured = 4201;
        public static final int assetLayout = 4202;
        public static final int async = 4203;
        public static final int attachments_indicator_bottom_border = 4204;
        public static final int attachments_indicator_counter = 4205;
        public static final int attachments_indicator_icon = 4206;
        public static final int atv_title = 4207;
        public static final int auto = 4208;
        public static final int autoComplete = 4209;
        public static final int autoCompleteToEnd = 4210;
        public static final int autoCompleteToStart = 4211;
        public static final int autoFocus = 4212;
        public static final int automatic = 4213;
        public static final int back = 4214;
        public static final int back_tiny = 4215;
        public static final int barrier = 4216;
        public static final int barrier_balance = 4217;
        public static final int barrier_currency_title = 4218;
        public static final int barrier_left_button = 4219;
        public static final int barrier_right_button = 4220;
        public static final int base_popup_content_root = 4221;
        public static final int baseline = 4222;
        public static final int battery_level = 4223;
        public static final int battery_time_layout = 4224;
        public static final int beginOnFirstDraw = 4225;
        public static final int beginning = 4226;
        public static final int belvedere_dialog_listview = 4227;
        public static final int belvedere_dialog_row_image = 4228;
        public static final int belvedere_dialog_row_text = 4229;
        public static final int belvedere_fam_item_documents = 4230;
        public static final int belvedere_fam_item_google_photos = 4231;
        public static final int belvedere_selectable_view_checkbox = 4232;
        public static final int bestChoice = 4233;
        public static final int big_check = 4234;
        public static final int big_loading = 4235;
        public static final int binanceMemoContainer = 4236;
        public static final int blocking = 4237;
        public static final int bottom = 4238;
        public static final int bottom_progress = 4239;
        public static final int bottom_seek_progress = 4240;
        public static final int bottom_sheet = 4241;
        public static final int bounce = 4242;
        public static final int bounceBoth = 4243;
        public static final int bounceEnd = 4244;
        public static final int bounceStart = 4245;
        public static final int brightness_progressbar = 4246;
        public static final int browser_actions_header_text = 4247;
        public static final int browser_actions_menu_item_icon = 4248;
        public static final int browser_actions_menu_item_text = 4249;
        public static final int browser_actions_menu_items = 4250;
        public static final int browser_actions_menu_view = 4251;
        public static final int bst_bottom_sheet_tab = 4252;
        public static final int btnAave = 4253;
        public static final int btnDydx = 4254;

    }

    /**
     * Integer resource numbers run from 6385 to 6446, 62 values, in the same name order with no
     * gap. This range lies above every id and below every layout, so no number appears in two of
     * the three classes.
     */
    public static final class integer {
        /**
         * The numbers here are sequential keys, not the durations, counts or alpha values the
         * names describe. abc_config_activityDefaultDur is 6385 only because of its place in the
         * order.
         */
        public static final int abc_config_activityDefaultDur = 6385;
        public static final int abc_config_activityShortDur = 6386;
        public static final int app_bar_elevation_anim_duration = 6387;
        public static final int belvedere_fam_animation_delay_subsequent_item = 6388;
        public static final int belvedere_fam_animation_duration = 6389;
        public static final int belvedere_fam_animation_rotation_angle = 6390;
        public static final int belvedere_image_stream_column_count = 6391;
        public static final int blur_dialog_animation_duration = 6392;
        public static final int bottom_sheet_slide_duration = 6393;
        public static final int cancel_button_image_alpha = 6394;
        public static final int config_navAnimTime = 6395;
        public static final int config_tooltipAnimTime = 6396;
        public static final int design_snackbar_text_max_lines = 6397;
        public static final int design_tab_indicator_anim_duration_ms = 6398;
        public static final int google_play_services_version = 6399;
        public static final int hide_password_duration = 6400;
        public static final int m3_btn_anim_delay_ms = 6401;
        public static final int m3_btn_anim_duration_ms = 6402;
        public static final int m3_card_anim_delay_ms = 6403;
        public static final int m3_card_anim_duration_ms = 6404;
        public static final int m3_chip_anim_duration = 6405;
        public static final int m3_sys_motion_duration_long1 = 6406;
        public static final int m3_sys_motion_duration_long2 = 6407;
        public static final int m3_sys_motion_duration_medium1 = 6408;
        public static final int m3_sys_motion_duration_medium2 = 6409;
        public static final int m3_sys_motion_duration_short1 = 6410;
        public static final int m3_sys_motion_duration_short2 = 6411;
        public static final int m3_sys_motion_path = 6412;
        public static final int m3_sys_shape_large_corner_family = 6413;
        public static final int m3_sys_shape_medium_corner_family = 6414;
        public static final int m3_sys_shape_small_corner_family = 6415;
        public static final int material_motion_duration_long_1 = 6416;
        public static final int material_motion_duration_long_2 = 6417;
        public static final int material_motion_duration_medium_1 = 6418;
        public static final int material_motion_duration_medium_2 = 6419;
        public static final int material_motion_duration_short_1 = 6420;
        public static final int material_motion_duration_short_2 = 6421;
        public static final int material_motion_path = 6422;
        public static final int mtrl_badge_max_character_count = 6423;
        public static final int mtrl_btn_anim_delay_ms = 6424;
        public static final int mtrl_btn_anim_duration_ms = 6425;
        public static final int mtrl_calendar_header_orientation = 6426;
        public static final int mtrl_calendar_selection_text_lines = 6427;
        public static final int mtrl_calendar_year_selector_span = 6428;
        public static final int mtrl_card_anim_delay_ms = 6429;
        public static final int mtrl_card_anim_duration_ms = 6430;
        public static final int mtrl_chip_anim_duration = 6431;
        public static final int mtrl_tab_indicator_anim_duration_ms = 6432;
        public static final int mtrl_view_gone = 6433;
        public static final int mtrl_view_invisible = 6434;
        public static final int mtrl_view_visible = 6435;
        public static final int show_password_duration = 6436;
        public static final int status_bar_notification_info_maxnum = 6437;
        public static final int viewfinder_border_length = 6438;
        public static final int viewfinder_border_width = 6439;
        public static final int zs_answerbot_screen_opened_inactivity_timeout = 6440;
        public static final int zs_answerbot_user_typed_inactivity_timeout = 6441;
        public static final int zs_request_file_attachment_downloading_cell_alpha = 6442;
        public static final int zs_request_menu_send_btn_alpha_inactive = 6443;
        public static final int zs_request_message_composer_animation_duration = 6444;
        public static final int zs_request_rtl_support_scale_x = 6445;
        public static final int zui_rtl_support_scale_x = 6446;

    }

    /**
     * Layouts run from 6866 to 7064, 199 values, again one per field and consecutive in name
     * order. The same rule applies: inserting a name shifts every later layout number by one.
     */
    public static final class layout {
        public static final int material_clock_period_toggle = 6866;
        public static final int material_clock_period_toggle_land = 6867;
        public static final int material_clockface_textview = 6868;
        public static final int material_clockface_view = 6869;
        public static final int material_radial_view_group = 6870;
        public static final int material_textinput_timepicker = 6871;
        public static final int material_time_chip = 6872;
        public static final int material_time_input = 6873;
        public static final int material_timepicker = 6874;
        public static final int material_timepicker_dialog = 6875;
        public static final int material_timepicker_textinput_display = 6876;
        public static final int message_layout = 6877;
        public static final int mtrl_alert_dialog = 6878;
        public static final int mtrl_alert_dialog_actions = 6879;
        public static final int mtrl_alert_dialog_title = 6880;
        public static final int mtrl_alert_select_dialog_item = 6881;
        public static final int mtrl_alert_select_dialog_multichoice = 6882;
        public static final int mtrl_alert_select_dialog_singlechoice = 6883;
        public static final int mtrl_calendar_day = 6884;
        public static final int mtrl_calendar_day_of_week = 6885;
        public static final int mtrl_calendar_days_of_week = 6886;
        public static final int mtrl_calendar_horizontal = 6887;
        public static final int mtrl_calendar_month = 6888;
        public static final int mtrl_calendar_month_labeled = 6889;
        public static final int mtrl_calendar_month_navigation = 6890;
        public static final int mtrl_calendar_months = 6891;
        public static final int mtrl_calendar_vertical = 6892;
        public static final int mtrl_calendar_year = 6893;
        public static final int mtrl_layout_snackbar = 6894;
        public static final int mtrl_layout_snackbar_include = 6895;
        public static final int mtrl_navigation_rail_item = 6896;
        public static final int mtrl_picker_actions = 6897;
        public static final int mtrl_picker_dialog = 6898;
        public static final int mtrl_picker_fullscreen = 6899;
        public static final int mtrl_picker_header_dialog = 6900;
        public static final int mtrl_picker_header_fullscreen = 6901;
        public static final int mtrl_picker_header_selection_text = 6902;
        public static final int mtrl_picker_header_title_text = 6903;
        public static final int mtrl_picker_header_toggle = 6904;
        public static final int mtrl_picker_text_input_date = 6905;
        public static final int mtrl_picker_text_input_date_range = 6906;
        public static final int notification_action = 6907;
        /**
         * notification_action is 6907 and notification_action_tombstone is 6908, because a name
         * that is a prefix of another sorts directly before it.
         */
        public static final int notification_action_tombstone = 6908;
        public static final int notification_media_action = 6909;
        public static final int notification_media_cancel_action = 6910;
        public static final int notification_template_big_media = 6911;
        public static final int notification_template_big_media_custom = 6912;
        public static final int notification_template_big_media_narrow = 6913;
        public static final int notification_template_big_media_narrow_custom = 6914;
        public static final int notification_template_custom_big = 6915;
        public static final int notification_template_icon_group = 6916;
        public static final int notification_template_lines_media = 6917;
        public static final int notification_template_media = 6918;
        public static final int notification_template_media_custom = 6919;
        public static final int notification_template_part_chronometer = 6920;
        public static final int notification_template_part_time = 6921;
        public static final int pager_navigator_layout = 6922;
        public static final int pager_navigator_layout_no_scroll = 6923;
        public static final int paste_pop_window = 6924;
        public static final int popupwindow = 6925;
        public static final int progress_bar_layout = 6926;
        public static final int public_layout_empty = 6927;
        public static final int public_layout_loading_view = 6928;
        public static final int public_layout_toolbar = 6929;
        public static final int public_layout_view_network_error = 6930;
        public static final int public_layout_view_no_data = 6931;
        public static final int public_layout_viewpager = 6932;
        public static final int public_shadow_image_view = 6933;
        public static final int public_shadow_image_view_2 = 6934;
        public static final int public_view_load = 6935;
        public static final int public_view_load_more = 6936;
        public static final int public_view_load_more_black = 6937;
        public static final int record_view_load_more = 6938;
        public static final int select_dialog_item_material = 6939;
        public static final int select_dialog_multichoice_material = 6940;
        public static final int select_dialog_singlechoice_material = 6941;
        public static final int srl_classics_footer = 6942;
        public static final int srl_classics_header = 6943;
        public static final int support_simple_spinner_dropdown_item = 6944;
        public static final int test_action_chip = 6945;
        public static final int test_chip_zero_corner_radius = 6946;
        public static final int test_design_checkbox = 6947;
        public static final int test_design_radiobutton = 6948;
        public static final int test_navigation_bar_item_layout = 6949;
        public static final int test_reflow_chipgroup = 6950;
        public static final int test_toolbar = 6951;
        public static final int test_toolbar_custom_background = 6952;
        public static final int test_toolbar_elevation = 6953;
        public static final int test_toolbar_surface = 6954;
        public static final int text_view_with_line_height_from_appearance = 6955;
        public static final int text_view_with_line_height_from_layout = 6956;
        public static final int text_view_with_line_height_from_style = 6957;
        public static final int text_view_with_theme_line_height = 6958;
        public static final int text_view_without_line_height = 6959;
        public static final int touch_card_layout = 6960;
        public static final int view_address_empty = 6961;
        public static final int view_bottom_tab_select = 6962;
        public static final int view_coin_chain = 6963;
        public static final int view_coin_rate = 6964;
        public static final int view_cross_chain_img = 6965;
        public static final int view_cross_chain_state = 6966;
        public static final int view_cut_progress = 6967;
        public static final int view_edittext_input_percentage = 6968;
        public static final int view_edittext_input_percentage_new = 6969;
        public static final int view_empty = 6970;
        public static final int view_empty_overview_nft = 6971;
        public static final int view_fee_bar = 6972;
        public static final int view_functionx_select_address = 6973;
        public static final int view_head_nft = 6974;
        public static final int view_loading = 6975;
        public static final int view_no_address_head = 6976;
        public static final int view_num_stack_notice = 6977;
        public static final int view_px_keyboardview = 6978;
        public static final int view_ripple_main = 6979;
        public static final int view_send_address_head = 6980;
        public static final int view_stacking_fx = 6981;
        public static final int view_swap_input_card = 6982;
        public static final int view_swap_rate = 6983;
        public static final int view_transaction_notice = 6984;
        public static final int view_transaction_notice_fail = 6985;
        public static final int view_verification_tips = 6986;
        public static final int x_recycler_view_item = 6987;
        public static final int x_recycler_view_load_more = 6988;
        public static final int zab_activity_article = 6989;
        public static final int zab_view_resolution = 6990;
        public static final int zs_activity_help_center = 6991;
        public static final int zs_activity_request = 6992;
        public static final int zs_activity_request_list = 6993;
        public static final int zs_activity_request_list_empty_logo = 6994;
        public static final int zs_activity_request_list_scene_data = 6995;
        public static final int zs_activity_request_list_scene_empty = 6996;
        public static final int zs_activity_view_article = 6997;
        public static final int zs_fragment_help = 6998;
        public static final int zs_request_agent_attachment_generic = 6999;
        public static final int zs_request_agent_attachment_image = 7000;
        public static final int zs_request_agent_message = 7001;
        public static final int zs_request_attachment_actionview = 7002;
        public static final int zs_request_carousel_file = 7003;
        public static final int zs_request_carousel_image = 7004;
        public static final int zs_request_date_message = 7005;
        public static final int zs_request_dialog_retry = 7006;
        public static final int zs_request_list_ticket_item = 7007;
        public static final int zs_request_system_message = 7008;
        public static final int zs_request_toolbar_content = 7009;
        public static final int zs_request_user_attachment_generic = 7010;
        public static final int zs_request_user_attachment_image = 7011;
        public static final int zs_request_user_message = 7012;
        public static final int zs_row_action = 7013;
        public static final int zs_row_article = 7014;
        public static final int zs_row_article_attachment = 7015;
        public static final int zs_row_category = 7016;
        public static final int zs_row_loading_progress = 7017;
        public static final int zs_row_no_articles_found = 7018;
        public static final int zs_row_padding = 7019;
        public static final int zs_row_search_article = 7020;
        public static final int zs_row_section = 7021;
        public static final int zs_view_article_voting = 7022;
        public static final int zs_view_request_attachments_indicator = 7023;
        public static final int zs_view_request_conversations_disabled = 7024;
        public static final int zs_view_request_conversations_enabled = 7025;
        public static final int zs_view_request_message_composer = 7026;
        public static final int zui_activity_messaging = 7027;
        public static final int zui_banner_lost_connection = 7028;
        public static final int zui_cell_action_options = 7029;
        public static final int zui_cell_agent_file_view = 7030;
        public static final int zui_cell_agent_image_view = 7031;
        public static final int zui_cell_agent_message_view = 7032;
        public static final int zui_cell_agent_response_label = 7033;
        public static final int zui_cell_articles_response = 7034;
        public static final int zui_cell_end_user_file_view = 7035;
        public static final int zui_cell_end_user_image_view = 7036;
        public static final int zui_cell_end_user_message = 7037;
        public static final int zui_cell_file_content = 7038;
        public static final int zui_cell_response_options = 7039;
        public static final int zui_cell_response_options_stacked = 7040;
        public static final int zui_cell_system_message = 7041;
        public static final int zui_cell_typing_indicator = 7042;
        public static final int zui_layout_navbar = 7043;
        public static final int zui_messaging_dialog = 7044;
        public static final int zui_response_options_option = 7045;
        public static final int zui_response_options_selected_option = 7046;
        public static final int zui_view_action_option = 7047;
        public static final int zui_view_action_options_content = 7048;
        public static final int zui_view_agent_file_cell_content = 7049;
        public static final int zui_view_agent_image_cell_content = 7050;
        public static final int zui_view_article = 7051;
        public static final int zui_view_article_suggestion = 7052;
        public static final int zui_view_articles_response_content = 7053;
        public static final int zui_view_attachments_indicator = 7054;
        public static final int zui_view_avatar = 7055;
        public static final int zui_view_end_user_file_cell_content = 7056;
        public static final int zui_view_end_user_image_cell_content = 7057;
        public static final int zui_view_end_user_message_cell_content = 7058;
        public static final int zui_view_input_box = 7059;
        public static final int zui_view_messaging = 7060;
        public static final int zui_view_response_options_content = 7061;
        public static final int zui_view_system_message = 7062;
        public static final int zui_view_text_response_content = 7063;
        public static final int zui_view_typing_indicator_content = 7064;

    }
}
