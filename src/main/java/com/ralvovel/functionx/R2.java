package com.ralvovel.functionx;

// Styleable attribute index constants.
public final class R2 {
  /**
   * Every field here is a public static final int set from a literal, so Java treats it as a
   * compile-time constant. The value is copied into each class that reads it, and that class keeps
   * the old number after a change here until it is recompiled. The same rule lets these names
   * serve as switch case labels and annotation arguments.
   */
  public static final class styleable {
    /**
     * The values form one unbroken run, one higher per attribute, and no two constants here share
     * a value. KeyTimeCycle takes 0x2ac0 to 0x2ac5 and KeyTrigger carries straight on from 0x2ac6.
     * Any added or removed entry shifts every later value by one.
     */
    public static final int KeyTimeCycle_transitionPathRotate = 0x2ac0;

    public static final int KeyTimeCycle_waveDecay = 0x2ac1;

    public static final int KeyTimeCycle_waveOffset = 0x2ac2;

    public static final int KeyTimeCycle_wavePeriod = 0x2ac3;

    public static final int KeyTimeCycle_wavePhase = 0x2ac4;

    public static final int KeyTimeCycle_waveShape = 0x2ac5;

    public static final int KeyTrigger_framePosition = 0x2ac6;

    public static final int KeyTrigger_motionTarget = 0x2ac7;

    public static final int KeyTrigger_motion_postLayoutCollision = 0x2ac8;

    public static final int KeyTrigger_motion_triggerOnCollision = 0x2ac9;

    public static final int KeyTrigger_onCross = 0x2aca;

    public static final int KeyTrigger_onNegativeCross = 0x2acb;

    public static final int KeyTrigger_onPositiveCross = 0x2acc;

    public static final int KeyTrigger_triggerId = 0x2acd;

    public static final int KeyTrigger_triggerReceiver = 0x2ace;

    public static final int KeyTrigger_triggerSlack = 0x2acf;

    public static final int KeyTrigger_viewTransitionOnCross = 0x2ad0;

    public static final int KeyTrigger_viewTransitionOnNegativeCross = 0x2ad1;

    public static final int KeyTrigger_viewTransitionOnPositiveCross = 0x2ad2;

    public static final int LadderProgressView_endGradientColor = 0x2ad3;

    public static final int LadderProgressView_progressColor = 0x2ad4;

    public static final int LadderProgressView_progressCutStyle = 0x2ad5;

    public static final int LadderProgressView_starGradientColor = 0x2ad6;

    /**
     * Layout spans 0x2ad7 to 0x2b22, which is 0x4b + 1 = 76 values for its 76 names. Source order
     * follows the names alphabetically, not the numbers, so an entry's position in this file says
     * nothing about its value.
     */
    public static final int Layout_android_layout_height = 0x2ad9;

    public static final int Layout_android_layout_marginBottom = 0x2add;

    public static final int Layout_android_layout_marginEnd = 0x2adf;

    public static final int Layout_android_layout_marginLeft = 0x2ada;

    public static final int Layout_android_layout_marginRight = 0x2adc;

    public static final int Layout_android_layout_marginStart = 0x2ade;

    public static final int Layout_android_layout_marginTop = 0x2adb;

    public static final int Layout_android_layout_width = 0x2ad8;

    /**
     * Within each group shown, the android_-prefixed attributes take the lowest values. Here they
     * sit at 0x2ad7 to 0x2adf, ahead of barrierAllowsGoneWidgets at 0x2ae0. Their internal order
     * is not alphabetical either: orientation is 0x2ad7, width 0x2ad8, height 0x2ad9, then
     * marginLeft, Top, Right, Bottom, Start and End at 0x2ada to 0x2adf.
     */
    public static final int Layout_android_orientation = 0x2ad7;

    /**
     * The unprefixed Layout attributes run in name order from 0x2ae0 up to minWidth at 0x2b22,
     * with no gaps.
     */
    public static final int Layout_barrierAllowsGoneWidgets = 0x2ae0;

    public static final int Layout_barrierDirection = 0x2ae1;

    public static final int Layout_barrierMargin = 0x2ae2;

    public static final int Layout_chainUseRtl = 0x2ae3;

    public static final int Layout_constraint_referenced_ids = 0x2ae4;

    public static final int Layout_constraint_referenced_tags = 0x2ae5;

    public static final int Layout_guidelineUseRtl = 0x2ae6;

    public static final int Layout_layout_constrainedHeight = 0x2ae7;

    public static final int Layout_layout_constrainedWidth = 0x2ae8;

    public static final int Layout_layout_constraintBaseline_creator = 0x2ae9;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x2aea;

    public static final int Layout_layout_constraintBaseline_toBottomOf = 0x2aeb;

    public static final int Layout_layout_constraintBaseline_toTopOf = 0x2aec;

    public static final int Layout_layout_constraintBottom_creator = 0x2aed;

    public static final int Layout_layout_constraintBottom_toBottomOf = 0x2aee;

    public static final int Layout_layout_constraintBottom_toTopOf = 0x2aef;

    public static final int Layout_layout_constraintCircle = 0x2af0;

    public static final int Layout_layout_constraintCircleAngle = 0x2af1;

    public static final int Layout_layout_constraintCircleRadius = 0x2af2;

    public static final int Layout_layout_constraintDimensionRatio = 0x2af3;

    public static final int Layout_layout_constraintEnd_toEndOf = 0x2af4;

    public static final int Layout_layout_constraintEnd_toStartOf = 0x2af5;

    public static final int Layout_layout_constraintGuide_begin = 0x2af6;

    public static final int Layout_layout_constraintGuide_end = 0x2af7;

    public static final int Layout_layout_constraintGuide_percent = 0x2af8;

    public static final int Layout_layout_constraintHeight = 0x2af9;

    public static final int Layout_layout_constraintHeight_default = 0x2afa;

    public static final int Layout_layout_constraintHeight_max = 0x2afb;

    public static final int Layout_layout_constraintHeight_min = 0x2afc;

    public static final int Layout_layout_constraintHeight_percent = 0x2afd;

    public static final int Layout_layout_constraintHorizontal_bias = 0x2afe;

    public static final int Layout_layout_constraintHorizontal_chainStyle = 0x2aff;

    public static final int Layout_layout_constraintHorizontal_weight = 0x2b00;

    public static final int Layout_layout_constraintLeft_creator = 0x2b01;

    public static final int Layout_layout_constraintLeft_toLeftOf = 0x2b02;

    public static final int Layout_layout_constraintLeft_toRightOf = 0x2b03;

    public static final int Layout_layout_constraintRight_creator = 0x2b04;

    public static final int Layout_layout_constraintRight_toLeftOf = 0x2b05;

    public static final int Layout_layout_constraintRight_toRightOf = 0x2b06;

    public static final int Layout_layout_constraintStart_toEndOf = 0x2b07;

    public static final int Layout_layout_constraintStart_toStartOf = 0x2b08;

    public static final int Layout_layout_constraintTop_creator = 0x2b09;

    public static final int Layout_layout_constraintTop_toBottomOf = 0x2b0a;

    public static final int Layout_layout_constraintTop_toTopOf = 0x2b0b;

    public static final int Layout_layout_constraintVertical_bias = 0x2b0c;

    public static final int Layout_layout_constraintVertical_chainStyle = 0x2b0d;

    public static final int Layout_layout_constraintVertical_weight = 0x2b0e;

    public static final int Layout_layout_constraintWidth = 0x2b0f;

    public static final int Layout_layout_constraintWidth_default = 0x2b10;

    public static final int Layout_layout_constraintWidth_max = 0x2b11;

    public static final int Layout_layout_constraintWidth_min = 0x2b12;

    public static final int Layout_layout_constraintWidth_percent = 0x2b13;

    public static final int Layout_layout_editor_absoluteX = 0x2b14;

    public static final int Layout_layout_editor_absoluteY = 0x2b15;

    public static final int Layout_layout_goneMarginBaseline = 0x2b16;

    public static final int Layout_layout_goneMarginBottom = 0x2b17;

    public static final int Layout_layout_goneMarginEnd = 0x2b18;

    public static final int Layout_layout_goneMarginLeft = 0x2b19;

    public static final int Layout_layout_goneMarginRight = 0x2b1a;

    public static final int Layout_layout_goneMarginStart = 0x2b1b;

    public static final int Layout_layout_goneMarginTop = 0x2b1c;

    public static final int Layout_layout_marginBaseline = 0x2b1d;

    public static final int Layout_layout_wrapBehaviorInParent = 0x2b1e;

    public static final int Layout_maxHeight = 0x2b1f;

    public static final int Layout_maxWidth = 0x2b20;

    public static final int Layout_minHeight = 0x2b21;

    public static final int Layout_minWidth = 0x2b22;

    /**
     * These LinearLayoutCompat_Layout names sort first in the file but are numbered after the
     * whole LinearLayoutCompat group, at 0x2b2c to 0x2b2f. Their order is gravity 0x2b2c, width
     * 0x2b2d, height 0x2b2e, weight 0x2b2f.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x2b2c;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 0x2b2e;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x2b2f;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 0x2b2d;

    public static final int LinearLayoutCompat_android_baselineAligned = 0x2b25;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x2b26;

    /**
     * LinearLayoutCompat starts at 0x2b23 with its android_ attributes: gravity, orientation,
     * baselineAligned, baselineAlignedChildIndex, weightSum, in that order up to 0x2b27. divider
     * follows at 0x2b28.
     */
    public static final int LinearLayoutCompat_android_gravity = 0x2b23;

    public static final int LinearLayoutCompat_android_orientation = 0x2b24;

    public static final int LinearLayoutCompat_android_weightSum = 0x2b27;

    public static final int LinearLayoutCompat_divider = 0x2b28;

    public static final int LinearLayoutCompat_dividerPadding = 0x2b29;

    public static final int LinearLayoutCompat_measureWithLargestChild = 0x2b2a;

    public static final int LinearLayoutCompat_showDividers = 0x2b2b;

    public static final int LinearProgressIndicator_indeterminateAnimationType = 0x2b30;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x2b31;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x2b32;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x2b33;

    public static final int LoadingView_circleRingColor = 0x2b34;

    public static final int LoadingView_circleRingWidth = 0x2b35;

    public static final int LoadingView_smallCircleColor = 0x2b36;

    public static final int LoadingView_smallCircleRadius = 0x2b37;

    /**
     * LottieAnimationView has 17 attributes in name order, 0x2b38 to 0x2b48.
     */
    public static final int LottieAnimationView_lottie_autoPlay = 0x2b38;

    public static final int LottieAnimationView_lottie_cacheComposition = 0x2b39;

    public static final int LottieAnimationView_lottie_clipToCompositionBounds = 0x2b3a;

    public static final int LottieAnimationView_lottie_colorFilter = 0x2b3b;

    public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x2b3c;

    public static final int LottieAnimationView_lottie_fallbackRes = 0x2b3d;

    public static final int LottieAnimationView_lottie_fileName = 0x2b3e;

    public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 0x2b3f;

    public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x2b40;

    public static final int LottieAnimationView_lottie_loop = 0x2b41;

    public static final int LottieAnimationView_lottie_progress = 0x2b42;

    public static final int LottieAnimationView_lottie_rawRes = 0x2b43;

    public static final int LottieAnimationView_lottie_renderMode = 0x2b44;

    public static final int LottieAnimationView_lottie_repeatCount = 0x2b45;

    public static final int LottieAnimationView_lottie_repeatMode = 0x2b46;

    public static final int LottieAnimationView_lottie_speed = 0x2b47;

    public static final int LottieAnimationView_lottie_url = 0x2b48;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x2b49;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x2b4a;

    public static final int MaterialAlertDialog_backgroundInsetStart = 0x2b4b;

    public static final int MaterialAlertDialog_backgroundInsetTop = 0x2b4c;

    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x2b4d;

    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0x2b4e;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x2b4f;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x2b50;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x2b51;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x2b52;

    public static final int MaterialAutoCompleteTextView_android_inputType = 0x2b53;

    /**
     * MaterialButton's android_ attributes fill 0x2b54 to 0x2b59 in the order background,
     * insetLeft, insetRight, insetTop, insetBottom, checkable. backgroundTint then continues at
     * 0x2b5a.
     */
    public static final int MaterialButton_android_background = 0x2b54;

    public static final int MaterialButton_android_checkable = 0x2b59;

    public static final int MaterialButton_android_insetBottom = 0x2b58;

    public static final int MaterialButton_android_insetLeft = 0x2b55;

    public static final int MaterialButton_android_insetRight = 0x2b56;

    public static final int MaterialButton_android_insetTop = 0x2b57;

    public static final int MaterialButton_backgroundTint = 0x2b5a;

    public static final int MaterialButton_backgroundTintMode = 0x2b5b;

    public static final int MaterialButton_cornerRadius = 0x2b5c;

    public static final int MaterialButton_elevation = 0x2b5d;

    public static final int MaterialButton_icon = 0x2b5e;

    public static final int MaterialButton_iconGravity = 0x2b5f;

    public static final int MaterialButton_iconPadding = 0x2b60;

    public static final int MaterialButton_iconSize = 0x2b61;

    public static final int MaterialButton_iconTint = 0x2b62;

    public static final int MaterialButton_iconTintMode = 0x2b63;

    public static final int MaterialButton_rippleColor = 0x2b64;

    public static final int MaterialButton_shapeAppearance = 0x2b65;

    public static final int MaterialButton_shapeAppearanceOverlay = 0x2b66;

    public static final int MaterialButton_strokeColor = 0x2b67;

    public static final int MaterialButton_strokeWidth = 0x2b68;

    public static final int MaterialButtonToggleGroup_checkedButton = 0x2b69;

    public static final int MaterialButtonToggleGroup_selectionRequired = 0x2b6a;

    public static final int MaterialButtonToggleGroup_singleSelection = 0x2b6b;

    /**
     * MaterialCalendarItem appears before MaterialCalendar_ here because of how the names sort.
     * Its numbers, 0x2b76 to 0x2b7f, come after MaterialCalendar's 0x2b6c to 0x2b75.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x2b79;

    public static final int MaterialCalendarItem_android_insetLeft = 0x2b76;

    public static final int MaterialCalendarItem_android_insetRight = 0x2b77;

    public static final int MaterialCalendarItem_android_insetTop = 0x2b78;

    public static final int MaterialCalendarItem_itemFillColor = 0x2b7a;

    public static final int MaterialCalendarItem_itemShapeAppearance = 0x2b7b;

    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x2b7c;

    public static final int MaterialCalendarItem_itemStrokeColor = 0x2b7d;

    public static final int MaterialCalendarItem_itemStrokeWidth = 0x2b7e;

    public static final int MaterialCalendarItem_itemTextColor = 0x2b7f;

    /**
     * MaterialCalendar begins at 0x2b6c, straight after MaterialButtonToggleGroup ends at 0x2b6b.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 0x2b6c;

    public static final int MaterialCalendar_dayInvalidStyle = 0x2b6d;

    public static final int MaterialCalendar_daySelectedStyle = 0x2b6e;

    public static final int MaterialCalendar_dayStyle = 0x2b6f;

    public static final int MaterialCalendar_dayTodayStyle = 0x2b70;

    public static final int MaterialCalendar_nestedScrollable = 0x2b71;

    public static final int MaterialCalendar_rangeFillColor = 0x2b72;

    public static final int MaterialCalendar_yearSelectedStyle = 0x2b73;

    public static final int MaterialCalendar_yearStyle = 0x2b74;

    public static final int MaterialCalendar_yearTodayStyle = 0x2b75;

    public static final int MaterialCardView_android_checkable = 0x2b80;

    public static final int MaterialCardView_cardForegroundColor = 0x2b81;

    public static final int MaterialCardView_checkedIcon = 0x2b82;

    public static final int MaterialCardView_checkedIconMargin = 0x2b83;

    public static final int MaterialCardView_checkedIconSize = 0x2b84;

    public static final int MaterialCardView_checkedIconTint = 0x2b85;

    public static final int MaterialCardView_rippleColor = 0x2b86;

    public static final int MaterialCardView_shapeAppearance = 0x2b87;

    public static final int MaterialCardView_shapeAppearanceOverlay = 0x2b88;

    public static final int MaterialCardView_state_dragged = 0x2b89;

    public static final int MaterialCardView_strokeColor = 0x2b8a;

    public static final int MaterialCardView_strokeWidth = 0x2b8b;

    public static final int MaterialCheckBox_buttonTint = 0x2b8c;

    public static final int MaterialCheckBox_useMaterialThemeColors = 0x2b8d;

    public static final int MaterialDivider_dividerColor = 0x2b8e;

    public static final int MaterialDivider_dividerInsetEnd = 0x2b8f;

    public static final int MaterialDivider_dividerInsetStart = 0x2b90;

    public static final int MaterialDivider_dividerThickness = 0x2b91;

    public static final int MaterialRadioButton_buttonTint = 0x2b92;

    public static final int MaterialRadioButton_useMaterialThemeColors = 0x2b93;

    public static final int MaterialShape_shapeAppearance = 0x2b94;

    public static final int MaterialShape_shapeAppearanceOverlay = 0x2b95;

    public static final int MaterialTextAppearance_android_letterSpacing = 0x2b96;

    public static final int MaterialTextAppearance_android_lineHeight = 0x2b97;

    public static final int MaterialTextAppearance_lineHeight = 0x2b98;

    /**
     * In MaterialTextView, android_textAppearance is 0x2b99 and android_lineHeight is 0x2b9a, the
     * reverse of their order in this file. The unprefixed lineHeight follows at 0x2b9b.
     */
    public static final int MaterialTextView_android_lineHeight = 0x2b9a;

    public static final int MaterialTextView_android_textAppearance = 0x2b99;

    public static final int MaterialTextView_lineHeight = 0x2b9b;

    public static final int MaterialTimePicker_clockIcon = 0x2b9c;

    public static final int MaterialTimePicker_keyboardIcon = 0x2b9d;

    public static final int MaterialToolbar_navigationIconTint = 0x2b9e;

    public static final int MaterialToolbar_subtitleCentered = 0x2b9f;

    public static final int MaterialToolbar_titleCentered = 0x2ba0;

    /**
     * MenuGroup spans 0x2ba1 to 0x2ba6 in the order enabled, id, visible, menuCategory,
     * orderInCategory, checkableBehavior. That is why checkableBehavior, listed first, has the
     * highest value.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x2ba6;

    public static final int MenuGroup_android_enabled = 0x2ba1;

    public static final int MenuGroup_android_id = 0x2ba2;

    public static final int MenuGroup_android_menuCategory = 0x2ba4;

    public static final int MenuGroup_android_orderInCategory = 0x2ba5;

    public static final int MenuGroup_android_visible = 0x2ba3;

    /**
     * MenuItem covers 23 values, 0x2ba7 to 0x2bbd. The 13 android_ attributes take 0x2ba7 to
     * 0x2bb3, and the 10 unprefixed ones, starting with actionLayout, take 0x2bb4 to 0x2bbd.
     */
    public static final int MenuItem_actionLayout = 0x2bb4;

    public static final int MenuItem_actionProviderClass = 0x2bb5;

    public static final int MenuItem_actionViewClass = 0x2bb6;

    public static final int MenuItem_alphabeticModifiers = 0x2bb7;

    public static final int MenuItem_android_alphabeticShortcut = 0x2bb0;

    public static final int MenuItem_android_checkable = 0x2bb2;

    public static final int MenuItem_android_checked = 0x2baa;

    public static final int MenuItem_android_enabled = 0x2ba8;

    /**
     * android_icon is the lowest MenuItem value at 0x2ba7, followed by enabled 0x2ba8, id 0x2ba9
     * and checked 0x2baa.
     */
    public static final int MenuItem_android_icon = 0x2ba7;

    public static final int MenuItem_android_id = 0x2ba9;

    public static final int MenuItem_android_menuCategory = 0x2bac;

    public static final int MenuItem_android_numericShortcut = 0x2bb1;

    public static final int MenuItem_android_onClick = 0x2bb3;

    public static final int MenuItem_android_orderInCategory = 0x2bad;

    public static final int MenuItem_android_title = 0x2bae;

    public static final int MenuItem_android_titleCondensed = 0x2baf;

    public static final int MenuItem_android_visible = 0x2bab;

    public static final int MenuItem_contentDescription = 0x2bb8;

    public static final int MenuItem_iconTint = 0x2bb9;

    public static final int MenuItem_iconTintMode = 0x2bba;

    public static final int MenuItem_numericModifiers = 0x2bbb;

    public static final int MenuItem_showAsAction = 0x2bbc;

    public static final int MenuItem_tooltipText = 0x2bbd;

    /**
     * MenuView's android_ attributes run from windowAnimationStyle at 0x2bbe to
     * itemIconDisabledAlpha at 0x2bc4. preserveIconSpacing at 0x2bc5 and subMenuArrow at 0x2bc6
     * come after them.
     */
    public static final int MenuView_android_headerBackground = 0x2bc2;

    public static final int MenuView_android_horizontalDivider = 0x2bc0;

    public static final int MenuView_android_itemBackground = 0x2bc3;

    public static final int MenuView_android_itemIconDisabledAlpha = 0x2bc4;

    public static final int MenuView_android_itemTextAppearance = 0x2bbf;

    public static final int MenuView_android_verticalDivider = 0x2bc1;

    public static final int MenuView_android_windowAnimationStyle = 0x2bbe;

    public static final int MenuView_preserveIconSpacing = 0x2bc5;

    public static final int MenuView_subMenuArrow = 0x2bc6;

    public static final int MockView_mock_diagonalsColor = 0x2bc7;

    public static final int MockView_mock_label = 0x2bc8;

    public static final int MockView_mock_labelBackgroundColor = 0x2bc9;

    public static final int MockView_mock_labelColor = 0x2bca;

    public static final int MockView_mock_showDiagonals = 0x2bcb;

    public static final int MockView_mock_showLabel = 0x2bcc;

    /**
     * MotionEffect starts at 0x2bd7, directly after Motion_transitionEasing at 0x2bd6, even though
     * the Motion_ names appear much later in this file.
     */
    public static final int MotionEffect_motionEffect_alpha = 0x2bd7;

    public static final int MotionEffect_motionEffect_end = 0x2bd8;

    public static final int MotionEffect_motionEffect_move = 0x2bd9;

    public static final int MotionEffect_motionEffect_start = 0x2bda;

    public static final int MotionEffect_motionEffect_strict = 0x2bdb;

    public static final int MotionEffect_motionEffect_translationX = 0x2bdc;

    public static final int MotionEffect_motionEffect_translationY = 0x2bdd;

    public static final int MotionEffect_motionEffect_viewTransition = 0x2bde;

    public static final int MotionHelper_onHide = 0x2bdf;

    public static final int MotionHelper_onShow = 0x2be0;

    /**
     * MotionLabel's android_ attributes occupy 0x2be1 to 0x2be9 in the order textSize, typeface,
     * textStyle, textColor, gravity, text, shadowRadius, fontFamily, autoSizeTextType.
     */
    public static final int MotionLabel_android_autoSizeTextType = 0x2be9;

    public static final int MotionLabel_android_fontFamily = 0x2be8;

    public static final int MotionLabel_android_gravity = 0x2be5;

    public static final int MotionLabel_android_shadowRadius = 0x2be7;

    public static final int MotionLabel_android_text = 0x2be6;

    public static final int MotionLabel_android_textColor = 0x2be4;

    public static final int MotionLabel_android_textSize = 0x2be1;

    public static final int MotionLabel_android_textStyle = 0x2be3;

    public static final int MotionLabel_android_typeface = 0x2be2;

    /**
     * The unprefixed MotionLabel attributes continue in name order from 0x2bea to textureWidth at
     * 0x2bf9. MotionLayout then resumes at 0x2bfa.
     */
    public static final int MotionLabel_borderRound = 0x2bea;

    public static final int MotionLabel_borderRoundPercent = 0x2beb;

    public static final int MotionLabel_scaleFromTextSize = 0x2bec;

    public static final int MotionLabel_textBackground = 0x2bed;

    public static final int MotionLabel_textBackgroundPanX = 0x2bee;

    public static final int MotionLabel_textBackgroundPanY = 0x2bef;

    public static final int MotionLabel_textBackgroundRotate = 0x2bf0;

    public static final int MotionLabel_textBackgroundZoom = 0x2bf1;

    public static final int MotionLabel_textOutlineColor = 0x2bf2;

    public static final int MotionLabel_textOutlineThickness = 0x2bf3;

    public static final int MotionLabel_textPanX = 0x2bf4;

    public static final int MotionLabel_textPanY = 0x2bf5;

    public static final int MotionLabel_textureBlurFactor = 0x2bf6;

    public static final int MotionLabel_textureEffect = 0x2bf7;

    public static final int MotionLabel_textureHeight = 0x2bf8;

    public static final int MotionLabel_textureWidth = 0x2bf9;

    public static final int MotionLayout_applyMotionScene = 0x2bfa;

    public static final int MotionLayout_currentState = 0x2bfb;

    public static final int MotionLayout_layoutDescription = 0x2bfc;

    public static final int MotionLayout_motionDebug = 0x2bfd;

    public static final int MotionLayout_motionProgress = 0x2bfe;

    public static final int MotionLayout_showPaths = 0x2bff;

    /**
     * The run crosses from 0x2bff to 0x2c00 here with no break; MotionLayout_showPaths is the last
     * value below 0x2c00.
     */
    public static final int MotionScene_defaultDuration = 0x2c00;

    public static final int MotionScene_layoutDuringTransition = 0x2c01;

    public static final int MotionTelltales_telltales_tailColor = 0x2c02;

    public static final int MotionTelltales_telltales_tailScale = 0x2c03;

    public static final int MotionTelltales_telltales_velocityMode = 0x2c04;

    /**
     * Motion_ names sort after MotionTelltales here, but their values, 0x2bcd to 0x2bd6, sit
     * between MockView, which ends at 0x2bcc, and MotionEffect.
     */
    public static final int Motion_animateCircleAngleTo = 0x2bcd;

    public static final int Motion_animateRelativeTo = 0x2bce;

    public static final int Motion_drawPath = 0x2bcf;

    public static final int Motion_motionPathRotate = 0x2bd0;

    public static final int Motion_motionStagger = 0x2bd1;

    public static final int Motion_pathMotionArc = 0x2bd2;

    public static final int Motion_quantizeMotionInterpolator = 0x2bd3;

    public static final int Motion_quantizeMotionPhase = 0x2bd4;

    public static final int Motion_quantizeMotionSteps = 0x2bd5;

    public static final int Motion_transitionEasing = 0x2bd6;

    /**
     * NavAction spans 0x2c05 to 0x2c0f, with android_id lowest and restoreState highest.
     */
    public static final int NavAction_android_id = 0x2c05;

    public static final int NavAction_destination = 0x2c06;

    public static final int NavAction_enterAnim = 0x2c07;

    public static final int NavAction_exitAnim = 0x2c08;

    public static final int NavAction_launchSingleTop = 0x2c09;

    public static final int NavAction_popEnterAnim = 0x2c0a;

    public static final int NavAction_popExitAnim = 0x2c0b;

    public static final int NavAction_popUpTo = 0x2c0c;

    public static final int NavAction_popUpToInclusive = 0x2c0d;

    public static final int NavAction_popUpToSaveState = 0x2c0e;

    public static final int NavAction_restoreState = 0x2c0f;

    /**
     * In NavArgument, android_name is 0x2c10 and android_defaultValue is 0x2c11, opposite to their
     * order in this file. argType and nullable follow at 0x2c12 and 0x2c13.
     */
    public static final int NavArgument_android_defaultValue = 0x2c11;

    public static final int NavArgument_android_name = 0x2c10;

    public static final int NavArgument_argType = 0x2c12;

    public static final int NavArgument_nullable = 0x2c13;

    public static final int NavDeepLink_action = 0x2c15;

    /**
     * android_autoVerify takes NavDeepLink's lowest value, 0x2c14, ahead of action at 0x2c15, even
     * though action is listed first.
     */
    public static final int NavDeepLink_android_autoVerify = 0x2c14;

    public static final int NavDeepLink_mimeType = 0x2c16;

    public static final int NavDeepLink_uri = 0x2c17;

    /**
     * NavGraphNavigator, NavHost, NavHostFragment and NavInclude each hold one value, 0x2c18 to
     * 0x2c1b in that name order. NavHost_navGraph, at 0x2c19, is listed after NavHostFragment but
     * numbered before it.
     */
    public static final int NavGraphNavigator_startDestination = 0x2c18;

    public static final int NavHostFragment_defaultNavHost = 0x2c1a;

    public static final int NavHost_navGraph = 0x2c19;

    public static final int NavInclude_graph = 0x2c1b;

    /**
     * Here android_height is 0x2c1c and android_color is 0x2c1e, so color has the higher value
     * even though it is listed first.
     */
    public static final int NavigationBarActiveIndicator_android_color = 0x2c1e;

    public static final int NavigationBarActiveIndicator_android_height = 0x2c1c;

  }
}
