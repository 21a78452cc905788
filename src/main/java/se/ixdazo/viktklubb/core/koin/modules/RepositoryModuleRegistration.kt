/*
 * Wires repository, provider and formatter types into a Koin module. The object is itself a
 * function of Module, so the code that builds a module applies it, and invoke then binds each
 * interface type to a creator. It first binds the types that share one cached instance, then the
 * types rebuilt on every request. Each creator is a file-private top-level value declared below
 * the object. Some are lambdas that forward the resolving Scope and the call's ParametersHolder to
 * a call such as UnitFormatterDefinition(this, it), while others point straight at an existing
 * definition value. Nothing is instantiated during registration: Koin runs a creator only when its
 * type is first resolved (singletons) or on every resolution (factories).
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import se.ixdazo.viktklubb.core.repository.BodyMeasurementRepository
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.repository.DiaryRepository
import se.ixdazo.viktklubb.core.repository.FoodRepository
import se.ixdazo.viktklubb.core.repository.GraphRepository
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.core.repository.ImagesManager
import se.ixdazo.viktklubb.core.repository.InsightsRepository
import se.ixdazo.viktklubb.core.repository.LocalStorageProvider
import se.ixdazo.viktklubb.core.repository.MediaRepository
import se.ixdazo.viktklubb.core.repository.SearchRepository
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressRepository
import se.ixdazo.viktklubb.features.appupdate.AppUpDateRepository
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.challenges.ChallengesRepository
import se.ixdazo.viktklubb.features.challenges.stories.StoryRepository
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorRepository
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsRepository
import se.ixdazo.viktklubb.features.deeplink.DeepLinksRepository
import se.ixdazo.viktklubb.features.developerpreview.DeveloperPreviewRepository
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository
import se.ixdazo.viktklubb.features.googlefit.GoogleFitRepository
import se.ixdazo.viktklubb.features.healthconsent.ConsentRepository
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysRepository
import se.ixdazo.viktklubb.features.leatestsearches.LatestSearchesRepository
import se.ixdazo.viktklubb.features.logbook.LogbookRepository
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryRepository
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryRepository
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffRepository
import se.ixdazo.viktklubb.features.notes.NotesRepository
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffRepository
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeRepository
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedRepository
import se.ixdazo.viktklubb.features.search.favourites.FavouritesRepository
import se.ixdazo.viktklubb.features.search.food.FoodSearchRepository
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchRepository
import se.ixdazo.viktklubb.features.search.useritems.UserFoodRepository
import se.ixdazo.viktklubb.features.settings.SettingsRepository
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListRepository
import se.ixdazo.viktklubb.features.shortcuts.ShortcutsRepository
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository
import se.ixdazo.viktklubb.features.tcf.PrivacyConsentsRepository
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsRepository
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsRepository
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsRepository
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsRepository
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionRepository
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsRepository
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodRepository
import se.ixdazo.viktklubb.features.user.insights.you.YouRepository
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsRepository
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRepository
import se.ixdazo.viktklubb.utils.UnitFormatter

/**
 * Because it is a (Module) -> Unit, the object can be passed wherever a module configuration
 * function is expected, or called directly as RepositoryModuleRegistration(module). Each call adds
 * the full set of bindings to the module it is given.
 */
internal object RepositoryModuleRegistration : (Module) -> Unit {
    /**
     * Registration order does not fix creation order. Koin finds bindings by type only when
     * something is resolved, so a creator may ask for a type registered further down, for example
     * a singleton here getting a factory-bound repository from below while it is first built.
     */
    override fun invoke(module: Module) {
        // Singletons in the root scope
        module.single<UnitFormatter>(definition = unitFormatterCreator)
        // The explicit type argument is the lookup key. get<UnitsProvider>() finds this binding,
        // but asking for a concrete implementing class would not find it unless that class were
        // bound as well.
        module.single<UnitsProvider>(definition = unitsProviderCreator)
        module.single<UtilsRepository>(definition = utilsRepositoryCreator)
        module.single<ContextResourcesProvider>(definition = contextResourcesProviderCreator)
        module.single<LocalStorageProvider>(definition = localStorageProviderCreator)
        module.single<ExceptionsProvider>(definition = exceptionsProviderCreator)
        // A single is created lazily on its first resolution and then cached. Two
        // get<ShareProgressRepository>() calls return the same object, so any state it holds is
        // shared by every consumer for the life of the Koin container.
        module.single<ShareProgressRepository>(definition = shareProgressRepositoryCreator)
        module.single<MediaRepository>(definition = mediaRepositoryCreator)
        module.single<ChallengesRepository>(definition = challengesRepositoryCreator)
        module.single<LatestSearchesRepository>(definition = latestSearchesRepositoryCreator)
        module.single<GratificationResolver>(definition = gratificationResolverCreator)
        module.single<PrivacyConsentsRepository>(definition = privacyConsentsRepositoryCreator)
        module.single<AppUpDateRepository>(definition = appUpDateRepositoryCreator)
        module.single<ReportRecipeRepository>(definition = reportRecipeRepositoryCreator)
        module.single<NutritionRepository>(definition = nutritionRepositoryCreator)

        // Factories in the root scope
        module.factory<GoogleFitRepository>(definition = googleFitRepositoryCreator)
        // A factory runs its creator on every resolution. Two injections of SettingsRepository
        // yield two distinct instances, so no state is shared between callers through this binding
        // itself.
        module.factory<SettingsRepository>(definition = settingsRepositoryCreator)
        module.factory<ArticlesRepository>(definition = articlesRepositoryCreator)
        module.factory<ShoppingListRepository>(definition = shoppingListRepositoryCreator)
        module.factory<LogbookRepository>(definition = logbookRepositoryCreator)
        module.factory<MealSummaryRepository>(definition = mealSummaryRepositoryCreator)
        module.factory<ActivitySummaryRepository>(definition = activitySummaryRepositoryCreator)
        module.factory<ShortcutsRepository>(definition = shortcutsRepositoryCreator)
        module.factory<StartWeightPlanRepository>(definition = startWeightPlanRepositoryCreator)
        module.factory<GoalPaceRepository>(definition = goalPaceRepositoryCreator)
        module.factory<KcalRestrictedDaysRepository>(definition = kcalRestrictedDaysRepositoryCreator)
        module.factory<CommonlyLoggedRepository>(definition = commonlyLoggedRepositoryCreator)
        module.factory<DeepLinksRepository>(definition = deepLinksRepositoryCreator)
        module.factory<FoodSearchRepository>(definition = foodSearchRepositoryCreator)
        module.factory<UserFoodRepository>(definition = userFoodRepositoryCreator)
        module.factory<FavouritesRepository>(definition = favouritesRepositoryCreator)
        module.factory<RecipeCreatorRepository>(definition = recipeCreatorRepositoryCreator)
        module.factory<ConsentRepository>(definition = consentRepositoryCreator)
        module.factory<ReportFoodstuffRepository>(definition = reportFoodstuffRepositoryCreator)
        module.factory<PartialGoalsRepository>(definition = partialGoalsRepositoryCreator)
        module.factory<BodyMeasurementRepository>(definition = bodyMeasurementRepositoryCreator)
        // If a singleton above resolves one of these factory types while it is being built, it
        // keeps that one instance for its whole life rather than getting a fresh one per use.
        // Moving a type between the single and factory groups therefore changes how state is
        // shared, not just when objects are made.
        module.factory<FoodRepository>(definition = foodRepositoryCreator)
        module.factory<DiaryRepository>(definition = diaryRepositoryCreator)
        module.factory<SearchRepository>(definition = searchRepositoryCreator)
        module.factory<InsightsRepository>(definition = insightsRepositoryCreator)
        module.factory<UserRepository>(definition = userRepositoryCreator)
        module.factory<ImagesManager>(definition = imagesManagerCreator)
        module.factory<WeeklyMenuRepository>(definition = weeklyMenuRepositoryCreator)
        module.factory<ExperimentsRepository>(definition = experimentsRepositoryCreator)
        module.factory<RecipesSearchRepository>(definition = recipesSearchRepositoryCreator)
        module.factory<FoodstuffRepository>(definition = foodstuffRepositoryCreator)
        module.factory<GraphRepository>(definition = graphRepositoryCreator)
        module.factory<StoryRepository>(definition = storyRepositoryCreator)
        module.factory<DeveloperPreviewRepository>(definition = developerPreviewRepositoryCreator)
        module.factory<IngredientsRepository>(definition = ingredientsRepositoryCreator)
        module.factory<YouRepository>(definition = youRepositoryCreator)
        module.factory<LoggedFoodInsightsRepository>(definition = loggedFoodInsightsRepositoryCreator)
        module.factory<LoggedActivityInsightsRepository>(definition = loggedActivityInsightsRepositoryCreator)
        module.factory<BodyMeasurementsInsightsRepository>(definition = bodyMeasurementsInsightsRepositoryCreator)
        module.factory<TopLoggedFoodRepository>(definition = topLoggedFoodRepositoryCreator)
        module.factory<StepsInsightsRepository>(definition = stepsInsightsRepositoryCreator)
        module.factory<NutritionInsigtsRepository>(definition = nutritionInsigtsRepositoryCreator)
        module.factory<NotesRepository>(definition = notesRepositoryCreator)
    }
}

// The definitions registered above.
private val unitFormatterCreator: Definition<UnitFormatter> = { UnitFormatterDefinition(this, it) }
/**
 * The Definition<T> annotation makes the lambda an extension on Scope. Inside it, this is the
 * Scope doing the resolution, so the callee can resolve its own dependencies from it. The implicit
 * it is the ParametersHolder carrying any parametersOf(...) values the caller supplied, and it is
 * empty when the caller passed none.
 */
private val unitsProviderCreator: Definition<UnitsProvider> = { UnitsProviderDefinition(this, it) }
/**
 * With no type annotation, the type of RepositoryModuleGet13 is inferred. The
 * single<UtilsRepository> call above compiles only if that type fits Definition<UtilsRepository>,
 * so changing the value's type can break that registration line.
 */
private val utilsRepositoryCreator = RepositoryModuleGet13
/**
 * As top-level properties of one file, these values are all initialized in declaration order
 * before any of them is first read. invoke reads them, so every creator is already set when a
 * module.single or module.factory call receives it.
 */
private val contextResourcesProviderCreator = ContextResourcesProviderDefinition
private val localStorageProviderCreator = LocalStorageProviderDefinition
private val exceptionsProviderCreator = ExceptionsProviderDefinition
private val shareProgressRepositoryCreator = ShareProgressRepositoryDefinition
private val mediaRepositoryCreator = MediaRepositoryDefinition
private val challengesRepositoryCreator = ChallengesRepositoryDefinition
/**
 * Wrapping the call in a lambda defers it. LatestSearchesRepositoryDefinition(this, it) runs only
 * when Koin resolves LatestSearchesRepository, not when this property is initialized, and because
 * the type is a single it runs at most once per container.
 */
private val latestSearchesRepositoryCreator: Definition<LatestSearchesRepository> = { LatestSearchesRepositoryDefinition(this, it) }
private val gratificationResolverCreator: Definition<GratificationResolver> = { GratificationResolverDefinition(this, it) }
private val privacyConsentsRepositoryCreator: Definition<PrivacyConsentsRepository> = { PrivacyConsentsRepositoryDefinition(this, it) }
private val appUpDateRepositoryCreator: Definition<AppUpDateRepository> = { AppUpDateRepositoryDefinition(this, it) }
private val reportRecipeRepositoryCreator: Definition<ReportRecipeRepository> = { ReportRecipeRepositoryDefinition(this, it) }
private val nutritionRepositoryCreator: Definition<NutritionRepository> = { NutritionRepositoryDefinition(this, it) }
/**
 * Although this lambda has the same shape as the singleton creators above, it feeds a factory
 * registration. GoogleFitRepositoryDefinition(this, it) therefore runs again on every
 * get<GoogleFitRepository>(), with that call's own parameters.
 */
private val googleFitRepositoryCreator: Definition<GoogleFitRepository> = { GoogleFitRepositoryDefinition(this, it) }
private val settingsRepositoryCreator: Definition<SettingsRepository> = { SettingsRepositoryDefinition(this, it) }
private val articlesRepositoryCreator: Definition<ArticlesRepository> = { ArticlesRepositoryDefinition(this, it) }
private val shoppingListRepositoryCreator: Definition<ShoppingListRepository> = { ShoppingListRepositoryDefinition(this, it) }
private val logbookRepositoryCreator: Definition<LogbookRepository> = { LogbookRepositoryDefinition(this, it) }
private val mealSummaryRepositoryCreator: Definition<MealSummaryRepository> = { MealSummaryRepositoryDefinition(this, it) }
/**
 * The numbered values from here through bodyMeasurementRepositoryCreator are used as they stand.
 * The only constraint this file puts on each one is that it fits Definition<T> for the type of the
 * factory call that receives it.
 */
private val activitySummaryRepositoryCreator = RepositoryModuleGet122
private val shortcutsRepositoryCreator = RepositoryModuleGet123
private val startWeightPlanRepositoryCreator = RepositoryModuleGet124
private val goalPaceRepositoryCreator = RepositoryModuleGet125
private val kcalRestrictedDaysRepositoryCreator = RepositoryModuleGet126
private val commonlyLoggedRepositoryCreator = RepositoryModuleGet127
private val deepLinksRepositoryCreator = RepositoryModuleGet128
private val foodSearchRepositoryCreator = RepositoryModuleGet129
private val userFoodRepositoryCreator = RepositoryModuleGet130
private val favouritesRepositoryCreator = RepositoryModuleGet131
private val recipeCreatorRepositoryCreator = RepositoryModuleGet132
private val consentRepositoryCreator = RepositoryModuleGet133
private val reportFoodstuffRepositoryCreator = RepositoryModuleGet134
private val partialGoalsRepositoryCreator = RepositoryModuleGet135
private val bodyMeasurementRepositoryCreator = RepositoryModuleGet136
/**
 * These creators reuse existing definition values directly instead of wrapping them in a new
 * lambda. Whatever each value does when invoked with a Scope and a ParametersHolder is exactly
 * what Koin runs on each resolution of the matching factory.
 */
private val foodRepositoryCreator = FoodRepositoryDefinition
private val diaryRepositoryCreator = DiaryRepositoryDefinition
private val searchRepositoryCreator = SearchRepositoryDefinition
private val insightsRepositoryCreator = InsightsRepositoryDefinition
private val userRepositoryCreator = UserRepositoryDefinition
private val imagesManagerCreator = ImagesManagerDefinition
private val weeklyMenuRepositoryCreator = WeeklyMenuRepositoryDefinition
private val experimentsRepositoryCreator = ExperimentsRepositoryDefinition
/**
 * Pairing relies only on the names at the registration site. Swapping two of these values between
 * properties would still compile if both fit the expected Definition type, so each line should be
 * checked against its factory call when editing.
 */
private val recipesSearchRepositoryCreator = RecipesSearchRepositoryDefinition
private val foodstuffRepositoryCreator = FoodstuffRepositoryDefinition
private val graphRepositoryCreator = GraphRepositoryDefinition
private val storyRepositoryCreator = StoryRepositoryDefinition
private val developerPreviewRepositoryCreator = DeveloperPreviewRepositoryDefinition
private val ingredientsRepositoryCreator = IngredientsRepositoryDefinition
private val youRepositoryCreator = YouRepositoryDefinition
private val loggedFoodInsightsRepositoryCreator = LoggedFoodInsightsRepositoryDefinition
private val loggedActivityInsightsRepositoryCreator = LoggedActivityInsightsRepositoryDefinition
private val bodyMeasurementsInsightsRepositoryCreator = BodyMeasurementsInsightsRepositoryDefinition
private val topLoggedFoodRepositoryCreator = TopLoggedFoodRepositoryDefinition
private val stepsInsightsRepositoryCreator = StepsInsightsRepositoryDefinition
private val nutritionInsigtsRepositoryCreator = NutritionInsigtsRepositoryDefinition
/**
 * Because every creator is private to this file, renaming or removing one affects only its
 * matching registration line inside invoke. Rebinding NotesRepository to different creation code
 * means changing this value, while the factory call above stays as it is.
 */
private val notesRepositoryCreator = NotesRepositoryDefinition
