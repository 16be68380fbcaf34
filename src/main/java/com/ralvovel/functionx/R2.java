/*
 * Holds int constants grouped into twelve nested static classes named after Android resource
 * kinds, with no methods and no mutable state. Each field is public static final and set from a
 * literal, so it is a compile-time constant that javac copies into every class that reads it; a
 * changed value reaches callers only after they are recompiled. No value repeats anywhere in the
 * file. The bulk of each class takes its values in the order anim, array, attr, drawable, id,
 * integer, layout, menu, plurals, string, style, styleable, which is not the order in which the
 * classes are declared.
 */
package com.ralvovel.functionx;

// Styleable attribute index constants.
public final class R2 {
  /**
   * Values here run from 0x2ac0 = 10944 up to 11897. Entries down to
   * NavigationBarActiveIndicator_android_height are written in hex and later ones in decimal; both
   * are plain int literals, so the change of notation makes no difference at run time. Because
   * every field is a constant expression, any of them may serve as a switch case label or an
   * annotation element value. Listed order often differs from value order inside a group, so a
   * value can't be found from a name's position on the page.
   */
  public static final class styleable {
    /**
     * 0x2ac0 is 42×256 + 192 = 10944, the lowest value in this class. The attr class also declares
     * transitionPathRotate, at 1529. The two names share a suffix but not a value, and their
     * difference, 10944 − 1529 = 9415, is not repeated by other pairs: KeyTimeCycle_waveDecay
     * 10945 against attr waveDecay 1550 gives 9395. So neither class's value can be computed from
     * the other's.
     */
    public static final int KeyTimeCycle_transitionPathRotate = 0x2ac0;

    public static final int KeyTimeCycle_waveDecay = 0x2ac1;

    public static final int KeyTimeCycle_waveOffset = 0x2ac2;

    public static final int KeyTimeCycle_wavePeriod = 0x2ac3;

    public static final int KeyTimeCycle_wavePhase = 0x2ac4;

    public static final int KeyTimeCycle_waveShape = 0x2ac5;

    /**
     * KeyTrigger_ takes 0x2ac6 to 0x2ad2, that is 10950 to 10962: thirteen values that follow
     * listed order one step at a time. Two suffixes, motion_postLayoutCollision and
     * motion_triggerOnCollision, contain underscores of their own. The group name is therefore the
     * text before the first underscore, not the last.
     */
    public static final int KeyTrigger_framePosition = 0x2ac6;

    public static final int KeyTrigger_motionTarget = 0x2ac7;

    public static final int KeyTrigger_motion_postLayoutCollision = 0x2ac8;

    public static final int KeyTrigger_motion_triggerOnCollision = 0x2ac9;

    public static final int KeyTrigger_onCross = 0x2aca;

    public static final int KeyTrigger_onNegativeCross = 0x2acb;

    public static final int KeyTrigger_onPositiveCross = 0x2acc;

    /**
     * 0x2acd = 10944 + 13 = 10957. The attr class's triggerId is 1531, so a shared suffix does not
     * give a shared or derivable number.
     */
    public static final int KeyTrigger_triggerId = 0x2acd;

    public static final int KeyTrigger_triggerReceiver = 0x2ace;

    public static final int KeyTrigger_triggerSlack = 0x2acf;

    public static final int KeyTrigger_viewTransitionOnCross = 0x2ad0;

    public static final int KeyTrigger_viewTransitionOnNegativeCross = 0x2ad1;

    public static final int KeyTrigger_viewTransitionOnPositiveCross = 0x2ad2;

    /**
     * There are four values, 0x2ad3 to 0x2ad6 (10963 to 10966). They continue directly from
     * KeyTrigger_viewTransitionOnPositiveCross at 10962 with no number skipped. starGradientColor
     * also exists in attr, as the unrelated value 1327.
     */
    public static final int LadderProgressView_endGradientColor = 0x2ad3;

    public static final int LadderProgressView_progressColor = 0x2ad4;

    public static final int LadderProgressView_progressCutStyle = 0x2ad5;

    public static final int LadderProgressView_starGradientColor = 0x2ad6;

    /**
     * The nine Layout_android_ fields are listed alphabetically, but their values follow another
     * order: orientation 0x2ad7, width 0x2ad8, height 0x2ad9, marginLeft 0x2ada, marginTop 0x2adb,
     * marginRight 0x2adc, marginBottom 0x2add, marginStart 0x2ade, marginEnd 0x2adf. So height,
     * first on the page, holds 0x2ad9 = 10969, two above the lowest Layout_ value.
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
     * 0x2ad7 = 10752 + 215 = 10967 is the smallest Layout_ value, even though it is listed ninth.
     * The Layout_ run ends at Layout_minWidth, 0x2b22 = 11042, giving 11042 − 10967 + 1 = 76
     * consecutive values for the 76 Layout_ fields.
     */
    public static final int Layout_android_orientation = 0x2ad7;

    /**
     * From here to Layout_minWidth, values again follow listed order one step at a time. The run
     * starts at 0x2ae0 = 10976, one past marginEnd's 0x2adf = 10975.
     */
    public static final int Layout_barrierAllowsGoneWidgets = 0x2ae0;

    public static final int Layout_barrierDirection = 0x2ae1;

    public static final int Layout_barrierMargin = 0x2ae2;

    public static final int Layout_chainUseRtl = 0x2ae3;

    /**
     * This is 0x2ae4 = 10980, and referenced_tags takes 10981. Both are ordinary ints in this
     * file; nothing in the code ties them to entries of the id class.
     */
    public static final int Layout_constraint_referenced_ids = 0x2ae4;

    public static final int Layout_constraint_referenced_tags = 0x2ae5;

    public static final int Layout_guidelineUseRtl = 0x2ae6;

    public static final int Layout_layout_constrainedHeight = 0x2ae7;

    public static final int Layout_layout_constrainedWidth = 0x2ae8;

    /**
     * The side groups that follow each form one contiguous block: Baseline at 0x2ae9 to 0x2aec,
     * then Bottom, Circle, DimensionRatio, End, Guide, Height, Horizontal, Left, Right, Start,
     * Top, Vertical and Width. A _creator entry heads the Baseline, Bottom, Left, Right and Top
     * blocks, but End and Start have none, so the block sizes are uneven.
     */
    public static final int Layout_layout_constraintBaseline_creator = 0x2ae9;

    public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x2aea;

    public static final int Layout_layout_constraintBaseline_toBottomOf = 0x2aeb;

    public static final int Layout_layout_constraintBaseline_toTopOf = 0x2aec;

    public static final int Layout_layout_constraintBottom_creator = 0x2aed;

    public static final int Layout_layout_constraintBottom_toBottomOf = 0x2aee;

    public static final int Layout_layout_constraintBottom_toTopOf = 0x2aef;

    /**
     * 0x2af0 = 10992. constraintCircleAngle and constraintCircleRadius follow at 10993 and 10994,
     * so the three Circle entries sit together before DimensionRatio at 0x2af3 = 10995.
     */
    public static final int Layout_layout_constraintCircle = 0x2af0;

    public static final int Layout_layout_constraintCircleAngle = 0x2af1;

    public static final int Layout_layout_constraintCircleRadius = 0x2af2;

    public static final int Layout_layout_constraintDimensionRatio = 0x2af3;

    public static final int Layout_layout_constraintEnd_toEndOf = 0x2af4;

    public static final int Layout_layout_constraintEnd_toStartOf = 0x2af5;

    public static final int Layout_layout_constraintGuide_begin = 0x2af6;

    public static final int Layout_layout_constraintGuide_end = 0x2af7;

    public static final int Layout_layout_constraintGuide_percent = 0x2af8;

    /**
     * The Height group spans 0x2af9 to 0x2afd (11001 to 11005): the bare name first, then
     * _default, _max, _min and _percent. The Width group repeats that layout at 0x2b0f to 0x2b13
     * (11023 to 11027).
     */
    public static final int Layout_layout_constraintHeight = 0x2af9;

    public static final int Layout_layout_constraintHeight_default = 0x2afa;

    public static final int Layout_layout_constraintHeight_max = 0x2afb;

    public static final int Layout_layout_constraintHeight_min = 0x2afc;

    public static final int Layout_layout_constraintHeight_percent = 0x2afd;

    /**
     * 0x2afe = 11006. chainStyle is 0x2aff = 11007 and weight is 0x2b00 = 11008. The hex digits
     * roll over from 2aff to 2b00 at this point, but in decimal it is still a step of one.
     */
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

    /**
     * Vertical_bias is 0x2b0c = 11020, fourteen above Horizontal_bias at 11006. The gap is the
     * Horizontal triple plus the eleven Left, Right, Start and Top entries listed between the two
     * triples.
     */
    public static final int Layout_layout_constraintVertical_bias = 0x2b0c;

    public static final int Layout_layout_constraintVertical_chainStyle = 0x2b0d;

    public static final int Layout_layout_constraintVertical_weight = 0x2b0e;

    public static final int Layout_layout_constraintWidth = 0x2b0f;

    public static final int Layout_layout_constraintWidth_default = 0x2b10;

    public static final int Layout_layout_constraintWidth_max = 0x2b11;

    public static final int Layout_layout_constraintWidth_min = 0x2b12;

    public static final int Layout_layout_constraintWidth_percent = 0x2b13;

    /**
     * 0x2b14 = 11028, and absoluteY takes 11029. Both come straight after the Width group's last
     * value, 11027.
     */
    public static final int Layout_layout_editor_absoluteX = 0x2b14;

    public static final int Layout_layout_editor_absoluteY = 0x2b15;

    /**
     * The seven goneMargin entries take 0x2b16 to 0x2b1c (11030 to 11036) in the order Baseline,
     * Bottom, End, Left, Right, Start, Top. In this block, name order and value order agree.
     */
    public static final int Layout_layout_goneMarginBaseline = 0x2b16;

    public static final int Layout_layout_goneMarginBottom = 0x2b17;

    public static final int Layout_layout_goneMarginEnd = 0x2b18;

    public static final int Layout_layout_goneMarginLeft = 0x2b19;

    public static final int Layout_layout_goneMarginRight = 0x2b1a;

    public static final int Layout_layout_goneMarginStart = 0x2b1b;

    public static final int Layout_layout_goneMarginTop = 0x2b1c;

    /**
     * 0x2b1d = 11037. It is a separate value from Layout_layout_goneMarginBaseline at 11030, even
     * though both names end in Baseline.
     */
    public static final int Layout_layout_marginBaseline = 0x2b1d;

    public static final int Layout_layout_wrapBehaviorInParent = 0x2b1e;

    /**
     * maxHeight, maxWidth, minHeight and minWidth close the group at 0x2b1f to 0x2b22 (11039 to
     * 11042). They are distinct from Layout_layout_constraintHeight_max and _min, which hold
     * 0x2afb = 11003 and 0x2afc = 11004.
     */
    public static final int Layout_maxHeight = 0x2b1f;

    public static final int Layout_maxWidth = 0x2b20;

    public static final int Layout_minHeight = 0x2b21;

    public static final int Layout_minWidth = 0x2b22;

    /**
     * This group is listed before the LinearLayoutCompat_android_ entries, yet its four values,
     * 0x2b2c to 0x2b2f (11052 to 11055), lie above all nine of theirs, which run 0x2b23 to 0x2b2b.
     * Within the four, the numbers go gravity 11052, width 11053, height 11054, weight 11055, so
     * width and height are swapped relative to name order.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x2b2c;

    public static final int LinearLayoutCompat_Layout_android_layout_height = 0x2b2e;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x2b2f;

    public static final int LinearLayoutCompat_Layout_android_layout_width = 0x2b2d;

    /**
     * 0x2b25 = 11045. baselineAlignedChildIndex follows at 11046, because the shorter name sorts
     * first and is numbered first.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 0x2b25;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x2b26;

    /**
     * 0x2b23 = 11043 is the smallest LinearLayoutCompat value, one past Layout_minWidth's 11042.
     * The group then climbs through orientation, baselineAligned, baselineAlignedChildIndex,
     * weightSum, divider, dividerPadding, measureWithLargestChild and showDividers to 0x2b2b =
     * 11051.
     */
    public static final int LinearLayoutCompat_android_gravity = 0x2b23;

    /**
     * 0x2b24 = 11044. This is not equal to Layout_android_orientation's 10967, nor to
     * RecyclerView_android_orientation's 11402 or ViewPager2_android_orientation's 11869. A shared
     * suffix never means a shared value, so each reference must name its own group.
     */
    public static final int LinearLayoutCompat_android_orientation = 0x2b24;

    public static final int LinearLayoutCompat_android_weightSum = 0x2b27;

    public static final int LinearLayoutCompat_divider = 0x2b28;

    public static final int LinearLayoutCompat_dividerPadding = 0x2b29;

    public static final int LinearLayoutCompat_measureWithLargestChild = 0x2b2a;

    public static final int LinearLayoutCompat_showDividers = 0x2b2b;

    /**
     * 0x2b30 = 11056, right after LinearLayoutCompat_Layout_android_layout_weight's 11055.
     * indicatorDirectionLinear takes 11057.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 0x2b30;

    public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x2b31;

    /**
     * Two entries, 0x2b32 and 0x2b33 (11058 and 11059), with horizontal before vertical in both
     * name order and value order.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x2b32;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x2b33;

    /**
     * LoadingView_ takes 0x2b34 to 0x2b37 (11060 to 11063). attr also declares smallCircleColor
     * and smallCircleRadius, at 1230 and 1231. The difference 0x2b36 − 1230 = 11062 − 1230 = 9832
     * matches neither the KeyTimeCycle pair nor other pairs, so no fixed offset maps one class
     * onto the other.
     */
    public static final int LoadingView_circleRingColor = 0x2b34;

    public static final int LoadingView_circleRingWidth = 0x2b35;

    public static final int LoadingView_smallCircleColor = 0x2b36;

    public static final int LoadingView_smallCircleRadius = 0x2b37;

    /**
     * There are seventeen LottieAnimationView_ values, 0x2b38 to 0x2b48 (11064 to 11080), one per
     * line in name order with no number skipped. lottie_url at 11080 is the last of them.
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

    /**
     * The four background insets run Bottom, End, Start, Top at 0x2b49 to 0x2b4c (11081 to 11084),
     * following name order. MaterialButton's android insets, by contrast, are numbered Left,
     * Right, Top, Bottom.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x2b49;

    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x2b4a;

    public static final int MaterialAlertDialog_backgroundInsetStart = 0x2b4b;

    public static final int MaterialAlertDialog_backgroundInsetTop = 0x2b4c;

    /**
     * MaterialAlertDialogTheme_ follows at 0x2b4d to 0x2b52 (11085 to 11090). Its names share the
     * MaterialAlertDialog prefix, but it is a separate group, listed and numbered after
     * MaterialAlertDialog_.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x2b4d;

    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0x2b4e;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x2b4f;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x2b50;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x2b51;

    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x2b52;

    /**
     * This single entry is 0x2b53 = 11091. MaterialAutoCompleteTextView_android_inputType and
     * SearchView_android_inputType (11447) are different values.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 0x2b53;

    /**
     * 0x2b54 = 11092. The six android_ entries are listed alphabetically but numbered background
     * 11092, insetLeft 11093, insetRight 11094, insetTop 11095, insetBottom 11096, checkable
     * 11097. The plain names then climb from backgroundTint at 0x2b5a = 11098 to strokeWidth at
     * 0x2b68 = 11112, for 21 fields in all.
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

    /**
     * MaterialButtonToggleGroup_ continues directly after MaterialButton_strokeWidth's 11112, at
     * 0x2b69 to 0x2b6b (11113 to 11115). selectionRequired and singleSelection also appear in
     * attr, as 1183 and 1226.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x2b69;

    public static final int MaterialButtonToggleGroup_selectionRequired = 0x2b6a;

    public static final int MaterialButtonToggleGroup_singleSelection = 0x2b6b;

    /**
     * This group is listed ahead of MaterialCalendar_ yet numbered after it: MaterialCalendar_
     * holds 0x2b6c to 0x2b75 (11116 to 11125) and this group holds 0x2b76 to 0x2b7f (11126 to
     * 11135). Its android insets are numbered Left, Right, Top, Bottom at 11126 to 11129, so
     * insetBottom, listed first, is 11129.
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
     * 0x2b6c = 11116 opens the MaterialCalendar_ values. There are ten of them, through
     * yearTodayStyle at 0x2b75 = 11125, and all lie below the MaterialCalendarItem_ values listed
     * just above.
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

    /**
     * 0x2b80 = 11136, one past MaterialCalendarItem_itemTextColor at 11135.
     * MaterialCardView_rippleColor (0x2b86 = 11142) and MaterialButton_rippleColor (0x2b64 =
     * 11108) differ, as do the two strokeColor and two strokeWidth pairs, so each reference must
     * come from its own group.
     */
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

    /**
     * useMaterialThemeColors appears in four places with four values: MaterialCheckBox at 0x2b8d =
     * 11149, MaterialRadioButton at 0x2b93 = 11155, SwitchMaterial at 11654 and attr at 1538.
     */
    public static final int MaterialCheckBox_buttonTint = 0x2b8c;

    public static final int MaterialCheckBox_useMaterialThemeColors = 0x2b8d;

    /**
     * MaterialDivider_ takes 0x2b8e to 0x2b91 (11150 to 11153). NavigationView_dividerInsetEnd and
     * dividerInsetStart, at 11319 and 11320, share these suffixes but not these values.
     */
    public static final int MaterialDivider_dividerColor = 0x2b8e;

    public static final int MaterialDivider_dividerInsetEnd = 0x2b8f;

    public static final int MaterialDivider_dividerInsetStart = 0x2b90;

    public static final int MaterialDivider_dividerThickness = 0x2b91;

    public static final int MaterialRadioButton_buttonTint = 0x2b92;

    public static final int MaterialRadioButton_useMaterialThemeColors = 0x2b93;

    /**
     * Two values, 0x2b94 = 11156 and 0x2b95 = 11157. shapeAppearance and shapeAppearanceOverlay
     * recur under MaterialButton, MaterialCardView, NavigationView, ShapeableImageView and
     * TextInputLayout with other values, and appear in attr as 1190 and 1193.
     */
    public static final int MaterialShape_shapeAppearance = 0x2b94;

    public static final int MaterialShape_shapeAppearanceOverlay = 0x2b95;

    /**
     * android_lineHeight (0x2b97 = 11159) and lineHeight (0x2b98 = 11160) are separate fields with
     * separate values. Only the android_ infix tells them apart.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 0x2b96;

    public static final int MaterialTextAppearance_android_lineHeight = 0x2b97;

    public static final int MaterialTextAppearance_lineHeight = 0x2b98;

    /**
     * These are listed alphabetically, but android_textAppearance holds the lowest value, 0x2b99 =
     * 11161, followed by android_lineHeight at 11162 and lineHeight at 11163.
     */
    public static final int MaterialTextView_android_lineHeight = 0x2b9a;

    public static final int MaterialTextView_android_textAppearance = 0x2b99;

    public static final int MaterialTextView_lineHeight = 0x2b9b;

    /**
     * 0x2b9c and 0x2b9d, that is 11164 and 11165, in name order.
     */
    public static final int MaterialTimePicker_clockIcon = 0x2b9c;

    public static final int MaterialTimePicker_keyboardIcon = 0x2b9d;

    /**
     * MaterialToolbar_ takes 0x2b9e to 0x2ba0 (11166 to 11168). titleCentered and subtitleCentered
     * also appear in attr, as 1489 and 1353.
     */
    public static final int MaterialToolbar_navigationIconTint = 0x2b9e;

    public static final int MaterialToolbar_subtitleCentered = 0x2b9f;

    public static final int MaterialToolbar_titleCentered = 0x2ba0;

    /**
     * This entry is listed first yet is the highest of the six MenuGroup_ values, at 0x2ba6 =
     * 11174. The numbering runs enabled 11169, id 11170, visible 11171, menuCategory 11172,
     * orderInCategory 11173, checkableBehavior 11174.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x2ba6;

    public static final int MenuGroup_android_enabled = 0x2ba1;

    public static final int MenuGroup_android_id = 0x2ba2;

    public static final int MenuGroup_android_menuCategory = 0x2ba4;

    public static final int MenuGroup_android_orderInCategory = 0x2ba5;

    public static final int MenuGroup_android_visible = 0x2ba3;

    /**
     * The MenuItem_ names are listed alphabetically, mixing android_ and plain entries, but every
     * android_ value (0x2ba7 to 0x2bb3) lies below every plain one (0x2bb4 to 0x2bbd).
     * actionLayout, listed first, is 0x2bb4 = 11188.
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
     * 0x2ba7 = 11175 is the lowest MenuItem_ value. The android_ run goes icon, enabled, id,
     * checked, visible, menuCategory, orderInCategory, title, titleCondensed, alphabeticShortcut,
     * numericShortcut, checkable, onClick, up to 0x2bb3 = 11187.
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

    /**
     * 0x2bbc = 11196, and tooltipText closes the group at 0x2bbd = 11197. The attr class's
     * showAsAction is the unrelated 1200.
     */
    public static final int MenuItem_showAsAction = 0x2bbc;

    public static final int MenuItem_tooltipText = 0x2bbd;

    /**
     * The android_ values climb windowAnimationStyle, itemTextAppearance, horizontalDivider,
     * verticalDivider, headerBackground, itemBackground, itemIconDisabledAlpha, from 0x2bbe =
     * 11198 to 0x2bc4 = 11204. headerBackground, listed first, is therefore 11202.
     * preserveIconSpacing and subMenuArrow follow at 11205 and 11206.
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

    /**
     * Six entries, 0x2bc7 to 0x2bcc (11207 to 11212), each with the mock_ infix and numbered in
     * name order.
     */
    public static final int MockView_mock_diagonalsColor = 0x2bc7;

    public static final int MockView_mock_label = 0x2bc8;

    public static final int MockView_mock_labelBackgroundColor = 0x2bc9;

    public static final int MockView_mock_labelColor = 0x2bca;

    public static final int MockView_mock_showDiagonals = 0x2bcb;

    public static final int MockView_mock_showLabel = 0x2bcc;

    /**
     * MotionEffect_ takes 0x2bd7 to 0x2bde (11223 to 11230). It is listed before Motion_ but
     * numbered just after it, since Motion_ holds 0x2bcd to 0x2bd6 (11213 to 11222).
     */
    public static final int MotionEffect_motionEffect_alpha = 0x2bd7;

    public static final int MotionEffect_motionEffect_end = 0x2bd8;

    public static final int MotionEffect_motionEffect_move = 0x2bd9;

    public static final int MotionEffect_motionEffect_start = 0x2bda;

    public static final int MotionEffect_motionEffect_strict = 0x2bdb;

    public static final int MotionEffect_motionEffect_translationX = 0x2bdc;

    public static final int MotionEffect_motionEffect_translationY = 0x2bdd;

    public static final int MotionEffect_motionEffect_viewTransition = 0x2bde;

    /**
     * onHide is 0x2bdf = 11231 and onShow is 11232.
     */
    public static final int MotionHelper_onHide = 0x2bdf;

    public static final int MotionHelper_onShow = 0x2be0;

    /**
     * The nine android_ entries are listed alphabetically, but their values run textSize 0x2be1 =
     * 11233, typeface 11234, textStyle 11235, textColor 11236, gravity 11237, text 11238,
     * shadowRadius 11239, fontFamily 11240, autoSizeTextType 0x2be9 = 11241. The first line here
     * therefore holds the highest of them.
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
     * The plain MotionLabel_ names climb one at a time from 0x2bea = 11242 to textureWidth at
     * 0x2bf9 = 11257. TextEffects_borderRound (11709) and TextEffects_textOutlineColor (11712)
     * reuse some of these suffixes with their own numbers.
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

    /**
     * MotionLayout_ takes 0x2bfa to 0x2bff (11258 to 11263). motionProgress here is 0x2bfe =
     * 11262, which is not PropertySet_motionProgress at 11391.
     */
    public static final int MotionLayout_applyMotionScene = 0x2bfa;

    public static final int MotionLayout_currentState = 0x2bfb;

    public static final int MotionLayout_layoutDescription = 0x2bfc;

    public static final int MotionLayout_motionDebug = 0x2bfd;

    public static final int MotionLayout_motionProgress = 0x2bfe;

    public static final int MotionLayout_showPaths = 0x2bff;

    /**
     * 0x2c00 = 44×256 = 11264, and layoutDuringTransition takes 11265. The hex rolls from 2bff to
     * 2c00 between MotionLayout_showPaths and this line, which is still a step of one in decimal.
     * Transition_layoutDuringTransition at 11838 is a separate value.
     */
    public static final int MotionScene_defaultDuration = 0x2c00;

    public static final int MotionScene_layoutDuringTransition = 0x2c01;

    /**
     * MotionTelltales_ takes 0x2c02 to 0x2c04 (11266 to 11268). The same three suffixes appear in
     * attr at 1398 to 1400.
     */
    public static final int MotionTelltales_telltales_tailColor = 0x2c02;

    public static final int MotionTelltales_telltales_tailScale = 0x2c03;

    public static final int MotionTelltales_telltales_velocityMode = 0x2c04;

    /**
     * This group is listed after MotionTelltales_, yet its values, 0x2bcd to 0x2bd6 (11213 to
     * 11222), are lower than every MotionEffect_, MotionHelper_, MotionLabel_, MotionLayout_,
     * MotionScene_ and MotionTelltales_ value. Reading down the page does not give ascending
     * values here.
     */
    public static final int Motion_animateCircleAngleTo = 0x2bcd;

    public static final int Motion_animateRelativeTo = 0x2bce;

    public static final int Motion_drawPath = 0x2bcf;

    public static final int Motion_motionPathRotate = 0x2bd0;

    public static final int Motion_motionStagger = 0x2bd1;

    /**
     * 0x2bd2 = 11218. Transition_pathMotionArc (11840) and ViewTransition_pathMotionArc (11883)
     * are separate values with the same suffix.
     */
    public static final int Motion_pathMotionArc = 0x2bd2;

    public static final int Motion_quantizeMotionInterpolator = 0x2bd3;

    public static final int Motion_quantizeMotionPhase = 0x2bd4;

    public static final int Motion_quantizeMotionSteps = 0x2bd5;

    public static final int Motion_transitionEasing = 0x2bd6;

    /**
     * android_id takes 0x2c05 = 11269, then destination through restoreState climb to 0x2c0f =
     * 11279: eleven values in listed order.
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
     * android_defaultValue is listed first, but android_name holds the lower value: name is 0x2c10
     * = 11280 and defaultValue is 0x2c11 = 11281. argType and nullable follow at 11282 and 11283.
     */
    public static final int NavArgument_android_defaultValue = 0x2c11;

    public static final int NavArgument_android_name = 0x2c10;

    public static final int NavArgument_argType = 0x2c12;

    public static final int NavArgument_nullable = 0x2c13;

    /**
     * android_autoVerify holds 0x2c14 = 11284 even though it is listed second. action is 11285,
     * mimeType 11286 and uri 11287; the attr class's uri is 1536.
     */
    public static final int NavDeepLink_action = 0x2c15;

    public static final int NavDeepLink_android_autoVerify = 0x2c14;

    public static final int NavDeepLink_mimeType = 0x2c16;

    public static final int NavDeepLink_uri = 0x2c17;

    /**
     * 0x2c18 = 11288. The attr class's startDestination is the unrelated 1329.
     */
    public static final int NavGraphNavigator_startDestination = 0x2c18;

    /**
     * This entry is listed before NavHost_navGraph yet is one higher: NavHost_navGraph is 0x2c19 =
     * 11289 and this is 0x2c1a = 11290.
     */
    public static final int NavHostFragment_defaultNavHost = 0x2c1a;

    public static final int NavHost_navGraph = 0x2c19;

    /**
     * 0x2c1b = 11291, the last value before NavigationBarActiveIndicator_ begins at 11292.
     */
    public static final int NavInclude_graph = 0x2c1b;

    /**
     * 0x2c1e = 11294. This group mixes notations: android_height is 0x2c1c = 11292, android_width
     * is written as 11293, this entry is 11294, and marginHorizontal and shapeAppearance are 11295
     * and 11296. Read in decimal, height, width, color, marginHorizontal and shapeAppearance are
     * consecutive.
     */
    public static final int NavigationBarActiveIndicator_android_color = 0x2c1e;

    /**
     * 0x2c1c = 44×256 + 28 = 11292. It is the last value in this class written in hex; every later
     * styleable value is decimal.
     */
    public static final int NavigationBarActiveIndicator_android_height = 0x2c1c;

  
  


    /**
     * 11293 is 0x2c1d, the one number between android_height (0x2c1c) and android_color (0x2c1e).
     * android_color is listed first but is numbered after both height and width.
     */
    public static final int NavigationBarActiveIndicator_android_width = 11293;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 11295;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 11296;

    /**
     * Fourteen values, 11297 to 11310, continuing from
     * NavigationBarActiveIndicator_shapeAppearance at 11296. NavigationBarView_elevation (11298),
     * NavigationView_elevation (11322), MaterialButton_elevation (0x2b5d = 11101) and
     * SnackbarLayout_elevation (11578) are four different numbers.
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
    /**
     * 11310 here. NavigationView_menu is 11340 and Toolbar_menu is 11797, so a menu value belongs
     * to exactly one group.
     */
    public static final int NavigationBarView_menu = 11310;

    /**
     * NavigationRailView_ takes 11311 to 11313. headerLayout also exists as
     * NavigationView_headerLayout, at 11323.
     */
    public static final int NavigationRailView_headerLayout = 11311;
    public static final int NavigationRailView_itemMinHeight = 11312;
    public static final int NavigationRailView_menuGravity = 11313;

    /**
     * Thirty-four values, 11314 to 11347, in listed order. The four android_ entries come first as
     * layout_gravity, background, fitsSystemWindows, maxWidth, which is value order rather than
     * name order. In this decimal part most groups follow listed order, but a few, such as
     * PopupWindowBackgroundState, SnackbarLayout and StateListDrawable, do not, so read each value
     * rather than inferring it.
     */
    public static final int NavigationView_android_layout_gravity = 11314;
    public static final int NavigationView_android_background = 11315;
    public static final int NavigationView_android_fitsSystemWindows = 11316;
    public static final int NavigationView_android_maxWidth = 11317;
    public static final int NavigationView_bottomInsetScrimEnabled = 11318;
    public static final int NavigationView_dividerInsetEnd = 11319;
    public static final int NavigationView_dividerInsetStart = 11320;
    public static final int NavigationView_drawerLayoutCornerSize = 11321;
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
    /**
     * The four itemShape insets take Bottom 11333, End 11334, Start 11335 and Top 11336,
     * consecutive and in name order.
     */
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
    /**
     * 11347 closes NavigationView_. bottomInsetScrimEnabled is 11318, and the attr class holds
     * topInsetScrimEnabled at 1512.
     */
    public static final int NavigationView_topInsetScrimEnabled = 11347;

    /**
     * android_label is 11348, listed before android_id at 11349, with route at 11350.
     * NavAction_android_id, MenuItem_android_id and the other android_id fields each have their
     * own number.
     */
    public static final int Navigator_android_label = 11348;
    public static final int Navigator_android_id = 11349;
    public static final int Navigator_route = 11350;

    /**
     * Twelve values, 11351 to 11362, in name order. Suffixes such as corner_bottom_left_radius
     * contain their own underscores, so only the text before the first underscore names the group.
     */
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

    /**
     * clickAction is 11363 and targetId is 11364. The attr class's targetId is 1396.
     */
    public static final int OnClick_clickAction = 11363;
    public static final int OnClick_targetId = 11364;

    /**
     * Nineteen values, 11365 to 11383, in name order. springBoundary through springStopThreshold
     * are 11376 to 11380 here and 1244 to 1248 in attr, a difference of 10132 for each of those
     * five. That difference holds only for this block.
     */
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
     * This group is listed before PopupWindow_ but numbered after it: 11387, against
     * PopupWindow_'s 11384 to 11386. The attr class's state_above_anchor is 1335.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 11387;

    public static final int PopupWindow_android_popupBackground = 11384;
    public static final int PopupWindow_android_popupAnimationStyle = 11385;
    public static final int PopupWindow_overlapAnchor = 11386;

    /**
     * android_alpha is listed first, yet android_visibility has the lower value, 11388 against
     * 11389. layout_constraintTag, motionProgress and visibilityMode follow at 11390 to 11392.
     */
    public static final int PropertySet_android_alpha = 11389;
    public static final int PropertySet_android_visibility = 11388;
    public static final int PropertySet_layout_constraintTag = 11390;
    public static final int PropertySet_motionProgress = 11391;
    public static final int PropertySet_visibilityMode = 11392;

    /**
     * 11393, a single-entry group between PropertySet_visibilityMode (11392) and RadiusCardView_
     * (11394).
     */
    public static final int RadialViewGroup_materialCircleRadius = 11393;

    /**
     * Four corner values, 11394 to 11397, in the order bottomLeft, bottomRight, topLeft, topRight.
     * The suffixes end in Radiu as written, and a reference must use that exact spelling to
     * compile.
     */
    public static final int RadiusCardView_rcv_bottomLeftRadiu = 11394;
    public static final int RadiusCardView_rcv_bottomRightRadiu = 11395;
    public static final int RadiusCardView_rcv_topLeftRadiu = 11396;
    public static final int RadiusCardView_rcv_topRightRadiu = 11397;

    /**
     * minSeparation is 11398 and values is 11399. The attr class's values is 1539.
     */
    public static final int RangeSlider_minSeparation = 11398;
    public static final int RangeSlider_values = 11399;

    /**
     * 11400 and 11401. RecycleListView_ is a different group from RecyclerView_ below, despite the
     * similar name.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 11400;
    public static final int RecycleListView_paddingTopNoTitle = 11401;

    /**
     * Twelve values, 11402 to 11413. The android_ entries come first as orientation,
     * clipToPadding, descendantFocusability, in value order rather than name order. The four
     * fastScroll drawables then run HorizontalThumb, HorizontalTrack, VerticalThumb, VerticalTrack
     * at 11406 to 11409.
     */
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
    /**
     * 11412. The attr class's spanCount is 1235; the two are unrelated numbers.
     */
    public static final int RecyclerView_spanCount = 11412;
    public static final int RecyclerView_stackFromEnd = 11413;

    /**
     * The rb_ entries take 11414 to 11420 in name order: color, duration, radius, rippleAmount,
     * scale, strokeWidth, type.
     */
    public static final int RippleBackground_rb_color = 11414;
    public static final int RippleBackground_rb_duration = 11415;
    public static final int RippleBackground_rb_radius = 11416;
    public static final int RippleBackground_rb_rippleAmount = 11417;
    public static final int RippleBackground_rb_scale = 11418;
    public static final int RippleBackground_rb_strokeWidth = 11419;
    public static final int RippleBackground_rb_type = 11420;

    /**
     * Nine values, 11421 to 11429. startAlpha here is 11429, while the attr class's startAlpha is
     * 1328.
     */
    public static final int RippleView_centerCircleSize = 11421;
    public static final int RippleView_outerCircleColor = 11422;
    public static final int RippleView_outerCircleSize = 11423;
    public static final int RippleView_rectCircularWidth = 11424;
    public static final int RippleView_rectColor = 11425;
    public static final int RippleView_rectWidth = 11426;
    public static final int RippleView_rippleCenterCircleColor = 11427;
    public static final int RippleView_rippleStyle = 11428;
    public static final int RippleView_startAlpha = 11429;

    /**
     * css is 11430 and svg is 11431; the attr class's svg is 1361.
     */
    public static final int SVGImageView_css = 11430;
    public static final int SVGImageView_svg = 11431;

    /**
     * 11432, followed by ScrollingViewBehavior_Layout_behavior_overlapTop at 11433. Each is a
     * one-entry group.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 11432;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11433;

    /**
     * Eleven pb_ values, 11434 to 11444, in name order. pb_sweep_start_decrement sorts before
     * pb_sweep_start_increment, so decrement is 11441 and increment is 11442.
     */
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

    /**
     * Seventeen values, 11445 to 11461. The android_ entries come first as focusable, maxWidth,
     * inputType, imeOptions. SearchView_android_maxWidth (11446) differs from
     * NavigationView_android_maxWidth (11317), SnackbarLayout_android_maxWidth (11572) and
     * TextInputLayout_android_maxWidth (11717).
     */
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

    /**
     * Eighteen hl_ values, 11462 to 11479. hl_cornerRadius precedes hl_cornerRadius_leftBottom
     * because a name that is a prefix of another sorts first, giving 11462 then 11463.
     */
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

    /**
     * Ten values, 11480 to 11489: cornerFamily, then its four corners, then cornerSize and its
     * four corners. Each corner set is ordered BottomLeft, BottomRight, TopLeft, TopRight.
     */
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

    /**
     * Eleven values, 11490 to 11500. The seven contentPadding entries run bare, Bottom, End, Left,
     * Right, Start, Top at 11490 to 11496.
     */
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

    /**
     * Seven values, 11501 to 11507. The attr class repeats these suffixes at 1211 to 1217, a
     * difference of 10290 each. WaveSideBar_sidebar_lazy_respond (11888) against attr
     * sidebar_lazy_respond (1218) differs by 10670, so no single offset converts attr values into
     * styleable ones.
     */
    public static final int SideBarView_sidebarBackgroundColor = 11501;
    public static final int SideBarView_sidebarBallRadius = 11502;
    public static final int SideBarView_sidebarChooseTextColor = 11503;
    public static final int SideBarView_sidebarLargeTextSize = 11504;
    public static final int SideBarView_sidebarRadius = 11505;
    public static final int SideBarView_sidebarTextColor = 11506;
    public static final int SideBarView_sidebarTextSize = 11507;

    /**
     * Twenty-two values, 11508 to 11529. The android_ entries come first as enabled, value,
     * stepSize, valueFrom, valueTo. The halo, label, thumb, tick and track entries follow in name
     * order, ending with trackHeight at 11529.
     */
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
     * Thirty-seven values, 11530 to 11566: the two android_ entries first, then the srl entries in
     * name order. srlEnableRefresh here is 11550, while TwoLevelHeader_srlEnableRefresh is 11845
     * and the attr class's srlEnableRefresh is 1280.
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

    /**
     * The SmartRefreshLayout_Layout_ group takes 11567 and 11568, directly after
     * srlReboundDuration at 11566. Its names carry an extra layout_ infix that separates it from
     * SmartRefreshLayout_.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 11567;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 11568;

    /**
     * 11569 to 11571. The attr class holds the same three suffixes at 1232 to 1234.
     */
    public static final int Snackbar_snackbarButtonStyle = 11569;
    public static final int Snackbar_snackbarStyle = 11570;
    public static final int Snackbar_snackbarTextViewStyle = 11571;

    /**
     * actionTextColorAlpha is listed first but holds 11573. android_maxWidth, listed second, has
     * the lowest value, 11572. The rest climb from animationMode at 11574 to maxActionInlineWidth
     * at 11579.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 11573;
    public static final int SnackbarLayout_android_maxWidth = 11572;
    public static final int SnackbarLayout_animationMode = 11574;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11575;
    public static final int SnackbarLayout_backgroundTint = 11576;
    public static final int SnackbarLayout_backgroundTintMode = 11577;
    public static final int SnackbarLayout_elevation = 11578;
    public static final int SnackbarLayout_maxActionInlineWidth = 11579;

    /**
     * Five values, 11580 to 11584, with the android_ entries in the order entries,
     * popupBackground, prompt, dropDownWidth. Spinner_android_popupBackground (11581) is distinct
     * from PopupWindow_android_popupBackground (11384).
     */
    public static final int Spinner_android_entries = 11580;
    public static final int Spinner_android_popupBackground = 11581;
    public static final int Spinner_android_prompt = 11582;
    public static final int Spinner_android_dropDownWidth = 11583;
    public static final int Spinner_popupTheme = 11584;

    /**
     * 11585 to 11587. The attr class's secondaryActivityAction and secondaryActivityName are 1178
     * and 1179, its two lowest values.
     */
    public static final int SplitPairFilter_primaryActivityName = 11585;
    public static final int SplitPairFilter_secondaryActivityAction = 11586;
    public static final int SplitPairFilter_secondaryActivityName = 11587;

    /**
     * Seven values, 11588 to 11594. splitLayoutDirection, splitMinSmallestWidth, splitMinWidth and
     * splitRatio appear again under SplitPlaceholderRule_ at 11596 to 11599 and in attr at 1239 to
     * 1242, giving three distinct numbers for each suffix.
     */
    public static final int SplitPairRule_clearTop = 11588;
    public static final int SplitPairRule_finishPrimaryWithSecondary = 11589;
    public static final int SplitPairRule_finishSecondaryWithPrimary = 11590;
    public static final int SplitPairRule_splitLayoutDirection = 11591;
    public static final int SplitPairRule_splitMinSmallestWidth = 11592;
    public static final int SplitPairRule_splitMinWidth = 11593;
    public static final int SplitPairRule_splitRatio = 11594;

    /**
     * placeholderActivityName is 11595, and the four split entries that follow are 11596 to 11599.
     * Each is one higher than might be expected from SplitPairRule_'s layout, because this extra
     * name comes first.
     */
    public static final int SplitPlaceholderRule_placeholderActivityName = 11595;
    public static final int SplitPlaceholderRule_splitLayoutDirection = 11596;
    public static final int SplitPlaceholderRule_splitMinSmallestWidth = 11597;
    public static final int SplitPlaceholderRule_splitMinWidth = 11598;
    public static final int SplitPlaceholderRule_splitRatio = 11599;

    /**
     * android_id is 11600 and constraints is 11601. Variant_constraints (11854) and
     * include_constraintSet (11894) are separate values.
     */
    public static final int State_android_id = 11600;
    public static final int State_constraints = 11601;

    /**
     * android_dither is listed last yet holds 11602, the lowest of the six. The others are visible
     * 11603, variablePadding 11604, constantSize 11605, enterFadeDuration 11606 and
     * exitFadeDuration 11607.
     */
    public static final int StateListDrawable_android_visible = 11603;
    public static final int StateListDrawable_android_variablePadding = 11604;
    public static final int StateListDrawable_android_constantSize = 11605;
    public static final int StateListDrawable_android_enterFadeDuration = 11606;
    public static final int StateListDrawable_android_exitFadeDuration = 11607;
    public static final int StateListDrawable_android_dither = 11602;

    /**
     * 11608, the next value after StateListDrawable_android_exitFadeDuration at 11607.
     */
    public static final int StateListDrawableItem_android_drawable = 11608;

    /**
     * 11610, one above StateSet_defaultState's 11609, which is listed after it.
     */
    public static final int StickyLinearLayout_Layout_isSticky = 11610;

    public static final int StateSet_defaultState = 11609;

    /**
     * SwipeMenuLayout_ (11611 to 11613) and SwipeMenuLayouts_ (11614 to 11616) are separate groups
     * whose names differ by one trailing s. That letter decides which value a reference gets.
     */
    public static final int SwipeMenuLayout_contentViewId = 11611;
    public static final int SwipeMenuLayout_leftViewId = 11612;
    public static final int SwipeMenuLayout_rightViewId = 11613;

    public static final int SwipeMenuLayouts_ios = 11614;
    public static final int SwipeMenuLayouts_leftSwipe = 11615;
    public static final int SwipeMenuLayouts_swipeEnable = 11616;

    /**
     * 11617. The attr class holds swipeRefreshLayoutProgressSpinnerBackgroundColor at 1363.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 11617;

    /**
     * Twenty-two ksw values run from 11618 to 11639 in name order. kswThumbMargin at 11631 comes
     * before its Bottom, Left, Right and Top variants at 11632 to 11635, and the numbering
     * continues unbroken past the change of indentation after kswThumbMarginRight.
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
  
    

        /**
         * 11635, one past kswThumbMarginRight's 11634. kswThumbRadius, kswThumbRangeRatio,
         * kswThumbWidth and kswTintColor follow at 11636 to 11639.
         */
        public static final int SwitchButton_kswThumbMarginTop = 11635;
        public static final int SwitchButton_kswThumbRadius = 11636;
        public static final int SwitchButton_kswThumbRangeRatio = 11637;
        public static final int SwitchButton_kswThumbWidth = 11638;
        public static final int SwitchButton_kswTintColor = 11639;
        /**
         * This entry is listed before android_textOn but is one higher: textOn is 11640 and
         * textOff is 11641. android_thumb is 11642, then showText through trackTintMode climb to
         * 11653.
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
        /**
         * 11654. This is the third useMaterialThemeColors value, alongside MaterialCheckBox's
         * 11149 and MaterialRadioButton's 11155.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 11654;
        /**
         * icon, layout and text take 11655 to 11657. TabItem_android_text is distinct from
         * TextEffects_android_text (11703) and Tooltip_android_text (11819).
         */
        public static final int TabItem_android_icon = 11655;
        public static final int TabItem_android_layout = 11656;
        public static final int TabItem_android_text = 11657;
        /**
         * Twenty-six tab values, 11658 to 11683, in name order. tabBackground sits 10290 above
         * attr's 1368, but tabSelectedTextColor (11680) sits only 10289 above attr's 1391, because
         * attr also holds tabSecondaryStyle at 1390, which TabLayout_ lacks. Even within one
         * group, no fixed offset links the two classes.
         */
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
         * android_fontFamily is listed first but holds 11694. The android_ values run textSize
         * 11684, typeface 11685, textStyle 11686, textColor 11687, textColorHint 11688,
         * textColorLink 11689, shadowColor 11690, shadowDx 11691, shadowDy 11692, shadowRadius
         * 11693, fontFamily 11694, textFontWeight 11695.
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
        /**
         * 11684 is the lowest TextAppearance_ value, even though this entry is listed tenth.
         */
        public static final int TextAppearance_android_textSize = 11684;
        public static final int TextAppearance_android_textStyle = 11686;
        public static final int TextAppearance_android_typeface = 11685;
        /**
         * 11696, two above TextAppearance_android_fontFamily's 11694. The plain entries
         * fontFamily, fontVariationSettings, textAllCaps and textLocale take 11696 to 11699.
         */
        public static final int TextAppearance_fontFamily = 11696;
        public static final int TextAppearance_fontVariationSettings = 11697;
        public static final int TextAppearance_textAllCaps = 11698;
        public static final int TextAppearance_textLocale = 11699;
        /**
         * The android_ values run textSize 11700, typeface 11701, textStyle 11702, text 11703,
         * shadowColor 11704, shadowDx 11705, shadowDy 11706, shadowRadius 11707, fontFamily 11708.
         * So android_fontFamily, listed first, is the highest of them. The plain entries follow at
         * 11709 to 11713.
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
        /**
         * 11714. The attr class's textInputLayoutFocusedRectEnabled is 1452.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11714;
        /**
         * The five android_ entries are listed alphabetically but numbered enabled 11715,
         * textColorHint 11716, maxWidth 11717, minWidth 11718, hint 11719. From boxBackgroundColor
         * at 11720, the sixty plain entries climb in listed order to suffixTextColor at 11779, for
         * 65 fields in all.
         */
        public static final int TextInputLayout_android_enabled = 11715;
        public static final int TextInputLayout_android_hint = 11719;
        public static final int TextInputLayout_android_maxWidth = 11717;
        public static final int TextInputLayout_android_minWidth = 11718;
        public static final int TextInputLayout_android_textColorHint = 11716;
        public static final int TextInputLayout_boxBackgroundColor = 11720;
        public static final int TextInputLayout_boxBackgroundMode = 11721;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11722;
        /**
         * The four box corner radii run BottomEnd 11723, BottomStart 11724, TopEnd 11725, TopStart
         * 11726, using start and end in place of the left and right of other groups.
         */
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
        /**
         * The endIcon entries take 11737 to 11742: Checkable, ContentDescription, Drawable, Mode,
         * Tint, TintMode. The startIcon entries at 11772 to 11776 have no Mode, so the two runs
         * have six and five members respectively.
         */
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
        /**
         * The passwordToggle entries take 11759 to 11763 in the order ContentDescription,
         * Drawable, Enabled, Tint, TintMode.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 11759;
        public static final int TextInputLayout_passwordToggleDrawable = 11760;
        public static final int TextInputLayout_passwordToggleEnabled = 11761;
        public static final int TextInputLayout_passwordToggleTint = 11762;
        public static final int TextInputLayout_passwordToggleTintMode = 11763;
        /**
         * placeholder, prefix and suffix each get Text, TextAppearance and TextColor in that
         * order: 11764 to 11766, 11767 to 11769 and 11777 to 11779.
         */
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
        /**
         * 11780 to 11782. ThemeEnforcement_android_textAppearance differs from
         * MaterialTextView_android_textAppearance (0x2b99 = 11161) and from
         * Tooltip_android_textAppearance (11813).
         */
        public static final int ThemeEnforcement_android_textAppearance = 11780;
        public static final int ThemeEnforcement_enforceMaterialTheme = 11781;
        public static final int ThemeEnforcement_enforceTextAppearance = 11782;
        /**
         * Thirty values, 11783 to 11812. The contentInset entries run End, EndWithActions, Left,
         * Right, Start, StartWithNavigation at 11788 to 11793. The titleMargin family runs
         * titleMargin, Bottom, End, Start, Top, then titleMargins at 11805 to 11810, so
         * titleMargins, with its trailing s, is a separate and later value.
         */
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
         * These are listed alphabetically but numbered textAppearance 11813, textColor 11814,
         * padding 11815, layout_margin 11816, minWidth 11817, minHeight 11818, text 11819, then
         * backgroundTint 11820. layout_margin, listed first, is the fourth value.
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
         * The eleven android_ entries climb pivotX 11821, pivotY 11822, translationX 11823,
         * translationY 11824, scaleX 11825, scaleY 11826, rotation 11827, rotationX 11828,
         * rotationY 11829, translationZ 11830, elevation 11831. elevation, listed first, is the
         * last of them, and transformPivotTarget closes the group at 11832.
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
        /**
         * Eleven values, 11833 to 11843, in listed order. Transition_duration (11837) and
         * ViewTransition_duration (11877) are separate values; the attr class holds
         * transitionDisable and transitionFlags at 1526 and 1528.
         */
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
        /**
         * Ten values, 11844 to 11853. srlFloorRage (11848) and srlFloorRate (11849), srlMaxRage
         * and srlMaxRate, and srlRefreshRage and srlRefreshRate are pairs of distinct fields whose
         * names differ by one letter. Each must be referenced by its exact spelling.
         */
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
        /**
         * Five values, 11854 to 11858: constraints, then heightLessThan, heightMoreThan,
         * widthLessThan, widthMoreThan.
         */
        public static final int Variant_constraints = 11854;
        public static final int Variant_region_heightLessThan = 11855;
        public static final int Variant_region_heightMoreThan = 11856;
        public static final int Variant_region_widthLessThan = 11857;
        public static final int Variant_region_widthMoreThan = 11858;
        /**
         * animDuration is 11859 and gap is 11860, just below the View_ values that start at 11861.
         */
        public static final int VerticalBannerView_animDuration = 11859;
        public static final int VerticalBannerView_gap = 11860;
        /**
         * 11866 to 11868. This group is listed before View_ but numbered above all five View_
         * values.
         */
        public static final int ViewBackgroundHelper_android_background = 11866;
        public static final int ViewBackgroundHelper_backgroundTint = 11867;
        public static final int ViewBackgroundHelper_backgroundTintMode = 11868;
        /**
         * 11869, the fourth distinct android_orientation value, alongside Layout_ (10967),
         * LinearLayoutCompat_ (11044) and RecyclerView_ (11402).
         */
        public static final int ViewPager2_android_orientation = 11869;
        /**
         * The entries are listed id, inflatedId, layout but numbered id 11870, layout 11871,
         * inflatedId 11872.
         */
        public static final int ViewStubCompat_android_id = 11870;
        public static final int ViewStubCompat_android_inflatedId = 11872;
        public static final int ViewStubCompat_android_layout = 11871;
        /**
         * SharedValue and SharedValueId start with uppercase letters and are listed before
         * android_id, yet android_id holds the lowest value, 11873. SharedValue is 11874 and
         * SharedValueId is 11875, then clearsTag through viewTransitionMode climb to 11887.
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
         * The View_ entries are listed after every ViewTransition_ one but numbered below
         * ViewBackgroundHelper_: theme 11861, focusable 11862, paddingEnd 11863, paddingStart
         * 11864 and plain theme 11865. View_android_theme and View_theme are therefore two
         * separate values.
         */
        public static final int View_android_focusable = 11862;
        public static final int View_android_theme = 11861;
        public static final int View_paddingEnd = 11863;
        public static final int View_paddingStart = 11864;
        public static final int View_theme = 11865;
        /**
         * Six values, 11888 to 11893. The attr class's sidebar_lazy_respond through
         * sidebar_text_size sit at 1218 to 1223.
         */
        public static final int WaveSideBar_sidebar_lazy_respond = 11888;
        public static final int WaveSideBar_sidebar_max_offset = 11889;
        public static final int WaveSideBar_sidebar_position = 11890;
        public static final int WaveSideBar_sidebar_text_alignment = 11891;
        public static final int WaveSideBar_sidebar_text_color = 11892;
        public static final int WaveSideBar_sidebar_text_size = 11893;
        /**
         * The two groups with lowercase names come last and take 11894 to 11897:
         * include_constraintSet at 11894, then labels_view_ at 11895 to 11897.
         */
        public static final int include_constraintSet = 11894;
        public static final int labels_view_isAddInputLabel = 11895;
        public static final int labels_view_lineMargin = 11896;
        /**
         * 11897 is the highest value in this class.
         */
        public static final int labels_view_wordMargin = 11897;
  }

    /**
     * Values run from 8499 to 8577 in listed order, plus BaseTapButton at 8777. The run starts one
     * past the string class's last value, zui_unable_open_file at 8498.
     */
    public static final class style {
        /**
         * 8499. The thirteen entries before BaseTapButton take 8499 to 8511 one step at a time.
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
         * This entry is listed between AppTheme_StartingWindowTheme (8511) and
         * Base_AlertDialog_AppCompat (8512) yet numbered 8777, 200 above the last Base_ entry at
         * 8577. It is the only style entry whose value is out of step with its place in the list.
         */
        public static final int BaseTapButton = 8777;
        /**
         * The sixty-six Base_ entries run from 8512 here to 8577, one per line with no number
         * skipped.
         */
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
        /**
         * 8523. The Base_TextAppearance_AppCompat_ entries that follow list Body1 before Body2 and
         * Display1 before Display4, and are numbered in that same order.
         */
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
        /**
         * The Material3 label and title styles take 8568 to 8572. They sort after the AppCompat
         * entries and before MaterialComponents, because the comparison is character by character
         * and '3' is below 'C'.
         */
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
     * Eight values, 7065 to 7072, in name order. They start one past the layout class's last
     * value, zui_view_typing_indicator_content at 7064.
     */
    public static final class menu {
        /**
         * 7065. example_menu2 takes 7066, because a name that is a prefix of another sorts first.
         */
        public static final int example_menu = 7065;
        public static final int example_menu2 = 7066;
        public static final int menu_coin_fragment = 7067;
        public static final int menu_wallet = 7068;
        public static final int wallet_details = 7069;
        public static final int zs_fragment_help_menu_conversations = 7070;
        public static final int zs_view_request_conversations_disabled_menu = 7071;
        public static final int zui_message_options_copy_retry_delete = 7072;
  }


    /**
     * Values run from 6447 to 7064 in listed order: 618 constants, starting one past the integer
     * class's last value, 6446.
     */
    public static final class layout {
        /**
         * 6447. The abc_ entries run to abc_tooltip at 6474, and activity_agent_webview continues
         * at 6475.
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
         * The activity_ entries run from 6475 here to activity_zrxswap_select_tokens_list_item at
         * 6555. agentweb_error_page then continues at 6556.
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
        /**
         * activity_qr_scan is 6517 and activity_qr_scan2 is 6518. The suffix 2 is part of the
         * name, not an index that could be added to a value.
         */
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
        /**
         * The design_ entries run from 6583 here to design_text_input_start_icon at 6597, followed
         * by the dialog_ entries from 6598.
         */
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
        /**
         * The fragment_ entries take 6637 to 6680.
         */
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
         * The frgament_ names, spelled as written, take 6681 to 6689. They sort after every
         * fragment_ entry because 'r' follows 'a', so this spelling and its numbers must not be
         * merged with the fragment_ run.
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
        /**
         * The item_ entries run from 6693 here to item_words_text at 6771.
         */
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
        /**
         * The layout_ entries take 6779 to 6856, continuing directly after jz_layout_std_new at
         * 6778.
         */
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
        public static final int material_clock_display_divider = 6865;
    
    

        /**
         * 6866, one past material_clock_display_divider's 6865. The numbering runs on unbroken
         * across the blank lines above.
         */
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
        /**
         * The mtrl_ entries take 6878 to 6906, followed by the notification_ entries from 6907.
         */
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
        /**
         * The test_ entries take 6945 to 6954.
         */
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
        /**
         * The view_ entries take 6961 to 6986, then x_recycler_view_item continues at 6987.
         */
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
        /**
         * The zab_, zs_ and zui_ entries fill 6989 to 7064, the top of this class.
         */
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


    /**
     * A single value, 7073, one past the menu class's last value, 7072.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 7073;
  }


    /**
     * Twelve values, 8487 to 8498, all with the zui_ prefix. Style's ActivityTranslucent continues
     * at 8499.
     */
    public static final class string {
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
        public static final int zui_unable_open_file = 8498;
  }


    /**
     * Values start at 4076, listed in character-code order, where every uppercase letter sorts
     * below every lowercase one.
     */
    public static final class id {
        /**
         * 4076. Under character-code order, BOTTOM_END (4077) comes before
         * BaseQuickAdapter_databinding_support (4079) because 'O' (79) is below 'a' (97), and SYM
         * (4095) comes before Scale (4096). The values follow that same order.
         */
        public static final int ALT = 4076;
        public static final int BOTTOM_END = 4077;
        public static final int BOTTOM_START = 4078;
        public static final int BaseQuickAdapter_databinding_support = 4079;
        public static final int BaseQuickAdapter_dragging_support = 4080;
        public static final int BaseQuickAdapter_swiping_support = 4081;
        public static final int BaseQuickAdapter_viewholder_support = 4082;
        public static final int CTRL = 4083;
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
        /**
         * 4100, the first lowercase name, directly after Translate at 4099.
         */
        public static final int aac = 4100;
        public static final int aacEld = 4101;
        public static final int abl_appbar = 4102;
        public static final int accelerate = 4103;
        public static final int accessibility_action_clickable_span = 4104;
        /**
         * 4105. The numeric suffixes sort as text, so accessibility_custom_action_10 is 4107 while
         * accessibility_custom_action_2 is 4117. Adding n to action_0's value does not give
         * action_n: for example, 4105 + 2 = 4107 lands on action_10.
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
         * 4137. action0 sorts after the accessibility_ names and before actionDown (4138) because
         * '0' (48) is below 'D' (68).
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
        /**
         * adaptive_16to9 is 4177 and adaptive_square is 4178, because '1' sorts below 's'.
         */
        public static final int adaptive_16to9 = 4177;
        public static final int adaptive_square = 4178;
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

    
    

        /**
         * x_left through zxing_barcode_scanner take 6308 to 6384 in listed order. 6384 is one
         * below the integer class's first value, 6385.
         */
        public static final int x_left = 6308;
        public static final int x_right = 6309;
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
        /**
         * The five toolbar avatar ids take 6321 to 6325. Here the suffix 1 to 5 does match value
         * order, because they are single digits.
         */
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
         * The uppercase B in zui_progressBar sorts before the lowercase b in zui_progressbar,
         * giving 6371 and 6372. Java names are case-sensitive, so these are two separate fields.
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
         * 6384, the top of the id run that ends just below the integer class.
         */
        public static final int zxing_barcode_scanner = 6384;
        // Ids the WalletConnect and XPOS fragments bind, numbered above every value in this file.
        public static final int img_icon = 11898;
        /**
         * 11899, one above img_icon.
         */
        public static final int img_icon2 = 11899;
        /**
         * tv_connect is listed before tv_sub_title but holds 11901, one above tv_sub_title's
         * 11900. Code must use the names, not their order here.
         */
        public static final int tv_connect = 11901;
        public static final int tv_sub_title = 11900;
  }


    /**
     * Sixty-two values, 6385 to 6446, in name order. The numbers step by one with the names rather
     * than with any size the names suggest: abc_config_activityDefaultDur is 6385 and
     * abc_config_activityShortDur is 6386.
     */
    public static final class integer {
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
        /**
         * mtrl_view_gone, mtrl_view_invisible and mtrl_view_visible hold 6433, 6434 and 6435.
         * These are not the platform's View.GONE, View.INVISIBLE and View.VISIBLE values of 8, 4
         * and 0, so one set cannot stand in for the other.
         */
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
     * Values run from 3282 to 3640 in listed order: 359 constants.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 3282;
        public static final int abc_action_bar_item_background_material = 3283;
        public static final int abc_btn_borderless_material = 3284;
        public static final int abc_btn_check_material = 3285;
        public static final int abc_btn_check_material_anim = 3286;
        /**
         * abc_btn_check_to_on_mtrl_000 is 3287 and _015 is 3288. The zero-padded suffixes sort as
         * text, and their numbers do not step by the suffix difference.
         */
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
        /**
         * ic_ralvovel (3505) is listed between ic_pos_store (3504) and ic_qr_code_scan (3506), out
         * of name order since 'r' follows 'q'. Its value still keeps step with its line, so here
         * the value follows the listing, not the name.
         */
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
         * icon_14 (3540) comes before icon_2 (3541) because names compare character by character
         * and '1' is below '2'.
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
        /**
         * icon_ralvovel_new (3620) sits before icon_qr_w (3621), again out of name order but in
         * value order, as with ic_ralvovel above.
         */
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
        public static final int icon_video_mute = 3640;
  }

    /**
     * Fifty-five values, 1 to 55. abc_fade_in at 1 is the smallest value in the file, and no
     * constant here is 0.
     */
    public static final class anim {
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
        public static final int translate_out = 55;
  }


    /**
     * Eight values, 56 to 63, continuing directly from anim's 55.
     */
    public static final class array {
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
     * Values run from 1178 to 1571 in listed order: 394 constants in character-code order, from
     * secondaryActivityAction to zs_helpConversationsIcon.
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
         * 1218. The underscore-separated sidebar_ names sort after the camel-case sidebarTextSize
         * (1217) because '_' (95) is above 'T' (84). WaveSideBar_sidebar_lazy_respond, at 11888,
         * is the styleable entry with this suffix.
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
        /**
         * springBoundary through springStopThreshold take 1244 to 1248. This is the one attr block
         * that matches its OnSwipe_ counterparts at a steady 10132 apart.
         */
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
         * srlFloorRage (1288) and srlFloorRate (1289) are adjacent distinct attr values, matching
         * the Rage and Rate pairs in TwoLevelHeader_.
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
        /**
         * 1468. View_theme (11865) and View_android_theme (11861) are the styleable entries with
         * this suffix, and neither equals this value.
         */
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
         * 1571, the highest attr value and the last one before the drawable class's range begins
         * at 3282.
         */
        public static final int zs_helpConversationsIcon = 1571;
  }
}
