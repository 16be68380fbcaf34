package com.ralvovel.functionx;

// Generated resource class: the nested constant holders map resource names to their numeric ids.
public final class R2 {
    /**
     * Across anim and array the ids form one unbroken run. anim holds 1 to 55, one per line in the
     * order the names sort, and array picks up at 56. Keeping that run means an entry inserted
     * here pushes every later number in both blocks up by one.
     */
    public static final class anim {
        /**
         * Each field is a static final int set from a literal, so it is a compile-time constant.
         * Java copies the number into every class that reads it, and those classes keep the old
         * number until they are recompiled after a change here. The same property is what lets
         * these fields serve as switch case labels and annotation values.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int alpha_in = 13;
        public static final int alpha_out = 14;
        public static final int belvedere_hide_menu_item = 15;
        public static final int belvedere_show_menu_item = 16;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;
        public static final int btn_checkbox_to_checked_icon_null_animation = 19;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;
        public static final int default_dialog_in = 29;
        public static final int default_dialog_out = 30;
        public static final int design_bottom_sheet_slide_in = 31;
        public static final int design_bottom_sheet_slide_out = 32;
        public static final int design_snackbar_in = 33;
        public static final int design_snackbar_out = 34;
        public static final int fragment_fast_out_extra_slow_in = 35;
        public static final int grid_layout_animation_from_bottom = 36;
        public static final int item_animation_fall_down = 37;
        public static final int item_animation_from_bottom = 38;
        public static final int layout_animation_fall_down = 39;
        public static final int loading_view_animation = 40;
        public static final int mtrl_bottom_sheet_slide_in = 41;
        public static final int mtrl_bottom_sheet_slide_out = 42;
        public static final int mtrl_card_lowers_interpolator = 43;
        public static final int nav_default_enter_anim = 44;
        public static final int nav_default_exit_anim = 45;
        public static final int nav_default_pop_enter_anim = 46;
        public static final int nav_default_pop_exit_anim = 47;
        public static final int notice_in = 48;
        public static final int notice_out = 49;
        public static final int pop_from_bottom_anim_in = 50;
        public static final int pop_from_bottom_anim_out = 51;
        public static final int popup_in = 52;
        public static final int popup_out = 53;
        public static final int translate_in = 54;
        /**
         * Names in every holder are in character-code order, which is why pop_from_bottom_anim_out
         * (51) comes before popup_in (52): the underscore sorts ahead of the letter u.
         */
        public static final int translate_out = 55;
    }

    /**
     * array continues the count from anim: 8 entries, 56 through 63 (63 - 56 + 1 = 8). Adding a
     * name that sorts before assume_strong_biometrics_models would move that entry to 57 if the
     * run is kept consecutive.
     */
    public static final class array {
        /**
         * Every holder stores a plain int, so nothing stops an array id from being passed where an
         * anim or attr id is expected. Only the holder a caller reads from tells the kinds apart.
         */
        public static final int assume_strong_biometrics_models = 56;
        public static final int crypto_fingerprint_fallback_prefixes = 57;
        public static final int crypto_fingerprint_fallback_vendors = 58;
        public static final int delay_showing_prompt_models = 59;
        public static final int hide_fingerprint_instantly_prefixes = 60;
        public static final int zab_article_helpful_response_options = 61;
        public static final int zab_cells_greeting_text = 62;
        public static final int zui_avatar_view__background_color_palette = 63;
    }

    /**
     * attr does not continue from array: nothing in this class uses 64 through 1177, and attr
     * starts at 1178. Its 394 entries run from 1178 to 1571 with no gaps (1571 - 1178 + 1 = 394).
     * Capitals sort ahead of lowercase letters here, so subMenuArrow (1346) precedes
     * subheaderColor (1347).
     */
    public static final class attr {
        public static final int secondaryActivityAction = 1178;
        public static final int secondaryActivityName = 1179;
        public static final int seekBarStyle = 1180;
        public static final int selectableItemBackground = 1181;
        public static final int selectableItemBackgroundBorderless = 1182;
        public static final int selectionRequired = 1183;
        public static final int selectorSize = 1184;
        public static final int setsTag = 1185;
        public static final int shadowColor = 1186;
        public static final int shadowRadius = 1187;
        public static final int shadowX = 1188;
        public static final int shadowY = 1189;
        public static final int shapeAppearance = 1190;
        public static final int shapeAppearanceLargeComponent = 1191;
        public static final int shapeAppearanceMediumComponent = 1192;
        public static final int shapeAppearanceOverlay = 1193;
        public static final int shapeAppearanceSmallComponent = 1194;
        public static final int shiftDuration = 1195;
        public static final int shiftInterpolator = 1196;
        public static final int shortcutMatchRequired = 1197;
        public static final int shouldScaleToFill = 1198;
        public static final int showAnimationBehavior = 1199;
        public static final int showAsAction = 1200;
        public static final int showDelay = 1201;
        public static final int showDivider = 1202;
        public static final int showDividerHorizontal = 1203;
        public static final int showDividerVertical = 1204;
        public static final int showDividers = 1205;
        public static final int showMotionSpec = 1206;
        public static final int showPaths = 1207;
        public static final int showText = 1208;
        public static final int showTitle = 1209;
        public static final int shrinkMotionSpec = 1210;
        public static final int sidebarBackgroundColor = 1211;
        public static final int sidebarBallRadius = 1212;
        public static final int sidebarChooseTextColor = 1213;
        public static final int sidebarLargeTextSize = 1214;
        public static final int sidebarRadius = 1215;
        public static final int sidebarTextColor = 1216;
        public static final int sidebarTextSize = 1217;
        /**
         * The names from here through sidebar_text_size use underscores, while the entries just
         * above use camel case. The two forms are separate entries with separate ids:
         * sidebarTextColor is 1216 and sidebar_text_color is 1222. One cannot stand in for the
         * other, and the underscore forms sort after all the camel-case sidebar names.
         */
        public static final int sidebar_lazy_respond = 1218;
        public static final int sidebar_max_offset = 1219;
        public static final int sidebar_position = 1220;
        public static final int sidebar_text_alignment = 1221;
        public static final int sidebar_text_color = 1222;
        public static final int sidebar_text_size = 1223;
        public static final int singleChoiceItemLayout = 1224;
        public static final int singleLine = 1225;
        public static final int singleSelection = 1226;
        public static final int sizePercent = 1227;
        public static final int sizeToFit = 1228;
        public static final int sliderStyle = 1229;
        public static final int smallCircleColor = 1230;
        public static final int smallCircleRadius = 1231;
        public static final int snackbarButtonStyle = 1232;
        public static final int snackbarStyle = 1233;
        public static final int snackbarTextViewStyle = 1234;
        public static final int spanCount = 1235;
        public static final int spinBars = 1236;
        public static final int spinnerDropDownItemStyle = 1237;
        public static final int spinnerStyle = 1238;
        public static final int splitLayoutDirection = 1239;
        public static final int splitMinSmallestWidth = 1240;
        public static final int splitMinWidth = 1241;
        public static final int splitRatio = 1242;
        public static final int splitTrack = 1243;
        public static final int springBoundary = 1244;
        public static final int springDamping = 1245;
        public static final int springMass = 1246;
        public static final int springStiffness = 1247;
        public static final int springStopThreshold = 1248;
        public static final int squaredFinder = 1249;
        public static final int srcCompat = 1250;
        public static final int srlAccentColor = 1251;
        public static final int srlAnimatingColor = 1252;
        public static final int srlClassicsSpinnerStyle = 1253;
        public static final int srlDisableContentWhenLoading = 1254;
        public static final int srlDisableContentWhenRefresh = 1255;
        public static final int srlDragRate = 1256;
        public static final int srlDrawableArrow = 1257;
        public static final int srlDrawableArrowSize = 1258;
        public static final int srlDrawableMarginRight = 1259;
        public static final int srlDrawableProgress = 1260;
        public static final int srlDrawableProgressSize = 1261;
        public static final int srlDrawableSize = 1262;
        public static final int srlEnableAutoLoadMore = 1263;
        public static final int srlEnableClipFooterWhenFixedBehind = 1264;
        public static final int srlEnableClipHeaderWhenFixedBehind = 1265;
        public static final int srlEnableFooterFollowWhenLoadFinished = 1266;
        public static final int srlEnableFooterFollowWhenNoMoreData = 1267;
        public static final int srlEnableFooterTranslationContent = 1268;
        public static final int srlEnableHeaderTranslationContent = 1269;
        public static final int srlEnableHorizontalDrag = 1270;
        public static final int srlEnableLastTime = 1271;
        public static final int srlEnableLoadMore = 1272;
        public static final int srlEnableLoadMoreWhenContentNotFull = 1273;
        public static final int srlEnableNestedScrolling = 1274;
        public static final int srlEnableOverScrollBounce = 1275;
        public static final int srlEnableOverScrollDrag = 1276;
        public static final int srlEnablePreviewInEditMode = 1277;
        public static final int srlEnablePullToCloseTwoLevel = 1278;
        public static final int srlEnablePureScrollMode = 1279;
        public static final int srlEnableRefresh = 1280;
        public static final int srlEnableScrollContentWhenLoaded = 1281;
        public static final int srlEnableScrollContentWhenRefreshed = 1282;
        public static final int srlEnableTwoLevel = 1283;
        public static final int srlFinishDuration = 1284;
        public static final int srlFixedFooterViewId = 1285;
        public static final int srlFixedHeaderViewId = 1286;
        public static final int srlFloorDuration = 1287;
        /**
         * srlFloorRage and srlFloorRate differ by one letter but are distinct entries, 1288 and
         * 1289. The same holds for srlMaxRage and srlMaxRate (1300, 1301) and for srlRefreshRage
         * and srlRefreshRate (1305, 1306). Dropping one of a pair shifts every later attr id down
         * by one if the run stays unbroken.
         */
        public static final int srlFloorRage = 1288;
        public static final int srlFloorRate = 1289;
        public static final int srlFooterHeight = 1290;
        public static final int srlFooterInsetStart = 1291;
        public static final int srlFooterMaxDragRate = 1292;
        public static final int srlFooterTranslationViewId = 1293;
        public static final int srlFooterTriggerRate = 1294;
        public static final int srlHeaderHeight = 1295;
        public static final int srlHeaderInsetStart = 1296;
        public static final int srlHeaderMaxDragRate = 1297;
        public static final int srlHeaderTranslationViewId = 1298;
        public static final int srlHeaderTriggerRate = 1299;
        public static final int srlMaxRage = 1300;
        public static final int srlMaxRate = 1301;
        public static final int srlNormalColor = 1302;
        public static final int srlPrimaryColor = 1303;
        public static final int srlReboundDuration = 1304;
        public static final int srlRefreshRage = 1305;
        public static final int srlRefreshRate = 1306;
        public static final int srlTextFailed = 1307;
        public static final int srlTextFinish = 1308;
        public static final int srlTextLoading = 1309;
        public static final int srlTextNothing = 1310;
        public static final int srlTextPulling = 1311;
        public static final int srlTextRefreshing = 1312;
        public static final int srlTextRelease = 1313;
        public static final int srlTextSecondary = 1314;
        public static final int srlTextSizeTime = 1315;
        public static final int srlTextSizeTitle = 1316;
        public static final int srlTextTimeMarginTop = 1317;
        public static final int srlTextUpdate = 1318;
        public static final int stackAnimationType = 1319;
        public static final int stackDuration = 1320;
        public static final int stackFromEnd = 1321;
        public static final int stackHeaderHeight = 1322;
        public static final int stackNumBottomShow = 1323;
        public static final int stackOverlapGaps = 1324;
        public static final int stackOverlapGapsCollapse = 1325;
        public static final int staggered = 1326;
        public static final int starGradientColor = 1327;
        public static final int startAlpha = 1328;
        public static final int startDestination = 1329;
        public static final int startIconCheckable = 1330;
        public static final int startIconContentDescription = 1331;
        public static final int startIconDrawable = 1332;
        public static final int startIconTint = 1333;
        public static final int startIconTintMode = 1334;
        /**
         * The state_ names sort before statusBarBackground because e comes before u after the
         * shared "stat", not because they form a separate group. Their ids follow the same single
         * sequence as the rest.
         */
        public static final int state_above_anchor = 1335;
        public static final int state_collapsed = 1336;
        public static final int state_collapsible = 1337;
        public static final int state_dragged = 1338;
        public static final int state_liftable = 1339;
        public static final int state_lifted = 1340;
        public static final int statusBarBackground = 1341;
        public static final int statusBarForeground = 1342;
        public static final int statusBarScrim = 1343;
        public static final int strokeColor = 1344;
        public static final int strokeWidth = 1345;
        public static final int subMenuArrow = 1346;
        public static final int subheaderColor = 1347;
        public static final int subheaderInsetEnd = 1348;
        public static final int subheaderInsetStart = 1349;
        public static final int subheaderTextAppearance = 1350;
        public static final int submitBackground = 1351;
        public static final int subtitle = 1352;
        public static final int subtitleCentered = 1353;
        public static final int subtitleTextAppearance = 1354;
        public static final int subtitleTextColor = 1355;
        public static final int subtitleTextStyle = 1356;
        public static final int suffixText = 1357;
        public static final int suffixTextAppearance = 1358;
        public static final int suffixTextColor = 1359;
        public static final int suggestionRowLayout = 1360;
        public static final int svg = 1361;
        public static final int swipeEnable = 1362;
        public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 1363;
        public static final int switchMinWidth = 1364;
        public static final int switchPadding = 1365;
        public static final int switchStyle = 1366;
        public static final int switchTextAppearance = 1367;
        public static final int tabBackground = 1368;
        public static final int tabContentStart = 1369;
        public static final int tabGravity = 1370;
        public static final int tabIconTint = 1371;
        public static final int tabIconTintMode = 1372;
        public static final int tabIndicator = 1373;
        public static final int tabIndicatorAnimationDuration = 1374;
        public static final int tabIndicatorAnimationMode = 1375;
        public static final int tabIndicatorColor = 1376;
        public static final int tabIndicatorFullWidth = 1377;
        public static final int tabIndicatorGravity = 1378;
        public static final int tabIndicatorHeight = 1379;
        public static final int tabInlineLabel = 1380;
        public static final int tabMaxWidth = 1381;
        public static final int tabMinWidth = 1382;
        public static final int tabMode = 1383;
        public static final int tabPadding = 1384;
        public static final int tabPaddingBottom = 1385;
        public static final int tabPaddingEnd = 1386;
        public static final int tabPaddingStart = 1387;
        public static final int tabPaddingTop = 1388;
        public static final int tabRippleColor = 1389;
        public static final int tabSecondaryStyle = 1390;
        public static final int tabSelectedTextColor = 1391;
        public static final int tabStyle = 1392;
        public static final int tabTextAppearance = 1393;
        public static final int tabTextColor = 1394;
        public static final int tabUnboundedRipple = 1395;
        public static final int targetId = 1396;
        public static final int targetPackage = 1397;
        public static final int telltales_tailColor = 1398;
        public static final int telltales_tailScale = 1399;
        public static final int telltales_velocityMode = 1400;
        public static final int textAllCaps = 1401;
        public static final int textAppearanceBody1 = 1402;
        public static final int textAppearanceBody2 = 1403;
        /**
         * The numbered text appearances and the Large/Medium/Small ones share one sequence. Digits
         * sort ahead of capitals, so textAppearanceBody1 and Body2 (1402, 1403) come before
         * textAppearanceBodyLarge (1404).
         */
        public static final int textAppearanceBodyLarge = 1404;
        public static final int textAppearanceBodyMedium = 1405;
        public static final int textAppearanceBodySmall = 1406;
        public static final int textAppearanceButton = 1407;
        public static final int textAppearanceCaption = 1408;
        public static final int textAppearanceDisplayLarge = 1409;
        public static final int textAppearanceDisplayMedium = 1410;
        public static final int textAppearanceDisplaySmall = 1411;
        public static final int textAppearanceHeadline1 = 1412;
        public static final int textAppearanceHeadline2 = 1413;
        public static final int textAppearanceHeadline3 = 1414;
        public static final int textAppearanceHeadline4 = 1415;
        public static final int textAppearanceHeadline5 = 1416;
        public static final int textAppearanceHeadline6 = 1417;
        public static final int textAppearanceHeadlineLarge = 1418;
        public static final int textAppearanceHeadlineMedium = 1419;
        public static final int textAppearanceHeadlineSmall = 1420;
        public static final int textAppearanceLabelLarge = 1421;
        public static final int textAppearanceLabelMedium = 1422;
        public static final int textAppearanceLabelSmall = 1423;
        public static final int textAppearanceLargePopupMenu = 1424;
        public static final int textAppearanceLineHeightEnabled = 1425;
        public static final int textAppearanceListItem = 1426;
        public static final int textAppearanceListItemSecondary = 1427;
        public static final int textAppearanceListItemSmall = 1428;
        public static final int textAppearanceOverline = 1429;
        public static final int textAppearancePopupMenuHeader = 1430;
        public static final int textAppearanceSearchResultSubtitle = 1431;
        public static final int textAppearanceSearchResultTitle = 1432;
        public static final int textAppearanceSmallPopupMenu = 1433;
        public static final int textAppearanceSubtitle1 = 1434;
        public static final int textAppearanceSubtitle2 = 1435;
        public static final int textAppearanceTitleLarge = 1436;
        public static final int textAppearanceTitleMedium = 1437;
        public static final int textAppearanceTitleSmall = 1438;
        public static final int textBackground = 1439;
        public static final int textBackgroundPanX = 1440;
        public static final int textBackgroundPanY = 1441;
        public static final int textBackgroundRotate = 1442;
        public static final int textBackgroundZoom = 1443;
        public static final int textColor = 1444;
        public static final int textColorAlertDialogListItem = 1445;
        public static final int textColorSearchUrl = 1446;
        public static final int textEndPadding = 1447;
        public static final int textFillColor = 1448;
        public static final int textInputFilledDenseStyle = 1449;
        public static final int textInputFilledExposedDropdownMenuStyle = 1450;
        public static final int textInputFilledStyle = 1451;
        public static final int textInputLayoutFocusedRectEnabled = 1452;
        public static final int textInputOutlinedDenseStyle = 1453;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1454;
        public static final int textInputOutlinedStyle = 1455;
        public static final int textInputStyle = 1456;
        public static final int textLocale = 1457;
        public static final int textOutlineColor = 1458;
        public static final int textOutlineThickness = 1459;
        public static final int textPanX = 1460;
        public static final int textPanY = 1461;
        public static final int textSize = 1462;
        public static final int textStartPadding = 1463;
        public static final int textureBlurFactor = 1464;
        public static final int textureEffect = 1465;
        public static final int textureHeight = 1466;
        public static final int textureWidth = 1467;
        public static final int theme = 1468;
        public static final int themeLineHeight = 1469;
        public static final int thickness = 1470;
        public static final int thumbColor = 1471;
        public static final int thumbElevation = 1472;
        public static final int thumbRadius = 1473;
        public static final int thumbStrokeColor = 1474;
        public static final int thumbStrokeWidth = 1475;
        public static final int thumbTextPadding = 1476;
        public static final int thumbTint = 1477;
        public static final int thumbTintMode = 1478;
        public static final int tickColor = 1479;
        public static final int tickColorActive = 1480;
        public static final int tickColorInactive = 1481;
        public static final int tickMark = 1482;
        public static final int tickMarkTint = 1483;
        public static final int tickMarkTintMode = 1484;
        public static final int tickVisible = 1485;
        public static final int tint = 1486;
        public static final int tintMode = 1487;
        public static final int title = 1488;
        public static final int titleCentered = 1489;
        public static final int titleCollapseMode = 1490;
        public static final int titleEnabled = 1491;
        public static final int titleMargin = 1492;
        public static final int titleMarginBottom = 1493;
        public static final int titleMarginEnd = 1494;
        public static final int titleMarginStart = 1495;
        public static final int titleMarginTop = 1496;
        public static final int titleMargins = 1497;
        public static final int titlePositionInterpolator = 1498;
        public static final int titleText = 1499;
        public static final int titleTextAppearance = 1500;
        public static final int titleTextColor = 1501;
        public static final int titleTextSize = 1502;
        public static final int titleTextStyle = 1503;
        public static final int toolbarId = 1504;
        public static final int toolbarNavigationButtonStyle = 1505;
        public static final int toolbarStyle = 1506;
        public static final int toolbarSurfaceStyle = 1507;
        public static final int tooltipForegroundColor = 1508;
        public static final int tooltipFrameBackground = 1509;
        public static final int tooltipStyle = 1510;
        public static final int tooltipText = 1511;
        public static final int topInsetScrimEnabled = 1512;
        public static final int touchAnchorId = 1513;
        public static final int touchAnchorSide = 1514;
        public static final int touchRegionId = 1515;
        public static final int track = 1516;
        public static final int trackColor = 1517;
        public static final int trackColorActive = 1518;
        public static final int trackColorInactive = 1519;
        public static final int trackCornerRadius = 1520;
        public static final int trackHeight = 1521;
        public static final int trackThickness = 1522;
        public static final int trackTint = 1523;
        public static final int trackTintMode = 1524;
        public static final int transformPivotTarget = 1525;
        public static final int transitionDisable = 1526;
        public static final int transitionEasing = 1527;
        public static final int transitionFlags = 1528;
        public static final int transitionPathRotate = 1529;
        public static final int transitionShapeAppearance = 1530;
        public static final int triggerId = 1531;
        public static final int triggerReceiver = 1532;
        public static final int triggerSlack = 1533;
        public static final int ttcIndex = 1534;
        public static final int upDuration = 1535;
        public static final int uri = 1536;
        public static final int useCompatPadding = 1537;
        public static final int useMaterialThemeColors = 1538;
        public static final int values = 1539;
        public static final int verticalOffset = 1540;
        public static final int verticalOffsetWithText = 1541;
        public static final int viewInflaterClass = 1542;
        public static final int viewTransitionMode = 1543;
        public static final int viewTransitionOnCross = 1544;
        public static final int viewTransitionOnNegativeCross = 1545;
        public static final int viewTransitionOnPositiveCross = 1546;
        public static final int visibilityMode = 1547;
        public static final int voiceIcon = 1548;
        public static final int warmth = 1549;
        public static final int waveDecay = 1550;
        public static final int waveOffset = 1551;
        public static final int wavePeriod = 1552;
        public static final int wavePhase = 1553;
        public static final int waveShape = 1554;
        public static final int waveVariesBy = 1555;
        public static final int windowActionBar = 1556;
        public static final int windowActionBarOverlay = 1557;
        public static final int windowActionModeOverlay = 1558;
        public static final int windowFixedHeightMajor = 1559;
        public static final int windowFixedHeightMinor = 1560;
        public static final int windowFixedWidthMajor = 1561;
        public static final int windowFixedWidthMinor = 1562;
        public static final int windowMinWidthMajor = 1563;
        public static final int windowMinWidthMinor = 1564;
        public static final int windowNoTitle = 1565;
        public static final int wordMargin = 1566;
        public static final int wrapShiftDrawable = 1567;
        public static final int yearSelectedStyle = 1568;
        public static final int yearStyle = 1569;
        public static final int yearTodayStyle = 1570;
        /**
         * This is the highest id in the class, 1571. A new attr name sorting after it would take
         * 1572 if the run stays consecutive, and a name sorting earlier would renumber every entry
         * from its position to here.
         */
        public static final int zs_helpConversationsIcon = 1571;
    }
}
