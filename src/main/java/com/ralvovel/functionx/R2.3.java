package com.ralvovel.functionx;

/**
 * Holds resource identifier constants.
 */
public final class R2 {
    /**
     * Style constants. The names are listed in character-code order, so "BaseTapButton" sorts
     * before "Base_" because 'T' comes before '_'. Values rise by one per entry from 8499 to 8577,
     * except for BaseTapButton.
     */
    public static final class style {
        /**
         * Every member is a static final int set from a literal, so it is a compile-time constant.
         * Dependent code can use it in annotation values and switch case labels, which a non-final
         * field could not. The compiler also copies the number into every class that reads it.
         * After editing a value here, recompile every class that refers to it, or those classes
         * keep the old number.
         */
        public static final int ActivityTranslucent = 8499;
        public static final int AddLabelEditTextStyle = 8500;
        public static final int AlertDialog_AppCompat = 8501;
        public static final int AlertDialog_AppCompat_Light = 8502;
        public static final int AndroidThemeColorAccentYellow = 8503;
        public static final int Animation_AppCompat_Dialog = 8504;
        public static final int Animation_AppCompat_DropDownUp = 8505;
        public static final int Animation_AppCompat_Tooltip = 8506;
        public static final int Animation_Design_BottomSheetDialog = 8507;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 8508;
        public static final int AppBaseTheme = 8509;
        public static final int AppTheme = 8510;
        public static final int AppTheme_StartingWindowTheme = 8511;
        /**
         * This value is 8777, not the 8512 its position would suggest; the entries on either side
         * hold 8511 and 8512. Code that assumes these style values are consecutive in listing
         * order will fail at this entry.
         */
        public static final int BaseTapButton = 8777;
        public static final int Base_AlertDialog_AppCompat = 8512;
        public static final int Base_AlertDialog_AppCompat_Light = 8513;
        public static final int Base_Animation_AppCompat_Dialog = 8514;
        public static final int Base_Animation_AppCompat_DropDownUp = 8515;
        public static final int Base_Animation_AppCompat_Tooltip = 8516;
        public static final int Base_CardView = 8517;
        public static final int Base_DialogWindowTitle_AppCompat = 8518;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 8519;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8520;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8521;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8522;
        public static final int Base_TextAppearance_AppCompat = 8523;
        public static final int Base_TextAppearance_AppCompat_Body1 = 8524;
        public static final int Base_TextAppearance_AppCompat_Body2 = 8525;
        public static final int Base_TextAppearance_AppCompat_Button = 8526;
        public static final int Base_TextAppearance_AppCompat_Caption = 8527;
        public static final int Base_TextAppearance_AppCompat_Display1 = 8528;
        public static final int Base_TextAppearance_AppCompat_Display2 = 8529;
        public static final int Base_TextAppearance_AppCompat_Display3 = 8530;
        public static final int Base_TextAppearance_AppCompat_Display4 = 8531;
        public static final int Base_TextAppearance_AppCompat_Headline = 8532;
        public static final int Base_TextAppearance_AppCompat_Inverse = 8533;
        public static final int Base_TextAppearance_AppCompat_Large = 8534;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8535;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8536;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8537;
        public static final int Base_TextAppearance_AppCompat_Medium = 8538;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8539;
        public static final int Base_TextAppearance_AppCompat_Menu = 8540;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 8541;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8542;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8543;
        public static final int Base_TextAppearance_AppCompat_Small = 8544;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8545;
        public static final int Base_TextAppearance_AppCompat_Subhead = 8546;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8547;
        public static final int Base_TextAppearance_AppCompat_Title = 8548;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8549;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 8550;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8551;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8552;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8553;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8554;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8555;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8556;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8557;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 8558;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8559;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8560;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8561;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8562;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8563;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8564;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8565;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8566;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8567;
        public static final int Base_TextAppearance_Material3_LabelLarge = 8568;
        public static final int Base_TextAppearance_Material3_LabelMedium = 8569;
        public static final int Base_TextAppearance_Material3_LabelSmall = 8570;
        public static final int Base_TextAppearance_Material3_TitleMedium = 8571;
        public static final int Base_TextAppearance_Material3_TitleSmall = 8572;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 8573;
        public static final int Base_TextAppearance_MaterialComponents_Button = 8574;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8575;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8576;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8577;
    }

    /**
     * Styleable constants. They follow the same character-code name order as the style block, so
     * capitalized names come before "View_" and lowercase names come last. The values listed here
     * cover 11635 to 11897 with no gaps or repeats, but inside a group the value order often
     * differs from the name order. Never derive one constant from another by adding an offset. For
     * example, TextAppearance_android_textSize is 11684 while TextAppearance_android_fontFamily,
     * listed first in that group, is 11694.
     */
    public static final class styleable {
        /**
         * The styleable entries share the inlining rule above. The nested class names stay
         * lowercase, so callers write R2.styleable.X and R2.style.X. Renaming either nested class
         * changes every such reference.
         */
        public static final int SwitchButton_kswThumbMarginTop = 11635;
        public static final int SwitchButton_kswThumbRadius = 11636;
        public static final int SwitchButton_kswThumbRangeRatio = 11637;
        public static final int SwitchButton_kswThumbWidth = 11638;
        public static final int SwitchButton_kswTintColor = 11639;
        /**
         * Name order and value order swap here: textOff is listed first but holds 11641, one above
         * textOn at 11640.
         */
        public static final int SwitchCompat_android_textOff = 11641;
        public static final int SwitchCompat_android_textOn = 11640;
        public static final int SwitchCompat_android_thumb = 11642;
        public static final int SwitchCompat_showText = 11643;
        public static final int SwitchCompat_splitTrack = 11644;
        public static final int SwitchCompat_switchMinWidth = 11645;
        public static final int SwitchCompat_switchPadding = 11646;
        public static final int SwitchCompat_switchTextAppearance = 11647;
        public static final int SwitchCompat_thumbTextPadding = 11648;
        public static final int SwitchCompat_thumbTint = 11649;
        public static final int SwitchCompat_thumbTintMode = 11650;
        public static final int SwitchCompat_track = 11651;
        public static final int SwitchCompat_trackTint = 11652;
        public static final int SwitchCompat_trackTintMode = 11653;
        public static final int SwitchMaterial_useMaterialThemeColors = 11654;
        public static final int TabItem_android_icon = 11655;
        public static final int TabItem_android_layout = 11656;
        public static final int TabItem_android_text = 11657;
        public static final int TabLayout_tabBackground = 11658;
        public static final int TabLayout_tabContentStart = 11659;
        public static final int TabLayout_tabGravity = 11660;
        public static final int TabLayout_tabIconTint = 11661;
        public static final int TabLayout_tabIconTintMode = 11662;
        public static final int TabLayout_tabIndicator = 11663;
        public static final int TabLayout_tabIndicatorAnimationDuration = 11664;
        public static final int TabLayout_tabIndicatorAnimationMode = 11665;
        public static final int TabLayout_tabIndicatorColor = 11666;
        public static final int TabLayout_tabIndicatorFullWidth = 11667;
        public static final int TabLayout_tabIndicatorGravity = 11668;
        public static final int TabLayout_tabIndicatorHeight = 11669;
        public static final int TabLayout_tabInlineLabel = 11670;
        public static final int TabLayout_tabMaxWidth = 11671;
        public static final int TabLayout_tabMinWidth = 11672;
        public static final int TabLayout_tabMode = 11673;
        public static final int TabLayout_tabPadding = 11674;
        public static final int TabLayout_tabPaddingBottom = 11675;
        public static final int TabLayout_tabPaddingEnd = 11676;
        public static final int TabLayout_tabPaddingStart = 11677;
        public static final int TabLayout_tabPaddingTop = 11678;
        public static final int TabLayout_tabRippleColor = 11679;
        public static final int TabLayout_tabSelectedTextColor = 11680;
        public static final int TabLayout_tabTextAppearance = 11681;
        public static final int TabLayout_tabTextColor = 11682;
        public static final int TabLayout_tabUnboundedRipple = 11683;
        /**
         * The TextAppearance group spans 11684 to 11699. Its android_ entries take 11684 to 11695
         * in an order unrelated to their names, starting with textSize, typeface and textStyle.
         * The four unprefixed entries then follow in name order from 11696.
         */
        public static final int TextAppearance_android_fontFamily = 11694;
        public static final int TextAppearance_android_shadowColor = 11690;
        public static final int TextAppearance_android_shadowDx = 11691;
        public static final int TextAppearance_android_shadowDy = 11692;
        public static final int TextAppearance_android_shadowRadius = 11693;
        public static final int TextAppearance_android_textColor = 11687;
        public static final int TextAppearance_android_textColorHint = 11688;
        public static final int TextAppearance_android_textColorLink = 11689;
        public static final int TextAppearance_android_textFontWeight = 11695;
        public static final int TextAppearance_android_textSize = 11684;
        public static final int TextAppearance_android_textStyle = 11686;
        public static final int TextAppearance_android_typeface = 11685;
        public static final int TextAppearance_fontFamily = 11696;
        public static final int TextAppearance_fontVariationSettings = 11697;
        public static final int TextAppearance_textAllCaps = 11698;
        public static final int TextAppearance_textLocale = 11699;
        /**
         * TextEffects repeats that layout across 11700 to 11713. The android_ entries come first,
         * starting with textSize at 11700, and fontFamily sits at 11708. The unprefixed entries
         * run in name order from 11709.
         */
        public static final int TextEffects_android_fontFamily = 11708;
        public static final int TextEffects_android_shadowColor = 11704;
        public static final int TextEffects_android_shadowDx = 11705;
        public static final int TextEffects_android_shadowDy = 11706;
        public static final int TextEffects_android_shadowRadius = 11707;
        public static final int TextEffects_android_text = 11703;
        public static final int TextEffects_android_textSize = 11700;
        public static final int TextEffects_android_textStyle = 11702;
        public static final int TextEffects_android_typeface = 11701;
        public static final int TextEffects_borderRound = 11709;
        public static final int TextEffects_borderRoundPercent = 11710;
        public static final int TextEffects_textFillColor = 11711;
        public static final int TextEffects_textOutlineColor = 11712;
        public static final int TextEffects_textOutlineThickness = 11713;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11714;
        /**
         * TextInputLayout's android_ entries occupy 11715 to 11719. Here hint is listed second but
         * holds the highest of them, 11719. From boxBackgroundColor at 11720 to suffixTextColor at
         * 11779, values follow the listing order.
         */
        public static final int TextInputLayout_android_enabled = 11715;
        public static final int TextInputLayout_android_hint = 11719;
        public static final int TextInputLayout_android_maxWidth = 11717;
        public static final int TextInputLayout_android_minWidth = 11718;
        public static final int TextInputLayout_android_textColorHint = 11716;
        public static final int TextInputLayout_boxBackgroundColor = 11720;
        public static final int TextInputLayout_boxBackgroundMode = 11721;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11722;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11723;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11724;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11725;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11726;
        public static final int TextInputLayout_boxStrokeColor = 11727;
        public static final int TextInputLayout_boxStrokeErrorColor = 11728;
        public static final int TextInputLayout_boxStrokeWidth = 11729;
        public static final int TextInputLayout_boxStrokeWidthFocused = 11730;
        public static final int TextInputLayout_counterEnabled = 11731;
        public static final int TextInputLayout_counterMaxLength = 11732;
        public static final int TextInputLayout_counterOverflowTextAppearance = 11733;
        public static final int TextInputLayout_counterOverflowTextColor = 11734;
        public static final int TextInputLayout_counterTextAppearance = 11735;
        public static final int TextInputLayout_counterTextColor = 11736;
        public static final int TextInputLayout_endIconCheckable = 11737;
        public static final int TextInputLayout_endIconContentDescription = 11738;
        public static final int TextInputLayout_endIconDrawable = 11739;
        public static final int TextInputLayout_endIconMode = 11740;
        public static final int TextInputLayout_endIconTint = 11741;
        public static final int TextInputLayout_endIconTintMode = 11742;
        public static final int TextInputLayout_errorContentDescription = 11743;
        public static final int TextInputLayout_errorEnabled = 11744;
        public static final int TextInputLayout_errorIconDrawable = 11745;
        public static final int TextInputLayout_errorIconTint = 11746;
        public static final int TextInputLayout_errorIconTintMode = 11747;
        public static final int TextInputLayout_errorTextAppearance = 11748;
        public static final int TextInputLayout_errorTextColor = 11749;
        public static final int TextInputLayout_expandedHintEnabled = 11750;
        public static final int TextInputLayout_helperText = 11751;
        public static final int TextInputLayout_helperTextEnabled = 11752;
        public static final int TextInputLayout_helperTextTextAppearance = 11753;
        public static final int TextInputLayout_helperTextTextColor = 11754;
        public static final int TextInputLayout_hintAnimationEnabled = 11755;
        public static final int TextInputLayout_hintEnabled = 11756;
        public static final int TextInputLayout_hintTextAppearance = 11757;
        public static final int TextInputLayout_hintTextColor = 11758;
        public static final int TextInputLayout_passwordToggleContentDescription = 11759;
        public static final int TextInputLayout_passwordToggleDrawable = 11760;
        public static final int TextInputLayout_passwordToggleEnabled = 11761;
        public static final int TextInputLayout_passwordToggleTint = 11762;
        public static final int TextInputLayout_passwordToggleTintMode = 11763;
        public static final int TextInputLayout_placeholderText = 11764;
        public static final int TextInputLayout_placeholderTextAppearance = 11765;
        public static final int TextInputLayout_placeholderTextColor = 11766;
        public static final int TextInputLayout_prefixText = 11767;
        public static final int TextInputLayout_prefixTextAppearance = 11768;
        public static final int TextInputLayout_prefixTextColor = 11769;
        public static final int TextInputLayout_shapeAppearance = 11770;
        public static final int TextInputLayout_shapeAppearanceOverlay = 11771;
        public static final int TextInputLayout_startIconCheckable = 11772;
        public static final int TextInputLayout_startIconContentDescription = 11773;
        public static final int TextInputLayout_startIconDrawable = 11774;
        public static final int TextInputLayout_startIconTint = 11775;
        public static final int TextInputLayout_startIconTintMode = 11776;
        public static final int TextInputLayout_suffixText = 11777;
        public static final int TextInputLayout_suffixTextAppearance = 11778;
        public static final int TextInputLayout_suffixTextColor = 11779;
        public static final int ThemeEnforcement_android_textAppearance = 11780;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11781;
        public static final int ThemeEnforcement_enforceTextAppearance = 11782;
        public static final int Toolbar_android_gravity = 11783;
        public static final int Toolbar_android_minHeight = 11784;
        public static final int Toolbar_buttonGravity = 11785;
        public static final int Toolbar_collapseContentDescription = 11786;
        public static final int Toolbar_collapseIcon = 11787;
        public static final int Toolbar_contentInsetEnd = 11788;
        public static final int Toolbar_contentInsetEndWithActions = 11789;
        public static final int Toolbar_contentInsetLeft = 11790;
        public static final int Toolbar_contentInsetRight = 11791;
        public static final int Toolbar_contentInsetStart = 11792;
        public static final int Toolbar_contentInsetStartWithNavigation = 11793;
        public static final int Toolbar_logo = 11794;
        public static final int Toolbar_logoDescription = 11795;
        public static final int Toolbar_maxButtonHeight = 11796;
        public static final int Toolbar_menu = 11797;
        public static final int Toolbar_navigationContentDescription = 11798;
        public static final int Toolbar_navigationIcon = 11799;
        public static final int Toolbar_popupTheme = 11800;
        public static final int Toolbar_subtitle = 11801;
        public static final int Toolbar_subtitleTextAppearance = 11802;
        public static final int Toolbar_subtitleTextColor = 11803;
        public static final int Toolbar_title = 11804;
        public static final int Toolbar_titleMargin = 11805;
        public static final int Toolbar_titleMarginBottom = 11806;
        public static final int Toolbar_titleMarginEnd = 11807;
        public static final int Toolbar_titleMarginStart = 11808;
        public static final int Toolbar_titleMarginTop = 11809;
        public static final int Toolbar_titleMargins = 11810;
        public static final int Toolbar_titleTextAppearance = 11811;
        public static final int Toolbar_titleTextColor = 11812;
        /**
         * Tooltip values run from 11813 (android_textAppearance) to 11820 (backgroundTint). The
         * first listed entry, android_layout_margin, holds 11816, so listing position tells
         * nothing about the value.
         */
        public static final int Tooltip_android_layout_margin = 11816;
        public static final int Tooltip_android_minHeight = 11818;
        public static final int Tooltip_android_minWidth = 11817;
        public static final int Tooltip_android_padding = 11815;
        public static final int Tooltip_android_text = 11819;
        public static final int Tooltip_android_textAppearance = 11813;
        public static final int Tooltip_android_textColor = 11814;
        public static final int Tooltip_backgroundTint = 11820;
        /**
         * Transform spans 11821 to 11832. The lowest value, 11821, belongs to
         * android_transformPivotX, the seventh entry listed. The highest, 11832, belongs to
         * transformPivotTarget.
         */
        public static final int Transform_android_elevation = 11831;
        public static final int Transform_android_rotation = 11827;
        public static final int Transform_android_rotationX = 11828;
        public static final int Transform_android_rotationY = 11829;
        public static final int Transform_android_scaleX = 11825;
        public static final int Transform_android_scaleY = 11826;
        public static final int Transform_android_transformPivotX = 11821;
        public static final int Transform_android_transformPivotY = 11822;
        public static final int Transform_android_translationX = 11823;
        public static final int Transform_android_translationY = 11824;
        public static final int Transform_android_translationZ = 11830;
        public static final int Transform_transformPivotTarget = 11832;
        public static final int Transition_android_id = 11833;
        public static final int Transition_autoTransition = 11834;
        public static final int Transition_constraintSetEnd = 11835;
        public static final int Transition_constraintSetStart = 11836;
        public static final int Transition_duration = 11837;
        public static final int Transition_layoutDuringTransition = 11838;
        public static final int Transition_motionInterpolator = 11839;
        public static final int Transition_pathMotionArc = 11840;
        public static final int Transition_staggered = 11841;
        public static final int Transition_transitionDisable = 11842;
        public static final int Transition_transitionFlags = 11843;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11844;
        public static final int TwoLevelHeader_srlEnableRefresh = 11845;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 11846;
        public static final int TwoLevelHeader_srlFloorDuration = 11847;
        public static final int TwoLevelHeader_srlFloorRage = 11848;
        public static final int TwoLevelHeader_srlFloorRate = 11849;
        public static final int TwoLevelHeader_srlMaxRage = 11850;
        public static final int TwoLevelHeader_srlMaxRate = 11851;
        public static final int TwoLevelHeader_srlRefreshRage = 11852;
        public static final int TwoLevelHeader_srlRefreshRate = 11853;
        public static final int Variant_constraints = 11854;
        public static final int Variant_region_heightLessThan = 11855;
        public static final int Variant_region_heightMoreThan = 11856;
        public static final int Variant_region_widthLessThan = 11857;
        public static final int Variant_region_widthMoreThan = 11858;
        public static final int VerticalBannerView_animDuration = 11859;
        public static final int VerticalBannerView_gap = 11860;
        public static final int ViewBackgroundHelper_android_background = 11866;
        public static final int ViewBackgroundHelper_backgroundTint = 11867;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11868;
        public static final int ViewPager2_android_orientation = 11869;
        /**
         * inflatedId holds 11872 and is listed before layout at 11871, so the last value in this
         * group is not on the last line.
         */
        public static final int ViewStubCompat_android_id = 11870;
        public static final int ViewStubCompat_android_inflatedId = 11872;
        public static final int ViewStubCompat_android_layout = 11871;
        /**
         * These ViewTransition names begin with an uppercase letter, so they sort ahead of the
         * android_ entry. The android_ entry holds the group's lowest value, 11873, while
         * SharedValue holds 11874.
         */
        public static final int ViewTransition_SharedValue = 11874;
        public static final int ViewTransition_SharedValueId = 11875;
        public static final int ViewTransition_android_id = 11873;
        public static final int ViewTransition_clearsTag = 11876;
        public static final int ViewTransition_duration = 11877;
        public static final int ViewTransition_ifTagNotSet = 11878;
        public static final int ViewTransition_ifTagSet = 11879;
        public static final int ViewTransition_motionInterpolator = 11880;
        public static final int ViewTransition_motionTarget = 11881;
        public static final int ViewTransition_onStateTransition = 11882;
        public static final int ViewTransition_pathMotionArc = 11883;
        public static final int ViewTransition_setsTag = 11884;
        public static final int ViewTransition_transitionDisable = 11885;
        public static final int ViewTransition_upDuration = 11886;
        public static final int ViewTransition_viewTransitionMode = 11887;
        /**
         * The View_ group is listed after ViewTransition because '_' sorts after the letters that
         * follow "View" in the other names. Its values, 11861 to 11865, come numerically just
         * before ViewBackgroundHelper's 11866. Scanning this block in listing order therefore
         * jumps back from 11887 to 11861.
         */
        public static final int View_android_focusable = 11862;
        /**
         * android_theme (11861) is one below android_focusable (11862) even though it is listed
         * after it.
         */
        public static final int View_android_theme = 11861;
        public static final int View_paddingEnd = 11863;
        public static final int View_paddingStart = 11864;
        public static final int View_theme = 11865;
        /**
         * WaveSideBar continues the sequence directly after ViewTransition's 11887, taking 11888
         * to 11893 in name order.
         */
        public static final int WaveSideBar_sidebar_lazy_respond = 11888;
        public static final int WaveSideBar_sidebar_max_offset = 11889;
        public static final int WaveSideBar_sidebar_position = 11890;
        public static final int WaveSideBar_sidebar_text_alignment = 11891;
        public static final int WaveSideBar_sidebar_text_color = 11892;
        public static final int WaveSideBar_sidebar_text_size = 11893;
        /**
         * Lowercase names sort after every capitalized name, which is why this entry and the
         * labels_view entries close the block. They hold 11894 to 11897, the top of the range
         * listed here.
         */
        public static final int include_constraintSet = 11894;
        public static final int labels_view_isAddInputLabel = 11895;
        public static final int labels_view_lineMargin = 11896;
        public static final int labels_view_wordMargin = 11897;
    }
}
