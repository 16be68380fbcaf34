package com.ralvovel.functionx;

/**
 * Holds only static final int fields with literal values, so every field is a compile-time
 * constant. Java copies such values into each class that reads them when that class is compiled.
 * If you change a number here, recompile every class that uses it, or those classes keep the old
 * number. Because the values are constants, they can also serve as switch case labels and
 * annotation arguments. That stays true only while each field remains static final with a literal
 * initializer.
 */
public final class R2 {

    /**
     * Values run 7065 to 7072, one apart, in alphabetical order of the names. The plurals group
     * starts at 7073. Adding a menu field in the same pattern would collide with it unless plurals
     * and any later values move up.
     */
    public static final class menu {
        /**
         * This is the lowest menu value, 7065. An entry sorting before it would need 7064 or an
         * unused number.
         */
        public static final int example_menu = 7065;
        public static final int example_menu2 = 7066;
        public static final int menu_coin_fragment = 7067;
        public static final int menu_wallet = 7068;
        public static final int wallet_details = 7069;
        public static final int zs_fragment_help_menu_conversations = 7070;
        public static final int zs_view_request_conversations_disabled_menu = 7071;
        /**
         * This is the highest menu value, 7072. The next number, 7073, already belongs to
         * plurals.mtrl_badge_content_description.
         */
        public static final int zui_message_options_copy_retry_delete = 7072;
    }

    /**
     * Values run 6447 to 6865 with no gaps, one per field in alphabetical order of the names. That
     * is 6865 − 6447 + 1 = 419 fields. Inserting a name in the middle while keeping this pattern
     * would shift every later value by one. Any class compiled against the old numbers would then
     * read the wrong entries until it is rebuilt.
     */
    public static final class layout {
        /**
         * This is the lowest layout value, 6447. No field in this file uses a number below it.
         */
        public static final int abc_action_bar_title_item = 6447;
        public static final int abc_action_bar_up_container = 6448;
        public static final int abc_action_menu_item_layout = 6449;
        public static final int abc_action_menu_layout = 6450;
        public static final int abc_action_mode_bar = 6451;
        public static final int abc_action_mode_close_item_material = 6452;
        public static final int abc_activity_chooser_view = 6453;
        public static final int abc_activity_chooser_view_list_item = 6454;
        public static final int abc_alert_dialog_button_bar_material = 6455;
        public static final int abc_alert_dialog_material = 6456;
        public static final int abc_alert_dialog_title_material = 6457;
        public static final int abc_cascading_menu_item_layout = 6458;
        public static final int abc_dialog_title_material = 6459;
        public static final int abc_expanded_menu_layout = 6460;
        public static final int abc_list_menu_item_checkbox = 6461;
        public static final int abc_list_menu_item_icon = 6462;
        public static final int abc_list_menu_item_layout = 6463;
        public static final int abc_list_menu_item_radio = 6464;
        public static final int abc_popup_menu_header_item_layout = 6465;
        public static final int abc_popup_menu_item_layout = 6466;
        public static final int abc_screen_content_include = 6467;
        public static final int abc_screen_simple = 6468;
        public static final int abc_screen_simple_overlay_action_mode = 6469;
        public static final int abc_screen_toolbar = 6470;
        public static final int abc_search_dropdown_item_icons_2line = 6471;
        public static final int abc_search_view = 6472;
        public static final int abc_select_dialog_material = 6473;
        public static final int abc_tooltip = 6474;
        /**
         * The names in this group keep their spelling exactly as written, such as creat, impor and
         * permissin. Code refers to them by these names, so correcting a spelling means renaming
         * every reference as well.
         */
        public static final int activity_agent_webview = 6475;
        public static final int activity_all_available_purchase = 6476;
        public static final int activity_all_pay_block = 6477;
        public static final int activity_all_pay_fee = 6478;
        public static final int activity_approve = 6479;
        public static final int activity_backup_mneomon = 6480;
        public static final int activity_base_transaction = 6481;
        public static final int activity_base_webview = 6482;
        public static final int activity_bitcoin_change = 6483;
        public static final int activity_chain_networks = 6484;
        public static final int activity_container = 6485;
        public static final int activity_creat_mnemonic = 6486;
        public static final int activity_creat_user_name = 6487;
        public static final int activity_cross_chain_bridge = 6488;
        public static final int activity_cross_chain_transaction = 6489;
        public static final int activity_dapp_webview = 6490;
        public static final int activity_delegate = 6491;
        public static final int activity_delegates_history = 6492;
        public static final int activity_deposit_all_assets = 6493;
        public static final int activity_deposit_assets_overview = 6494;
        public static final int activity_deposit_or_withdraw = 6495;
        public static final int activity_edit_permissin = 6496;
        public static final int activity_hide_list = 6497;
        public static final int activity_impor_wallet = 6498;
        public static final int activity_launch_cross_chain_bridge = 6499;
        public static final int activity_launch_delegator = 6500;
        public static final int activity_launch_deposit = 6501;
        public static final int activity_launch_page = 6502;
        public static final int activity_launch_purchase = 6503;
        public static final int activity_launch_staking = 6504;
        public static final int activity_launch_swap = 6505;
        public static final int activity_lock_screen = 6506;
        public static final int activity_main = 6507;
        public static final int activity_mint_fxusd = 6508;
        public static final int activity_my_deposits = 6509;
        public static final int activity_network_status = 6510;
        public static final int activity_new_main = 6511;
        public static final int activity_notice_list = 6512;
        public static final int activity_pay_block_check = 6513;
        public static final int activity_pay_pass = 6514;
        public static final int activity_purchase = 6515;
        public static final int activity_pxs_swap = 6516;
        public static final int activity_qr_scan = 6517;
        public static final int activity_qr_scan2 = 6518;
        public static final int activity_receive_address = 6519;
        public static final int activity_reset_wallet = 6520;
        public static final int activity_rewards = 6521;
        public static final int activity_security = 6522;
        public static final int activity_select_coin = 6523;
        public static final int activity_select_token = 6524;
        public static final int activity_send_address = 6525;
        public static final int activity_send_amount = 6526;
        public static final int activity_setting = 6527;
        public static final int activity_setting_touch_id = 6528;
        public static final int activity_settings_message = 6529;
        public static final int activity_settings_password = 6530;
        public static final int activity_staking = 6531;
        public static final int activity_staking_claim = 6532;
        public static final int activity_staking_transaction = 6533;
        public static final int activity_swap = 6534;
        public static final int activity_swap_confirm = 6535;
        public static final int activity_swap_visible = 6536;
        public static final int activity_test = 6537;
        public static final int activity_tips_backup_mnemonic = 6538;
        public static final int activity_transaction_history = 6539;
        public static final int activity_tx_record = 6540;
        public static final int activity_user_name_exist = 6541;
        public static final int activity_validator_overview = 6542;
        public static final int activity_validator_unbonding = 6543;
        public static final int activity_validators = 6544;
        public static final int activity_verifying_mnemonic = 6545;
        public static final int activity_wallet_connect = 6546;
        public static final int activity_websocket_test = 6547;
        public static final int activity_welcome_page = 6548;
        public static final int activity_xpos_connect = 6549;
        public static final int activity_zrx_transaction = 6550;
        public static final int activity_zrxswap = 6551;
        public static final int activity_zrxswap_advanced_setting = 6552;
        public static final int activity_zrxswap_confirm = 6553;
        public static final int activity_zrxswap_select_tokens = 6554;
        public static final int activity_zrxswap_select_tokens_list_item = 6555;
        public static final int agentweb_error_page = 6556;
        public static final int base_fragment_pay_transaction_success = 6557;
        public static final int belvedere_dialog = 6558;
        public static final int belvedere_dialog_row = 6559;
        public static final int belvedere_floating_action_menu = 6560;
        public static final int belvedere_floating_action_menu_item = 6561;
        public static final int belvedere_image_stream = 6562;
        public static final int belvedere_stream_list_item = 6563;
        public static final int belvedere_stream_list_item_genric_file = 6564;
        public static final int belvedere_stream_list_item_square_static = 6565;
        public static final int bottom_sheet_layout = 6566;
        public static final int browser_actions_context_menu_page = 6567;
        public static final int browser_actions_context_menu_row = 6568;
        public static final int brvah_quick_view_load_more = 6569;
        public static final int btn_expand_collapse = 6570;
        public static final int bubble_bridge_fee_tips = 6571;
        public static final int bubble_pop_window = 6572;
        public static final int bubble_tron_bandwith = 6573;
        public static final int bubble_tron_energy = 6574;
        public static final int bubble_tron_new_account = 6575;
        public static final int bubble_unlock_tips = 6576;
        public static final int cameraview_gl_view = 6577;
        public static final int cameraview_layout_focus_marker = 6578;
        public static final int cameraview_surface_view = 6579;
        public static final int cameraview_texture_view = 6580;
        public static final int card_balance = 6581;
        public static final int custom_dialog = 6582;
        public static final int design_bottom_navigation_item = 6583;
        public static final int design_bottom_sheet_dialog = 6584;
        public static final int design_layout_snackbar = 6585;
        public static final int design_layout_snackbar_include = 6586;
        public static final int design_layout_tab_icon = 6587;
        public static final int design_layout_tab_text = 6588;
        public static final int design_menu_item_action_area = 6589;
        public static final int design_navigation_item = 6590;
        public static final int design_navigation_item_header = 6591;
        public static final int design_navigation_item_separator = 6592;
        public static final int design_navigation_item_subheader = 6593;
        public static final int design_navigation_menu = 6594;
        public static final int design_navigation_menu_item = 6595;
        public static final int design_text_input_end_icon = 6596;
        public static final int design_text_input_start_icon = 6597;
        public static final int dialog_biometrc_touch_id = 6598;
        public static final int dialog_cross_chain_bridge_tips = 6599;
        public static final int dialog_cross_chain_delegate_tips = 6600;
        public static final int dialog_cross_chain_tips = 6601;
        public static final int dialog_fragment_add_coin = 6602;
        public static final int dialog_fragment_address_detail = 6603;
        public static final int dialog_fragment_address_select = 6604;
        public static final int dialog_fragment_auth = 6605;
        public static final int dialog_fragment_common_address = 6606;
        public static final int dialog_fragment_cross_chain_last = 6607;
        public static final int dialog_fragment_import_path = 6608;
        public static final int dialog_fragment_language = 6609;
        public static final int dialog_fragment_main_switch = 6610;
        public static final int dialog_fragment_ntf_tool = 6611;
        public static final int dialog_fragment_pay_zrx_success = 6612;
        public static final int dialog_fragment_public_pay = 6613;
        public static final int dialog_fragment_public_select_asset = 6614;
        public static final int dialog_fragment_public_sign = 6615;
        public static final int dialog_fragment_public_tips = 6616;
        public static final int dialog_fragment_remark = 6617;
        public static final int dialog_fragment_select_chain = 6618;
        public static final int dialog_fragment_select_chain_black = 6619;
        public static final int dialog_fragment_select_erc_address = 6620;
        public static final int dialog_fragment_select_new_address_1 = 6621;
        public static final int dialog_fragment_select_qr_address = 6622;
        public static final int dialog_fragment_terms_of_service = 6623;
        public static final int dialog_fragment_transfer_pay = 6624;
        public static final int dialog_fragment_warning = 6625;
        public static final int dialog_fxusd_tips = 6626;
        public static final int dialog_loading = 6627;
        public static final int dialog_loading_1 = 6628;
        public static final int dialog_redelegate_tips = 6629;
        public static final int dialog_transaction_progress = 6630;
        public static final int dialog_zrxswap_fragment_approve_successfully = 6631;
        public static final int dialog_zrxswap_fragment_deposit_tips = 6632;
        public static final int dialog_zrxswap_fragment_fail = 6633;
        public static final int dialog_zrxswap_fragment_successfully = 6634;
        public static final int dialog_zrxswap_rate_dialog = 6635;
        public static final int fingerprint_dialog_layout = 6636;
        public static final int fragment_all_chain = 6637;
        public static final int fragment_all_validators = 6638;
        public static final int fragment_assets = 6639;
        public static final int fragment_biometric_verification = 6640;
        public static final int fragment_btc_address_path = 6641;
        public static final int fragment_change_pin = 6642;
        public static final int fragment_child = 6643;
        public static final int fragment_child_coin_wallet = 6644;
        public static final int fragment_child_dex_wallet = 6645;
        public static final int fragment_coin_list = 6646;
        public static final int fragment_connect_sign = 6647;
        public static final int fragment_edit_mnemonic = 6648;
        public static final int fragment_home = 6649;
        public static final int fragment_import_wallet_path = 6650;
        public static final int fragment_input_password = 6651;
        public static final int fragment_manage_security = 6652;
        public static final int fragment_margin_usdt = 6653;
        public static final int fragment_mine = 6654;
        public static final int fragment_muster_dapp = 6655;
        public static final int fragment_nft = 6656;
        public static final int fragment_nfts = 6657;
        public static final int fragment_overview = 6658;
        public static final int fragment_pay_block_tx = 6659;
        public static final int fragment_pay_deposited_success = 6660;
        public static final int fragment_pay_estimate_fee = 6661;
        public static final int fragment_pay_fee_options = 6662;
        public static final int fragment_public_tips = 6663;
        public static final int fragment_read_card_dialog = 6664;
        public static final int fragment_recents = 6665;
        public static final int fragment_send = 6666;
        public static final int fragment_set_pin = 6667;
        public static final int fragment_setting = 6668;
        public static final int fragment_switch_address = 6669;
        public static final int fragment_tron_freeze = 6670;
        public static final int fragment_tron_unfreeze = 6671;
        public static final int fragment_wallet = 6672;
        public static final int fragment_wallet_coin = 6673;
        public static final int fragment_wallet_connect_sessions = 6674;
        public static final int fragment_wallet_cryptobnk = 6675;
        public static final int fragment_wallet_defi = 6676;
        public static final int fragment_wallet_details = 6677;
        public static final int fragment_wallet_list = 6678;
        public static final int fragment_wallet_main = 6679;
        public static final int fragment_wallet_nft = 6680;
        /**
         * The frgament_ prefix sorts after fragment_, which is why these fields take 6681 to 6689
         * and come after fragment_wallet_nft at 6680. Renaming them to fragment_ while keeping
         * alphabetical numbering would reorder this part of the range.
         */
        public static final int frgament_pay_pass = 6681;
        public static final int frgament_wallet_connect_auth = 6682;
        public static final int frgament_wallet_connect_success = 6683;
        public static final int frgament_wallet_connecting = 6684;
        public static final int frgament_xpos_authorize_start = 6685;
        public static final int frgament_xpos_authorize_success = 6686;
        public static final int frgament_xpos_authorizing = 6687;
        public static final int frgament_xpos_configuration_1 = 6688;
        public static final int frgament_xpos_configuration_2 = 6689;
        public static final int head_record_refresh = 6690;
        public static final int header_layout = 6691;
        public static final int include_webview_error = 6692;
        public static final int item_address_switch = 6693;
        public static final int item_all_address_deposits = 6694;
        public static final int item_all_available = 6695;
        public static final int item_all_chain = 6696;
        public static final int item_all_chain_nodata = 6697;
        public static final int item_all_chain_second = 6698;
        public static final int item_all_validator = 6699;
        public static final int item_bitcoin_address_info = 6700;
        public static final int item_bitcoin_transaction_info = 6701;
        public static final int item_cardwallet_nft = 6702;
        public static final int item_chain_child = 6703;
        public static final int item_chain_list = 6704;
        public static final int item_coin_info = 6705;
        public static final int item_common_address_1 = 6706;
        public static final int item_common_address_1_zrx = 6707;
        public static final int item_common_address_2 = 6708;
        public static final int item_common_address_2_zrx = 6709;
        public static final int item_currency_wallet = 6710;
        public static final int item_dapp_empty = 6711;
        public static final int item_dapp_style = 6712;
        public static final int item_deposit_alone_currency_info = 6713;
        public static final int item_deposit_asserts_list = 6714;
        public static final int item_deposit_history = 6715;
        public static final int item_discover_empty = 6716;
        public static final int item_discover_head = 6717;
        public static final int item_fx_delegator_info = 6718;
        public static final int item_hide = 6719;
        public static final int item_import_path_wallet = 6720;
        public static final int item_label_edittext = 6721;
        public static final int item_language_style = 6722;
        public static final int item_layout_coin_type_head = 6723;
        public static final int item_layout_label_mnemonic = 6724;
        public static final int item_list_select_style = 6725;
        public static final int item_margin_stock = 6726;
        public static final int item_margin_usdt = 6727;
        public static final int item_mine = 6728;
        public static final int item_mine_head = 6729;
        public static final int item_my_all_validator = 6730;
        public static final int item_my_delegates_list = 6731;
        public static final int item_name_pop_window = 6732;
        public static final int item_navigator_title_view = 6733;
        public static final int item_navigator_title_view2 = 6734;
        public static final int item_navigator_title_view3 = 6735;
        public static final int item_nft = 6736;
        public static final int item_notice_cross_chain_pending = 6737;
        public static final int item_notice_list = 6738;
        public static final int item_notice_list_2 = 6739;
        public static final int item_notice_pending = 6740;
        public static final int item_over_view_asset = 6741;
        public static final int item_over_view_nft = 6742;
        public static final int item_public_address_footer = 6743;
        public static final int item_public_selecet_address_1 = 6744;
        public static final int item_public_selecet_address_2 = 6745;
        public static final int item_public_select_chain = 6746;
        public static final int item_public_select_chain_black = 6747;
        public static final int item_purchase_asserts_list = 6748;
        public static final int item_recents = 6749;
        public static final int item_route_list = 6750;
        public static final int item_select_address = 6751;
        public static final int item_select_asset = 6752;
        public static final int item_select_erc = 6753;
        public static final int item_select_qr_address = 6754;
        public static final int item_sheet_tab = 6755;
        public static final int item_tab_info = 6756;
        public static final int item_transaction_info = 6757;
        public static final int item_transaction_info_cross_chain = 6758;
        public static final int item_unbonding = 6759;
        public static final int item_view_unfreeze = 6760;
        public static final int item_wallet_coin = 6761;
        public static final int item_wallet_coin_foot = 6762;
        public static final int item_wallet_coin_nodata = 6763;
        public static final int item_wallet_coin_nodata_1 = 6764;
        public static final int item_wallet_coin_second = 6765;
        public static final int item_wallet_connect_session = 6766;
        public static final int item_wallet_home_tab_icon = 6767;
        public static final int item_wallet_nft = 6768;
        public static final int item_walletconnect_balance = 6769;
        public static final int item_word_style = 6770;
        public static final int item_words_text = 6771;
        public static final int jz_dialog_brightness = 6772;
        public static final int jz_dialog_progress = 6773;
        public static final int jz_dialog_volume = 6774;
        public static final int jz_layout_clarity = 6775;
        public static final int jz_layout_clarity_item = 6776;
        public static final int jz_layout_std = 6777;
        public static final int jz_layout_std_new = 6778;
        public static final int layout_access_code_submit = 6779;
        public static final int layout_add_address_foot = 6780;
        public static final int layout_add_coin_head = 6781;
        public static final int layout_address = 6782;
        public static final int layout_address_empty = 6783;
        public static final int layout_all_available_head = 6784;
        public static final int layout_all_validator_head = 6785;
        public static final int layout_amount_edittext_view = 6786;
        public static final int layout_applet_title = 6787;
        public static final int layout_assets_head = 6788;
        public static final int layout_balance = 6789;
        public static final int layout_balance_error = 6790;
        public static final int layout_balance_wallet_details = 6791;
        public static final int layout_base_dialog = 6792;
        public static final int layout_base_state = 6793;
        public static final int layout_blur_background = 6794;
        public static final int layout_chain_name = 6795;
        public static final int layout_coin_foot = 6796;
        public static final int layout_coin_footer = 6797;
        public static final int layout_coin_type_head = 6798;
        public static final int layout_cross_chain_bridge = 6799;
        public static final int layout_cross_chain_send = 6800;
        public static final int layout_cross_chain_success_view = 6801;
        public static final int layout_crosschain_state_success = 6802;
        public static final int layout_dapp_fxbridge = 6803;
        public static final int layout_dapp_swap = 6804;
        public static final int layout_dapp_xcard = 6805;
        public static final int layout_deposit_info_header = 6806;
        public static final int layout_deposit_view = 6807;
        public static final int layout_discover_head = 6808;
        public static final int layout_empty_switch_address = 6809;
        public static final int layout_float = 6810;
        public static final int layout_form_to_style = 6811;
        public static final int layout_fx_delegator_view = 6812;
        public static final int layout_fxusd_mint_view = 6813;
        public static final int layout_head_hide_list = 6814;
        public static final int layout_image_coin = 6815;
        public static final int layout_main_overview_head = 6816;
        public static final int layout_main_setting_pop = 6817;
        public static final int layout_margin_stock = 6818;
        public static final int layout_mint_fxusd_head = 6819;
        public static final int layout_mnemonic_tips = 6820;
        public static final int layout_my_delegate_head = 6821;
        public static final int layout_nft_style = 6822;
        public static final int layout_pay_fx_bridge_fee = 6823;
        public static final int layout_pay_fx_fee = 6824;
        public static final int layout_pop_mnemonic_tips = 6825;
        public static final int layout_purchase_view = 6826;
        public static final int layout_receipt_total = 6827;
        public static final int layout_recycle_empty = 6828;
        public static final int layout_select_address = 6829;
        public static final int layout_send_address_chain = 6830;
        public static final int layout_send_address_payid = 6831;
        public static final int layout_send_amount = 6832;
        public static final int layout_send_fee = 6833;
        public static final int layout_send_receipt = 6834;
        public static final int layout_sidebar_view = 6835;
        public static final int layout_stacking_view = 6836;
        public static final int layout_swap_rate = 6837;
        public static final int layout_swap_rate_2 = 6838;
        public static final int layout_swap_view = 6839;
        public static final int layout_tab_pop = 6840;
        public static final int layout_term_view = 6841;
        public static final int layout_toast = 6842;
        public static final int layout_toast_2 = 6843;
        public static final int layout_toast_window = 6844;
        public static final int layout_transaction_state_style = 6845;
        public static final int layout_tron_detail = 6846;
        public static final int layout_tron_resource = 6847;
        public static final int layout_view_transactions_foot = 6848;
        public static final int layout_wallet_connect = 6849;
        public static final int layout_wallet_details = 6850;
        public static final int layout_wallet_details_rent = 6851;
        public static final int layout_wallet_home_tab = 6852;
        public static final int layout_wallet_long_buttons = 6853;
        public static final int layout_wallet_main_head = 6854;
        public static final int layout_wallet_short_buttons = 6855;
        public static final int layout_wallet_tab_title = 6856;
        public static final int list_card_item = 6857;
        public static final int list_card_item_2 = 6858;
        public static final int list_card_item_3 = 6859;
        public static final int m3_alert_dialog = 6860;
        public static final int m3_alert_dialog_actions = 6861;
        public static final int m3_alert_dialog_title = 6862;
        public static final int material_chip_input_combo = 6863;
        public static final int material_clock_display = 6864;
        /**
         * This is the highest layout value, 6865. No field in this file uses 6866 to 7064, so the
         * layout group can grow up to 199 entries before it reaches menu's 7065.
         */
        public static final int material_clock_display_divider = 6865;
    }

    /**
     * Holds a single value, 7073, immediately after menu's last value of 7072. Nothing in this
     * file uses 7074 to 8486.
     */
    public static final class plurals {
        /**
         * Taken from the gap between menu and string. Moving it would free 7073 for another menu
         * field.
         */
        public static final int mtrl_badge_content_description = 7073;
    }

    /**
     * Values run 8487 to 8498, one apart, in alphabetical order of the names. That is 8498 − 8487
     * + 1 = 12 fields. This is the highest range in the file, so appending after 8498 clashes with
     * no other group shown here.
     */
    public static final class string {
        /**
         * This is the lowest string value, 8487. 8486 and the numbers below it down to 7074 are
         * free in this file.
         */
        public static final int zui_message_log_article_opened_formatter = 8487;
        public static final int zui_message_log_article_suggestion_message = 8488;
        public static final int zui_message_log_attachment_sending_failed = 8489;
        public static final int zui_message_log_default_visitor_name = 8490;
        public static final int zui_message_log_message_attachment_type_not_supported = 8491;
        public static final int zui_message_log_message_attachments_not_supported = 8492;
        public static final int zui_message_log_message_failed_to_send = 8493;
        public static final int zui_message_log_message_file_exceeds_max_size = 8494;
        public static final int zui_message_log_transfer_option_selection_formatter = 8495;
        public static final int zui_retry_button_label = 8496;
        public static final int zui_toolbar_title = 8497;
        /**
         * This is the highest value in the file, 8498.
         */
        public static final int zui_unable_open_file = 8498;
    }

}
