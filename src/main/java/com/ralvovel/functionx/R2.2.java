package com.ralvovel.functionx;

/**
 * Holds only int constants grouped in nested classes. Javac copies each value into every class
 * that reads it, so a changed number takes effect elsewhere only after those classes are
 * recompiled too.
 */
public final class R2 {

  /**
   * Every field here is static final with a literal initializer, so each is a constant expression.
   * That lets it appear where Java demands one, such as a switch case label or an annotation
   * element; for example, case NavigationView_menu compiles as case 11340. No two fields share a
   * value, which keeps a switch over several of them legal. A new field given a number already
   * used anywhere in this class, not just in its own group, would make such a switch fail with a
   * duplicate label. Values run from 11293 to 11634.
   */
  public static final class styleable {

    /**
     * The three values in this group are 11293, 11295 and 11296. No field in this class uses
     * 11294, so stepping from android_width to marginHorizontal by adding one does not work.
     */
    public static final int NavigationBarActiveIndicator_android_width = 11293;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 11295;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 11296;

    /**
     * Fourteen fields, 11297 to 11310, numbered one per line in declaration order.
     */
    public static final int NavigationBarView_backgroundTint = 11297;
    public static final int NavigationBarView_elevation = 11298;
    public static final int NavigationBarView_itemActiveIndicatorStyle = 11299;
    public static final int NavigationBarView_itemBackground = 11300;
    public static final int NavigationBarView_itemIconSize = 11301;
    public static final int NavigationBarView_itemIconTint = 11302;
    public static final int NavigationBarView_itemPaddingBottom = 11303;
    public static final int NavigationBarView_itemPaddingTop = 11304;
    public static final int NavigationBarView_itemRippleColor = 11305;
    public static final int NavigationBarView_itemTextAppearanceActive = 11306;
    public static final int NavigationBarView_itemTextAppearanceInactive = 11307;
    public static final int NavigationBarView_itemTextColor = 11308;
    public static final int NavigationBarView_labelVisibilityMode = 11309;
    public static final int NavigationBarView_menu = 11310;

    public static final int NavigationRailView_headerLayout = 11311;
    public static final int NavigationRailView_itemMinHeight = 11312;
    public static final int NavigationRailView_menuGravity = 11313;

    /**
     * The largest group in this class: 34 fields from 11314 to 11347, in declaration order.
     */
    public static final int NavigationView_android_layout_gravity = 11314;
    public static final int NavigationView_android_background = 11315;
    public static final int NavigationView_android_fitsSystemWindows = 11316;
    public static final int NavigationView_android_maxWidth = 11317;
    public static final int NavigationView_bottomInsetScrimEnabled = 11318;
    public static final int NavigationView_dividerInsetEnd = 11319;
    public static final int NavigationView_dividerInsetStart = 11320;
    public static final int NavigationView_drawerLayoutCornerSize = 11321;
    /**
     * Fields with the same suffix in different groups carry different values:
     * NavigationBarView_elevation is 11298, NavigationView_elevation is 11322 and
     * SnackbarLayout_elevation is 11578. A value taken from one group cannot stand in for the
     * same-named field of another.
     */
    public static final int NavigationView_elevation = 11322;
    public static final int NavigationView_headerLayout = 11323;
    public static final int NavigationView_itemBackground = 11324;
    public static final int NavigationView_itemHorizontalPadding = 11325;
    public static final int NavigationView_itemIconPadding = 11326;
    public static final int NavigationView_itemIconSize = 11327;
    public static final int NavigationView_itemIconTint = 11328;
    public static final int NavigationView_itemMaxLines = 11329;
    public static final int NavigationView_itemShapeAppearance = 11330;
    public static final int NavigationView_itemShapeAppearanceOverlay = 11331;
    public static final int NavigationView_itemShapeFillColor = 11332;
    public static final int NavigationView_itemShapeInsetBottom = 11333;
    public static final int NavigationView_itemShapeInsetEnd = 11334;
    public static final int NavigationView_itemShapeInsetStart = 11335;
    public static final int NavigationView_itemShapeInsetTop = 11336;
    public static final int NavigationView_itemTextAppearance = 11337;
    public static final int NavigationView_itemTextColor = 11338;
    public static final int NavigationView_itemVerticalPadding = 11339;
    public static final int NavigationView_menu = 11340;
    public static final int NavigationView_shapeAppearance = 11341;
    public static final int NavigationView_shapeAppearanceOverlay = 11342;
    public static final int NavigationView_subheaderColor = 11343;
    public static final int NavigationView_subheaderInsetEnd = 11344;
    public static final int NavigationView_subheaderInsetStart = 11345;
    public static final int NavigationView_subheaderTextAppearance = 11346;
    public static final int NavigationView_topInsetScrimEnabled = 11347;

    public static final int Navigator_android_label = 11348;
    public static final int Navigator_android_id = 11349;
    public static final int Navigator_route = 11350;

    public static final int NiceImageView_border_color = 11351;
    public static final int NiceImageView_border_width = 11352;
    public static final int NiceImageView_corner_bottom_left_radius = 11353;
    public static final int NiceImageView_corner_bottom_right_radius = 11354;
    public static final int NiceImageView_corner_radius = 11355;
    public static final int NiceImageView_corner_top_left_radius = 11356;
    public static final int NiceImageView_corner_top_right_radius = 11357;
    public static final int NiceImageView_inner_border_color = 11358;
    public static final int NiceImageView_inner_border_width = 11359;
    public static final int NiceImageView_is_circle = 11360;
    public static final int NiceImageView_is_cover_src = 11361;
    public static final int NiceImageView_mask_color = 11362;

    public static final int OnClick_clickAction = 11363;
    public static final int OnClick_targetId = 11364;

    public static final int OnSwipe_autoCompleteMode = 11365;
    public static final int OnSwipe_dragDirection = 11366;
    public static final int OnSwipe_dragScale = 11367;
    public static final int OnSwipe_dragThreshold = 11368;
    public static final int OnSwipe_limitBoundsTo = 11369;
    public static final int OnSwipe_maxAcceleration = 11370;
    public static final int OnSwipe_maxVelocity = 11371;
    public static final int OnSwipe_moveWhenScrollAtTop = 11372;
    public static final int OnSwipe_nestedScrollFlags = 11373;
    public static final int OnSwipe_onTouchUp = 11374;
    public static final int OnSwipe_rotationCenterId = 11375;
    public static final int OnSwipe_springBoundary = 11376;
    public static final int OnSwipe_springDamping = 11377;
    public static final int OnSwipe_springMass = 11378;
    public static final int OnSwipe_springStiffness = 11379;
    public static final int OnSwipe_springStopThreshold = 11380;
    public static final int OnSwipe_touchAnchorId = 11381;
    public static final int OnSwipe_touchAnchorSide = 11382;
    public static final int OnSwipe_touchRegionId = 11383;

    /**
     * Declared ahead of the PopupWindow group but numbered after it: PopupWindow takes 11384 to
     * 11386 and this takes 11387. Position in the file does not follow numeric order, so look up
     * or sort by value, not by line.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 11387;

    public static final int PopupWindow_android_popupBackground = 11384;
    public static final int PopupWindow_android_popupAnimationStyle = 11385;
    public static final int PopupWindow_overlapAnchor = 11386;

    /**
     * Numbers here are not in declaration order: android_visibility is 11388, one below
     * android_alpha at 11389, even though it is declared second.
     */
    public static final int PropertySet_android_alpha = 11389;
    public static final int PropertySet_android_visibility = 11388;
    public static final int PropertySet_layout_constraintTag = 11390;
    public static final int PropertySet_motionProgress = 11391;
    public static final int PropertySet_visibilityMode = 11392;

    public static final int RadialViewGroup_materialCircleRadius = 11393;

    public static final int RadiusCardView_rcv_bottomLeftRadiu = 11394;
    public static final int RadiusCardView_rcv_bottomRightRadiu = 11395;
    public static final int RadiusCardView_rcv_topLeftRadiu = 11396;
    public static final int RadiusCardView_rcv_topRightRadiu = 11397;

    public static final int RangeSlider_minSeparation = 11398;
    public static final int RangeSlider_values = 11399;

    public static final int RecycleListView_paddingBottomNoButtons = 11400;
    public static final int RecycleListView_paddingTopNoTitle = 11401;

    public static final int RecyclerView_android_orientation = 11402;
    public static final int RecyclerView_android_clipToPadding = 11403;
    public static final int RecyclerView_android_descendantFocusability = 11404;
    public static final int RecyclerView_fastScrollEnabled = 11405;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11406;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11407;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11408;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11409;
    public static final int RecyclerView_layoutManager = 11410;
    public static final int RecyclerView_reverseLayout = 11411;
    public static final int RecyclerView_spanCount = 11412;
    public static final int RecyclerView_stackFromEnd = 11413;

    public static final int RippleBackground_rb_color = 11414;
    public static final int RippleBackground_rb_duration = 11415;
    public static final int RippleBackground_rb_radius = 11416;
    public static final int RippleBackground_rb_rippleAmount = 11417;
    public static final int RippleBackground_rb_scale = 11418;
    public static final int RippleBackground_rb_strokeWidth = 11419;
    public static final int RippleBackground_rb_type = 11420;

    public static final int RippleView_centerCircleSize = 11421;
    public static final int RippleView_outerCircleColor = 11422;
    public static final int RippleView_outerCircleSize = 11423;
    public static final int RippleView_rectCircularWidth = 11424;
    public static final int RippleView_rectColor = 11425;
    public static final int RippleView_rectWidth = 11426;
    public static final int RippleView_rippleCenterCircleColor = 11427;
    public static final int RippleView_rippleStyle = 11428;
    public static final int RippleView_startAlpha = 11429;

    public static final int SVGImageView_css = 11430;
    public static final int SVGImageView_svg = 11431;

    public static final int ScrimInsetsFrameLayout_insetForeground = 11432;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11433;

    public static final int SdkProgressBar_pb_color = 11434;
    public static final int SdkProgressBar_pb_is_indeterminate = 11435;
    public static final int SdkProgressBar_pb_progress = 11436;
    public static final int SdkProgressBar_pb_progress_max = 11437;
    public static final int SdkProgressBar_pb_round_border = 11438;
    public static final int SdkProgressBar_pb_secondary_color = 11439;
    public static final int SdkProgressBar_pb_secondary_thickness = 11440;
    public static final int SdkProgressBar_pb_sweep_start_decrement = 11441;
    public static final int SdkProgressBar_pb_sweep_start_increment = 11442;
    public static final int SdkProgressBar_pb_sweep_step = 11443;
    public static final int SdkProgressBar_pb_thickness = 11444;

    public static final int SearchView_android_focusable = 11445;
    public static final int SearchView_android_maxWidth = 11446;
    public static final int SearchView_android_inputType = 11447;
    public static final int SearchView_android_imeOptions = 11448;
    public static final int SearchView_closeIcon = 11449;
    public static final int SearchView_commitIcon = 11450;
    public static final int SearchView_defaultQueryHint = 11451;
    public static final int SearchView_goIcon = 11452;
    public static final int SearchView_iconifiedByDefault = 11453;
    public static final int SearchView_layout = 11454;
    public static final int SearchView_queryBackground = 11455;
    public static final int SearchView_queryHint = 11456;
    public static final int SearchView_searchHintIcon = 11457;
    public static final int SearchView_searchIcon = 11458;
    public static final int SearchView_submitBackground = 11459;
    public static final int SearchView_suggestionRowLayout = 11460;
    public static final int SearchView_voiceIcon = 11461;

    public static final int ShadowLayout_hl_cornerRadius = 11462;
    public static final int ShadowLayout_hl_cornerRadius_leftBottom = 11463;
    public static final int ShadowLayout_hl_cornerRadius_leftTop = 11464;
    public static final int ShadowLayout_hl_cornerRadius_rightBottom = 11465;
    public static final int ShadowLayout_hl_cornerRadius_rightTop = 11466;
    public static final int ShadowLayout_hl_isSym = 11467;
    public static final int ShadowLayout_hl_layoutBackground = 11468;
    public static final int ShadowLayout_hl_selectorMode = 11469;
    public static final int ShadowLayout_hl_shadowBackColorClicked = 11470;
    public static final int ShadowLayout_hl_shadowColor = 11471;
    public static final int ShadowLayout_hl_shadowHidden = 11472;
    public static final int ShadowLayout_hl_shadowHiddenBottom = 11473;
    public static final int ShadowLayout_hl_shadowHiddenLeft = 11474;
    public static final int ShadowLayout_hl_shadowHiddenRight = 11475;
    public static final int ShadowLayout_hl_shadowHiddenTop = 11476;
    public static final int ShadowLayout_hl_shadowLimit = 11477;
    public static final int ShadowLayout_hl_shadowOffsetX = 11478;
    public static final int ShadowLayout_hl_shadowOffsetY = 11479;

    public static final int ShapeAppearance_cornerFamily = 11480;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 11481;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 11482;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 11483;
    public static final int ShapeAppearance_cornerFamilyTopRight = 11484;
    public static final int ShapeAppearance_cornerSize = 11485;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 11486;
    public static final int ShapeAppearance_cornerSizeBottomRight = 11487;
    public static final int ShapeAppearance_cornerSizeTopLeft = 11488;
    public static final int ShapeAppearance_cornerSizeTopRight = 11489;

    public static final int ShapeableImageView_contentPadding = 11490;
    public static final int ShapeableImageView_contentPaddingBottom = 11491;
    public static final int ShapeableImageView_contentPaddingEnd = 11492;
    public static final int ShapeableImageView_contentPaddingLeft = 11493;
    public static final int ShapeableImageView_contentPaddingRight = 11494;
    public static final int ShapeableImageView_contentPaddingStart = 11495;
    public static final int ShapeableImageView_contentPaddingTop = 11496;
    public static final int ShapeableImageView_shapeAppearance = 11497;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 11498;
    public static final int ShapeableImageView_strokeColor = 11499;
    public static final int ShapeableImageView_strokeWidth = 11500;

    public static final int SideBarView_sidebarBackgroundColor = 11501;
    public static final int SideBarView_sidebarBallRadius = 11502;
    public static final int SideBarView_sidebarChooseTextColor = 11503;
    public static final int SideBarView_sidebarLargeTextSize = 11504;
    public static final int SideBarView_sidebarRadius = 11505;
    public static final int SideBarView_sidebarTextColor = 11506;
    public static final int SideBarView_sidebarTextSize = 11507;

    public static final int Slider_android_enabled = 11508;
    public static final int Slider_android_value = 11509;
    public static final int Slider_android_stepSize = 11510;
    public static final int Slider_android_valueFrom = 11511;
    public static final int Slider_android_valueTo = 11512;
    public static final int Slider_haloColor = 11513;
    public static final int Slider_haloRadius = 11514;
    public static final int Slider_labelBehavior = 11515;
    public static final int Slider_labelStyle = 11516;
    public static final int Slider_thumbColor = 11517;
    public static final int Slider_thumbElevation = 11518;
    public static final int Slider_thumbRadius = 11519;
    public static final int Slider_thumbStrokeColor = 11520;
    public static final int Slider_thumbStrokeWidth = 11521;
    public static final int Slider_tickColor = 11522;
    public static final int Slider_tickColorActive = 11523;
    public static final int Slider_tickColorInactive = 11524;
    public static final int Slider_tickVisible = 11525;
    public static final int Slider_trackColor = 11526;
    public static final int Slider_trackColorActive = 11527;
    public static final int Slider_trackColorInactive = 11528;
    public static final int Slider_trackHeight = 11529;

    /**
     * Thirty-seven fields, 11530 to 11566. The SmartRefreshLayout_Layout group that follows
     * continues at 11567 and 11568 under its own prefix.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 11530;
    public static final int SmartRefreshLayout_android_clipToPadding = 11531;
    public static final int SmartRefreshLayout_srlAccentColor = 11532;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 11533;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 11534;
    public static final int SmartRefreshLayout_srlDragRate = 11535;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 11536;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 11537;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 11538;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 11539;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 11540;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 11541;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 11542;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 11543;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 11544;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 11545;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 11546;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 11547;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 11548;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 11549;
    public static final int SmartRefreshLayout_srlEnableRefresh = 11550;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 11551;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 11552;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 11553;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 11554;
    public static final int SmartRefreshLayout_srlFooterHeight = 11555;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 11556;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 11557;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 11558;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 11559;
    public static final int SmartRefreshLayout_srlHeaderHeight = 11560;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 11561;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 11562;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 11563;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 11564;
    public static final int SmartRefreshLayout_srlPrimaryColor = 11565;
    public static final int SmartRefreshLayout_srlReboundDuration = 11566;

    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11567;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11568;

    public static final int Snackbar_snackbarButtonStyle = 11569;
    public static final int Snackbar_snackbarStyle = 11570;
    public static final int Snackbar_snackbarTextViewStyle = 11571;

    /**
     * actionTextColorAlpha is 11573, while android_maxWidth, declared after it, is 11572. The
     * group still covers 11572 to 11579 without a gap.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 11573;
    public static final int SnackbarLayout_android_maxWidth = 11572;
    public static final int SnackbarLayout_animationMode = 11574;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11575;
    public static final int SnackbarLayout_backgroundTint = 11576;
    public static final int SnackbarLayout_backgroundTintMode = 11577;
    public static final int SnackbarLayout_elevation = 11578;
    public static final int SnackbarLayout_maxActionInlineWidth = 11579;

    public static final int Spinner_android_entries = 11580;
    public static final int Spinner_android_popupBackground = 11581;
    public static final int Spinner_android_prompt = 11582;
    public static final int Spinner_android_dropDownWidth = 11583;
    public static final int Spinner_popupTheme = 11584;

    public static final int SplitPairFilter_primaryActivityName = 11585;
    public static final int SplitPairFilter_secondaryActivityAction = 11586;
    public static final int SplitPairFilter_secondaryActivityName = 11587;

    public static final int SplitPairRule_clearTop = 11588;
    public static final int SplitPairRule_finishPrimaryWithSecondary = 11589;
    public static final int SplitPairRule_finishSecondaryWithPrimary = 11590;
    public static final int SplitPairRule_splitLayoutDirection = 11591;
    public static final int SplitPairRule_splitMinSmallestWidth = 11592;
    public static final int SplitPairRule_splitMinWidth = 11593;
    public static final int SplitPairRule_splitRatio = 11594;

    public static final int SplitPlaceholderRule_placeholderActivityName = 11595;
    public static final int SplitPlaceholderRule_splitLayoutDirection = 11596;
    public static final int SplitPlaceholderRule_splitMinSmallestWidth = 11597;
    public static final int SplitPlaceholderRule_splitMinWidth = 11598;
    public static final int SplitPlaceholderRule_splitRatio = 11599;

    /**
     * State_android_id is 11600 while Navigator_android_id is 11349. Each group keeps its own
     * numbers even where the suffix matches.
     */
    public static final int State_android_id = 11600;
    public static final int State_constraints = 11601;

    /**
     * The group spans 11602 to 11607, but its lowest value belongs to android_dither, which is
     * declared last.
     */
    public static final int StateListDrawable_android_visible = 11603;
    public static final int StateListDrawable_android_variablePadding = 11604;
    public static final int StateListDrawable_android_constantSize = 11605;
    public static final int StateListDrawable_android_enterFadeDuration = 11606;
    public static final int StateListDrawable_android_exitFadeDuration = 11607;
    public static final int StateListDrawable_android_dither = 11602;

    public static final int StateListDrawableItem_android_drawable = 11608;

    /**
     * StickyLinearLayout_Layout_isSticky (11610) sits between
     * StateListDrawableItem_android_drawable (11608) and StateSet_defaultState (11609).
     * Declaration order and numeric order differ here by one place.
     */
    public static final int StickyLinearLayout_Layout_isSticky = 11610;

    public static final int StateSet_defaultState = 11609;

    public static final int SwipeMenuLayout_contentViewId = 11611;
    public static final int SwipeMenuLayout_leftViewId = 11612;
    public static final int SwipeMenuLayout_rightViewId = 11613;

    /**
     * SwipeMenuLayouts (11614 to 11616) is a separate group from SwipeMenuLayout (11611 to 11613)
     * above. The prefixes differ only by the trailing s, and no name appears in both groups. A
     * reference such as SwipeMenuLayout_ios therefore fails to compile instead of reaching this
     * group.
     */
    public static final int SwipeMenuLayouts_ios = 11614;
    public static final int SwipeMenuLayouts_leftSwipe = 11615;
    public static final int SwipeMenuLayouts_swipeEnable = 11616;

    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 11617;

    /**
     * Last group, 11618 to 11634. 11634 is the highest value in the class, so a field added after
     * it with consecutive numbering would take 11635.
     */
    public static final int SwitchButton_kswAnimationDuration = 11618;
    public static final int SwitchButton_kswBackColor = 11619;
    public static final int SwitchButton_kswBackDrawable = 11620;
    public static final int SwitchButton_kswBackRadius = 11621;
    public static final int SwitchButton_kswFadeBack = 11622;
    public static final int SwitchButton_kswTextAdjust = 11623;
    public static final int SwitchButton_kswTextExtra = 11624;
    public static final int SwitchButton_kswTextOff = 11625;
    public static final int SwitchButton_kswTextOn = 11626;
    public static final int SwitchButton_kswTextThumbInset = 11627;
    public static final int SwitchButton_kswThumbColor = 11628;
    public static final int SwitchButton_kswThumbDrawable = 11629;
    public static final int SwitchButton_kswThumbHeight = 11630;
    public static final int SwitchButton_kswThumbMargin = 11631;
    public static final int SwitchButton_kswThumbMarginBottom = 11632;
    public static final int SwitchButton_kswThumbMarginLeft = 11633;
    public static final int SwitchButton_kswThumbMarginRight = 11634;
  }
}
