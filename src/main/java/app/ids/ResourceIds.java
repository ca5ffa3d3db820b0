/*
 * Declares 518 named int identifiers as compile-time constants and nothing else: no methods, no
 * instance state and no order of calls to respect. The values run without gaps from 2131230720 to
 * 2131231237, and each constant is exactly one greater than the constant declared before it. So
 * every constant equals 2131230720 plus its zero-based position in declaration order: SYM, the
 * sixth, is 2131230725. No two names share a value, so other code can tell any two apart with ==
 * or a switch. Because the fields are static final with literal initializers, javac copies each
 * value into every class that refers to it by name.
 */
package app.ids;

/**
 * Being final, the class cannot be subclassed. Every member is a static constant, so callers read
 * ResourceIds.NAME and never need an instance. A changed value only reaches code that has been
 * recompiled against it, because constant fields are inlined at each use. A switch listing two
 * names with equal values would not compile, so any new constant needs a value no other field
 * uses.
 */
public final class ResourceIds {
  /**
   * Lowest value in the class. ALT is divisible by 8, and the next constants add 1, 2, 3, 4 and 5
   * to it. So a bitwise OR of two of these names can land exactly on a third name. For example,
   * ALT | CTRL is 2131230721, which equals CTRL itself. Test these constants with == rather than
   * as bit flags.
   */
  public static final int ALT = 2131230720;

  public static final int CTRL = 2131230721;

  public static final int FUNCTION = 2131230722;

  public static final int META = 2131230723;

  /**
   * SHIFT is ALT + 4 and CTRL is ALT + 1, so CTRL | SHIFT gives ALT + 5 = 2131230725, the value of
   * SYM. A combined mask would therefore read back as SYM, not as the two names that made it.
   */
  public static final int SHIFT = 2131230724;

  public static final int SYM = 2131230725;

  /**
   * The six upper-case names take the six lowest values, 2131230720 to 2131230725. Lower-case
   * names start here at 2131230726.
   */
  public static final int accessibility_action_clickable_span = 2131230726;

  /**
   * The 32 accessibility_custom_action_ constants fill 2131230727 to 2131230758. They are ordered
   * by the text of their suffix, not its numeric value: _0, _1, then _10 to _19, then _2, and so
   * on.
   */
  public static final int accessibility_custom_action_0 = 2131230727;

  public static final int accessibility_custom_action_1 = 2131230728;

  /**
   * Suffix 10 sits at 2131230729, directly after _1. Computing accessibility_custom_action_0 + N
   * does not give the constant with suffix N. For N = 2 it gives 2131230729, which is this
   * constant, while _2 is 2131230739.
   */
  public static final int accessibility_custom_action_10 = 2131230729;

  public static final int accessibility_custom_action_11 = 2131230730;

  public static final int accessibility_custom_action_12 = 2131230731;

  public static final int accessibility_custom_action_13 = 2131230732;

  public static final int accessibility_custom_action_14 = 2131230733;

  public static final int accessibility_custom_action_15 = 2131230734;

  public static final int accessibility_custom_action_16 = 2131230735;

  public static final int accessibility_custom_action_17 = 2131230736;

  public static final int accessibility_custom_action_18 = 2131230737;

  public static final int accessibility_custom_action_19 = 2131230738;

  /**
   * Twelve above _0 (2131230727 + 12 = 2131230739), because the ten _1x names and _1 itself come
   * before it.
   */
  public static final int accessibility_custom_action_2 = 2131230739;

  public static final int accessibility_custom_action_20 = 2131230740;

  public static final int accessibility_custom_action_21 = 2131230741;

  public static final int accessibility_custom_action_22 = 2131230742;

  public static final int accessibility_custom_action_23 = 2131230743;

  public static final int accessibility_custom_action_24 = 2131230744;

  public static final int accessibility_custom_action_25 = 2131230745;

  public static final int accessibility_custom_action_26 = 2131230746;

  public static final int accessibility_custom_action_27 = 2131230747;

  public static final int accessibility_custom_action_28 = 2131230748;

  public static final int accessibility_custom_action_29 = 2131230749;

  public static final int accessibility_custom_action_3 = 2131230750;

  public static final int accessibility_custom_action_30 = 2131230751;

  public static final int accessibility_custom_action_31 = 2131230752;

  public static final int accessibility_custom_action_4 = 2131230753;

  public static final int accessibility_custom_action_5 = 2131230754;

  public static final int accessibility_custom_action_6 = 2131230755;

  public static final int accessibility_custom_action_7 = 2131230756;

  public static final int accessibility_custom_action_8 = 2131230757;

  /**
   * The highest value of the custom-action block is 2131230758, held by suffix 9. Suffix 31 is
   * lower, at 2131230752.
   */
  public static final int accessibility_custom_action_9 = 2131230758;

  public static final int action0 = 2131230759;

  public static final int action_bar = 2131230760;

  public static final int action_bar_activity_content = 2131230761;

  public static final int action_bar_container = 2131230762;

  public static final int action_bar_root = 2131230763;

  public static final int action_bar_spinner = 2131230764;

  public static final int action_bar_subtitle = 2131230765;

  public static final int action_bar_title = 2131230766;

  public static final int action_container = 2131230767;

  public static final int action_context_bar = 2131230768;

  /**
   * Each action_X_to_Y name has its own value, separate from both end names. This one is
   * 2131230769, while formFragment is 2131230868, 99 higher. A test against formFragment never
   * matches this constant.
   */
  public static final int action_diaryFragment_to_formFragment = 2131230769;

  public static final int action_diaryFragment_to_selectFragment = 2131230770;

  public static final int action_divider = 2131230771;

  public static final int action_formFragment_to_goalDetailsFragment = 2131230772;

  public static final int action_formFragment_to_selectFragment = 2131230773;

  public static final int action_goalDetailsFragment_to_diaryFragment = 2131230774;

  public static final int action_goalDetailsFragment_to_formFragment = 2131230775;

  /**
   * The seven action_goalDetailsFragment_to_ names are consecutive, 2131230774 through 2131230780.
   * That is the most of any source name here.
   */
  public static final int action_goalDetailsFragment_to_rensaRoFragment = 2131230776;

  public static final int action_goalDetailsFragment_to_photosFragment = 2131230777;

  public static final int action_goalDetailsFragment_to_progressFragment = 2131230778;

  public static final int action_goalDetailsFragment_to_selectFragment = 2131230779;

  public static final int action_goalDetailsFragment_to_stepsFragment = 2131230780;

  public static final int action_goalsFragment_to_formFragment = 2131230781;

  public static final int action_goalsFragment_to_goalDetailsFragment = 2131230782;

  /**
   * At 2131230783 this is 341 below registerAnonymousFragment (2131231124). It is the last of the
   * three action_goalsFragment_to_ names, which run from 2131230781.
   */
  public static final int action_goalsFragment_to_registerAnonymousFragment = 2131230783;

  public static final int action_image = 2131230784;

  /**
   * The only name whose source part is loginFragment. Its value 2131230785 differs from both
   * loginFragment (2131231075) and resetPasswordFragment (2131231125).
   */
  public static final int action_loginFragment_to_resetPasswordFragment = 2131230785;

  public static final int action_menu_divider = 2131230786;

  public static final int action_menu_presenter = 2131230787;

  public static final int action_mode_bar = 2131230788;

  public static final int action_mode_bar_stub = 2131230789;

  public static final int action_mode_close_button = 2131230790;

  /**
   * The two action_rensaRoFragment_to_ names hold the adjacent values 2131230791 and 2131230792.
   * They follow action_mode_close_button (2131230790) in declaration order.
   */
  public static final int action_rensaRoFragment_to_formFragment = 2131230791;

  public static final int action_rensaRoFragment_to_selectFragment = 2131230792;

  public static final int action_profileFragment_to_formFragment = 2131230793;

  /**
   * The three action_progressFragment_to_ names are consecutive, 2131230794 to 2131230796.
   * action_selectFragment_to_formFragment (2131230797) and action_stepsFragment_to_formFragment
   * (2131230798) follow straight after.
   */
  public static final int action_progressFragment_to_formFragment = 2131230794;

  public static final int action_progressFragment_to_selectFragment = 2131230795;

  public static final int action_progressFragment_to_stepsFragment = 2131230796;

  public static final int action_selectFragment_to_formFragment = 2131230797;

  public static final int action_stepsFragment_to_formFragment = 2131230798;

  public static final int action_text = 2131230799;

  public static final int actions = 2131230800;

  public static final int activity_chooser_view_content = 2131230801;

  public static final int add = 2131230802;

  public static final int adjust_height = 2131230803;

  public static final int adjust_width = 2131230804;

  public static final int alertTitle = 2131230805;

  public static final int all = 2131230806;

  /**
   * allStepsFragment is a separate value from stepsFragment. At 2131230807 it is 368 below
   * stepsFragment (2131231175), so neither name stands in for the other in a comparison.
   */
  public static final int allStepsFragment = 2131230807;

  public static final int always = 2131230808;

  public static final int async = 2131230809;

  public static final int auto = 2131230810;

  public static final int barrier = 2131230811;

  /**
   * base_nav_graph_xml (2131230812) and start_nav_graph_xml (2131231170) are different values, 358
   * apart, even though only the first word of the names differs.
   */
  public static final int base_nav_graph_xml = 2131230812;

  public static final int beginning = 2131230813;

  public static final int blocking = 2131230814;

  /**
   * bottom, center, end, left, right, start and top are plain consecutive-style ids, not bit
   * positions. As with ALT and CTRL above, OR-ing two of them gives either some other constant's
   * value or a value no name holds, never a decodable pair.
   */
  public static final int bottom = 2131230815;

  public static final int browser_actions_header_text = 2131230816;

  public static final int browser_actions_menu_item_icon = 2131230817;

  public static final int browser_actions_menu_item_text = 2131230818;

  public static final int browser_actions_menu_items = 2131230819;

  public static final int browser_actions_menu_view = 2131230820;

  public static final int buttonPanel = 2131230821;

  public static final int cancel_action = 2131230822;

  public static final int center = 2131230823;

  public static final int center_horizontal = 2131230824;

  public static final int center_vertical = 2131230825;

  public static final int chains = 2131230826;

  public static final int checkbox = 2131230827;

  /**
   * checked (2131230828) and unchecked (2131231218) are two unrelated values among 518. A value
   * that is not checked is not necessarily unchecked, so code branching on them needs an explicit
   * case for each.
   */
  public static final int checked = 2131230828;

  public static final int chronometer = 2131230829;

  public static final int clip_horizontal = 2131230830;

  public static final int clip_vertical = 2131230831;

  public static final int collapseActionView = 2131230832;

  public static final int container = 2131230833;

  public static final int content = 2131230834;

  public static final int contentPanel = 2131230835;

  public static final int controls_shadow = 2131230836;

  public static final int controls_wrapper = 2131230837;

  public static final int coordinator = 2131230838;

  public static final int custom = 2131230839;

  public static final int customPanel = 2131230840;

  public static final int dark = 2131230841;

  public static final int decor_content_parent = 2131230842;

  public static final int default_activity_button = 2131230843;

  public static final int design_bottom_sheet = 2131230844;

  public static final int design_menu_item_action_area = 2131230845;

  public static final int design_menu_item_action_area_stub = 2131230846;

  public static final int design_menu_item_text = 2131230847;

  public static final int design_navigation_view = 2131230848;

  public static final int dialog_button = 2131230849;

  /**
   * diaryFragment is 2131230850. The two action_diaryFragment_to_ names (2131230769, 2131230770)
   * are 81 and 80 below it.
   */
  public static final int diaryFragment = 2131230850;

  public static final int dimensions = 2131230851;

  public static final int direct = 2131230852;

  public static final int disableHome = 2131230853;

  public static final int edit_query = 2131230854;

  public static final int end = 2131230855;

  public static final int end_padder = 2131230856;

  public static final int enterAlways = 2131230857;

  public static final int enterAlwaysCollapsed = 2131230858;

  public static final int exitUntilCollapsed = 2131230859;

  public static final int expand_activities_button = 2131230860;

  public static final int expanded_menu = 2131230861;

  public static final int fill = 2131230862;

  public static final int fill_horizontal = 2131230863;

  public static final int fill_vertical = 2131230864;

  public static final int filled = 2131230865;

  public static final int fixed = 2131230866;

  public static final int forever = 2131230867;

  /**
   * Eight action_ names end in _to_formFragment, each with its own value. Finding every path into
   * formFragment means listing those eight constants, not comparing against this one.
   */
  public static final int formFragment = 2131230868;

  public static final int fragment_container_view_tag = 2131230869;

  public static final int ghost_view = 2131230870;

  public static final int ghost_view_holder = 2131230871;

  public static final int glide_custom_view_target_tag = 2131230872;

  public static final int goalDetailsFragment = 2131230873;

  /**
   * goalsFragment (2131230874) is exactly one above goalDetailsFragment (2131230873). A range
   * check or an off-by-one on these ids would silently swap the two.
   */
  public static final int goalsFragment = 2131230874;

  /**
   * gone (2131230875), invisible (2131230891) and visible (2131231225) are three unrelated values.
   * None is a default, so code handling them should cover each by name.
   */
  public static final int gone = 2131230875;

  public static final int group_divider = 2131230876;

  public static final int groups = 2131230877;

  public static final int home = 2131230878;

  public static final int homeAsUp = 2131230879;

  public static final int icon = 2131230880;

  public static final int icon_group = 2131230881;

  public static final int icon_only = 2131230882;

  public static final int ifRoom = 2131230883;

  public static final int image = 2131230884;

  public static final int image_view_crop = 2131230885;

  public static final int image_view_logo = 2131230886;

  public static final int image_view_state_aspect_ratio = 2131230887;

  public static final int image_view_state_rotate = 2131230888;

  public static final int image_view_state_scale = 2131230889;

  public static final int info = 2131230890;

  public static final int invisible = 2131230891;

  public static final int italic = 2131230892;

  public static final int item_touch_helper_previous_elevation = 2131230893;

  /**
   * The names made of a lower-case l followed by a capitalised word fill one unbroken run from
   * here, 2131230894, to lWeightSelectorValueLabel at 2131231063. That is 2131231063 − 2131230894
   * + 1 = 170 constants.
   */
  public static final int lAnonymousAlertButton = 2131230894;

  public static final int lAnswerAnswer = 2131230895;

  public static final int lAnswerDate = 2131230896;

  /**
   * Four delete-button names carry four distinct values: lAnswerDeleteButton 2131230897,
   * lDiaryEntryDeleteButton 2131230909, lSelectTextItemDeleteButton 2131231028 and
   * lStepItemDeleteButton 2131231039. One handler serving several of them must branch on the exact
   * value.
   */
  public static final int lAnswerDeleteButton = 2131230897;

  public static final int lAnswerQuestion = 2131230898;

  public static final int lDetailsHeaderEditImageButton = 2131230899;

  public static final int lDetailsHeaderImage = 2131230900;

  public static final int lDetailsHeaderName = 2131230901;

  public static final int lDetailsHeaderStatusIcon = 2131230902;

  public static final int lDetailsHeaderStatusLabel = 2131230903;

  public static final int lDetailsHeaderTitleContainer = 2131230904;

  public static final int lDetailsLabelWithValueLabel = 2131230905;

  public static final int lDetailsLabelWithValueValue = 2131230906;

  /**
   * The fifteen lDiary names are consecutive, from 2131230907 here to lDiaryRecyclerView at
   * 2131230921.
   */
  public static final int lDiaryEmptyStateContainer = 2131230907;

  public static final int lDiaryEntryDateText = 2131230908;

  public static final int lDiaryEntryDeleteButton = 2131230909;

  public static final int lDiaryEntryNegativeGroup = 2131230910;

  public static final int lDiaryEntryNegativeImage = 2131230911;

  public static final int lDiaryEntryNegativeLabel = 2131230912;

  public static final int lDiaryEntryNegativeNote = 2131230913;

  public static final int lDiaryEntryNote = 2131230914;

  public static final int lDiaryEntryPositiveGroup = 2131230915;

  public static final int lDiaryEntryPositiveImage = 2131230916;

  public static final int lDiaryEntryPositiveLabel = 2131230917;

  public static final int lDiaryEntryPositiveNote = 2131230918;

  public static final int lDiaryFab = 2131230919;

  public static final int lDiaryProgressBar = 2131230920;

  public static final int lDiaryRecyclerView = 2131230921;

  public static final int lFormCheckSwitch = 2131230922;

  public static final int lFormErrorMessage = 2131230923;

  public static final int lFormRecyclerView = 2131230924;

  public static final int lFormTextEditText = 2131230925;

  public static final int lFormTextLabel = 2131230926;

  public static final int lFormWeightLabel = 2131230927;

  public static final int lFormWeightSelector = 2131230928;

  public static final int lGoalDetailsRecyclerView = 2131230929;

  public static final int lGoalItemCardView = 2131230930;

  public static final int lGoalItemImage = 2131230931;

  public static final int lGoalItemStatus = 2131230932;

  public static final int lGoalItemTitle = 2131230933;

  public static final int lGoalItemValue = 2131230934;

  /**
   * Each empty-state container has its own value: lDiaryEmptyStateContainer 2131230907,
   * lGoalsEmptyStateContainer 2131230935, lRensaRoEmptyStateContainer 2131230973 and
   * lStepsEmptyStateContainer 2131231045.
   */
  public static final int lGoalsEmptyStateContainer = 2131230935;

  public static final int lGoalsEmptyStateMessage = 2131230936;

  public static final int lGoalsFab = 2131230937;

  public static final int lGoalsProgressBar = 2131230938;

  public static final int lGoalsRecyclerView = 2131230939;

  public static final int lGridImproveActionText = 2131230940;

  public static final int lGridImproveImage = 2131230941;

  public static final int lGridImproveTitleLabel = 2131230942;

  public static final int lGridProgressActionText = 2131230943;

  public static final int lGridProgressChart = 2131230944;

  public static final int lGridProgressFromLabel = 2131230945;

  public static final int lGridProgressLabelDivider = 2131230946;

  public static final int lGridProgressTitleLabel = 2131230947;

  public static final int lGridProgressToLabel = 2131230948;

  public static final int lGridProgressValueText = 2131230949;

  public static final int lGridValueActionText = 2131230950;

  public static final int lGridValueLabel = 2131230951;

  public static final int lGridValueTitleLabel = 2131230952;

  public static final int lGridValueValue = 2131230953;

  public static final int lHomeAdBanner = 2131230954;

  public static final int lHomeNavHost = 2131230955;

  public static final int lHomeRoot = 2131230956;

  public static final int lHomeToolbar = 2131230957;

  /**
   * The fifteen lLogin names run from 2131230958 to lLoginTabLayout at 2131230972. Their
   * error-text fields (2131230961, 2131230967, 2131230968 and 2131230970) are not adjacent to one
   * another.
   */
  public static final int lLoginAnonymousButton = 2131230958;

  public static final int lLoginCardView = 2131230959;

  public static final int lLoginEmailEditText = 2131230960;

  public static final int lLoginEmailErrorText = 2131230961;

  public static final int lLoginForgotPasswordButton = 2131230962;

  public static final int lLoginGoogle = 2131230963;

  public static final int lLoginLoadingProgressBar = 2131230964;

  public static final int lLoginLoginButton = 2131230965;

  public static final int lLoginNameEditText = 2131230966;

  public static final int lLoginNameErrorText = 2131230967;

  public static final int lLoginNetworkErrorText = 2131230968;

  public static final int lLoginPasswordEditText = 2131230969;

  public static final int lLoginPasswordErrorText = 2131230970;

  public static final int lLoginRoot = 2131230971;

  public static final int lLoginTabLayout = 2131230972;

  /**
   * Five lRensaRo names take 2131230973 to 2131230977. lOneLineHeaderText follows at 2131230978.
   */
  public static final int lRensaRoEmptyStateContainer = 2131230973;

  public static final int lRensaRoFab = 2131230974;

  public static final int lRensaRoHeader = 2131230975;

  public static final int lRensaRoRecyclerView = 2131230976;

  public static final int lRensaRoTitle = 2131230977;

  public static final int lOneLineHeaderText = 2131230978;

  public static final int lPhotoImageView = 2131230979;

  public static final int lPhotosFab = 2131230980;

  public static final int lPhotosProgressBarContainer = 2131230981;

  public static final int lPhotosRecyclerView = 2131230982;

  public static final int lProfileButton = 2131230983;

  public static final int lProfileEditImageButton = 2131230984;

  public static final int lProfileImage = 2131230985;

  public static final int lProfileImageContainer = 2131230986;

  public static final int lProfileMessage = 2131230987;

  public static final int lProfileMessageDivider = 2131230988;

  public static final int lProfileTopBackground = 2131230989;

  public static final int lProfileValueName = 2131230990;

  public static final int lProfileValueValue = 2131230991;

  public static final int lProfileValuesCardView = 2131230992;

  public static final int lProfileValuesRecyclerView = 2131230993;

  public static final int lProgressDetailsContainer = 2131230994;

  public static final int lProgressDetailsTitle = 2131230995;

  public static final int lProgressGridRecyclerView = 2131230996;

  public static final int lProgressUpdatesCardView = 2131230997;

  public static final int lProgressUpdatesChart = 2131230998;

  public static final int lProgressUpdatesRecyclerView = 2131230999;

  public static final int lProgressUpdatesTitle = 2131231000;

  /**
   * The thirteen lRegisterAnonymous names span 2131231001 to 2131231013. Their fields share
   * suffixes with the lLogin set but not values: each EmailEditText, for instance, is a separate
   * constant (2131231003 here against 2131230960).
   */
  public static final int lRegisterAnonymousByGoogleButton = 2131231001;

  public static final int lRegisterAnonymousCardView = 2131231002;

  public static final int lRegisterAnonymousEmailEditText = 2131231003;

  public static final int lRegisterAnonymousEmailErrorText = 2131231004;

  public static final int lRegisterAnonymousLabel = 2131231005;

  public static final int lRegisterAnonymousLoadingProgressBar = 2131231006;

  public static final int lRegisterAnonymousNameEditText = 2131231007;

  public static final int lRegisterAnonymousNameErrorText = 2131231008;

  public static final int lRegisterAnonymousNetworkErrorText = 2131231009;

  public static final int lRegisterAnonymousPasswordEditText = 2131231010;

  public static final int lRegisterAnonymousPasswordErrorText = 2131231011;

  public static final int lRegisterAnonymousRegisterButton = 2131231012;

  public static final int lRegisterAnonymousRoot = 2131231013;

  /**
   * The seven lResetPassword names are consecutive, 2131231014 to 2131231020, directly after the
   * lRegisterAnonymous run.
   */
  public static final int lResetPasswordBackButton = 2131231014;

  public static final int lResetPasswordButton = 2131231015;

  public static final int lResetPasswordCardView = 2131231016;

  public static final int lResetPasswordEmail = 2131231017;

  public static final int lResetPasswordErrorText = 2131231018;

  public static final int lResetPasswordProgressBar = 2131231019;

  public static final int lResetPasswordSuccessText = 2131231020;

  public static final int lSelectItemAddButton = 2131231021;

  public static final int lSelectItemCardView = 2131231022;

  public static final int lSelectItemRecyclerView = 2131231023;

  public static final int lSelectMeasureTypeAction = 2131231024;

  public static final int lSelectMeasureTypeDescription = 2131231025;

  public static final int lSelectMeasureTypeExample = 2131231026;

  public static final int lSelectMeasureTypeTitle = 2131231027;

  public static final int lSelectTextItemDeleteButton = 2131231028;

  public static final int lSelectTextItemFooter = 2131231029;

  public static final int lSelectTextItemTitle = 2131231030;

  public static final int lSmallDonutProgressChart = 2131231031;

  public static final int lSmallDonutProgressFromLabel = 2131231032;

  public static final int lSmallDonutProgressLabelDivider = 2131231033;

  public static final int lSmallDonutProgressTitleLabel = 2131231034;

  public static final int lSmallDonutProgressToLabel = 2131231035;

  public static final int lSmallDonutProgressValueText = 2131231036;

  public static final int lStepItemCheckbox = 2131231037;

  public static final int lStepItemDate = 2131231038;

  public static final int lStepItemDeleteButton = 2131231039;

  public static final int lStepItemPreviewCheckImage = 2131231040;

  public static final int lStepItemPreviewStepName = 2131231041;

  public static final int lStepItemStepName = 2131231042;

  public static final int lStepItemWeight = 2131231043;

  public static final int lStepsChartsContainer = 2131231044;

  public static final int lStepsEmptyStateContainer = 2131231045;

  public static final int lStepsFab = 2131231046;

  public static final int lStepsHeader = 2131231047;

  public static final int lStepsProgressBar = 2131231048;

  public static final int lStepsRecyclerView = 2131231049;

  public static final int lStepsRecyclerViewContainer = 2131231050;

  public static final int lStepsTitle = 2131231051;

  public static final int lUpdatesManualDateText = 2131231052;

  public static final int lUpdatesManualProgress = 2131231053;

  public static final int lUpdatesStepCheck = 2131231054;

  public static final int lUpdatesStepDateText = 2131231055;

  public static final int lUpdatesStepNameOfStep = 2131231056;

  public static final int lUpdatesStepProgress = 2131231057;

  public static final int lUpdatesStepWeight = 2131231058;

  public static final int lUpdatesValueDateText = 2131231059;

  public static final int lUpdatesValueProgress = 2131231060;

  public static final int lUpdatesValueValue = 2131231061;

  /**
   * lWeightSelectorSeekbar (2131231062) and lWeightSelectorValueLabel (2131231063) are the last
   * two values of the l-prefixed run. lFormWeightSelector (2131230928) and lFormWeightLabel
   * (2131230927) are separate values 134 and 136 lower.
   */
  public static final int lWeightSelectorSeekbar = 2131231062;

  public static final int lWeightSelectorValueLabel = 2131231063;

  public static final int labeled = 2131231064;

  public static final int largeLabel = 2131231065;

  public static final int layout_aspect_ratio = 2131231066;

  public static final int layout_rotate_wheel = 2131231067;

  public static final int layout_scale_wheel = 2131231068;

  public static final int left = 2131231069;

  public static final int light = 2131231070;

  /**
   * line1 (2131231071) and line3 (2131231072) are consecutive values even though the name suffix
   * skips 2. No line2 constant exists in the class.
   */
  public static final int line1 = 2131231071;

  public static final int line3 = 2131231072;

  public static final int listMode = 2131231073;

  public static final int list_item = 2131231074;

  public static final int loginFragment = 2131231075;

  /**
   * lytCameraPick (2131231076) and lytGalleryPick (2131231077) fall outside the 170-value
   * l-prefixed run, which ends at 2131231063.
   */
  public static final int lytCameraPick = 2131231076;

  public static final int lytGalleryPick = 2131231077;

  public static final int masked = 2131231078;

  public static final int media_actions = 2131231079;

  /**
   * menuFormItemSave (2131231080) and the nine menuItem names (2131231081 to 2131231089) make ten
   * adjacent values.
   */
  public static final int menuFormItemSave = 2131231080;

  public static final int menuItemCancelGoal = 2131231081;

  public static final int menuItemChangeMeasureType = 2131231082;

  public static final int menuItemChangeTargetValue = 2131231083;

  public static final int menuItemDeleteGoal = 2131231084;

  public static final int menuItemDeleteMode = 2131231085;

  public static final int menuItemFilters = 2131231086;

  public static final int menuItemLogout = 2131231087;

  public static final int menuItemResumeGoal = 2131231088;

  public static final int menuItemSort = 2131231089;

  public static final int menu_crop = 2131231090;

  public static final int menu_loader = 2131231091;

  public static final int message = 2131231092;

  public static final int middle = 2131231093;

  public static final int mini = 2131231094;

  public static final int rensaRoFragment = 2131231095;

  public static final int mtrl_child_content_container = 2131231096;

  public static final int mtrl_internal_children_alpha_tag = 2131231097;

  public static final int multiply = 2131231098;

  public static final int nav_controller_view_tag = 2131231099;

  public static final int nav_host_fragment_container = 2131231100;

  public static final int navigation_header_container = 2131231101;

  public static final int never = 2131231102;

  public static final int none = 2131231103;

  public static final int normal = 2131231104;

  public static final int notification_background = 2131231105;

  public static final int notification_main_column = 2131231106;

  public static final int notification_main_column_container = 2131231107;

  public static final int off = 2131231108;

  public static final int on = 2131231109;

  public static final int outline = 2131231110;

  public static final int packed = 2131231111;

  public static final int parallax = 2131231112;

  public static final int parent = 2131231113;

  public static final int parentPanel = 2131231114;

  public static final int parent_matrix = 2131231115;

  public static final int percent = 2131231116;

  public static final int photosFragment = 2131231117;

  public static final int pin = 2131231118;

  public static final int profileFragment = 2131231119;

  public static final int progressFragment = 2131231120;

  /**
   * progress_circular (2131231121) and progress_horizontal (2131231122) are adjacent. Both differ
   * from progressFragment at 2131231120, one and two below, so compare them by name rather than by
   * range.
   */
  public static final int progress_circular = 2131231121;

  public static final int progress_horizontal = 2131231122;

  public static final int radio = 2131231123;

  public static final int registerAnonymousFragment = 2131231124;

  public static final int resetPasswordFragment = 2131231125;

  public static final int right = 2131231126;

  public static final int right_icon = 2131231127;

  public static final int right_side = 2131231128;

  public static final int rotate_scroll_wheel = 2131231129;

  public static final int save_non_transition_alpha = 2131231130;

  public static final int save_overlay_view = 2131231131;

  /**
   * rotate_scroll_wheel (2131231129) and scale_scroll_wheel (2131231132) are three apart.
   * layout_rotate_wheel (2131231067) and layout_scale_wheel (2131231068) are separate values.
   */
  public static final int scale_scroll_wheel = 2131231132;

  public static final int screen = 2131231133;

  public static final int scroll = 2131231134;

  public static final int scrollIndicatorDown = 2131231135;

  public static final int scrollIndicatorUp = 2131231136;

  public static final int scrollView = 2131231137;

  public static final int scrollable = 2131231138;

  /**
   * The ten search_ names run from 2131231139 to search_voice_btn at 2131231148 in one block.
   */
  public static final int search_badge = 2131231139;

  public static final int search_bar = 2131231140;

  public static final int search_button = 2131231141;

  public static final int search_close_btn = 2131231142;

  public static final int search_edit_frame = 2131231143;

  public static final int search_go_btn = 2131231144;

  public static final int search_mag_icon = 2131231145;

  public static final int search_plate = 2131231146;

  public static final int search_src_text = 2131231147;

  public static final int search_voice_btn = 2131231148;

  public static final int selectFragment = 2131231149;

  public static final int select_dialog_listview = 2131231150;

  public static final int selected = 2131231151;

  public static final int shortcut = 2131231152;

  public static final int showCustom = 2131231153;

  public static final int showHome = 2131231154;

  public static final int showTitle = 2131231155;

  public static final int smallLabel = 2131231156;

  public static final int snackbar_action = 2131231157;

  public static final int snackbar_text = 2131231158;

  public static final int snap = 2131231159;

  public static final int snapMargins = 2131231160;

  public static final int spacer = 2131231161;

  public static final int split_action_bar = 2131231162;

  public static final int spread = 2131231163;

  public static final int spread_inside = 2131231164;

  public static final int src_atop = 2131231165;

  public static final int src_in = 2131231166;

  public static final int src_over = 2131231167;

  public static final int standard = 2131231168;

  public static final int start = 2131231169;

  public static final int start_nav_graph_xml = 2131231170;

  /**
   * state_aspect_ratio (2131231171) and image_view_state_aspect_ratio (2131230887) differ by 284.
   * The same gap separates state_rotate from image_view_state_rotate and state_scale from
   * image_view_state_scale, so the two sets never overlap.
   */
  public static final int state_aspect_ratio = 2131231171;

  public static final int state_rotate = 2131231172;

  public static final int state_scale = 2131231173;

  public static final int status_bar_latest_event_content = 2131231174;

  public static final int stepsFragment = 2131231175;

  public static final int stretch = 2131231176;

  public static final int submenuarrow = 2131231177;

  public static final int submit_area = 2131231178;

  public static final int tabMode = 2131231179;

  /**
   * The eight tag_ names occupy 2131231180 to 2131231187.
   */
  public static final int tag_accessibility_actions = 2131231180;

  public static final int tag_accessibility_clickable_spans = 2131231181;

  public static final int tag_accessibility_heading = 2131231182;

  public static final int tag_accessibility_pane_title = 2131231183;

  public static final int tag_screen_reader_focusable = 2131231184;

  public static final int tag_transition_group = 2131231185;

  public static final int tag_unhandled_key_event_manager = 2131231186;

  public static final int tag_unhandled_key_listeners = 2131231187;

  /**
   * text (2131231188) and text2 (2131231189) are adjacent. textView (2131231193) is a further four
   * above.
   */
  public static final int text = 2131231188;

  public static final int text2 = 2131231189;

  public static final int textSpacerNoButtons = 2131231190;

  public static final int textSpacerNoTitle = 2131231191;

  public static final int textStart = 2131231192;

  public static final int textView = 2131231193;

  public static final int text_input_password_toggle = 2131231194;

  public static final int text_view_crop = 2131231195;

  public static final int text_view_rotate = 2131231196;

  public static final int text_view_scale = 2131231197;

  public static final int textinput_counter = 2131231198;

  public static final int textinput_error = 2131231199;

  public static final int textinput_helper_text = 2131231200;

  public static final int time = 2131231201;

  public static final int title = 2131231202;

  public static final int titleDividerNoCustom = 2131231203;

  public static final int title_template = 2131231204;

  public static final int toolbar = 2131231205;

  public static final int toolbar_title = 2131231206;

  public static final int top = 2131231207;

  public static final int topPanel = 2131231208;

  public static final int touch_outside = 2131231209;

  /**
   * The five transition_ names are consecutive, 2131231210 to 2131231214.
   */
  public static final int transition_current_scene = 2131231210;

  public static final int transition_layout_save = 2131231211;

  public static final int transition_position = 2131231212;

  public static final int transition_scene_layoutid_cache = 2131231213;

  public static final int transition_transform = 2131231214;

  /**
   * ucrop, ucrop_frame and ucrop_photobox hold 2131231215, 2131231216 and 2131231217.
   */
  public static final int ucrop = 2131231215;

  public static final int ucrop_frame = 2131231216;

  public static final int ucrop_photobox = 2131231217;

  public static final int unchecked = 2131231218;

  public static final int uniform = 2131231219;

  public static final int unlabeled = 2131231220;

  public static final int up = 2131231221;

  public static final int useLogo = 2131231222;

  public static final int view_offset_helper = 2131231223;

  public static final int view_overlay = 2131231224;

  public static final int visible = 2131231225;

  public static final int visible_removing_fragment_view_tag = 2131231226;

  public static final int wide = 2131231227;

  public static final int withText = 2131231228;

  public static final int wrap = 2131231229;

  /**
   * wrap (2131231229) and wrap_content (2131231230) are adjacent but distinct, so a check for one
   * never matches the other.
   */
  public static final int wrap_content = 2131231230;

  /**
   * wrapper_controls (2131231231) and controls_wrapper (2131230837) swap the same two words but
   * differ by 394. wrapper_controls begins the four wrapper_ values that end at wrapper_states
   * (2131231234).
   */
  public static final int wrapper_controls = 2131231231;

  public static final int wrapper_reset_rotate = 2131231232;

  public static final int wrapper_rotate_by_angle = 2131231233;

  /**
   * Every value here lies between 2131230720 and 2131231237, so the difference between any two is
   * at most 517 and never overflows. The sum of any two does overflow int, since 2 × 2131230720 =
   * 4262461440 is above Integer.MAX_VALUE (2147483647).
   */
  public static final int wrapper_states = 2131231234;

  public static final int x = 2131231235;

  public static final int xy = 2131231236;

  public static final int y = 2131231237;
}
