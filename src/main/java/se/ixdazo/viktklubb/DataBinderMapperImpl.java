/*
 * Turns an inflated view plus a layout resource id into the data binding object for that layout,
 * and answers the other lookups a DataBinderMapper provides. getLayoutId turns a root view's tag
 * string such as "layout/fragment_weight_0" into its R.layout id. getDataBinder translates that
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local id, switches on it, checks the
 * tag against the one string the case accepts and constructs the binding class. Every table is
 * static and filled in a static initializer, and the methods shown only read them afterwards. An
 * unknown layout yields 0 from getLayoutId and null from getDataBinder, and collectDependencies
 * names one further mapper.
 */
package se.ixdazo.viktklubb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.ixdazo.viktklubb.databinding.ActivityAchievementFlowBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityActivitySearchBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityActivitySummaryBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityArticleBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityArticlesSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityBarcodeConnectionSearchBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityChangeGoalPaceBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityChangeKcalRestrictedDaysBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityCommonlyLoggedBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityCopyMealBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityExternalActivityBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityFavouritesBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityFiltersPickerBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityFoodSearchBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityHealthConsentBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityHeimdallBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityLogTrainingSessionBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityLogWaistBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityLogWeightBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityLoggingHqBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityManualTrainingSessionBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityMealSummaryBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityPlannedMenuBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityRecipeBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorIngredientSearchBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorIngredientsBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorInstructionsBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityRecipesSearchBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityReportFoodstuffBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivitySectionTagsPickerBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityShoppingListBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityStartWaistChangeBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityStartWeightChangeBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityStartWeightPlanBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityTagsPickerBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityTextEditorBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityUserFoodBindingImpl;
import se.ixdazo.viktklubb.databinding.ActivityWeeklyInsightsBindingImpl;
import se.ixdazo.viktklubb.databinding.DialogCreateFoodstuffMacronutrientsBindingImpl;
import se.ixdazo.viktklubb.databinding.DialogRatingBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentAcceptableWeightDeltaBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentBirthdayBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentCalendarBarBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentCardioActivitySearchResultsBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedActivitiesBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedFoodBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedFoodstuffsBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedRecipesBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentDietTypeBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentFavoriteRecipesBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentFavouriteFoodstuffsBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentFavouriteRecipesBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentFeaturedRecipesBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentFinalGoalOverviewBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentFirstGoalOverviewBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentGenderBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentGettingStartedBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentGoalPaceBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentGoalWeightBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentHealthConsentAreYouSureBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentHealthConsentBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentHealthConsentGoodbyeBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentHeightBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentKcalRestrictedDaysBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentKeepWeightPaceBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentLogbookBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentLogbookKcalTrackBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentPlanFinishedWhatNowBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentProfileBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentRecipeSearchResultsBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentRecipesUserRecipesBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentReportFoodstuffConfirmationBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentReportFoodstuffFormBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentSocialBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentStatisticsPageBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentStrengthActivitySearchResultsBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentUpcomingGoalBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentUserFoodstuffsBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentUserRecipesBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentWaistBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentWeightBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentWeightPlanReviewBindingImpl;
import se.ixdazo.viktklubb.databinding.FragmentWeightPlanTypeBindingImpl;
import se.ixdazo.viktklubb.databinding.NoResultsLabelItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewActivityItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewAddCustomShoppingItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewArrowButtonItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewArticlesSectionItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewCheckableFoodItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewCheckboxItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewClickableRecipeTagBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewCompactActivityItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewComposeViewHolderBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewCreateFoodstuffGramsPerMilliliterBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewCreateFoodstuffGramsPerUnitBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewCreateFoodstuffMacronutrientsItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewDeletableRecipeFilterBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewDeletableRecipeTagBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewDividerItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewEmptyFilteredRecipesInfoBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewEmptySpaceItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewEnergyDistributionKcalSectionItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewErrorItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewFeaturedRecipeBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewFoodItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewFoodSearchResultItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewHeadline3ItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewHeadline4ItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewHeadline5ItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewHolderEmptyViewItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewHolderSquareButtonBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewIndeterminateCheckboxItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewInfoboxItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewIngredientItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewIngredientsTableHeaderItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewIngredientsTableItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewIngredientsTableOverallKcalItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewKcalRestrictedWeekdayBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLabelBadgeBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLabeledButtonItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLabeledDropdownItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLabeledTextFieldItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLatestSearchResultItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookActivitiesBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookEmptyActivitiesBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookEmptyMealBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookGoogleFitWidgetBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookMealBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookMeasurementReminderBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookMoodRatingBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookNoteBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookNutritionKcalBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewLogbookNutritionMassBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewMealMacronutrientsBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewNavigationButtonBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewPrimaryButtonItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewProgressItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeCookingTimeAndRatingItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeCreatorEmptySectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeCreatorIngredientsSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeCreatorInstructionsItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeCreatorInstructionsSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeCreatorTagsSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeIngredientsOverallKcalItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeIngredientsSectionItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeInstructionsSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeInstructionsStepItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeNameSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeRelatedRecipesSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeSearchResultItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewRecipeTagsItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewSecondaryButtonBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewSectionItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewShoppingListHeaderBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewShoppingListItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewTagsPickerEmptySectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewTagsPickerSectionBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewActivitySearchResultItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewFoodItemHolderBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewFoodSearchResultHolderBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewFastingDayMenuSuggestionsItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewArticleItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewText2ItemBindingImpl;
import se.ixdazo.viktklubb.databinding.ViewUnderlinedSectionH4BindingImpl;
import se.ixdazo.viktklubb.databinding.ViewUnderlinedSectionH5BindingImpl;

/**
 * Dispatch is keyed three ways: InnerLayoutIdLookup by tag string, INTERNAL_LAYOUT_ID_LOOKUP by
 * resource id, and the switch in getDataBinder by local id. A new layout therefore needs four
 * edits that agree with each other: a constant with an unused positive value, a put in each of the
 * two static blocks, and a case that compares the tag and builds the binding. A layout with a case
 * but no resource-id put gets null; one with a put but a different tag literal gets an
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 164 without gaps, in alphabetical order of the layout names within
   * 1 to 129 and within 130 to 164. They are
   * used only inside this class, as values in INTERNAL_LAYOUT_ID_LOOKUP and as case labels in
   * getDataBinder. Each must be unique and greater than zero, because 0 is the "not found" result
   * of the lookup. Activity layouts hold 1 to 28.
   */
  private static final int LAYOUT_ACTIVITYACHIEVEMENTFLOW = 1;

  /**
   * activity_activity_search and activity_activity_summary share the prefix activity_activity_s;
   * the next letters are 'e' and 'u', and 'e' comes first, which gives search 2 and summary 3.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYSEARCH = 2;

  /**
   * Any positive value would work as long as no other constant in the class also holds 3: these
   * constants are the case labels of the switch in getDataBinder, and two equal labels do not
   * compile.
   */
  private static final int LAYOUT_ACTIVITYACTIVITYSUMMARY = 3;

  /**
   * activity_article takes 4, while activity_articles_section, which follows it by name, holds 130
   * in the later run. The runs are numbered apart, so comparing two values says nothing about how
   * their names sort across runs.
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 4;

  /**
   * activity_change_goal_pace (5) and activity_change_kcal_restricted_days (6) first differ at 'g'
   * against 'k'.
   */
  private static final int LAYOUT_ACTIVITYCHANGEGOALPACE = 5;

  /**
   * Unrelated in the tables to fragment_kcal_restricted_days (52) and view_kcal_restricted_weekday
   * (99): each of the three has its own resource id, its own value and its own binding class.
   */
  private static final int LAYOUT_ACTIVITYCHANGEKCALRESTRICTEDDAYS = 6;

  /**
   * Distinct from the four fragment_commonly_logged_ layouts at 33 to 36; a view inflated from one
   * of those is never bound through this value's case.
   */
  private static final int LAYOUT_ACTIVITYCOMMONLYLOGGED = 7;

  /**
   * activity_copy_meal follows activity_commonly_logged because after activity_co the letters are
   * 'm' and 'p'.
   */
  private static final int LAYOUT_ACTIVITYCOPYMEAL = 8;

  /**
   * The layout name repeats the word activity, so the case for this value checks the tag
   * "layout/activity_external_activity_0" and builds ActivityExternalActivityBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYEXTERNALACTIVITY = 9;

  /**
   * Only the tag "layout/activity_favourites_0" reaches this value's binding;
   * fragment_favourite_foodstuffs (39) and fragment_favourite_recipes (40) are separate layouts
   * with their own cases.
   */
  private static final int LAYOUT_ACTIVITYFAVOURITES = 10;

  /**
   * activity_food_search follows activity_favourites because after activity_f the letters are 'o'
   * and 'a'.
   */
  private static final int LAYOUT_ACTIVITYFOODSEARCH = 11;

  /**
   * activity_health_consent (12) and fragment_health_consent (48) are different layouts with
   * different resource ids, so the static block maps each to its own value and the switch builds a
   * different binding class for each.
   */
  private static final int LAYOUT_ACTIVITYHEALTHCONSENT = 12;

  /**
   * activity_log_waist (13) and activity_log_weight (14) come before activity_logging_hq (15)
   * because '_' has character code 95 and 'g' has 103, so "log_" sorts before "logg".
   */
  private static final int LAYOUT_ACTIVITYLOGWAIST = 13;

  /**
   * Within the two log_ names, "wa" sorts before "we", giving waist 13 and weight 14.
   */
  private static final int LAYOUT_ACTIVITYLOGWEIGHT = 14;

  /**
   * Last of the log names in this run. activity_log_training_session, which would sort before
   * activity_log_waist ('t' before 'w'), holds 134 in the later run.
   */
  private static final int LAYOUT_ACTIVITYLOGGINGHQ = 15;

  /**
   * A separate layout from activity_log_training_session (134); each has its own tag literal and
   * its own binding class.
   */
  private static final int LAYOUT_ACTIVITYMANUALTRAININGSESSION = 16;

  /**
   * After activity_m the letters are 'a' and 'e', so manual_training_session (16) precedes
   * meal_summary (17).
   */
  private static final int LAYOUT_ACTIVITYMEALSUMMARY = 17;

  /**
   * A name sorts before every longer name it begins, so activity_recipe (18) precedes
   * activity_recipe_creator (19), which precedes activity_recipe_creator_ingredients (20).
   */
  private static final int LAYOUT_ACTIVITYRECIPE = 18;

  /**
   * activity_recipe_creator_ingredient_search would sort between 19 and 20 by name, since
   * "ingredient_" precedes "ingredients", but it is numbered 136 in the later run.
   */
  private static final int LAYOUT_ACTIVITYRECIPECREATOR = 19;

  private static final int LAYOUT_ACTIVITYRECIPECREATORINGREDIENTS = 20;

  /**
   * ingredients (20) precedes instructions (21) because after "in" the letters are 'g' and 's'.
   */
  private static final int LAYOUT_ACTIVITYRECIPECREATORINSTRUCTIONS = 21;

  /**
   * One layout; fragment_report_foodstuff_confirmation (58) and fragment_report_foodstuff_form
   * (59) have separate entries, cases and binding classes.
   */
  private static final int LAYOUT_ACTIVITYREPORTFOODSTUFF = 22;

  /**
   * Not shared with view_shopping_list_header (125) or view_shopping_list_item (126); each of the
   * three is bound by its own case.
   */
  private static final int LAYOUT_ACTIVITYSHOPPINGLIST = 23;

  /**
   * The three activity_start_ names order as waist_change (24), weight_change (25), weight_plan
   * (26): "wa" before "we", then "change" before "plan".
   */
  private static final int LAYOUT_ACTIVITYSTARTWAISTCHANGE = 24;

  private static final int LAYOUT_ACTIVITYSTARTWEIGHTCHANGE = 25;

  private static final int LAYOUT_ACTIVITYSTARTWEIGHTPLAN = 26;

  private static final int LAYOUT_ACTIVITYTEXTEDITOR = 27;

  /**
   * Highest value an activity layout takes in the first run; the activity layouts of the later run
   * take 130 to 140.
   */
  private static final int LAYOUT_ACTIVITYUSERFOOD = 28;

  /**
   * The only dialog layout of the first run. dialog_create_foodstuff_macronutrients would sort
   * before it ('c' before 'r') but holds 141 in the later run.
   */
  private static final int LAYOUT_DIALOGRATING = 29;

  /**
   * First fragment layout. Fragment layouts fill 30 to 65 in the first run and take values between
   * 142 and 151 in the later one.
   */
  private static final int LAYOUT_FRAGMENTACCEPTABLEWEIGHTDELTA = 30;

  private static final int LAYOUT_FRAGMENTBIRTHDAY = 31;

  /**
   * calendar_bar (32) precedes commonly_logged_activities (33) because after fragment_c the
   * letters are 'a' and 'o'.
   */
  private static final int LAYOUT_FRAGMENTCALENDARBAR = 32;

  /**
   * The four fragment_commonly_logged_ names order as activities, food, foodstuffs, recipes; food
   * (34) precedes foodstuffs (35) because a name sorts before any longer name it begins.
   */
  private static final int LAYOUT_FRAGMENTCOMMONLYLOGGEDACTIVITIES = 33;

  private static final int LAYOUT_FRAGMENTCOMMONLYLOGGEDFOOD = 34;

  private static final int LAYOUT_FRAGMENTCOMMONLYLOGGEDFOODSTUFFS = 35;

  private static final int LAYOUT_FRAGMENTCOMMONLYLOGGEDRECIPES = 36;

  /**
   * fragment_diet_type (37) follows the commonly_logged names since after fragment_ the letters
   * are 'd' and 'c'.
   */
  private static final int LAYOUT_FRAGMENTDIETTYPE = 37;

  /**
   * fragment_favorite_recipes (38) and fragment_favourite_recipes (40) are two layouts whose names
   * differ only in spelling; each has its own resource id, case and binding class. "favori" sorts
   * before "favour" because 'i' precedes 'u'.
   */
  private static final int LAYOUT_FRAGMENTFAVORITERECIPES = 38;

  /**
   * Falls between the two recipes layouts: "favourite_f" sorts before "favourite_r", and both sort
   * after "favorite".
   */
  private static final int LAYOUT_FRAGMENTFAVOURITEFOODSTUFFS = 39;

  private static final int LAYOUT_FRAGMENTFAVOURITERECIPES = 40;

  /**
   * fragment_featured_recipes follows the favourite names because after fragment_f the letters are
   * 'e' and 'a'. view_featured_recipe (85) is a separate layout.
   */
  private static final int LAYOUT_FRAGMENTFEATUREDRECIPES = 41;

  /**
   * final_goal_overview (42) precedes first_goal_overview (43): after fragment_fi the letters are
   * 'n' and 'r'.
   */
  private static final int LAYOUT_FRAGMENTFINALGOALOVERVIEW = 42;

  private static final int LAYOUT_FRAGMENTFIRSTGOALOVERVIEW = 43;

  private static final int LAYOUT_FRAGMENTGENDER = 44;

  /**
   * fragment_gender (44) precedes fragment_getting_started (45) because "gen" sorts before "get".
   */
  private static final int LAYOUT_FRAGMENTGETTINGSTARTED = 45;

  /**
   * Both goal names share fragment_goal_, and 'p' precedes 'w', giving pace 46 and weight 47.
   * fragment_keep_weight_pace (53) is a different layout.
   */
  private static final int LAYOUT_FRAGMENTGOALPACE = 46;

  private static final int LAYOUT_FRAGMENTGOALWEIGHT = 47;

  /**
   * fragment_health_consent begins both fragment_health_consent_are_you_sure (49) and
   * fragment_health_consent_goodbye (50), so it sorts first; are_you_sure precedes goodbye because
   * 'a' precedes 'g'.
   */
  private static final int LAYOUT_FRAGMENTHEALTHCONSENT = 48;

  private static final int LAYOUT_FRAGMENTHEALTHCONSENTAREYOUSURE = 49;

  private static final int LAYOUT_FRAGMENTHEALTHCONSENTGOODBYE = 50;

  /**
   * fragment_height follows the health_consent names because after fragment_he the letters are 'i'
   * and 'a'.
   */
  private static final int LAYOUT_FRAGMENTHEIGHT = 51;

  private static final int LAYOUT_FRAGMENTKCALRESTRICTEDDAYS = 52;

  /**
   * fragment_kcal_restricted_days (52) precedes fragment_keep_weight_pace (53): after fragment_k
   * the letters are 'c' and 'e'.
   */
  private static final int LAYOUT_FRAGMENTKEEPWEIGHTPACE = 53;

  /**
   * fragment_logbook begins fragment_logbook_kcal_track (55), so it takes the lower value. The ten
   * view_logbook_ layouts of the later run hold 153 to 162.
   */
  private static final int LAYOUT_FRAGMENTLOGBOOK = 54;

  private static final int LAYOUT_FRAGMENTLOGBOOKKCALTRACK = 55;

  /**
   * fragment_recipe_search_results (56) precedes fragment_recipes_user_recipes (57) because '_'
   * (code 95) sorts before 's' (code 115).
   */
  private static final int LAYOUT_FRAGMENTRECIPESEARCHRESULTS = 56;

  private static final int LAYOUT_FRAGMENTRECIPESUSERRECIPES = 57;

  /**
   * confirmation (58) precedes form (59) because 'c' precedes 'f'.
   */
  private static final int LAYOUT_FRAGMENTREPORTFOODSTUFFCONFIRMATION = 58;

  private static final int LAYOUT_FRAGMENTREPORTFOODSTUFFFORM = 59;

  private static final int LAYOUT_FRAGMENTUSERFOODSTUFFS = 60;

  private static final int LAYOUT_FRAGMENTUSERRECIPES = 61;

  /**
   * fragment_waist (62) precedes fragment_weight (63), which begins fragment_weight_plan_review
   * (64) and fragment_weight_plan_type (65); review precedes type because 'r' precedes 't'.
   */
  private static final int LAYOUT_FRAGMENTWAIST = 62;

  private static final int LAYOUT_FRAGMENTWEIGHT = 63;

  private static final int LAYOUT_FRAGMENTWEIGHTPLANREVIEW = 64;

  private static final int LAYOUT_FRAGMENTWEIGHTPLANTYPE = 65;

  /**
   * The only layout in the tables whose name starts with none of activity_, dialog_, fragment_ or
   * view_. It sorts between the fragment_ and view_ names because 'n' falls between 'f' and 'v'.
   */
  private static final int LAYOUT_NORESULTSLABELITEM = 66;

  /**
   * First of the view_ layouts of the first run, which fill 67 to 129.
   * view_activity_search_result_item, which would sort right after it, holds 165.
   */
  private static final int LAYOUT_VIEWACTIVITYITEM = 67;

  private static final int LAYOUT_VIEWADDCUSTOMSHOPPINGITEM = 68;

  private static final int LAYOUT_VIEWARROWBUTTONITEM = 69;

  /**
   * view_arrow_button_item (69) precedes view_articles_section_item (70): "arro" against "arti",
   * and 'r' precedes 't'. view_article_item, which would sort before both of these, holds 169.
   */
  private static final int LAYOUT_VIEWARTICLESSECTIONITEM = 70;

  /**
   * "checka" sorts before "checkb", giving view_checkable_food_item 71 and view_checkbox_item 72.
   */
  private static final int LAYOUT_VIEWCHECKABLEFOODITEM = 71;

  private static final int LAYOUT_VIEWCHECKBOXITEM = 72;

  private static final int LAYOUT_VIEWCLICKABLERECIPETAG = 73;

  /**
   * view_compact_activity_item (74) precedes view_compose_view_holder (75): after "comp" the
   * letters are 'a' and 'o'.
   */
  private static final int LAYOUT_VIEWCOMPACTACTIVITYITEM = 74;

  private static final int LAYOUT_VIEWCOMPOSEVIEWHOLDER = 75;

  /**
   * The three view_create_foodstuff_ names run grams_per_milliliter (76), grams_per_unit (77),
   * macronutrients_item (78). dialog_create_foodstuff_macronutrients (141) is a different layout
   * with its own binding class.
   */
  private static final int LAYOUT_VIEWCREATEFOODSTUFFGRAMSPERMILLILITER = 76;

  private static final int LAYOUT_VIEWCREATEFOODSTUFFGRAMSPERUNIT = 77;

  private static final int LAYOUT_VIEWCREATEFOODSTUFFMACRONUTRIENTSITEM = 78;

  /**
   * view_deletable_recipe_filter (79) precedes view_deletable_recipe_tag (80) because 'f' precedes
   * 't'.
   */
  private static final int LAYOUT_VIEWDELETABLERECIPEFILTER = 79;

  private static final int LAYOUT_VIEWDELETABLERECIPETAG = 80;

  private static final int LAYOUT_VIEWDIVIDERITEM = 81;

  /**
   * view_empty_filtered_recipes_info (152) would sort before this name ("empty_f" before
   * "empty_s") but belongs to the later run.
   */
  private static final int LAYOUT_VIEWEMPTYSPACEITEM = 82;

  /**
   * view_empty_space_item (82) precedes view_energy_distribution_kcal_section_item (83) because
   * after view_e the letters are 'm' and 'n'.
   */
  private static final int LAYOUT_VIEWENERGYDISTRIBUTIONKCALSECTIONITEM = 83;

  private static final int LAYOUT_VIEWERRORITEM = 84;

  private static final int LAYOUT_VIEWFEATUREDRECIPE = 85;

  /**
   * view_food_item begins view_food_item_holder, which holds 166 rather than a value next to 86;
   * view_food_search_result_holder likewise holds 167, away from view_food_search_result_item at
   * 87.
   */
  private static final int LAYOUT_VIEWFOODITEM = 86;

  private static final int LAYOUT_VIEWFOODSEARCHRESULTITEM = 87;

  /**
   * Digits compare by character code, '3' before '4' before '5', which orders the three headline
   * layouts 88 to 90.
   */
  private static final int LAYOUT_VIEWHEADLINE3ITEM = 88;

  private static final int LAYOUT_VIEWHEADLINE4ITEM = 89;

  private static final int LAYOUT_VIEWHEADLINE5ITEM = 90;

  /**
   * The view_holder_ names follow the headline names because after view_h the letters are 'o' and
   * 'e'.
   */
  private static final int LAYOUT_VIEWHOLDEREMPTYVIEWITEM = 91;

  private static final int LAYOUT_VIEWHOLDERSQUAREBUTTON = 92;

  private static final int LAYOUT_VIEWINDETERMINATECHECKBOXITEM = 93;

  /**
   * view_indeterminate_checkbox_item (93) precedes view_infobox_item (94) because "ind" sorts
   * before "inf".
   */
  private static final int LAYOUT_VIEWINFOBOXITEM = 94;

  /**
   * view_ingredient_item (95) precedes the three view_ingredients_table_ layouts (96 to 98)
   * because '_' sorts before 's'.
   */
  private static final int LAYOUT_VIEWINGREDIENTITEM = 95;

  /**
   * header_item (96), item (97) and overall_kcal_item (98) follow name order: "table_h" before
   * "table_i" before "table_o".
   */
  private static final int LAYOUT_VIEWINGREDIENTSTABLEHEADERITEM = 96;

  private static final int LAYOUT_VIEWINGREDIENTSTABLEITEM = 97;

  private static final int LAYOUT_VIEWINGREDIENTSTABLEOVERALLKCALITEM = 98;

  private static final int LAYOUT_VIEWKCALRESTRICTEDWEEKDAY = 99;

  /**
   * view_label_badge (100) precedes the view_labeled_ layouts (101 to 103) because '_' (code 95)
   * sorts before 'e' (code 101).
   */
  private static final int LAYOUT_VIEWLABELBADGE = 100;

  /**
   * The three view_labeled_ names order as button, dropdown, text_field: 'b', 'd', 't'.
   */
  private static final int LAYOUT_VIEWLABELEDBUTTONITEM = 101;

  private static final int LAYOUT_VIEWLABELEDDROPDOWNITEM = 102;

  private static final int LAYOUT_VIEWLABELEDTEXTFIELDITEM = 103;

  /**
   * view_latest_search_result_item follows the label names because after view_la the letters are
   * 't' and 'b'.
   */
  private static final int LAYOUT_VIEWLATESTSEARCHRESULTITEM = 104;

  private static final int LAYOUT_VIEWMEALMACRONUTRIENTS = 105;

  private static final int LAYOUT_VIEWNAVIGATIONBUTTON = 106;

  /**
   * view_primary_button_item (107) precedes view_progress_item (108) because "pri" sorts before
   * "pro".
   */
  private static final int LAYOUT_VIEWPRIMARYBUTTONITEM = 107;

  private static final int LAYOUT_VIEWPROGRESSITEM = 108;

  /**
   * First of the view_recipe_ names, which run to 122; "cooking" precedes "creator" because after
   * "c" the letters are 'o' and 'r'.
   */
  private static final int LAYOUT_VIEWRECIPECOOKINGTIMEANDRATINGITEM = 109;

  /**
   * The five view_recipe_creator_ names order as empty_section, ingredients_section,
   * instructions_item, instructions_section, tags_section; instructions_item precedes
   * instructions_section because 'i' precedes 's'.
   */
  private static final int LAYOUT_VIEWRECIPECREATOREMPTYSECTION = 110;

  private static final int LAYOUT_VIEWRECIPECREATORINGREDIENTSSECTION = 111;

  private static final int LAYOUT_VIEWRECIPECREATORINSTRUCTIONSITEM = 112;

  private static final int LAYOUT_VIEWRECIPECREATORINSTRUCTIONSSECTION = 113;

  private static final int LAYOUT_VIEWRECIPECREATORTAGSSECTION = 114;

  /**
   * view_recipe_ingredients_overall_kcal_item (115) and view_ingredients_table_overall_kcal_item
   * (98) are different layouts with separate cases; overall_kcal_item precedes section_item (116)
   * because 'o' precedes 's'.
   */
  private static final int LAYOUT_VIEWRECIPEINGREDIENTSOVERALLKCALITEM = 115;

  private static final int LAYOUT_VIEWRECIPEINGREDIENTSSECTIONITEM = 116;

  /**
   * view_recipe_instructions_section (117) precedes view_recipe_instructions_step_item (118)
   * because "sec" sorts before "ste".
   */
  private static final int LAYOUT_VIEWRECIPEINSTRUCTIONSSECTION = 117;

  private static final int LAYOUT_VIEWRECIPEINSTRUCTIONSSTEPITEM = 118;

  /**
   * name_section (119), related_recipes_section (120), search_result_item (121), tags_item (122)
   * follow the letters 'n', 'r', 's', 't'.
   */
  private static final int LAYOUT_VIEWRECIPENAMESECTION = 119;

  private static final int LAYOUT_VIEWRECIPERELATEDRECIPESSECTION = 120;

  private static final int LAYOUT_VIEWRECIPESEARCHRESULTITEM = 121;

  private static final int LAYOUT_VIEWRECIPETAGSITEM = 122;

  /**
   * view_secondary_button (123) precedes view_section_item (124): "seco" against "sect", and 'o'
   * precedes 't'.
   */
  private static final int LAYOUT_VIEWSECONDARYBUTTON = 123;

  private static final int LAYOUT_VIEWSECTIONITEM = 124;

  /**
   * header (125) precedes item (126) because 'h' precedes 'i'.
   */
  private static final int LAYOUT_VIEWSHOPPINGLISTHEADER = 125;

  private static final int LAYOUT_VIEWSHOPPINGLISTITEM = 126;

  private static final int LAYOUT_VIEWTEXT2ITEM = 127;

  /**
   * The last two ids of the first run; the layouts added after it take 130 to 164.
   */
  private static final int LAYOUT_VIEWUNDERLINEDSECTIONH4 = 128;

  /**
   * h4 (128) precedes h5 (129) because digits compare by character code.
   */
  private static final int LAYOUT_VIEWUNDERLINEDSECTIONH5 = 129;

  /**
   * Layouts added after the first run, from 130 on, in alphabetical order among themselves.
   */
  private static final int LAYOUT_ACTIVITYARTICLESSECTION = 130;

  /**
   * The later run restarts name order at activity_: articles_section (130),
   * barcode_connection_search (131), filters_picker (132).
   */
  private static final int LAYOUT_ACTIVITYBARCODECONNECTIONSEARCH = 131;

  private static final int LAYOUT_ACTIVITYFILTERSPICKER = 132;

  /**
   * Read only by the put for R.layout.activity_heimdall and by the case that builds
   * ActivityHeimdallBindingImpl for the tag "layout/activity_heimdall_0".
   */
  private static final int LAYOUT_ACTIVITYHEIMDALL = 133;

  private static final int LAYOUT_ACTIVITYLOGTRAININGSESSION = 134;

  private static final int LAYOUT_ACTIVITYPLANNEDMENU = 135;

  /**
   * Within this run, recipe_creator_ingredient_search (136) precedes recipes_search (137) because
   * '_' sorts before 's'.
   */
  private static final int LAYOUT_ACTIVITYRECIPECREATORINGREDIENTSEARCH = 136;

  private static final int LAYOUT_ACTIVITYRECIPESSEARCH = 137;

  /**
   * activity_section_tags_picker (138) and activity_tags_picker (139) are distinct layouts with
   * distinct binding classes; 's' precedes 't'.
   */
  private static final int LAYOUT_ACTIVITYSECTIONTAGSPICKER = 138;

  private static final int LAYOUT_ACTIVITYTAGSPICKER = 139;

  /**
   * Last activity value of the later run.
   */
  private static final int LAYOUT_ACTIVITYWEEKLYINSIGHTS = 140;

  /**
   * dialog_ sorts after activity_, so the only dialog layout of this run takes the value right
   * after the last activity one, 140.
   */
  private static final int LAYOUT_DIALOGCREATEFOODSTUFFMACRONUTRIENTS = 141;

  /**
   * Values jump from 142 to 145 after this constant. Values need not be consecutive, because the
   * switch only tests them for equality; each must stay positive and unique.
   */
  private static final int LAYOUT_FRAGMENTCARDIOACTIVITYSEARCHRESULTS = 142;

  /**
   * fragment_plan_finished_what_now (145) precedes fragment_profile (146) because "pla" sorts
   * before "pro".
   */
  private static final int LAYOUT_FRAGMENTPLANFINISHEDWHATNOW = 145;

  private static final int LAYOUT_FRAGMENTPROFILE = 146;

  private static final int LAYOUT_FRAGMENTSOCIAL = 147;

  /**
   * The next constant holds 150, a second jump in this run. statistics_page precedes
   * strength_activity_search_results because after fragment_st the letters are 'a' and 'r'.
   */
  private static final int LAYOUT_FRAGMENTSTATISTICSPAGE = 148;

  private static final int LAYOUT_FRAGMENTSTRENGTHACTIVITYSEARCHRESULTS = 150;

  /**
   * Last fragment value of the later run.
   */
  private static final int LAYOUT_FRAGMENTUPCOMINGGOAL = 151;

  /**
   * First view_ value of the later run.
   */
  private static final int LAYOUT_VIEWEMPTYFILTEREDRECIPESINFO = 152;

  /**
   * The ten view_logbook_ names run 153 to 162 in name order; activities (153) precedes
   * empty_activities (154), which precedes empty_meal (155).
   */
  private static final int LAYOUT_VIEWLOGBOOKACTIVITIES = 153;

  private static final int LAYOUT_VIEWLOGBOOKEMPTYACTIVITIES = 154;

  private static final int LAYOUT_VIEWLOGBOOKEMPTYMEAL = 155;

  /**
   * google_fit_widget (156) falls between empty_meal (155) and meal (157) because 'g' falls
   * between 'e' and 'm'.
   */
  private static final int LAYOUT_VIEWLOGBOOKGOOGLEFITWIDGET = 156;

  /**
   * meal (157) precedes measurement_reminder (158) since after "mea" the letters are 'l' and 's';
   * mood_rating (159) follows because "mo" sorts after "me".
   */
  private static final int LAYOUT_VIEWLOGBOOKMEAL = 157;

  private static final int LAYOUT_VIEWLOGBOOKMEASUREMENTREMINDER = 158;

  private static final int LAYOUT_VIEWLOGBOOKMOODRATING = 159;

  /**
   * note (160) precedes the nutrition names ("no" before "nu"), and nutrition_kcal (161) precedes
   * nutrition_mass (162).
   */
  private static final int LAYOUT_VIEWLOGBOOKNOTE = 160;

  private static final int LAYOUT_VIEWLOGBOOKNUTRITIONKCAL = 161;

  private static final int LAYOUT_VIEWLOGBOOKNUTRITIONMASS = 162;

  /**
   * empty_section (163) precedes section (164) because 'e' precedes 's'; these two end the
   * name-ordered part of the later run.
   */
  private static final int LAYOUT_VIEWTAGSPICKEREMPTYSECTION = 163;

  private static final int LAYOUT_VIEWTAGSPICKERSECTION = 164;

  /**
   * Values 165 to 169 do not follow name order: view_activity_search_result_item and
   * view_article_item (169) would both sort before view_empty_filtered_recipes_info (152). The
   * order of values has no effect on lookups, because only equality is tested.
   */
  private static final int LAYOUT_VIEWACTIVITYSEARCHRESULTITEM = 165;

  /**
   * view_food_item_holder and view_food_item (86) are separate layouts: the resource id and the
   * tag together choose ViewFoodItemHolderBindingImpl for the one and ViewFoodItemBindingImpl for
   * the other.
   */
  private static final int LAYOUT_VIEWFOODITEMHOLDER = 166;

  private static final int LAYOUT_VIEWFOODSEARCHRESULTHOLDER = 167;

  private static final int LAYOUT_VIEWFASTINGDAYMENUSUGGESTIONSITEM = 168;

  /**
   * Highest value in the class. No table enforces an upper bound, so a new layout may take 170 or
   * any other positive int no constant uses yet.
   */
  private static final int LAYOUT_VIEWARTICLEITEM = 169;

  /**
   * The capacity 164 equals the number of puts in the static block. SparseIntArray keeps its keys
   * sorted and grows on demand, so the puts may run in any order, and a 165th entry would still
   * fit. A duplicate key would silently replace the earlier value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(161);

  static {
    // Keys are the resource ids from R.layout, values the local ids declared above. Resource ids
    // are assigned by the resource build and are not the small range 1 to 164. This table turns
    // them into the local ids the switch in getDataBinder works on. A layout missing here is
    // treated as foreign, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_achievement_flow, LAYOUT_ACTIVITYACHIEVEMENTFLOW);
    // The table was created with room for 161 entries and receives 166 puts. SparseIntArray
    // enlarges its arrays whenever a put needs more room, so the entries past 161 are still
    // stored.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_activity_search, LAYOUT_ACTIVITYACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_activity_summary, LAYOUT_ACTIVITYACTIVITYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_change_goal_pace, LAYOUT_ACTIVITYCHANGEGOALPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_change_kcal_restricted_days, LAYOUT_ACTIVITYCHANGEKCALRESTRICTEDDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_commonly_logged, LAYOUT_ACTIVITYCOMMONLYLOGGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_copy_meal, LAYOUT_ACTIVITYCOPYMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_external_activity, LAYOUT_ACTIVITYEXTERNALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_favourites, LAYOUT_ACTIVITYFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_food_search, LAYOUT_ACTIVITYFOODSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_health_consent, LAYOUT_ACTIVITYHEALTHCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_log_waist, LAYOUT_ACTIVITYLOGWAIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_log_weight, LAYOUT_ACTIVITYLOGWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_logging_hq, LAYOUT_ACTIVITYLOGGINGHQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_manual_training_session, LAYOUT_ACTIVITYMANUALTRAININGSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_meal_summary, LAYOUT_ACTIVITYMEALSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_recipe, LAYOUT_ACTIVITYRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_recipe_creator, LAYOUT_ACTIVITYRECIPECREATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_recipe_creator_ingredients, LAYOUT_ACTIVITYRECIPECREATORINGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_recipe_creator_instructions, LAYOUT_ACTIVITYRECIPECREATORINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_report_foodstuff, LAYOUT_ACTIVITYREPORTFOODSTUFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_shopping_list, LAYOUT_ACTIVITYSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_start_waist_change, LAYOUT_ACTIVITYSTARTWAISTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_start_weight_change, LAYOUT_ACTIVITYSTARTWEIGHTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_start_weight_plan, LAYOUT_ACTIVITYSTARTWEIGHTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_text_editor, LAYOUT_ACTIVITYTEXTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_user_food, LAYOUT_ACTIVITYUSERFOOD);
    // The value stored here and the case label LAYOUT_DIALOGRATING read the same constant, so
    // renumbering the constant moves both together and needs no other edit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_acceptable_weight_delta, LAYOUT_FRAGMENTACCEPTABLEWEIGHTDELTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_birthday, LAYOUT_FRAGMENTBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_calendar_bar, LAYOUT_FRAGMENTCALENDARBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_activities, LAYOUT_FRAGMENTCOMMONLYLOGGEDACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_food, LAYOUT_FRAGMENTCOMMONLYLOGGEDFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_foodstuffs, LAYOUT_FRAGMENTCOMMONLYLOGGEDFOODSTUFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_recipes, LAYOUT_FRAGMENTCOMMONLYLOGGEDRECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_diet_type, LAYOUT_FRAGMENTDIETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_favorite_recipes, LAYOUT_FRAGMENTFAVORITERECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_favourite_foodstuffs, LAYOUT_FRAGMENTFAVOURITEFOODSTUFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_favourite_recipes, LAYOUT_FRAGMENTFAVOURITERECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_featured_recipes, LAYOUT_FRAGMENTFEATUREDRECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_final_goal_overview, LAYOUT_FRAGMENTFINALGOALOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_first_goal_overview, LAYOUT_FRAGMENTFIRSTGOALOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_gender, LAYOUT_FRAGMENTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_getting_started, LAYOUT_FRAGMENTGETTINGSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_goal_pace, LAYOUT_FRAGMENTGOALPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_goal_weight, LAYOUT_FRAGMENTGOALWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_health_consent, LAYOUT_FRAGMENTHEALTHCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_health_consent_are_you_sure, LAYOUT_FRAGMENTHEALTHCONSENTAREYOUSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_health_consent_goodbye, LAYOUT_FRAGMENTHEALTHCONSENTGOODBYE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_height, LAYOUT_FRAGMENTHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_kcal_restricted_days, LAYOUT_FRAGMENTKCALRESTRICTEDDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_keep_weight_pace, LAYOUT_FRAGMENTKEEPWEIGHTPACE);
    // Resource ids of two different layouts are different ints, so fragment_logbook and
    // fragment_logbook_kcal_track cannot collide as keys even though one name begins the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_logbook, LAYOUT_FRAGMENTLOGBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_logbook_kcal_track, LAYOUT_FRAGMENTLOGBOOKKCALTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_recipe_search_results, LAYOUT_FRAGMENTRECIPESEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_recipes_user_recipes, LAYOUT_FRAGMENTRECIPESUSERRECIPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_report_foodstuff_confirmation, LAYOUT_FRAGMENTREPORTFOODSTUFFCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_report_foodstuff_form, LAYOUT_FRAGMENTREPORTFOODSTUFFFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_user_foodstuffs, LAYOUT_FRAGMENTUSERFOODSTUFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_user_recipes, LAYOUT_FRAGMENTUSERRECIPES);
    // Worked case of a mismatch: if R.layout.fragment_waist were put with LAYOUT_FRAGMENTWEIGHT, a
    // fragment_waist view would reach the fragment_weight case, its tag "layout/fragment_waist_0"
    // would fail the comparison with "layout/fragment_weight_0", and getDataBinder would throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_waist, LAYOUT_FRAGMENTWAIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_weight, LAYOUT_FRAGMENTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_weight_plan_review, LAYOUT_FRAGMENTWEIGHTPLANREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_weight_plan_type, LAYOUT_FRAGMENTWEIGHTPLANTYPE);
    // Keyed by resource id like every other put; the lack of a view_ or fragment_ prefix in the
    // name makes no difference to the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.no_results_label_item, LAYOUT_NORESULTSLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_activity_item, LAYOUT_VIEWACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_add_custom_shopping_item, LAYOUT_VIEWADDCUSTOMSHOPPINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_arrow_button_item, LAYOUT_VIEWARROWBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_articles_section_item, LAYOUT_VIEWARTICLESSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_checkable_food_item, LAYOUT_VIEWCHECKABLEFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_checkbox_item, LAYOUT_VIEWCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_clickable_recipe_tag, LAYOUT_VIEWCLICKABLERECIPETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_compact_activity_item, LAYOUT_VIEWCOMPACTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_compose_view_holder, LAYOUT_VIEWCOMPOSEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_create_foodstuff_grams_per_milliliter, LAYOUT_VIEWCREATEFOODSTUFFGRAMSPERMILLILITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_create_foodstuff_grams_per_unit, LAYOUT_VIEWCREATEFOODSTUFFGRAMSPERUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_create_foodstuff_macronutrients_item, LAYOUT_VIEWCREATEFOODSTUFFMACRONUTRIENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_deletable_recipe_filter, LAYOUT_VIEWDELETABLERECIPEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_deletable_recipe_tag, LAYOUT_VIEWDELETABLERECIPETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_divider_item, LAYOUT_VIEWDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_empty_space_item, LAYOUT_VIEWEMPTYSPACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_energy_distribution_kcal_section_item, LAYOUT_VIEWENERGYDISTRIBUTIONKCALSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_error_item, LAYOUT_VIEWERRORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_featured_recipe, LAYOUT_VIEWFEATUREDRECIPE);
    // view_food_item and view_food_item_holder get separate puts; a view inflated from the holder
    // layout arrives with the holder's resource id and never reaches value 86.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_food_item, LAYOUT_VIEWFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_food_search_result_item, LAYOUT_VIEWFOODSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_headline3_item, LAYOUT_VIEWHEADLINE3ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_headline4_item, LAYOUT_VIEWHEADLINE4ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_headline5_item, LAYOUT_VIEWHEADLINE5ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_holder_empty_view_item, LAYOUT_VIEWHOLDEREMPTYVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_holder_square_button, LAYOUT_VIEWHOLDERSQUAREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_indeterminate_checkbox_item, LAYOUT_VIEWINDETERMINATECHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_infobox_item, LAYOUT_VIEWINFOBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_ingredient_item, LAYOUT_VIEWINGREDIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_ingredients_table_header_item, LAYOUT_VIEWINGREDIENTSTABLEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_ingredients_table_item, LAYOUT_VIEWINGREDIENTSTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_ingredients_table_overall_kcal_item, LAYOUT_VIEWINGREDIENTSTABLEOVERALLKCALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_kcal_restricted_weekday, LAYOUT_VIEWKCALRESTRICTEDWEEKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_label_badge, LAYOUT_VIEWLABELBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_labeled_button_item, LAYOUT_VIEWLABELEDBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_labeled_dropdown_item, LAYOUT_VIEWLABELEDDROPDOWNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_labeled_text_field_item, LAYOUT_VIEWLABELEDTEXTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_latest_search_result_item, LAYOUT_VIEWLATESTSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_meal_macronutrients, LAYOUT_VIEWMEALMACRONUTRIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_navigation_button, LAYOUT_VIEWNAVIGATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_primary_button_item, LAYOUT_VIEWPRIMARYBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_progress_item, LAYOUT_VIEWPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_cooking_time_and_rating_item, LAYOUT_VIEWRECIPECOOKINGTIMEANDRATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_creator_empty_section, LAYOUT_VIEWRECIPECREATOREMPTYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_creator_ingredients_section, LAYOUT_VIEWRECIPECREATORINGREDIENTSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_creator_instructions_item, LAYOUT_VIEWRECIPECREATORINSTRUCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_creator_instructions_section, LAYOUT_VIEWRECIPECREATORINSTRUCTIONSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_creator_tags_section, LAYOUT_VIEWRECIPECREATORTAGSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_ingredients_overall_kcal_item, LAYOUT_VIEWRECIPEINGREDIENTSOVERALLKCALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_ingredients_section_item, LAYOUT_VIEWRECIPEINGREDIENTSSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_instructions_section, LAYOUT_VIEWRECIPEINSTRUCTIONSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_instructions_step_item, LAYOUT_VIEWRECIPEINSTRUCTIONSSTEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_name_section, LAYOUT_VIEWRECIPENAMESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_related_recipes_section, LAYOUT_VIEWRECIPERELATEDRECIPESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_search_result_item, LAYOUT_VIEWRECIPESEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_recipe_tags_item, LAYOUT_VIEWRECIPETAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_secondary_button, LAYOUT_VIEWSECONDARYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_section_item, LAYOUT_VIEWSECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_shopping_list_header, LAYOUT_VIEWSHOPPINGLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_shopping_list_item, LAYOUT_VIEWSHOPPINGLISTITEM);
    // view_text2_item keeps its digit in the resource name, so the key is
    // R.layout.view_text2_item.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_text2_item, LAYOUT_VIEWTEXT2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_underlined_section_h4, LAYOUT_VIEWUNDERLINEDSECTIONH4);
    // Last put of the first run; every value from 1 to 129 has been stored once at this point.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_underlined_section_h5, LAYOUT_VIEWUNDERLINEDSECTIONH5);
    // Puts for the later run follow. SparseIntArray inserts each key at its sorted position, so
    // these entries land among the earlier ones by resource id, whatever their local values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_articles_section, LAYOUT_ACTIVITYARTICLESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_barcode_connection_search, LAYOUT_ACTIVITYBARCODECONNECTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_filters_picker, LAYOUT_ACTIVITYFILTERSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_heimdall, LAYOUT_ACTIVITYHEIMDALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_log_training_session, LAYOUT_ACTIVITYLOGTRAININGSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_planned_menu, LAYOUT_ACTIVITYPLANNEDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_recipe_creator_ingredient_search, LAYOUT_ACTIVITYRECIPECREATORINGREDIENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_recipes_search, LAYOUT_ACTIVITYRECIPESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_section_tags_picker, LAYOUT_ACTIVITYSECTIONTAGSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_tags_picker, LAYOUT_ACTIVITYTAGSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.activity_weekly_insights, LAYOUT_ACTIVITYWEEKLYINSIGHTS);
    // The two dialog layouts are keyed by their own resource ids and map to 29 and 141.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.dialog_create_foodstuff_macronutrients, LAYOUT_DIALOGCREATEFOODSTUFFMACRONUTRIENTS);
    // Maps to 142; the next put stores 145, and no put stores 143 or 144, so the table never
    // returns either.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_cardio_activity_search_results, LAYOUT_FRAGMENTCARDIOACTIVITYSEARCHRESULTS);
    // Value 145 reaches the case labelled LAYOUT_FRAGMENTPLANFINISHEDWHATNOW; nothing depends on
    // its distance from 142.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_plan_finished_what_now, LAYOUT_FRAGMENTPLANFINISHEDWHATNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_statistics_page, LAYOUT_FRAGMENTSTATISTICSPAGE);
    // Stores 150; no put stores 149.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_strength_activity_search_results, LAYOUT_FRAGMENTSTRENGTHACTIVITYSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.fragment_upcoming_goal, LAYOUT_FRAGMENTUPCOMINGGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_empty_filtered_recipes_info, LAYOUT_VIEWEMPTYFILTEREDRECIPESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_activities, LAYOUT_VIEWLOGBOOKACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_empty_activities, LAYOUT_VIEWLOGBOOKEMPTYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_empty_meal, LAYOUT_VIEWLOGBOOKEMPTYMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_google_fit_widget, LAYOUT_VIEWLOGBOOKGOOGLEFITWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_meal, LAYOUT_VIEWLOGBOOKMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_measurement_reminder, LAYOUT_VIEWLOGBOOKMEASUREMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_mood_rating, LAYOUT_VIEWLOGBOOKMOODRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_note, LAYOUT_VIEWLOGBOOKNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_nutrition_kcal, LAYOUT_VIEWLOGBOOKNUTRITIONKCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_logbook_nutrition_mass, LAYOUT_VIEWLOGBOOKNUTRITIONMASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_tags_picker_empty_section, LAYOUT_VIEWTAGSPICKEREMPTYSECTION);
    // Last put whose local value follows name order in this run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_tags_picker_section, LAYOUT_VIEWTAGSPICKERSECTION);
    // The five remaining puts store 165 to 169 in the order their constants were declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_activity_search_result_item, LAYOUT_VIEWACTIVITYSEARCHRESULTITEM);
    // Resource id of view_food_item_holder maps to 166, leading to ViewFoodItemHolderBindingImpl
    // rather than the view_food_item binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_food_item_holder, LAYOUT_VIEWFOODITEMHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_food_search_result_holder, LAYOUT_VIEWFOODSEARCHRESULTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_fasting_day_menu_suggestions_item, LAYOUT_VIEWFASTINGDAYMENUSUGGESTIONSITEM);
    // After this put the table holds 166 entries; from then on getDataBinder only reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(se.ixdazo.viktklubb.R.layout.view_article_item, LAYOUT_VIEWARTICLEITEM);
  }

  /**
   * Builds the binding for one root view. Three outcomes: a new binding object for a known layout
   * whose view carries the expected tag; an exception for a known layout whose view has no tag or
   * a different one; null for a layout id the table does not hold, without reading the view at
   * all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Example: an id that no put used
    // gives 0, the test below fails, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is at least 1, so a positive result means the layout is known; a result
    // of 0 means it is not.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so an unknown layout id with an untagged
      // view gives null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is treated as an error, not a miss: throwing here keeps a
        // caller from confusing it with an unknown layout, which returns null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag to one literal, build one binding class on
      // a match, throw otherwise. Dispatch is by value, so the order of the cases carries no
      // meaning.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACHIEVEMENTFLOW: {
          // The literal is the receiver of equals, so equals never runs on the tag object itself;
          // a tag of another type, such as an Integer, compares unequal and reaches the throw.
          if ("layout/activity_achievement_flow_0".equals(tag)) {
            // component and view go to the binding's constructor as passed; no result is stored
            // here, so each call returns a new object.
            return new ActivityAchievementFlowBindingImpl(component, view);
          }
          // A wrong tag raises IllegalArgumentException and a missing one RuntimeException;
          // IllegalArgumentException is itself a RuntimeException, so a catch of RuntimeException
          // covers both. The message names the layout this case expects and appends the received
          // tag through its toString.
          throw new IllegalArgumentException("The tag for activity_achievement_flow is invalid. Received: " + tag);
        }
        // A view tagged "layout/activity_activity_summary_0" but passed with
        // R.layout.activity_activity_search lands here and throws: the id and the tag must name
        // the same layout.
        case  LAYOUT_ACTIVITYACTIVITYSEARCH: {
          if ("layout/activity_activity_search_0".equals(tag)) {
            return new ActivityActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVITYSUMMARY: {
          if ("layout/activity_activity_summary_0".equals(tag)) {
            return new ActivityActivitySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activity_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLE: {
          if ("layout/activity_article_0".equals(tag)) {
            return new ActivityArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEGOALPACE: {
          if ("layout/activity_change_goal_pace_0".equals(tag)) {
            return new ActivityChangeGoalPaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_goal_pace is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEKCALRESTRICTEDDAYS: {
          if ("layout/activity_change_kcal_restricted_days_0".equals(tag)) {
            return new ActivityChangeKcalRestrictedDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_kcal_restricted_days is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONLYLOGGED: {
          if ("layout/activity_commonly_logged_0".equals(tag)) {
            return new ActivityCommonlyLoggedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commonly_logged is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOPYMEAL: {
          if ("layout/activity_copy_meal_0".equals(tag)) {
            return new ActivityCopyMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_copy_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTERNALACTIVITY: {
          if ("layout/activity_external_activity_0".equals(tag)) {
            return new ActivityExternalActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_external_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVOURITES: {
          if ("layout/activity_favourites_0".equals(tag)) {
            return new ActivityFavouritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOODSEARCH: {
          if ("layout/activity_food_search_0".equals(tag)) {
            return new ActivityFoodSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_search is invalid. Received: " + tag);
        }
        // Accepts only "layout/activity_health_consent_0"; a view tagged
        // "layout/fragment_health_consent_0" with this layout's id is rejected, though both names
        // end in health_consent.
        case  LAYOUT_ACTIVITYHEALTHCONSENT: {
          if ("layout/activity_health_consent_0".equals(tag)) {
            return new ActivityHealthConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGWAIST: {
          if ("layout/activity_log_waist_0".equals(tag)) {
            return new ActivityLogWaistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_waist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGWEIGHT: {
          if ("layout/activity_log_weight_0".equals(tag)) {
            return new ActivityLogWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGGINGHQ: {
          if ("layout/activity_logging_hq_0".equals(tag)) {
            return new ActivityLoggingHqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logging_hq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALTRAININGSESSION: {
          if ("layout/activity_manual_training_session_0".equals(tag)) {
            return new ActivityManualTrainingSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_training_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEALSUMMARY: {
          if ("layout/activity_meal_summary_0".equals(tag)) {
            return new ActivityMealSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meal_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPE: {
          if ("layout/activity_recipe_0".equals(tag)) {
            return new ActivityRecipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPECREATOR: {
          if ("layout/activity_recipe_creator_0".equals(tag)) {
            return new ActivityRecipeCreatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_creator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPECREATORINGREDIENTS: {
          if ("layout/activity_recipe_creator_ingredients_0".equals(tag)) {
            return new ActivityRecipeCreatorIngredientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_creator_ingredients is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPECREATORINSTRUCTIONS: {
          if ("layout/activity_recipe_creator_instructions_0".equals(tag)) {
            return new ActivityRecipeCreatorInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_creator_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTFOODSTUFF: {
          if ("layout/activity_report_foodstuff_0".equals(tag)) {
            return new ActivityReportFoodstuffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_foodstuff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGLIST: {
          if ("layout/activity_shopping_list_0".equals(tag)) {
            return new ActivityShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTWAISTCHANGE: {
          if ("layout/activity_start_waist_change_0".equals(tag)) {
            return new ActivityStartWaistChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_waist_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTWEIGHTCHANGE: {
          if ("layout/activity_start_weight_change_0".equals(tag)) {
            return new ActivityStartWeightChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_weight_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTWEIGHTPLAN: {
          if ("layout/activity_start_weight_plan_0".equals(tag)) {
            return new ActivityStartWeightPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_weight_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTEDITOR: {
          if ("layout/activity_text_editor_0".equals(tag)) {
            return new ActivityTextEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFOOD: {
          if ("layout/activity_user_food_0".equals(tag)) {
            return new ActivityUserFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_food is invalid. Received: " + tag);
        }
        // Dialog layouts take the same path as activity and fragment layouts; nothing in this
        // method depends on the kind of screen a layout name suggests.
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCEPTABLEWEIGHTDELTA: {
          if ("layout/fragment_acceptable_weight_delta_0".equals(tag)) {
            return new FragmentAcceptableWeightDeltaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acceptable_weight_delta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHDAY: {
          if ("layout/fragment_birthday_0".equals(tag)) {
            return new FragmentBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARBAR: {
          if ("layout/fragment_calendar_bar_0".equals(tag)) {
            return new FragmentCalendarBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLYLOGGEDACTIVITIES: {
          if ("layout/fragment_commonly_logged_activities_0".equals(tag)) {
            return new FragmentCommonlyLoggedActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commonly_logged_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLYLOGGEDFOOD: {
          if ("layout/fragment_commonly_logged_food_0".equals(tag)) {
            return new FragmentCommonlyLoggedFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commonly_logged_food is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLYLOGGEDFOODSTUFFS: {
          if ("layout/fragment_commonly_logged_foodstuffs_0".equals(tag)) {
            return new FragmentCommonlyLoggedFoodstuffsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commonly_logged_foodstuffs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLYLOGGEDRECIPES: {
          if ("layout/fragment_commonly_logged_recipes_0".equals(tag)) {
            return new FragmentCommonlyLoggedRecipesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commonly_logged_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIETTYPE: {
          if ("layout/fragment_diet_type_0".equals(tag)) {
            return new FragmentDietTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diet_type is invalid. Received: " + tag);
        }
        // The tag literal spells "favorite"; the case for LAYOUT_FRAGMENTFAVOURITERECIPES spells
        // "favourite", and equals compares the whole string, so neither case accepts the other's
        // tag.
        case  LAYOUT_FRAGMENTFAVORITERECIPES: {
          if ("layout/fragment_favorite_recipes_0".equals(tag)) {
            return new FragmentFavoriteRecipesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITEFOODSTUFFS: {
          if ("layout/fragment_favourite_foodstuffs_0".equals(tag)) {
            return new FragmentFavouriteFoodstuffsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_foodstuffs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITERECIPES: {
          if ("layout/fragment_favourite_recipes_0".equals(tag)) {
            return new FragmentFavouriteRecipesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATUREDRECIPES: {
          if ("layout/fragment_featured_recipes_0".equals(tag)) {
            return new FragmentFeaturedRecipesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINALGOALOVERVIEW: {
          if ("layout/fragment_final_goal_overview_0".equals(tag)) {
            return new FragmentFinalGoalOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_final_goal_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTGOALOVERVIEW: {
          if ("layout/fragment_first_goal_overview_0".equals(tag)) {
            return new FragmentFirstGoalOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_goal_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENDER: {
          if ("layout/fragment_gender_0".equals(tag)) {
            return new FragmentGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETTINGSTARTED: {
          if ("layout/fragment_getting_started_0".equals(tag)) {
            return new FragmentGettingStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_getting_started is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALPACE: {
          if ("layout/fragment_goal_pace_0".equals(tag)) {
            return new FragmentGoalPaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal_pace is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOALWEIGHT: {
          if ("layout/fragment_goal_weight_0".equals(tag)) {
            return new FragmentGoalWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goal_weight is invalid. Received: " + tag);
        }
        // Accepts exactly "layout/fragment_health_consent_0"; the tags of the are_you_sure and
        // goodbye layouts are longer strings and fail this comparison.
        case  LAYOUT_FRAGMENTHEALTHCONSENT: {
          if ("layout/fragment_health_consent_0".equals(tag)) {
            return new FragmentHealthConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHCONSENTAREYOUSURE: {
          if ("layout/fragment_health_consent_are_you_sure_0".equals(tag)) {
            return new FragmentHealthConsentAreYouSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_consent_are_you_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHCONSENTGOODBYE: {
          if ("layout/fragment_health_consent_goodbye_0".equals(tag)) {
            return new FragmentHealthConsentGoodbyeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_consent_goodbye is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEIGHT: {
          if ("layout/fragment_height_0".equals(tag)) {
            return new FragmentHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_height is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKCALRESTRICTEDDAYS: {
          if ("layout/fragment_kcal_restricted_days_0".equals(tag)) {
            return new FragmentKcalRestrictedDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kcal_restricted_days is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEEPWEIGHTPACE: {
          if ("layout/fragment_keep_weight_pace_0".equals(tag)) {
            return new FragmentKeepWeightPaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keep_weight_pace is invalid. Received: " + tag);
        }
        // "layout/fragment_logbook_0" and "layout/fragment_logbook_kcal_track_0" differ after
        // "logbook"; since equals needs the whole string to match, neither case accepts the
        // other's tag.
        case  LAYOUT_FRAGMENTLOGBOOK: {
          if ("layout/fragment_logbook_0".equals(tag)) {
            return new FragmentLogbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logbook is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGBOOKKCALTRACK: {
          if ("layout/fragment_logbook_kcal_track_0".equals(tag)) {
            return new FragmentLogbookKcalTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logbook_kcal_track is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPESEARCHRESULTS: {
          if ("layout/fragment_recipe_search_results_0".equals(tag)) {
            return new FragmentRecipeSearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPESUSERRECIPES: {
          if ("layout/fragment_recipes_user_recipes_0".equals(tag)) {
            return new FragmentRecipesUserRecipesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipes_user_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTFOODSTUFFCONFIRMATION: {
          if ("layout/fragment_report_foodstuff_confirmation_0".equals(tag)) {
            return new FragmentReportFoodstuffConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_foodstuff_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTFOODSTUFFFORM: {
          if ("layout/fragment_report_foodstuff_form_0".equals(tag)) {
            return new FragmentReportFoodstuffFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_foodstuff_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERFOODSTUFFS: {
          if ("layout/fragment_user_foodstuffs_0".equals(tag)) {
            return new FragmentUserFoodstuffsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_foodstuffs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERRECIPES: {
          if ("layout/fragment_user_recipes_0".equals(tag)) {
            return new FragmentUserRecipesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_recipes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAIST: {
          if ("layout/fragment_waist_0".equals(tag)) {
            return new FragmentWaistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waist is invalid. Received: " + tag);
        }
        // Worked example: getLayoutId("layout/fragment_weight_0") returns
        // R.layout.fragment_weight, the table turns that into 63, this case matches, the tag
        // equals the literal and a new FragmentWeightBindingImpl is returned.
        case  LAYOUT_FRAGMENTWEIGHT: {
          if ("layout/fragment_weight_0".equals(tag)) {
            return new FragmentWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTPLANREVIEW: {
          if ("layout/fragment_weight_plan_review_0".equals(tag)) {
            return new FragmentWeightPlanReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_plan_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEIGHTPLANTYPE: {
          if ("layout/fragment_weight_plan_type_0".equals(tag)) {
            return new FragmentWeightPlanTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weight_plan_type is invalid. Received: " + tag);
        }
        // The tag literal follows the same "layout/" + name + "_0" pattern even for this layout
        // without a view_ or fragment_ prefix.
        case  LAYOUT_NORESULTSLABELITEM: {
          if ("layout/no_results_label_item_0".equals(tag)) {
            return new NoResultsLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_results_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITYITEM: {
          if ("layout/view_activity_item_0".equals(tag)) {
            return new ViewActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDCUSTOMSHOPPINGITEM: {
          if ("layout/view_add_custom_shopping_item_0".equals(tag)) {
            return new ViewAddCustomShoppingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_custom_shopping_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWARROWBUTTONITEM: {
          if ("layout/view_arrow_button_item_0".equals(tag)) {
            return new ViewArrowButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_arrow_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWARTICLESSECTIONITEM: {
          if ("layout/view_articles_section_item_0".equals(tag)) {
            return new ViewArticlesSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_articles_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKABLEFOODITEM: {
          if ("layout/view_checkable_food_item_0".equals(tag)) {
            return new ViewCheckableFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkable_food_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKBOXITEM: {
          if ("layout/view_checkbox_item_0".equals(tag)) {
            return new ViewCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLICKABLERECIPETAG: {
          if ("layout/view_clickable_recipe_tag_0".equals(tag)) {
            return new ViewClickableRecipeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_clickable_recipe_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPACTACTIVITYITEM: {
          if ("layout/view_compact_activity_item_0".equals(tag)) {
            return new ViewCompactActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_compact_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPOSEVIEWHOLDER: {
          if ("layout/view_compose_view_holder_0".equals(tag)) {
            return new ViewComposeViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_compose_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREATEFOODSTUFFGRAMSPERMILLILITER: {
          if ("layout/view_create_foodstuff_grams_per_milliliter_0".equals(tag)) {
            return new ViewCreateFoodstuffGramsPerMilliliterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_create_foodstuff_grams_per_milliliter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREATEFOODSTUFFGRAMSPERUNIT: {
          if ("layout/view_create_foodstuff_grams_per_unit_0".equals(tag)) {
            return new ViewCreateFoodstuffGramsPerUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_create_foodstuff_grams_per_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCREATEFOODSTUFFMACRONUTRIENTSITEM: {
          if ("layout/view_create_foodstuff_macronutrients_item_0".equals(tag)) {
            return new ViewCreateFoodstuffMacronutrientsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_create_foodstuff_macronutrients_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELETABLERECIPEFILTER: {
          if ("layout/view_deletable_recipe_filter_0".equals(tag)) {
            return new ViewDeletableRecipeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_deletable_recipe_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELETABLERECIPETAG: {
          if ("layout/view_deletable_recipe_tag_0".equals(tag)) {
            return new ViewDeletableRecipeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_deletable_recipe_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIVIDERITEM: {
          if ("layout/view_divider_item_0".equals(tag)) {
            return new ViewDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYSPACEITEM: {
          if ("layout/view_empty_space_item_0".equals(tag)) {
            return new ViewEmptySpaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_space_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWENERGYDISTRIBUTIONKCALSECTIONITEM: {
          if ("layout/view_energy_distribution_kcal_section_item_0".equals(tag)) {
            return new ViewEnergyDistributionKcalSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_energy_distribution_kcal_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERRORITEM: {
          if ("layout/view_error_item_0".equals(tag)) {
            return new ViewErrorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFEATUREDRECIPE: {
          if ("layout/view_featured_recipe_0".equals(tag)) {
            return new ViewFeaturedRecipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_featured_recipe is invalid. Received: " + tag);
        }
        // Only "layout/view_food_item_0" passes here; "layout/view_food_item_holder_0" is a longer
        // string and fails, even though it begins the same way.
        case  LAYOUT_VIEWFOODITEM: {
          if ("layout/view_food_item_0".equals(tag)) {
            return new ViewFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_food_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOODSEARCHRESULTITEM: {
          if ("layout/view_food_search_result_item_0".equals(tag)) {
            return new ViewFoodSearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_food_search_result_item is invalid. Received: " + tag);
        }
        // The tag literal keeps the digit, "layout/view_headline3_item_0"; a view tagged for
        // headline4 but passed with the headline3 id throws in this case.
        case  LAYOUT_VIEWHEADLINE3ITEM: {
          if ("layout/view_headline3_item_0".equals(tag)) {
            return new ViewHeadline3ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headline3_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADLINE4ITEM: {
          if ("layout/view_headline4_item_0".equals(tag)) {
            return new ViewHeadline4ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headline4_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADLINE5ITEM: {
          if ("layout/view_headline5_item_0".equals(tag)) {
            return new ViewHeadline5ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_headline5_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREMPTYVIEWITEM: {
          if ("layout/view_holder_empty_view_item_0".equals(tag)) {
            return new ViewHolderEmptyViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_empty_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSQUAREBUTTON: {
          if ("layout/view_holder_square_button_0".equals(tag)) {
            return new ViewHolderSquareButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_square_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINDETERMINATECHECKBOXITEM: {
          if ("layout/view_indeterminate_checkbox_item_0".equals(tag)) {
            return new ViewIndeterminateCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_indeterminate_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFOBOXITEM: {
          if ("layout/view_infobox_item_0".equals(tag)) {
            return new ViewInfoboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_infobox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINGREDIENTITEM: {
          if ("layout/view_ingredient_item_0".equals(tag)) {
            return new ViewIngredientItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ingredient_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINGREDIENTSTABLEHEADERITEM: {
          if ("layout/view_ingredients_table_header_item_0".equals(tag)) {
            return new ViewIngredientsTableHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ingredients_table_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINGREDIENTSTABLEITEM: {
          if ("layout/view_ingredients_table_item_0".equals(tag)) {
            return new ViewIngredientsTableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ingredients_table_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINGREDIENTSTABLEOVERALLKCALITEM: {
          if ("layout/view_ingredients_table_overall_kcal_item_0".equals(tag)) {
            return new ViewIngredientsTableOverallKcalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ingredients_table_overall_kcal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKCALRESTRICTEDWEEKDAY: {
          if ("layout/view_kcal_restricted_weekday_0".equals(tag)) {
            return new ViewKcalRestrictedWeekdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_kcal_restricted_weekday is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELBADGE: {
          if ("layout/view_label_badge_0".equals(tag)) {
            return new ViewLabelBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_label_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDBUTTONITEM: {
          if ("layout/view_labeled_button_item_0".equals(tag)) {
            return new ViewLabeledButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_labeled_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDDROPDOWNITEM: {
          if ("layout/view_labeled_dropdown_item_0".equals(tag)) {
            return new ViewLabeledDropdownItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_labeled_dropdown_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDTEXTFIELDITEM: {
          if ("layout/view_labeled_text_field_item_0".equals(tag)) {
            return new ViewLabeledTextFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_labeled_text_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLATESTSEARCHRESULTITEM: {
          if ("layout/view_latest_search_result_item_0".equals(tag)) {
            return new ViewLatestSearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_latest_search_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEALMACRONUTRIENTS: {
          if ("layout/view_meal_macronutrients_0".equals(tag)) {
            return new ViewMealMacronutrientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_meal_macronutrients is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNAVIGATIONBUTTON: {
          if ("layout/view_navigation_button_0".equals(tag)) {
            return new ViewNavigationButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_navigation_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRIMARYBUTTONITEM: {
          if ("layout/view_primary_button_item_0".equals(tag)) {
            return new ViewPrimaryButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_primary_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRESSITEM: {
          if ("layout/view_progress_item_0".equals(tag)) {
            return new ViewProgressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPECOOKINGTIMEANDRATINGITEM: {
          if ("layout/view_recipe_cooking_time_and_rating_item_0".equals(tag)) {
            return new ViewRecipeCookingTimeAndRatingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_cooking_time_and_rating_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPECREATOREMPTYSECTION: {
          if ("layout/view_recipe_creator_empty_section_0".equals(tag)) {
            return new ViewRecipeCreatorEmptySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_creator_empty_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPECREATORINGREDIENTSSECTION: {
          if ("layout/view_recipe_creator_ingredients_section_0".equals(tag)) {
            return new ViewRecipeCreatorIngredientsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_creator_ingredients_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPECREATORINSTRUCTIONSITEM: {
          if ("layout/view_recipe_creator_instructions_item_0".equals(tag)) {
            return new ViewRecipeCreatorInstructionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_creator_instructions_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPECREATORINSTRUCTIONSSECTION: {
          if ("layout/view_recipe_creator_instructions_section_0".equals(tag)) {
            return new ViewRecipeCreatorInstructionsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_creator_instructions_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPECREATORTAGSSECTION: {
          if ("layout/view_recipe_creator_tags_section_0".equals(tag)) {
            return new ViewRecipeCreatorTagsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_creator_tags_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEINGREDIENTSOVERALLKCALITEM: {
          if ("layout/view_recipe_ingredients_overall_kcal_item_0".equals(tag)) {
            return new ViewRecipeIngredientsOverallKcalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_ingredients_overall_kcal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEINGREDIENTSSECTIONITEM: {
          if ("layout/view_recipe_ingredients_section_item_0".equals(tag)) {
            return new ViewRecipeIngredientsSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_ingredients_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEINSTRUCTIONSSECTION: {
          if ("layout/view_recipe_instructions_section_0".equals(tag)) {
            return new ViewRecipeInstructionsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_instructions_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPEINSTRUCTIONSSTEPITEM: {
          if ("layout/view_recipe_instructions_step_item_0".equals(tag)) {
            return new ViewRecipeInstructionsStepItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_instructions_step_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPENAMESECTION: {
          if ("layout/view_recipe_name_section_0".equals(tag)) {
            return new ViewRecipeNameSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_name_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPERELATEDRECIPESSECTION: {
          if ("layout/view_recipe_related_recipes_section_0".equals(tag)) {
            return new ViewRecipeRelatedRecipesSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_related_recipes_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPESEARCHRESULTITEM: {
          if ("layout/view_recipe_search_result_item_0".equals(tag)) {
            return new ViewRecipeSearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_search_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECIPETAGSITEM: {
          if ("layout/view_recipe_tags_item_0".equals(tag)) {
            return new ViewRecipeTagsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recipe_tags_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECONDARYBUTTON: {
          if ("layout/view_secondary_button_0".equals(tag)) {
            return new ViewSecondaryButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_secondary_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONITEM: {
          if ("layout/view_section_item_0".equals(tag)) {
            return new ViewSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_section_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOPPINGLISTHEADER: {
          if ("layout/view_shopping_list_header_0".equals(tag)) {
            return new ViewShoppingListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shopping_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHOPPINGLISTITEM: {
          if ("layout/view_shopping_list_item_0".equals(tag)) {
            return new ViewShoppingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shopping_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXT2ITEM: {
          if ("layout/view_text2_item_0".equals(tag)) {
            return new ViewText2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_text2_item is invalid. Received: " + tag);
        }
        // Digits in the name carry into the tag, so h4 and h5 views are told apart by the single
        // character before "_0".
        case  LAYOUT_VIEWUNDERLINEDSECTIONH4: {
          if ("layout/view_underlined_section_h4_0".equals(tag)) {
            return new ViewUnderlinedSectionH4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_underlined_section_h4 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUNDERLINEDSECTIONH5: {
          if ("layout/view_underlined_section_h5_0".equals(tag)) {
            return new ViewUnderlinedSectionH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_underlined_section_h5 is invalid. Received: " + tag);
        }
        // A Java switch does not need sorted or contiguous labels; this case for 130 follows 129,
        // and later cases skip values without effect.
        case  LAYOUT_ACTIVITYARTICLESSECTION: {
          if ("layout/activity_articles_section_0".equals(tag)) {
            return new ActivityArticlesSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_articles_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARCODECONNECTIONSEARCH: {
          if ("layout/activity_barcode_connection_search_0".equals(tag)) {
            return new ActivityBarcodeConnectionSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_connection_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERSPICKER: {
          if ("layout/activity_filters_picker_0".equals(tag)) {
            return new ActivityFiltersPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filters_picker is invalid. Received: " + tag);
        }
        // Same tag check and constructor call as every other case; only the value 133 links it to
        // its put in the static block.
        case  LAYOUT_ACTIVITYHEIMDALL: {
          if ("layout/activity_heimdall_0".equals(tag)) {
            return new ActivityHeimdallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heimdall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGTRAININGSESSION: {
          if ("layout/activity_log_training_session_0".equals(tag)) {
            return new ActivityLogTrainingSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_training_session is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANNEDMENU: {
          if ("layout/activity_planned_menu_0".equals(tag)) {
            return new ActivityPlannedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_planned_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPECREATORINGREDIENTSEARCH: {
          if ("layout/activity_recipe_creator_ingredient_search_0".equals(tag)) {
            return new ActivityRecipeCreatorIngredientSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_creator_ingredient_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECIPESSEARCH: {
          if ("layout/activity_recipes_search_0".equals(tag)) {
            return new ActivityRecipesSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipes_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTIONTAGSPICKER: {
          if ("layout/activity_section_tags_picker_0".equals(tag)) {
            return new ActivitySectionTagsPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_section_tags_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGSPICKER: {
          if ("layout/activity_tags_picker_0".equals(tag)) {
            return new ActivityTagsPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tags_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKLYINSIGHTS: {
          if ("layout/activity_weekly_insights_0".equals(tag)) {
            return new ActivityWeeklyInsightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weekly_insights is invalid. Received: " + tag);
        }
        // Builds DialogCreateFoodstuffMacronutrientsBindingImpl; the
        // view_create_foodstuff_macronutrients_item layout is bound by its own case at value 78.
        case  LAYOUT_DIALOGCREATEFOODSTUFFMACRONUTRIENTS: {
          if ("layout/dialog_create_foodstuff_macronutrients_0".equals(tag)) {
            return new DialogCreateFoodstuffMacronutrientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_foodstuff_macronutrients is invalid. Received: " + tag);
        }
        // Label 142; the next label is 145, and no case uses 143 or 144, which the table never
        // returns.
        case  LAYOUT_FRAGMENTCARDIOACTIVITYSEARCHRESULTS: {
          if ("layout/fragment_cardio_activity_search_results_0".equals(tag)) {
            return new FragmentCardioActivitySearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cardio_activity_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANFINISHEDWHATNOW: {
          if ("layout/fragment_plan_finished_what_now_0".equals(tag)) {
            return new FragmentPlanFinishedWhatNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_finished_what_now is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIAL: {
          if ("layout/fragment_social_0".equals(tag)) {
            return new FragmentSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICSPAGE: {
          if ("layout/fragment_statistics_page_0".equals(tag)) {
            return new FragmentStatisticsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics_page is invalid. Received: " + tag);
        }
        // Label 150 follows 148; no put stores 149, so no case is needed for it.
        case  LAYOUT_FRAGMENTSTRENGTHACTIVITYSEARCHRESULTS: {
          if ("layout/fragment_strength_activity_search_results_0".equals(tag)) {
            return new FragmentStrengthActivitySearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strength_activity_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPCOMINGGOAL: {
          if ("layout/fragment_upcoming_goal_0".equals(tag)) {
            return new FragmentUpcomingGoalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upcoming_goal is invalid. Received: " + tag);
        }
        // First later-run view_ case; the tag literal follows the same pattern as the first-run
        // cases.
        case  LAYOUT_VIEWEMPTYFILTEREDRECIPESINFO: {
          if ("layout/view_empty_filtered_recipes_info_0".equals(tag)) {
            return new ViewEmptyFilteredRecipesInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_filtered_recipes_info is invalid. Received: " + tag);
        }
        // Opens the ten logbook cases, 153 to 162, each accepting only its own full tag.
        case  LAYOUT_VIEWLOGBOOKACTIVITIES: {
          if ("layout/view_logbook_activities_0".equals(tag)) {
            return new ViewLogbookActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKEMPTYACTIVITIES: {
          if ("layout/view_logbook_empty_activities_0".equals(tag)) {
            return new ViewLogbookEmptyActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_empty_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKEMPTYMEAL: {
          if ("layout/view_logbook_empty_meal_0".equals(tag)) {
            return new ViewLogbookEmptyMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_empty_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKGOOGLEFITWIDGET: {
          if ("layout/view_logbook_google_fit_widget_0".equals(tag)) {
            return new ViewLogbookGoogleFitWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_google_fit_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKMEAL: {
          if ("layout/view_logbook_meal_0".equals(tag)) {
            return new ViewLogbookMealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKMEASUREMENTREMINDER: {
          if ("layout/view_logbook_measurement_reminder_0".equals(tag)) {
            return new ViewLogbookMeasurementReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_measurement_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKMOODRATING: {
          if ("layout/view_logbook_mood_rating_0".equals(tag)) {
            return new ViewLogbookMoodRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_mood_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKNOTE: {
          if ("layout/view_logbook_note_0".equals(tag)) {
            return new ViewLogbookNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_note is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKNUTRITIONKCAL: {
          if ("layout/view_logbook_nutrition_kcal_0".equals(tag)) {
            return new ViewLogbookNutritionKcalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_nutrition_kcal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGBOOKNUTRITIONMASS: {
          if ("layout/view_logbook_nutrition_mass_0".equals(tag)) {
            return new ViewLogbookNutritionMassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_logbook_nutrition_mass is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTAGSPICKEREMPTYSECTION: {
          if ("layout/view_tags_picker_empty_section_0".equals(tag)) {
            return new ViewTagsPickerEmptySectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tags_picker_empty_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTAGSPICKERSECTION: {
          if ("layout/view_tags_picker_section_0".equals(tag)) {
            return new ViewTagsPickerSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tags_picker_section is invalid. Received: " + tag);
        }
        // The five cases from 165 on are listed in value order, not name order; neither order
        // affects dispatch.
        case  LAYOUT_VIEWACTIVITYSEARCHRESULTITEM: {
          if ("layout/view_activity_search_result_item_0".equals(tag)) {
            return new ViewActivitySearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_search_result_item is invalid. Received: " + tag);
        }
        // Counterpart of the view_food_item case: a tag of "layout/view_food_item_0" fails here
        // and throws.
        case  LAYOUT_VIEWFOODITEMHOLDER: {
          if ("layout/view_food_item_holder_0".equals(tag)) {
            return new ViewFoodItemHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_food_item_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOODSEARCHRESULTHOLDER: {
          if ("layout/view_food_search_result_holder_0".equals(tag)) {
            return new ViewFoodSearchResultHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_food_search_result_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFASTINGDAYMENUSUGGESTIONSITEM: {
          if ("layout/view_fasting_day_menu_suggestions_item_0".equals(tag)) {
            return new ViewFastingDayMenuSuggestionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fasting_day_menu_suggestions_item is invalid. Received: " + tag);
        }
        // Last case. The switch has no default branch, so a value without a case would drop out of
        // the switch to the final return null.
        case  LAYOUT_VIEWARTICLEITEM: {
          if ("layout/view_article_item_0".equals(tag)) {
            return new ViewArticleItemBindingImpl(component, view);
          }
          // Like every throw in this switch, it leaves the tag-check failure to the caller; no
          // fallback binding is built.
          throw new IllegalArgumentException("The tag for view_article_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every local id from 1 to 164
    // has a case that either returns or throws, so a known layout never arrives here.
    return null;
  }

  /**
   * Variant for several root views at once. Only views[0] is read, and only for its tag; the
   * switch has no cases, so for every layout id this method either throws on an untagged first
   * view or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is only read when at least
    // one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view overload; an unknown id gives 0 and skips to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and type as the single-view overload, so callers see one error for an
        // untagged root in both paths.
        throw new RuntimeException("view must have a tag");
      }
      // No case labels: after the tag check, control leaves the switch and reaches the return
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for an unknown layout id and, since the switch is empty, also for a known id whose
    // first view is tagged.
    return null;
  }

  /**
   * Turns a root view's tag string into its layout resource id, the int both getDataBinder
   * overloads take. Unknown and null tags both give 0. Example: "layout/view_article_item_0" gives
   * R.layout.view_article_item, while "layout/view_article_item_1" gives 0 because only keys
   * ending in "_0" are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Besides answering 0 early, this check keeps InnerLayoutIdLookup unloaded: its static block
    // runs on the first read of sKeys, so a null tag never triggers building the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a key it does not hold; keys match by String.equals, so letter
    // case and the full "_0" suffix must agree.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when it is non-null, and its result type is int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into the variable's name through InnerBrLookup. Example: 5 gives
   * "viewModel"; 6 or -1 gives null, which is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and runs its static block; SparseArray.get returns
    // null for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers to consult alongside this one. Each call builds a new list holding a
   * new mapper; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class shares the simple name DataBinderMapperImpl with
    // this one, and an import of a type with the same simple name as a class declared in this file
    // would not compile.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class so it is built on first use: the class is
   * initialized, and its static block runs, when sKeys is first read, which only
   * convertBrIdToString does.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 fits the six puts exactly; the keys 0 to 5 have no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Key 0 maps to "_all", the only name here that starts with an underscore;
      // convertBrIdToString(0) returns it.
      sKeys.put(0, "_all");
      // Keys 1 to 5 follow their names in alphabetical order: item, parentActivityViewModel,
      // parentFragmentViewModel, sharedViewModel, viewModel.
      sKeys.put(1, "item");
      sKeys.put(2, "parentActivityViewModel");
      sKeys.put(3, "parentFragmentViewModel");
      sKeys.put(4, "sharedViewModel");
      // Highest key; any id above 5 is absent, and convertBrIdToString returns null for it.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table, loaded on the first getLayoutId call with a non-null tag. Each key
   * is the literal that the matching case in getDataBinder compares against, and each value is the
   * resource id keyed in INTERNAL_LAYOUT_ID_LOOKUP, so a tag resolved here leads to the case that
   * accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 164 and the default load factor of 0.75, HashMap rounds the table up to 256
     * buckets and only resizes after 192 entries. The 164 puts below therefore never trigger a
     * rehash. Example: adding one layout makes 165 entries, still under 192.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(164);

    static {
      // Key pattern: "layout/" + layout name + "_0". The value is the resource id, not the local
      // id; getDataBinder performs that second translation.
      sKeys.put("layout/activity_achievement_flow_0", se.ixdazo.viktklubb.R.layout.activity_achievement_flow);
      // A second put with a key already present would replace the stored id; all 166 keys here are
      // distinct strings.
      sKeys.put("layout/activity_activity_search_0", se.ixdazo.viktklubb.R.layout.activity_activity_search);
      sKeys.put("layout/activity_activity_summary_0", se.ixdazo.viktklubb.R.layout.activity_activity_summary);
      sKeys.put("layout/activity_article_0", se.ixdazo.viktklubb.R.layout.activity_article);
      sKeys.put("layout/activity_change_goal_pace_0", se.ixdazo.viktklubb.R.layout.activity_change_goal_pace);
      sKeys.put("layout/activity_change_kcal_restricted_days_0", se.ixdazo.viktklubb.R.layout.activity_change_kcal_restricted_days);
      sKeys.put("layout/activity_commonly_logged_0", se.ixdazo.viktklubb.R.layout.activity_commonly_logged);
      sKeys.put("layout/activity_copy_meal_0", se.ixdazo.viktklubb.R.layout.activity_copy_meal);
      sKeys.put("layout/activity_external_activity_0", se.ixdazo.viktklubb.R.layout.activity_external_activity);
      sKeys.put("layout/activity_favourites_0", se.ixdazo.viktklubb.R.layout.activity_favourites);
      sKeys.put("layout/activity_food_search_0", se.ixdazo.viktklubb.R.layout.activity_food_search);
      sKeys.put("layout/activity_health_consent_0", se.ixdazo.viktklubb.R.layout.activity_health_consent);
      sKeys.put("layout/activity_log_waist_0", se.ixdazo.viktklubb.R.layout.activity_log_waist);
      sKeys.put("layout/activity_log_weight_0", se.ixdazo.viktklubb.R.layout.activity_log_weight);
      sKeys.put("layout/activity_logging_hq_0", se.ixdazo.viktklubb.R.layout.activity_logging_hq);
      sKeys.put("layout/activity_manual_training_session_0", se.ixdazo.viktklubb.R.layout.activity_manual_training_session);
      sKeys.put("layout/activity_meal_summary_0", se.ixdazo.viktklubb.R.layout.activity_meal_summary);
      sKeys.put("layout/activity_recipe_0", se.ixdazo.viktklubb.R.layout.activity_recipe);
      sKeys.put("layout/activity_recipe_creator_0", se.ixdazo.viktklubb.R.layout.activity_recipe_creator);
      sKeys.put("layout/activity_recipe_creator_ingredients_0", se.ixdazo.viktklubb.R.layout.activity_recipe_creator_ingredients);
      sKeys.put("layout/activity_recipe_creator_instructions_0", se.ixdazo.viktklubb.R.layout.activity_recipe_creator_instructions);
      sKeys.put("layout/activity_report_foodstuff_0", se.ixdazo.viktklubb.R.layout.activity_report_foodstuff);
      sKeys.put("layout/activity_shopping_list_0", se.ixdazo.viktklubb.R.layout.activity_shopping_list);
      sKeys.put("layout/activity_start_waist_change_0", se.ixdazo.viktklubb.R.layout.activity_start_waist_change);
      sKeys.put("layout/activity_start_weight_change_0", se.ixdazo.viktklubb.R.layout.activity_start_weight_change);
      sKeys.put("layout/activity_start_weight_plan_0", se.ixdazo.viktklubb.R.layout.activity_start_weight_plan);
      sKeys.put("layout/activity_text_editor_0", se.ixdazo.viktklubb.R.layout.activity_text_editor);
      sKeys.put("layout/activity_user_food_0", se.ixdazo.viktklubb.R.layout.activity_user_food);
      // Dialog tags follow the same "layout/" + name + "_0" pattern as the others; the map does
      // not tell layout kinds apart.
      sKeys.put("layout/dialog_rating_0", se.ixdazo.viktklubb.R.layout.dialog_rating);
      sKeys.put("layout/fragment_acceptable_weight_delta_0", se.ixdazo.viktklubb.R.layout.fragment_acceptable_weight_delta);
      sKeys.put("layout/fragment_birthday_0", se.ixdazo.viktklubb.R.layout.fragment_birthday);
      sKeys.put("layout/fragment_calendar_bar_0", se.ixdazo.viktklubb.R.layout.fragment_calendar_bar);
      sKeys.put("layout/fragment_commonly_logged_activities_0", se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_activities);
      sKeys.put("layout/fragment_commonly_logged_food_0", se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_food);
      sKeys.put("layout/fragment_commonly_logged_foodstuffs_0", se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_foodstuffs);
      sKeys.put("layout/fragment_commonly_logged_recipes_0", se.ixdazo.viktklubb.R.layout.fragment_commonly_logged_recipes);
      sKeys.put("layout/fragment_diet_type_0", se.ixdazo.viktklubb.R.layout.fragment_diet_type);
      sKeys.put("layout/fragment_favorite_recipes_0", se.ixdazo.viktklubb.R.layout.fragment_favorite_recipes);
      sKeys.put("layout/fragment_favourite_foodstuffs_0", se.ixdazo.viktklubb.R.layout.fragment_favourite_foodstuffs);
      // Differs from "layout/fragment_favorite_recipes_0" only in spelling; HashMap compares whole
      // strings, so each tag finds only its own layout.
      sKeys.put("layout/fragment_favourite_recipes_0", se.ixdazo.viktklubb.R.layout.fragment_favourite_recipes);
      sKeys.put("layout/fragment_featured_recipes_0", se.ixdazo.viktklubb.R.layout.fragment_featured_recipes);
      sKeys.put("layout/fragment_final_goal_overview_0", se.ixdazo.viktklubb.R.layout.fragment_final_goal_overview);
      sKeys.put("layout/fragment_first_goal_overview_0", se.ixdazo.viktklubb.R.layout.fragment_first_goal_overview);
      sKeys.put("layout/fragment_gender_0", se.ixdazo.viktklubb.R.layout.fragment_gender);
      sKeys.put("layout/fragment_getting_started_0", se.ixdazo.viktklubb.R.layout.fragment_getting_started);
      sKeys.put("layout/fragment_goal_pace_0", se.ixdazo.viktklubb.R.layout.fragment_goal_pace);
      sKeys.put("layout/fragment_goal_weight_0", se.ixdazo.viktklubb.R.layout.fragment_goal_weight);
      sKeys.put("layout/fragment_health_consent_0", se.ixdazo.viktklubb.R.layout.fragment_health_consent);
      sKeys.put("layout/fragment_health_consent_are_you_sure_0", se.ixdazo.viktklubb.R.layout.fragment_health_consent_are_you_sure);
      sKeys.put("layout/fragment_health_consent_goodbye_0", se.ixdazo.viktklubb.R.layout.fragment_health_consent_goodbye);
      sKeys.put("layout/fragment_height_0", se.ixdazo.viktklubb.R.layout.fragment_height);
      sKeys.put("layout/fragment_kcal_restricted_days_0", se.ixdazo.viktklubb.R.layout.fragment_kcal_restricted_days);
      sKeys.put("layout/fragment_keep_weight_pace_0", se.ixdazo.viktklubb.R.layout.fragment_keep_weight_pace);
      // "layout/fragment_logbook_0" is a prefix of the next key apart from its suffix, but lookups
      // match whole strings, so each resolves separately.
      sKeys.put("layout/fragment_logbook_0", se.ixdazo.viktklubb.R.layout.fragment_logbook);
      sKeys.put("layout/fragment_logbook_kcal_track_0", se.ixdazo.viktklubb.R.layout.fragment_logbook_kcal_track);
      sKeys.put("layout/fragment_recipe_search_results_0", se.ixdazo.viktklubb.R.layout.fragment_recipe_search_results);
      sKeys.put("layout/fragment_recipes_user_recipes_0", se.ixdazo.viktklubb.R.layout.fragment_recipes_user_recipes);
      sKeys.put("layout/fragment_report_foodstuff_confirmation_0", se.ixdazo.viktklubb.R.layout.fragment_report_foodstuff_confirmation);
      sKeys.put("layout/fragment_report_foodstuff_form_0", se.ixdazo.viktklubb.R.layout.fragment_report_foodstuff_form);
      sKeys.put("layout/fragment_user_foodstuffs_0", se.ixdazo.viktklubb.R.layout.fragment_user_foodstuffs);
      sKeys.put("layout/fragment_user_recipes_0", se.ixdazo.viktklubb.R.layout.fragment_user_recipes);
      // Resolves to R.layout.fragment_waist; the waist and weight layouts keep distinct resource
      // ids all the way through to their cases.
      sKeys.put("layout/fragment_waist_0", se.ixdazo.viktklubb.R.layout.fragment_waist);
      sKeys.put("layout/fragment_weight_0", se.ixdazo.viktklubb.R.layout.fragment_weight);
      sKeys.put("layout/fragment_weight_plan_review_0", se.ixdazo.viktklubb.R.layout.fragment_weight_plan_review);
      sKeys.put("layout/fragment_weight_plan_type_0", se.ixdazo.viktklubb.R.layout.fragment_weight_plan_type);
      // Resolves like any other tag despite the name lacking the usual prefixes.
      sKeys.put("layout/no_results_label_item_0", se.ixdazo.viktklubb.R.layout.no_results_label_item);
      sKeys.put("layout/view_activity_item_0", se.ixdazo.viktklubb.R.layout.view_activity_item);
      sKeys.put("layout/view_add_custom_shopping_item_0", se.ixdazo.viktklubb.R.layout.view_add_custom_shopping_item);
      sKeys.put("layout/view_arrow_button_item_0", se.ixdazo.viktklubb.R.layout.view_arrow_button_item);
      sKeys.put("layout/view_articles_section_item_0", se.ixdazo.viktklubb.R.layout.view_articles_section_item);
      sKeys.put("layout/view_checkable_food_item_0", se.ixdazo.viktklubb.R.layout.view_checkable_food_item);
      sKeys.put("layout/view_checkbox_item_0", se.ixdazo.viktklubb.R.layout.view_checkbox_item);
      sKeys.put("layout/view_clickable_recipe_tag_0", se.ixdazo.viktklubb.R.layout.view_clickable_recipe_tag);
      sKeys.put("layout/view_compact_activity_item_0", se.ixdazo.viktklubb.R.layout.view_compact_activity_item);
      sKeys.put("layout/view_compose_view_holder_0", se.ixdazo.viktklubb.R.layout.view_compose_view_holder);
      sKeys.put("layout/view_create_foodstuff_grams_per_milliliter_0", se.ixdazo.viktklubb.R.layout.view_create_foodstuff_grams_per_milliliter);
      sKeys.put("layout/view_create_foodstuff_grams_per_unit_0", se.ixdazo.viktklubb.R.layout.view_create_foodstuff_grams_per_unit);
      sKeys.put("layout/view_create_foodstuff_macronutrients_item_0", se.ixdazo.viktklubb.R.layout.view_create_foodstuff_macronutrients_item);
      sKeys.put("layout/view_deletable_recipe_filter_0", se.ixdazo.viktklubb.R.layout.view_deletable_recipe_filter);
      sKeys.put("layout/view_deletable_recipe_tag_0", se.ixdazo.viktklubb.R.layout.view_deletable_recipe_tag);
      sKeys.put("layout/view_divider_item_0", se.ixdazo.viktklubb.R.layout.view_divider_item);
      sKeys.put("layout/view_empty_space_item_0", se.ixdazo.viktklubb.R.layout.view_empty_space_item);
      sKeys.put("layout/view_energy_distribution_kcal_section_item_0", se.ixdazo.viktklubb.R.layout.view_energy_distribution_kcal_section_item);
      sKeys.put("layout/view_error_item_0", se.ixdazo.viktklubb.R.layout.view_error_item);
      sKeys.put("layout/view_featured_recipe_0", se.ixdazo.viktklubb.R.layout.view_featured_recipe);
      // view_food_item and view_food_item_holder have separate keys and resource ids.
      sKeys.put("layout/view_food_item_0", se.ixdazo.viktklubb.R.layout.view_food_item);
      sKeys.put("layout/view_food_search_result_item_0", se.ixdazo.viktklubb.R.layout.view_food_search_result_item);
      // The digit is part of the key, so "layout/view_headline3_item_0" and
      // "layout/view_headline4_item_0" resolve to different layouts.
      sKeys.put("layout/view_headline3_item_0", se.ixdazo.viktklubb.R.layout.view_headline3_item);
      sKeys.put("layout/view_headline4_item_0", se.ixdazo.viktklubb.R.layout.view_headline4_item);
      sKeys.put("layout/view_headline5_item_0", se.ixdazo.viktklubb.R.layout.view_headline5_item);
      sKeys.put("layout/view_holder_empty_view_item_0", se.ixdazo.viktklubb.R.layout.view_holder_empty_view_item);
      sKeys.put("layout/view_holder_square_button_0", se.ixdazo.viktklubb.R.layout.view_holder_square_button);
      sKeys.put("layout/view_indeterminate_checkbox_item_0", se.ixdazo.viktklubb.R.layout.view_indeterminate_checkbox_item);
      sKeys.put("layout/view_infobox_item_0", se.ixdazo.viktklubb.R.layout.view_infobox_item);
      sKeys.put("layout/view_ingredient_item_0", se.ixdazo.viktklubb.R.layout.view_ingredient_item);
      sKeys.put("layout/view_ingredients_table_header_item_0", se.ixdazo.viktklubb.R.layout.view_ingredients_table_header_item);
      sKeys.put("layout/view_ingredients_table_item_0", se.ixdazo.viktklubb.R.layout.view_ingredients_table_item);
      sKeys.put("layout/view_ingredients_table_overall_kcal_item_0", se.ixdazo.viktklubb.R.layout.view_ingredients_table_overall_kcal_item);
      sKeys.put("layout/view_kcal_restricted_weekday_0", se.ixdazo.viktklubb.R.layout.view_kcal_restricted_weekday);
      sKeys.put("layout/view_label_badge_0", se.ixdazo.viktklubb.R.layout.view_label_badge);
      sKeys.put("layout/view_labeled_button_item_0", se.ixdazo.viktklubb.R.layout.view_labeled_button_item);
      sKeys.put("layout/view_labeled_dropdown_item_0", se.ixdazo.viktklubb.R.layout.view_labeled_dropdown_item);
      sKeys.put("layout/view_labeled_text_field_item_0", se.ixdazo.viktklubb.R.layout.view_labeled_text_field_item);
      sKeys.put("layout/view_latest_search_result_item_0", se.ixdazo.viktklubb.R.layout.view_latest_search_result_item);
      sKeys.put("layout/view_meal_macronutrients_0", se.ixdazo.viktklubb.R.layout.view_meal_macronutrients);
      sKeys.put("layout/view_navigation_button_0", se.ixdazo.viktklubb.R.layout.view_navigation_button);
      sKeys.put("layout/view_primary_button_item_0", se.ixdazo.viktklubb.R.layout.view_primary_button_item);
      sKeys.put("layout/view_progress_item_0", se.ixdazo.viktklubb.R.layout.view_progress_item);
      sKeys.put("layout/view_recipe_cooking_time_and_rating_item_0", se.ixdazo.viktklubb.R.layout.view_recipe_cooking_time_and_rating_item);
      sKeys.put("layout/view_recipe_creator_empty_section_0", se.ixdazo.viktklubb.R.layout.view_recipe_creator_empty_section);
      sKeys.put("layout/view_recipe_creator_ingredients_section_0", se.ixdazo.viktklubb.R.layout.view_recipe_creator_ingredients_section);
      sKeys.put("layout/view_recipe_creator_instructions_item_0", se.ixdazo.viktklubb.R.layout.view_recipe_creator_instructions_item);
      sKeys.put("layout/view_recipe_creator_instructions_section_0", se.ixdazo.viktklubb.R.layout.view_recipe_creator_instructions_section);
      sKeys.put("layout/view_recipe_creator_tags_section_0", se.ixdazo.viktklubb.R.layout.view_recipe_creator_tags_section);
      sKeys.put("layout/view_recipe_ingredients_overall_kcal_item_0", se.ixdazo.viktklubb.R.layout.view_recipe_ingredients_overall_kcal_item);
      sKeys.put("layout/view_recipe_ingredients_section_item_0", se.ixdazo.viktklubb.R.layout.view_recipe_ingredients_section_item);
      sKeys.put("layout/view_recipe_instructions_section_0", se.ixdazo.viktklubb.R.layout.view_recipe_instructions_section);
      sKeys.put("layout/view_recipe_instructions_step_item_0", se.ixdazo.viktklubb.R.layout.view_recipe_instructions_step_item);
      sKeys.put("layout/view_recipe_name_section_0", se.ixdazo.viktklubb.R.layout.view_recipe_name_section);
      sKeys.put("layout/view_recipe_related_recipes_section_0", se.ixdazo.viktklubb.R.layout.view_recipe_related_recipes_section);
      sKeys.put("layout/view_recipe_search_result_item_0", se.ixdazo.viktklubb.R.layout.view_recipe_search_result_item);
      sKeys.put("layout/view_recipe_tags_item_0", se.ixdazo.viktklubb.R.layout.view_recipe_tags_item);
      sKeys.put("layout/view_secondary_button_0", se.ixdazo.viktklubb.R.layout.view_secondary_button);
      sKeys.put("layout/view_section_item_0", se.ixdazo.viktklubb.R.layout.view_section_item);
      sKeys.put("layout/view_shopping_list_header_0", se.ixdazo.viktklubb.R.layout.view_shopping_list_header);
      sKeys.put("layout/view_shopping_list_item_0", se.ixdazo.viktklubb.R.layout.view_shopping_list_item);
      sKeys.put("layout/view_text2_item_0", se.ixdazo.viktklubb.R.layout.view_text2_item);
      sKeys.put("layout/view_underlined_section_h4_0", se.ixdazo.viktklubb.R.layout.view_underlined_section_h4);
      // Last tag of the first run of layouts.
      sKeys.put("layout/view_underlined_section_h5_0", se.ixdazo.viktklubb.R.layout.view_underlined_section_h5);
      // Keys for the later layouts follow; the order of insertion does not affect HashMap lookups.
      sKeys.put("layout/activity_articles_section_0", se.ixdazo.viktklubb.R.layout.activity_articles_section);
      sKeys.put("layout/activity_barcode_connection_search_0", se.ixdazo.viktklubb.R.layout.activity_barcode_connection_search);
      sKeys.put("layout/activity_filters_picker_0", se.ixdazo.viktklubb.R.layout.activity_filters_picker);
      sKeys.put("layout/activity_heimdall_0", se.ixdazo.viktklubb.R.layout.activity_heimdall);
      sKeys.put("layout/activity_log_training_session_0", se.ixdazo.viktklubb.R.layout.activity_log_training_session);
      sKeys.put("layout/activity_planned_menu_0", se.ixdazo.viktklubb.R.layout.activity_planned_menu);
      sKeys.put("layout/activity_recipe_creator_ingredient_search_0", se.ixdazo.viktklubb.R.layout.activity_recipe_creator_ingredient_search);
      sKeys.put("layout/activity_recipes_search_0", se.ixdazo.viktklubb.R.layout.activity_recipes_search);
      sKeys.put("layout/activity_section_tags_picker_0", se.ixdazo.viktklubb.R.layout.activity_section_tags_picker);
      sKeys.put("layout/activity_tags_picker_0", se.ixdazo.viktklubb.R.layout.activity_tags_picker);
      sKeys.put("layout/activity_weekly_insights_0", se.ixdazo.viktklubb.R.layout.activity_weekly_insights);
      // Resolves to the dialog layout whose case in getDataBinder sits at value 141.
      sKeys.put("layout/dialog_create_foodstuff_macronutrients_0", se.ixdazo.viktklubb.R.layout.dialog_create_foodstuff_macronutrients);
      sKeys.put("layout/fragment_cardio_activity_search_results_0", se.ixdazo.viktklubb.R.layout.fragment_cardio_activity_search_results);
      // Resolves to the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to 145.
      sKeys.put("layout/fragment_plan_finished_what_now_0", se.ixdazo.viktklubb.R.layout.fragment_plan_finished_what_now);
      sKeys.put("layout/fragment_profile_0", se.ixdazo.viktklubb.R.layout.fragment_profile);
      sKeys.put("layout/fragment_social_0", se.ixdazo.viktklubb.R.layout.fragment_social);
      sKeys.put("layout/fragment_statistics_page_0", se.ixdazo.viktklubb.R.layout.fragment_statistics_page);
      sKeys.put("layout/fragment_strength_activity_search_results_0", se.ixdazo.viktklubb.R.layout.fragment_strength_activity_search_results);
      sKeys.put("layout/fragment_upcoming_goal_0", se.ixdazo.viktklubb.R.layout.fragment_upcoming_goal);
      sKeys.put("layout/view_empty_filtered_recipes_info_0", se.ixdazo.viktklubb.R.layout.view_empty_filtered_recipes_info);
      sKeys.put("layout/view_logbook_activities_0", se.ixdazo.viktklubb.R.layout.view_logbook_activities);
      sKeys.put("layout/view_logbook_empty_activities_0", se.ixdazo.viktklubb.R.layout.view_logbook_empty_activities);
      sKeys.put("layout/view_logbook_empty_meal_0", se.ixdazo.viktklubb.R.layout.view_logbook_empty_meal);
      sKeys.put("layout/view_logbook_google_fit_widget_0", se.ixdazo.viktklubb.R.layout.view_logbook_google_fit_widget);
      sKeys.put("layout/view_logbook_meal_0", se.ixdazo.viktklubb.R.layout.view_logbook_meal);
      sKeys.put("layout/view_logbook_measurement_reminder_0", se.ixdazo.viktklubb.R.layout.view_logbook_measurement_reminder);
      sKeys.put("layout/view_logbook_mood_rating_0", se.ixdazo.viktklubb.R.layout.view_logbook_mood_rating);
      sKeys.put("layout/view_logbook_note_0", se.ixdazo.viktklubb.R.layout.view_logbook_note);
      sKeys.put("layout/view_logbook_nutrition_kcal_0", se.ixdazo.viktklubb.R.layout.view_logbook_nutrition_kcal);
      sKeys.put("layout/view_logbook_nutrition_mass_0", se.ixdazo.viktklubb.R.layout.view_logbook_nutrition_mass);
      sKeys.put("layout/view_tags_picker_empty_section_0", se.ixdazo.viktklubb.R.layout.view_tags_picker_empty_section);
      sKeys.put("layout/view_tags_picker_section_0", se.ixdazo.viktklubb.R.layout.view_tags_picker_section);
      // The last five keys follow the declaration order of their constants, not name order; a
      // HashMap does not depend on either.
      sKeys.put("layout/view_activity_search_result_item_0", se.ixdazo.viktklubb.R.layout.view_activity_search_result_item);
      // Resolves to R.layout.view_food_item_holder, which getDataBinder maps to 166.
      sKeys.put("layout/view_food_item_holder_0", se.ixdazo.viktklubb.R.layout.view_food_item_holder);
      sKeys.put("layout/view_food_search_result_holder_0", se.ixdazo.viktklubb.R.layout.view_food_search_result_holder);
      sKeys.put("layout/view_fasting_day_menu_suggestions_item_0", se.ixdazo.viktklubb.R.layout.view_fasting_day_menu_suggestions_item);
      // This is the 166th put, still under the resize threshold of 192. Worked mismatch: if this
      // key became "layout/view_article_item_1" while the case literal stayed "_0", getLayoutId
      // would resolve the new tag, but getDataBinder would throw IllegalArgumentException for the
      // view.
      sKeys.put("layout/view_article_item_0", se.ixdazo.viktklubb.R.layout.view_article_item);
    }
  }
}
