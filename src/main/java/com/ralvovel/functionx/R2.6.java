package com.ralvovel.functionx;

/**
 * Holds the nested id and drawable resource identifier tables.
 */
public final class R2 {
    /**
     * Each field is a static final int set to a literal, so it is a compile-time constant. The
     * compiler copies the number into every class that reads it, and changing a value here has no
     * effect on those classes until they are recompiled too. Because the values are constants,
     * they can also appear as switch case labels and as annotation element values, where a field
     * computed at run time would not compile.
     */
    public static final class drawable {
        /**
         * This table runs from 3282 to 3640 with no gaps, one more per entry. That makes 3640 -
         * 3282 + 1 = 359 constants. No value repeats inside it. Two equal values would make two
         * case labels in one switch fail to compile, and would make a lookup by value unable to
         * tell the two names apart.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 3282;
        public static final int abc_action_bar_item_background_material = 3283;
        public static final int abc_btn_borderless_material = 3284;
        public static final int abc_btn_check_material = 3285;
        public static final int abc_btn_check_material_anim = 3286;
        public static final int abc_btn_check_to_on_mtrl_000 = 3287;
        public static final int abc_btn_check_to_on_mtrl_015 = 3288;
        public static final int abc_btn_colored_material = 3289;
        public static final int abc_btn_default_mtrl_shape = 3290;
        public static final int abc_btn_radio_material = 3291;
        public static final int abc_btn_radio_material_anim = 3292;
        public static final int abc_btn_radio_to_on_mtrl_000 = 3293;
        public static final int abc_btn_radio_to_on_mtrl_015 = 3294;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 3295;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 3296;
        public static final int abc_cab_background_internal_bg = 3297;
        public static final int abc_cab_background_top_material = 3298;
        public static final int abc_cab_background_top_mtrl_alpha = 3299;
        public static final int abc_control_background_material = 3300;
        public static final int abc_dialog_material_background = 3301;
        public static final int abc_edit_text_material = 3302;
        public static final int abc_ic_ab_back_material = 3303;
        public static final int abc_ic_arrow_drop_right_black_24dp = 3304;
        public static final int abc_ic_clear_material = 3305;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 3306;
        public static final int abc_ic_go_search_api_material = 3307;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 3308;
        public static final int abc_ic_menu_cut_mtrl_alpha = 3309;
        public static final int abc_ic_menu_overflow_material = 3310;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 3311;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 3312;
        public static final int abc_ic_menu_share_mtrl_alpha = 3313;
        public static final int abc_ic_search_api_material = 3314;
        public static final int abc_ic_voice_search_api_material = 3315;
        public static final int abc_item_background_holo_dark = 3316;
        public static final int abc_item_background_holo_light = 3317;
        public static final int abc_list_divider_material = 3318;
        public static final int abc_list_divider_mtrl_alpha = 3319;
        public static final int abc_list_focused_holo = 3320;
        public static final int abc_list_longpressed_holo = 3321;
        public static final int abc_list_pressed_holo_dark = 3322;
        public static final int abc_list_pressed_holo_light = 3323;
        public static final int abc_list_selector_background_transition_holo_dark = 3324;
        public static final int abc_list_selector_background_transition_holo_light = 3325;
        public static final int abc_list_selector_disabled_holo_dark = 3326;
        public static final int abc_list_selector_disabled_holo_light = 3327;
        public static final int abc_list_selector_holo_dark = 3328;
        public static final int abc_list_selector_holo_light = 3329;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 3330;
        public static final int abc_popup_background_mtrl_mult = 3331;
        public static final int abc_ratingbar_indicator_material = 3332;
        public static final int abc_ratingbar_material = 3333;
        public static final int abc_ratingbar_small_material = 3334;
        public static final int abc_scrubber_control_off_mtrl_alpha = 3335;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 3336;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 3337;
        public static final int abc_scrubber_primary_mtrl_alpha = 3338;
        public static final int abc_scrubber_track_mtrl_alpha = 3339;
        public static final int abc_seekbar_thumb_material = 3340;
        public static final int abc_seekbar_tick_mark_material = 3341;
        public static final int abc_seekbar_track_material = 3342;
        public static final int abc_spinner_mtrl_am_alpha = 3343;
        public static final int abc_spinner_textfield_background_material = 3344;
        public static final int abc_star_black_48dp = 3345;
        public static final int abc_star_half_black_48dp = 3346;
        public static final int abc_switch_thumb_material = 3347;
        public static final int abc_switch_track_mtrl_alpha = 3348;
        public static final int abc_tab_indicator_material = 3349;
        public static final int abc_tab_indicator_mtrl_alpha = 3350;
        public static final int abc_text_cursor_material = 3351;
        public static final int abc_text_select_handle_left_mtrl = 3352;
        public static final int abc_text_select_handle_middle_mtrl = 3353;
        public static final int abc_text_select_handle_right_mtrl = 3354;
        public static final int abc_textfield_activated_mtrl_alpha = 3355;
        public static final int abc_textfield_default_mtrl_alpha = 3356;
        public static final int abc_textfield_search_activated_mtrl_alpha = 3357;
        public static final int abc_textfield_search_default_mtrl_alpha = 3358;
        public static final int abc_textfield_search_material = 3359;
        public static final int abc_vector_test = 3360;
        /**
         * The sequence does not restart when the name prefix changes. This entry follows
         * abc_vector_test at 3360 with 3361, so values are not grouped or offset by prefix.
         */
        public static final int additionb = 3361;
        public static final int addressmanage = 3362;
        public static final int anim_run_load = 3363;
        public static final int attention_r_fail = 3364;
        public static final int avd_hide_password = 3365;
        public static final int avd_show_password = 3366;
        public static final int belvedere_fam_icon_add = 3367;
        public static final int belvedere_ic_camera = 3368;
        public static final int belvedere_ic_camera_black = 3369;
        public static final int belvedere_ic_check_bg = 3370;
        public static final int belvedere_ic_check_circle = 3371;
        public static final int belvedere_ic_close = 3372;
        public static final int belvedere_ic_collections = 3373;
        public static final int belvedere_ic_file = 3374;
        public static final int belvedere_ic_image = 3375;
        public static final int belvedere_round_corner_background = 3376;
        public static final int belvedere_toolbar_shadow = 3377;
        public static final int bg_crosschain = 3378;
        public static final int bg_delegates_rewards = 3379;
        public static final int bg_item_discover_selector = 3380;
        public static final int bg_line_08a32_selector = 3381;
        public static final int bg_nft = 3382;
        public static final int bg_nft_2 = 3383;
        public static final int bg_ripple_black_mask = 3384;
        public static final int bg_ripple_white = 3385;
        public static final int bg_ripple_white_mask = 3386;
        public static final int bg_staking_rewards = 3387;
        public static final int bg_staking_rewards_w296 = 3388;
        public static final int bg_swap_limit_selector = 3389;
        public static final int bg_transparent_selector = 3390;
        public static final int brvah_sample_footer_loading = 3391;
        public static final int brvah_sample_footer_loading_progress = 3392;
        public static final int btn_checkbox_checked_mtrl = 3393;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 3394;
        public static final int btn_checkbox_unchecked_mtrl = 3395;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 3396;
        public static final int btn_radio_off_mtrl = 3397;
        public static final int btn_radio_off_to_on_mtrl_animation = 3398;
        public static final int btn_radio_on_mtrl = 3399;
        public static final int btn_radio_on_to_off_mtrl_animation = 3400;
        public static final int cameraview_focus_marker_fill = 3401;
        public static final int cameraview_focus_marker_outline = 3402;
        public static final int card_placeholder_black = 3403;
        public static final int card_placeholder_white = 3404;
        public static final int cardview_line_shape = 3405;
        public static final int change_readelegate = 3406;
        public static final int check = 3407;
        public static final int check_b = 3408;
        public static final int clear_b = 3409;
        public static final int close = 3410;
        public static final int close_b = 3411;
        public static final int close_red = 3412;
        public static final int coinbase = 3413;
        public static final int copy_addr = 3414;
        public static final int cross_chain_w = 3415;
        public static final int custom_back_color = 3416;
        public static final int custom_thumb_color = 3417;
        public static final int dapp_refresh = 3418;
        public static final int dapp_refresh_b = 3419;
        public static final int dapplistactiveb = 3420;
        public static final int dapplistnorb = 3421;
        public static final int default_drawable_indicator = 3422;
        public static final int design_fab_background = 3423;
        public static final int design_ic_visibility = 3424;
        public static final int design_ic_visibility_off = 3425;
        public static final int design_password_eye = 3426;
        public static final int design_snackbar_background = 3427;
        public static final int desms = 3428;
        public static final int details_left = 3429;
        public static final int discover_jump = 3430;
        public static final int edit_cursor_blue = 3431;
        public static final int edit_cursor_white = 3432;
        public static final int explorer = 3433;
        public static final int fingerprint_dialog_error = 3434;
        public static final int fingerprint_dialog_fp_icon = 3435;
        public static final int fragment_tron_radiobutton_bg = 3436;
        public static final int functionx = 3437;
        public static final int fx_rewards = 3438;
        public static final int fxwallet = 3439;
        public static final int hand_full_card_horizontal = 3440;
        public static final int hand_full_card_vertical = 3441;
        public static final int helpcenter = 3442;
        public static final int home_fxbridge = 3443;
        public static final int home_menu_3b = 3444;
        public static final int ic_action_delete = 3445;
        public static final int ic_action_nfc_gray = 3446;
        public static final int ic_add = 3447;
        public static final int ic_add_white = 3448;
        public static final int ic_angle_bracket_right = 3449;
        public static final int ic_angle_bracket_up = 3450;
        public static final int ic_approve_success = 3451;
        public static final int ic_arrow_down = 3452;
        public static final int ic_arrow_right = 3453;
        public static final int ic_arrow_up = 3454;
        public static final int ic_arrows_up_down = 3455;
        public static final int ic_avax = 3456;
        public static final int ic_bandwidth = 3457;
        public static final int ic_baseline_arrow_back_24 = 3458;
        public static final int ic_binance = 3459;
        public static final int ic_btc = 3460;
        public static final int ic_btc_cash = 3461;
        public static final int ic_card_default = 3462;
        public static final int ic_cardano = 3463;
        public static final int ic_clock_black_24dp = 3464;
        public static final int ic_close = 3465;
        public static final int ic_copy = 3466;
        public static final int ic_copy_chip = 3467;
        public static final int ic_down_arrow = 3468;
        public static final int ic_down_arrow_gray = 3469;
        public static final int ic_down_arrow_white = 3470;
        public static final int ic_empty = 3471;
        public static final int ic_energy = 3472;
        public static final int ic_eth = 3473;
        public static final int ic_exchange_price = 3474;
        public static final int ic_exclamation = 3475;
        public static final int ic_exclamation_anim = 3476;
        public static final int ic_finish_circle = 3477;
        public static final int ic_help = 3478;
        public static final int ic_help_white = 3479;
        public static final int ic_hide_password = 3480;
        public static final int ic_how_to_play = 3481;
        public static final int ic_inactive = 3482;
        public static final int ic_ios_loading = 3483;
        public static final int ic_keyboard_black_24dp = 3484;
        public static final int ic_launcher_background = 3485;
        public static final int ic_launcher_foreground = 3486;
        public static final int ic_lock = 3487;
        public static final int ic_lock2 = 3488;
        public static final int ic_ltc = 3489;
        public static final int ic_m3_chip_check = 3490;
        public static final int ic_m3_chip_checked_circle = 3491;
        public static final int ic_m3_chip_close = 3492;
        public static final int ic_matic = 3493;
        public static final int ic_menu_delete = 3494;
        public static final int ic_mtrl_checked_circle = 3495;
        public static final int ic_mtrl_chip_checked_black = 3496;
        public static final int ic_mtrl_chip_checked_circle = 3497;
        public static final int ic_mtrl_chip_close_circle = 3498;
        public static final int ic_ok = 3499;
        public static final int ic_paste = 3500;
        public static final int ic_paste_disabled = 3501;
        public static final int ic_payid = 3502;
        public static final int ic_pos_staff = 3503;
        public static final int ic_pos_store = 3504;
        public static final int ic_ralvovel = 3505;
        public static final int ic_qr_code_scan = 3506;
        public static final int ic_qr_code_show = 3507;
        public static final int ic_receive = 3508;
        public static final int ic_refresh = 3509;
        public static final int ic_rsk = 3510;
        public static final int ic_scan = 3511;
        public static final int ic_select_white = 3512;
        public static final int ic_send = 3513;
        public static final int ic_sent = 3514;
        public static final int ic_set_home = 3515;
        public static final int ic_settings = 3516;
        public static final int ic_share_chip = 3517;
        public static final int ic_share_green = 3518;
        public static final int ic_show_password = 3519;
        public static final int ic_stellar = 3520;
        public static final int ic_success = 3521;
        public static final int ic_success_anim = 3522;
        public static final int ic_success_thin = 3523;
        public static final int ic_success_thin_anim = 3524;
        public static final int ic_switch = 3525;
        public static final int ic_swith_confirm = 3526;
        public static final int ic_tezos = 3527;
        public static final int ic_touch_id_40 = 3528;
        public static final int ic_touch_id_white = 3529;
        public static final int ic_touchid = 3530;
        public static final int ic_touchid_whitebg = 3531;
        public static final int ic_tron = 3532;
        public static final int ic_uniswap_logo = 3533;
        public static final int ic_warning = 3534;
        public static final int ic_warning_small = 3535;
        public static final int ic_web = 3536;
        public static final int ic_web_blue = 3537;
        public static final int ic_xlm = 3538;
        public static final int ic_xrp = 3539;
        /**
         * Entries are ordered by the character codes of their names, not by any number inside
         * them. That is why icon_14 (3540) comes before icon_2 (3541): '1' sorts before '2',
         * whatever the digits after it. An entry added at the position its name sorts to would
         * take a value already held by the entry below it, unless the rest of the table moves up
         * by one.
         */
        public static final int icon_14 = 3540;
        public static final int icon_2 = 3541;
        public static final int icon_add = 3542;
        public static final int icon_additionadavanb = 3543;
        public static final int icon_back = 3544;
        public static final int icon_back_black = 3545;
        public static final int icon_back_black_return = 3546;
        public static final int icon_back_open = 3547;
        public static final int icon_back_white = 3548;
        public static final int icon_btn_add_green = 3549;
        public static final int icon_buy_w = 3550;
        public static final int icon_chain_avax_512 = 3551;
        public static final int icon_chain_binance_512 = 3552;
        public static final int icon_chain_bitcoin_512 = 3553;
        public static final int icon_chain_black_avax_600 = 3554;
        public static final int icon_chain_black_bsc_600 = 3555;
        public static final int icon_chain_black_btc_600 = 3556;
        public static final int icon_chain_black_ethereum_600 = 3557;
        public static final int icon_chain_black_funcitonx_600 = 3558;
        public static final int icon_chain_black_marginx_600 = 3559;
        public static final int icon_chain_black_polygon_600 = 3560;
        public static final int icon_chain_black_ralvovel_600 = 3561;
        public static final int icon_chain_black_tron_600 = 3562;
        public static final int icon_chain_bsc_512 = 3563;
        public static final int icon_chain_ethereum_512 = 3564;
        public static final int icon_chain_fxcore_512 = 3565;
        public static final int icon_chain_marginx_512 = 3566;
        /**
         * The underscore (0x5F) sorts before every lowercase letter. So icon_chain_marginx_512
         * (3566) comes before icon_chain_marginxa_32 (3567), and the trailing 512 and 32 have no
         * part in the order.
         */
        public static final int icon_chain_marginxa_32 = 3567;
        public static final int icon_chain_polygon_512 = 3568;
        public static final int icon_chain_ralvovel_512 = 3569;
        public static final int icon_chain_tron_512 = 3570;
        public static final int icon_chain_w_avax_600 = 3571;
        public static final int icon_chain_w_bsc_600 = 3572;
        public static final int icon_chain_w_btc_600 = 3573;
        public static final int icon_chain_w_ethereum_600 = 3574;
        public static final int icon_chain_w_fxcore_600 = 3575;
        public static final int icon_chain_w_marginx_600 = 3576;
        public static final int icon_chain_w_polygon_600 = 3577;
        public static final int icon_chain_w_ralvovel_600 = 3578;
        public static final int icon_chain_w_tron_600 = 3579;
        public static final int icon_change_v = 3580;
        public static final int icon_check_hook = 3581;
        public static final int icon_close = 3582;
        public static final int icon_coin_bnb = 3583;
        public static final int icon_coin_btc = 3584;
        public static final int icon_coin_fx = 3585;
        public static final int icon_coin_fxcore = 3586;
        public static final int icon_coin_fxusd = 3587;
        public static final int icon_coin_trx = 3588;
        public static final int icon_copy_addr_b = 3589;
        public static final int icon_cross_chain_b = 3590;
        public static final int icon_cross_chain_f2 = 3591;
        public static final int icon_crosschain = 3592;
        public static final int icon_crosschain_w = 3593;
        public static final int icon_customize = 3594;
        public static final int icon_dai = 3595;
        public static final int icon_default = 3596;
        public static final int icon_dex = 3597;
        public static final int icon_edd_comite_b = 3598;
        public static final int icon_error = 3599;
        public static final int icon_fail2 = 3600;
        public static final int icon_fork_check_erorr = 3601;
        public static final int icon_functionx_beta = 3602;
        public static final int icon_functionx_xchange = 3603;
        public static final int icon_hide_b = 3604;
        public static final int icon_hide_w = 3605;
        public static final int icon_history_w = 3606;
        public static final int icon_info_b = 3607;
        public static final int icon_infow = 3608;
        public static final int icon_listnext_b = 3609;
        public static final int icon_main_scan_w = 3610;
        public static final int icon_main_settings_2 = 3611;
        public static final int icon_mint = 3612;
        public static final int icon_more = 3613;
        public static final int icon_nodata_message = 3614;
        public static final int icon_not_hide_b = 3615;
        public static final int icon_notify = 3616;
        public static final int icon_npxs = 3617;
        public static final int icon_open_sea = 3618;
        public static final int icon_overview = 3619;
        public static final int icon_ralvovel_new = 3620;
        public static final int icon_qr_w = 3621;
        public static final int icon_save = 3622;
        public static final int icon_scan_assets = 3623;
        public static final int icon_scan_assets_b = 3624;
        public static final int icon_select_dis = 3625;
        public static final int icon_selectb_512 = 3626;
        public static final int icon_setting = 3627;
        public static final int icon_share = 3628;
        public static final int icon_swap = 3629;
        public static final int icon_swap_f2 = 3630;
        public static final int icon_swap_fx1 = 3631;
        public static final int icon_switch_pay_b = 3632;
        public static final int icon_tagname = 3633;
        public static final int icon_touchid = 3634;
        public static final int icon_trash_b = 3635;
        public static final int icon_triangle_down = 3636;
        public static final int icon_triangle_up = 3637;
        public static final int icon_usdc = 3638;
        public static final int icon_usdt = 3639;
        /**
         * This is the last drawable value. The id table begins at 6308, so the numbers 3641
         * through 6307 belong to neither table in this file. A value read back at run time can
         * therefore be tied to one of the two tables by range alone: 3282 to 3640 for drawable,
         * 6308 to 6384 for id.
         */
        public static final int icon_video_mute = 3640;
    }

    /**
     * Like drawable, this is a nested final class of int constants with a lowercase name. Callers
     * reach it as R2.id, with no instance of R2 needed. The values here share no number with the
     * drawable table, so one switch can take cases from both tables and still compile.
     */
    public static final class id {
        /**
         * This table runs from 6308 to 6384 with no gaps. That makes 6384 - 6308 + 1 = 77
         * constants, each one more than the line above it.
         */
        public static final int x_left = 6308;
        public static final int x_right = 6309;
        /**
         * Mixed-case names sort by character code in the same way. The letter after 'x' here is
         * 'l' (0x6C), which comes after the underscore in x_right, so xlmMemoContainer takes the
         * next value, 6310. Likewise 'l' sorts before 'r', so xrpDestinationTagContainer follows
         * at 6311.
         */
        public static final int xlmMemoContainer = 6310;
        public static final int xrpDestinationTagContainer = 6311;
        public static final int zab_btn_resolution_negative = 6312;
        public static final int zab_btn_resolution_positive = 6313;
        public static final int zab_label_question = 6314;
        public static final int zab_view_article = 6315;
        public static final int zab_view_resolution = 6316;
        public static final int zero_corner_chip = 6317;
        public static final int zoom = 6318;
        public static final int zs_avatar_view_image_view = 6319;
        public static final int zs_avatar_view_text_view = 6320;
        public static final int zs_request_toolbar_avatar_1 = 6321;
        public static final int zs_request_toolbar_avatar_2 = 6322;
        public static final int zs_request_toolbar_avatar_3 = 6323;
        public static final int zs_request_toolbar_avatar_4 = 6324;
        public static final int zs_request_toolbar_avatar_5 = 6325;
        public static final int zui_action_option_name = 6326;
        public static final int zui_agent_message_avatar = 6327;
        public static final int zui_agent_message_cell_text_field = 6328;
        public static final int zui_answer_bot_action_options_header = 6329;
        public static final int zui_article_icon = 6330;
        public static final int zui_article_snippet = 6331;
        public static final int zui_article_title = 6332;
        public static final int zui_avatar_image = 6333;
        public static final int zui_avatar_letter = 6334;
        public static final int zui_cell_action_options_container = 6335;
        public static final int zui_cell_agent_file_view = 6336;
        public static final int zui_cell_agent_image_view = 6337;
        public static final int zui_cell_agent_message = 6338;
        public static final int zui_cell_end_user_file_view = 6339;
        public static final int zui_cell_end_user_image = 6340;
        public static final int zui_cell_end_user_message = 6341;
        public static final int zui_cell_file_app_icon = 6342;
        public static final int zui_cell_file_container = 6343;
        public static final int zui_cell_file_description = 6344;
        public static final int zui_cell_file_upload_progress = 6345;
        public static final int zui_cell_label_message = 6346;
        public static final int zui_cell_label_supplementary_label = 6347;
        public static final int zui_cell_label_text_field = 6348;
        public static final int zui_cell_status_view = 6349;
        public static final int zui_cell_typing_indicator_image = 6350;
        public static final int zui_container_web_view = 6351;
        public static final int zui_dialog_input = 6352;
        public static final int zui_dialog_input_layout = 6353;
        public static final int zui_dialog_message = 6354;
        public static final int zui_dialog_negative_button = 6355;
        public static final int zui_dialog_positive_button = 6356;
        public static final int zui_dialog_title = 6357;
        public static final int zui_end_user_message_cell_text_field = 6358;
        public static final int zui_failed_message_delete = 6359;
        public static final int zui_failed_message_retry = 6360;
        public static final int zui_file_cell_name = 6361;
        public static final int zui_first_article_suggestion = 6362;
        public static final int zui_header_article_suggestions = 6363;
        public static final int zui_image_cell_image = 6364;
        public static final int zui_input_box = 6365;
        public static final int zui_lost_connection_button = 6366;
        public static final int zui_lost_connection_label = 6367;
        public static final int zui_lost_connection_view = 6368;
        public static final int zui_message_copy = 6369;
        public static final int zui_navbar = 6370;
        /**
         * Java identifiers are case-sensitive, so zui_progressBar and zui_progressbar on the next
         * line are two separate constants with two values, 6371 and 6372. Code that names one gets
         * only that value. A change to the case of either name changes which constant a reference
         * resolves to, or stops it from compiling. The uppercase 'B' (0x42) sorts before the
         * lowercase 'b' (0x62), which is why this entry comes first.
         */
        public static final int zui_progressBar = 6371;
        public static final int zui_progressbar = 6372;
        public static final int zui_recycler_view = 6373;
        public static final int zui_response_option_text = 6374;
        public static final int zui_response_options_recycler = 6375;
        public static final int zui_second_article_suggestion = 6376;
        public static final int zui_system_message_text = 6377;
        public static final int zui_third_article_suggestion = 6378;
        public static final int zui_toolbar = 6379;
        public static final int zui_toolbar_compat_shadow = 6380;
        public static final int zui_view_input_box = 6381;
        public static final int zui_view_messaging = 6382;
        public static final int zui_webview = 6383;
        /**
         * This is the last id value. A new id placed after it would take 6385. Any value inserted
         * earlier in the table has to keep each number unique, or the constants no longer map one
         * value to one name.
         */
        public static final int zxing_barcode_scanner = 6384;
    }
}
