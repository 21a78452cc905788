/*
 * Builds the Koin wiring for the app's screen view models. An object that is itself a function of
 * Module adds a factory registration for each view model class listed. Private top-level values in
 * the same file supply the Definition that each registration uses. Some definitions are inline
 * lambdas that call Koin's get() once per constructor argument. The rest point at Definition
 * values declared elsewhere in this package or, for two of them, imported from the parent koin
 * package. Running invoke creates no view model: each definition is stored and only called when a
 * view model of that type is requested.
 */
package se.ixdazo.viktklubb.core.koin.modules

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel
import se.ixdazo.viktklubb.features.achievements.final_.FinalAchievementViewModel
import se.ixdazo.viktklubb.features.achievements.partial.PartialAchievementViewModel
import se.ixdazo.viktklubb.features.achievements.percentage.PercentageAchievementViewModel
import se.ixdazo.viktklubb.features.achievements.share.ShareProgressPreviewViewModel
import se.ixdazo.viktklubb.features.achievements.upcoming.UpcomingGoalViewModel
import se.ixdazo.viktklubb.features.articles.ArticlesSectionViewModel
import se.ixdazo.viktklubb.features.articles.BookmarkedArticlesViewModel
import se.ixdazo.viktklubb.features.articles.FilteredArticlesViewModel
import se.ixdazo.viktklubb.features.articles.article.ArticleViewModel
import se.ixdazo.viktklubb.features.challenges.ChallengeViewModel
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeViewModel
import se.ixdazo.viktklubb.features.challenges.stories.StoryViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsManagerViewModel
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel
import se.ixdazo.viktklubb.features.create.recipe.ingredients.search.AddIngredientViewModel
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel
import se.ixdazo.viktklubb.features.developerpreview.DeveloperPreviewViewModel
import se.ixdazo.viktklubb.features.food.FoodViewModel
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel
import se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel
import se.ixdazo.viktklubb.features.gratification.GratificationViewModel
import se.ixdazo.viktklubb.features.healthconsent.HDCForProductImprovementViewModel
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel
import se.ixdazo.viktklubb.features.initialization.WelcomeViewModel
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryViewModel
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel
import se.ixdazo.viktklubb.core.koin.ArticlesSectionViewModelDefinition
import se.ixdazo.viktklubb.core.koin.LogTrainingSessionViewModelDefinition
import se.ixdazo.viktklubb.features.logging.activity.LogTrainingSessionViewModel
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel
import se.ixdazo.viktklubb.features.logging.barcodescanner.CodeScannerViewModel
import se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel
import se.ixdazo.viktklubb.features.logging.mealsuggestions.LatestMealsViewModel
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel
import se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel
import se.ixdazo.viktklubb.features.logging.weight.LogWeightViewModel
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.features.notes.NotesViewModel
import se.ixdazo.viktklubb.features.rating.RatingDialogViewModel
import se.ixdazo.viktklubb.features.recipe.RecipeViewModel
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel
import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesViewModel
import se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeViewModel
import se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel
import se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel
import se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel
import se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel
import se.ixdazo.viktklubb.features.search.foodstuff.FoodstuffSearchViewModel
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersViewModel
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchViewModel
import se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel
import se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel
import se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel
import se.ixdazo.viktklubb.features.settings.SettingsViewModel
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsViewModel
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListViewModel
import se.ixdazo.viktklubb.features.social.MoreViewModel
import se.ixdazo.viktklubb.features.startweightplan.RestartPlanWarningViewModel
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel
import se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel
import se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel
import se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel
import se.ixdazo.viktklubb.features.user.insights.body.BodyMeasurementsInsightsViewModel
import se.ixdazo.viktklubb.features.user.insights.loggedactivity.LoggedActivityInsightsViewModel
import se.ixdazo.viktklubb.features.user.insights.loggedfood.LoggedFoodInsightsViewModel
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionInsigtsViewModel
import se.ixdazo.viktklubb.features.user.insights.steps.StepsInsightsViewModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.TopLoggedFoodViewModel
import se.ixdazo.viktklubb.features.user.insights.you.YouViewModel
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsViewModel
import se.ixdazo.viktklubb.features.user.profile.UserProfileViewModel
import se.ixdazo.viktklubb.features.user.profile.measurementshistory.MeasurementsHistoryListViewModel
import se.ixdazo.viktklubb.features.user.profile.personaldetails.PersonalDetailsViewModel
import se.ixdazo.viktklubb.features.weeklymenu.SwitchMealViewModel
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb.VektklubbMenuIntroductionViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.WellobeMenuIntroductionViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations.WellobeMenuFakeCalculationsViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.WellobeMenuSettingsViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillsViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.restartmenu.MenuRestartTimeViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuSettingsFlowViewModel
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.wrapup.WellobeMenuOnboardingWrapUpViewModel
import se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangesReviewViewModel
import se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel

// Registers every view model as a root-scope factory definition without qualifier.
internal object ViewModelModuleGet : (Module) -> Unit {
    /**
     * Implementing invoke lets the object stand in for a function of Module. Kotlin treats
     * (Module) -> Unit and Module.() -> Unit as interchangeable function types, so the object can
     * be handed to Koin's module builder or called directly with an existing Module. Calling it
     * twice on the same Module registers every type again under the same type and null-qualifier
     * key.
     */
    override fun invoke(module: Module) {
        // A factory, unlike a single, keeps no instance, so each request for NavigationViewModel
        // runs its definition again. That definition takes no arguments, so nothing has to be
        // registered for this view model to resolve. A null qualifier means a plain lookup by type
        // finds this entry.
        module.factory<NavigationViewModel>(
            qualifier = null,
            definition = navigationViewModelCreator,
        )
        // The type argument must agree with what the referenced value builds. factory expects
        // Definition<T>, so a value producing an unrelated type fails to compile at this call. A
        // value producing a subtype is accepted, because the result type of a Kotlin function type
        // is covariant.
        module.factory<ExternalTrainingSessionViewModel>(
            qualifier = null,
            definition = externalTrainingSessionViewModelCreator,
        )
        // A factory's lifetime applies to its dependencies as well. If a definition asks the scope
        // for another type that is also registered as a factory, it receives a newly built object,
        // not one that some screen already holds.
        module.factory<LogbookViewModel>(
            qualifier = null,
            definition = logbookViewModelCreator,
        )
        module.factory<CalendarBarViewModel>(
            qualifier = null,
            definition = calendarBarViewModelCreator,
        )
        // FeaturedRecipesViewModel comes from recipes.featured. The later FavoriteRecipesViewModel
        // and FavouriteRecipesViewModel differ only in spelling but come from different packages,
        // recipes.favorite and search.favourites. Each is therefore its own key with its own
        // definition.
        module.factory<FeaturedRecipesViewModel>(
            qualifier = null,
            definition = featuredRecipesViewModelCreator,
        )
        module.factory<ShoppingListViewModel>(
            qualifier = null,
            definition = shoppingListViewModelCreator,
        )
        module.factory<CopyMealViewModel>(
            qualifier = null,
            definition = copyMealViewModelCreator,
        )
        // Registration order inside invoke does not affect resolution. Koin finds a definition by
        // type at the moment of the request, so these calls can be moved around as long as each
        // type is still registered.
        module.factory<MealSummaryViewModel>(
            qualifier = null,
            definition = mealSummaryViewModelCreator,
        )
        module.factory<ActivitySummaryViewModel>(
            qualifier = null,
            definition = activitySummaryViewModelCreator,
        )
        // LoggingHqViewModel's inline definition fetches five constructor arguments from the
        // scope. All five argument types must be registered in some loaded module before this view
        // model is first requested.
        module.factory<LoggingHqViewModel>(
            qualifier = null,
            definition = loggingHqViewModelCreator,
        )
        // CommonlyLoggedViewModel, CommonlyLoggedActivitiesViewModel and
        // CommonlyLoggedFoodViewModel share a package but are three separate registrations. A
        // request for one never returns another, because Koin matches the exact class asked for
        // rather than searching for related ones.
        module.factory<CommonlyLoggedActivitiesViewModel>(
            qualifier = null,
            definition = commonlyLoggedActivitiesViewModelCreator,
        )
        // ArticleViewModel also takes five scope-resolved arguments, the same count as
        // LoggingHqViewModel. Its definition is inline rather than a named value from elsewhere.
        module.factory<ArticleViewModel>(
            qualifier = null,
            definition = articleViewModelCreator,
        )
        module.factory<CommonlyLoggedViewModel>(
            qualifier = null,
            definition = commonlyLoggedViewModelCreator,
        )
        // RecipesUserRecipesViewModel, from recipes.user, is a different class from the
        // UserRecipesViewModel of search.useritems registered further down. Both are needed, and
        // neither resolves as the other.
        module.factory<RecipesUserRecipesViewModel>(
            qualifier = null,
            definition = recipesUserRecipesViewModelCreator,
        )
        module.factory<FavoriteRecipesViewModel>(
            qualifier = null,
            definition = favoriteRecipesViewModelCreator,
        )
        module.factory<CommonlyLoggedFoodViewModel>(
            qualifier = null,
            definition = commonlyLoggedFoodViewModelCreator,
        )
        // The start-weight-plan screens from here through WeightViewModel use Definition values
        // with lowercase names from this package. Only the type argument on each call ties a value
        // to its class, so swapping two of these references compiles only if the result types
        // still fit.
        module.factory<StartWeightPlanViewModel>(
            qualifier = null,
            definition = startWeightPlanViewModelCreator,
        )
        module.factory<FirstGoalOverviewViewModel>(
            qualifier = null,
            definition = firstGoalOverviewViewModelCreator,
        )
        module.factory<WeightPlanReviewViewModel>(
            qualifier = null,
            definition = weightPlanReviewViewModelCreator,
        )
        module.factory<AcceptableWeightDeltaViewModel>(
            qualifier = null,
            definition = acceptableWeightDeltaViewModelCreator,
        )
        module.factory<GoalPaceViewModel>(
            qualifier = null,
            definition = goalPaceViewModelCreator,
        )
        module.factory<ChangeGoalPaceActivityViewModel>(
            qualifier = null,
            definition = changeGoalPaceActivityViewModelCreator,
        )
        module.factory<WeightPlanViewModel>(
            qualifier = null,
            definition = weightPlanViewModelCreator,
        )
        module.factory<KcalRestrictedDaysViewModel>(
            qualifier = null,
            definition = kcalRestrictedDaysViewModelCreator,
        )
        module.factory<ChangeKcalRestrictedDaysViewModel>(
            qualifier = null,
            definition = changeKcalRestrictedDaysViewModelCreator,
        )
        module.factory<KeepWeightPaceViewModel>(
            qualifier = null,
            definition = keepWeightPaceViewModelCreator,
        )
        module.factory<WeightViewModel>(
            qualifier = null,
            definition = weightViewModelCreator,
        )
        module.factory<MoreViewModel>(
            qualifier = null,
            definition = moreViewModelCreator,
        )
        // FoodSearchViewModel, from search.food, is distinct from FoodstuffSearchViewModel, which
        // comes from search.foodstuff and is registered later. FoodSearchViewModel sits beside
        // FoodstuffSearchResultsViewModel and RecipeSearchResultsViewModel, which share its
        // package.
        module.factory<FoodSearchViewModel>(
            qualifier = null,
            definition = foodSearchViewModelCreator,
        )
        module.factory<FoodstuffSearchResultsViewModel>(
            qualifier = null,
            definition = foodstuffSearchResultsViewModelCreator,
        )
        module.factory<RecipeSearchResultsViewModel>(
            qualifier = null,
            definition = recipeSearchResultsViewModelCreator,
        )
        module.factory<TrainingSessionSearchViewModel>(
            qualifier = null,
            definition = trainingSessionSearchViewModelCreator,
        )
        // The three useritems view models, UserFoodViewModel, UserFoodstuffsViewModel and
        // UserRecipesViewModel, each get their own entry. A screen holding all three receives
        // three independently built objects.
        module.factory<UserFoodViewModel>(
            qualifier = null,
            definition = userFoodViewModelCreator,
        )
        module.factory<UserFoodstuffsViewModel>(
            qualifier = null,
            definition = userFoodstuffsViewModelCreator,
        )
        module.factory<UserRecipesViewModel>(
            qualifier = null,
            definition = userRecipesViewModelCreator,
        )
        // The favourites group mirrors the useritems group above, with FavouritesViewModel plus
        // separate foodstuff and recipe variants, each registered under its own class.
        module.factory<FavouritesViewModel>(
            qualifier = null,
            definition = favouritesViewModelCreator,
        )
        module.factory<FavouriteFoodstuffsViewModel>(
            qualifier = null,
            definition = favouriteFoodstuffsViewModelCreator,
        )
        module.factory<FavouriteRecipesViewModel>(
            qualifier = null,
            definition = favouriteRecipesViewModelCreator,
        )
        module.factory<RecipeCreatorViewModel>(
            qualifier = null,
            definition = recipeCreatorViewModelCreator,
        )
        // IngredientsViewModel comes from create.recipe.ingredients. IngredientViewModel,
        // registered later, comes from recipe.ingredients, and IngredientsManagerViewModel and
        // AddIngredientViewModel come from create.recipe as well. Their names are close, so an
        // import change can quietly switch which class a call registers.
        module.factory<IngredientsViewModel>(
            qualifier = null,
            definition = ingredientsViewModelCreator,
        )
        module.factory<TextEditorViewModel>(
            qualifier = null,
            definition = textEditorViewModelCreator,
        )
        module.factory<RecipeInstructionsViewModel>(
            qualifier = null,
            definition = recipeInstructionsViewModelCreator,
        )
        module.factory<LogWeightViewModel>(
            qualifier = null,
            definition = logWeightViewModelCreator,
        )
        module.factory<LogWaistViewModel>(
            qualifier = null,
            definition = logWaistViewModelCreator,
        )
        // The achievement flow and its partial, percentage, final and upcoming-goal steps are five
        // unrelated factory entries. Nothing here makes them share state, so any sharing has to go
        // through what their definitions fetch from the scope.
        module.factory<AchievementFlowViewModel>(
            qualifier = null,
            definition = achievementFlowViewModelCreator,
        )
        module.factory<PartialAchievementViewModel>(
            qualifier = null,
            definition = partialAchievementViewModelCreator,
        )
        module.factory<PercentageAchievementViewModel>(
            qualifier = null,
            definition = percentageAchievementViewModelCreator,
        )
        module.factory<FinalAchievementViewModel>(
            qualifier = null,
            definition = finalAchievementViewModelCreator,
        )
        module.factory<UpcomingGoalViewModel>(
            qualifier = null,
            definition = upcomingGoalViewModelCreator,
        )
        module.factory<RecipeViewModel>(
            qualifier = null,
            definition = recipeViewModelCreator,
        )
        module.factory<LogRecipeViewModel>(
            qualifier = null,
            definition = logRecipeViewModelCreator,
        )
        module.factory<RatingDialogViewModel>(
            qualifier = null,
            definition = ratingDialogViewModelCreator,
        )
        module.factory<LogFoodstuffViewModel>(
            qualifier = null,
            definition = logFoodstuffViewModelCreator,
        )
        module.factory<IngredientViewModel>(
            qualifier = null,
            definition = ingredientViewModelCreator,
        )
        module.factory<LogQuickKcalViewModel>(
            qualifier = null,
            definition = logQuickKcalViewModelCreator,
        )
        // ManualTrainingSessionViewModel and LogTrainingSessionViewModel come from the same
        // package but use definitions from different places. The second one's definition is
        // imported from the parent koin package.
        module.factory<ManualTrainingSessionViewModel>(
            qualifier = null,
            definition = manualTrainingSessionViewModelCreator,
        )
        module.factory<LogTrainingSessionViewModel>(
            qualifier = null,
            definition = logTrainingSessionViewModelCreator,
        )
        module.factory<HealthConsentViewModel>(
            qualifier = null,
            definition = healthConsentViewModelCreator,
        )
        module.factory<FilteredArticlesViewModel>(
            qualifier = null,
            definition = filteredArticlesViewModelCreator,
        )
        module.factory<BookmarkedArticlesViewModel>(
            qualifier = null,
            definition = bookmarkedArticlesViewModelCreator,
        )
        // ArticlesSectionViewModel's definition is one of the two imported from
        // se.ixdazo.viktklubb.core.koin. The filtered and bookmarked article view models just
        // above use values from this package.
        module.factory<ArticlesSectionViewModel>(
            qualifier = null,
            definition = articlesSectionViewModelCreator,
        )
        // ReportFoodstuffViewModel and the later ReportRecipeViewModel are separate entries. Only
        // the recipe one has an inline definition in this file, which takes a single dependency.
        module.factory<ReportFoodstuffViewModel>(
            qualifier = null,
            definition = reportFoodstuffViewModelCreator,
        )
        module.factory<SettingsViewModel>(
            qualifier = null,
            definition = settingsViewModelCreator,
        )
        module.factory<HiddenMealsViewModel>(
            qualifier = null,
            definition = hiddenMealsViewModelCreator,
        )
        module.factory<PartialGoalsViewModel>(
            qualifier = null,
            definition = partialGoalsViewModelCreator,
        )
        module.factory<StartWeightChangeViewModel>(
            qualifier = null,
            definition = startWeightChangeViewModelCreator,
        )
        module.factory<StartWeightChangesReviewViewModel>(
            qualifier = null,
            definition = startWeightChangesReviewViewModelCreator,
        )
        module.factory<StartWaistChangeViewModel>(
            qualifier = null,
            definition = startWaistChangeViewModelCreator,
        )
        module.factory<WelcomeViewModel>(
            qualifier = null,
            definition = welcomeViewModelCreator,
        )
        module.factory<RestartPlanWarningViewModel>(
            qualifier = null,
            definition = restartPlanWarningViewModelCreator,
        )
        // The HDCForProductImprovementViewModel entry follows the same pattern as the rest: no
        // qualifier, and a definition value whose name ends in Factory.
        module.factory<HDCForProductImprovementViewModel>(
            qualifier = null,
            definition = hDCForProductImprovementViewModelCreator,
        )
        module.factory<WeeklyMenuViewModel>(
            qualifier = null,
            definition = weeklyMenuViewModelCreator,
        )
        module.factory<FoodViewModel>(
            qualifier = null,
            definition = foodViewModelCreator,
        )
        module.factory<VektklubbMenuIntroductionViewModel>(
            qualifier = null,
            definition = vektklubbMenuIntroductionViewModelCreator,
        )
        module.factory<WellobeMenuOnboardingWrapUpViewModel>(
            qualifier = null,
            definition = wellobeMenuOnboardingWrapUpViewModelCreator,
        )
        module.factory<WellobeMenuFakeCalculationsViewModel>(
            qualifier = null,
            definition = wellobeMenuFakeCalculationsViewModelCreator,
        )
        module.factory<WellobeMenuSettingsFlowViewModel>(
            qualifier = null,
            definition = wellobeMenuSettingsFlowViewModelCreator,
        )
        module.factory<WellobeMenuSettingsViewModel>(
            qualifier = null,
            definition = wellobeMenuSettingsViewModelCreator,
        )
        module.factory<MenuProteinsViewModel>(
            qualifier = null,
            definition = menuProteinsViewModelCreator,
        )
        module.factory<CookingSkillsViewModel>(
            qualifier = null,
            definition = cookingSkillsViewModelCreator,
        )
        // ChallengesViewModel, from the weekly-menu settings package, is not the
        // ChallengeViewModel from the challenges package registered at the end. Each must keep its
        // own import for the right class to be built.
        module.factory<ChallengesViewModel>(
            qualifier = null,
            definition = challengesViewModelCreator,
        )
        module.factory<SwitchMealViewModel>(
            qualifier = null,
            definition = switchMealViewModelCreator,
        )
        module.factory<ShareProgressPreviewViewModel>(
            qualifier = null,
            definition = shareProgressPreviewViewModelCreator,
        )
        module.factory<MenuRestartTimeViewModel>(
            qualifier = null,
            definition = menuRestartTimeViewModelCreator,
        )
        module.factory<FiltersViewModel>(
            qualifier = null,
            definition = filtersViewModelCreator,
        )
        module.factory<RecipesSearchViewModel>(
            qualifier = null,
            definition = recipesSearchViewModelCreator,
        )
        module.factory<WellobeMenuIntroductionViewModel>(
            qualifier = null,
            definition = wellobeMenuIntroductionViewModelCreator,
        )
        module.factory<GratificationViewModel>(
            qualifier = null,
            definition = gratificationViewModelCreator,
        )
        module.factory<LatestMealsViewModel>(
            qualifier = null,
            definition = latestMealsViewModelCreator,
        )
        module.factory<GetStartedChallengeViewModel>(
            qualifier = null,
            definition = getStartedChallengeViewModelCreator,
        )
        module.factory<StoryViewModel>(
            qualifier = null,
            definition = storyViewModelCreator,
        )
        // DeveloperPreviewViewModel is registered with no condition around it. It can be resolved
        // wherever this module is loaded, the same as every other entry here.
        module.factory<DeveloperPreviewViewModel>(
            qualifier = null,
            definition = developerPreviewViewModelCreator,
        )
        module.factory<IngredientsManagerViewModel>(
            qualifier = null,
            definition = ingredientsManagerViewModelCreator,
        )
        module.factory<AddIngredientViewModel>(
            qualifier = null,
            definition = addIngredientViewModelCreator,
        )
        module.factory<FoodstuffSearchViewModel>(
            qualifier = null,
            definition = foodstuffSearchViewModelCreator,
        )
        module.factory<CodeScannerViewModel>(
            qualifier = null,
            definition = codeScannerViewModelCreator,
        )
        module.factory<FoodstuffCreatorViewModel>(
            qualifier = null,
            definition = foodstuffCreatorViewModelCreator,
        )
        module.factory<UserProfileViewModel>(
            qualifier = null,
            definition = userProfileViewModelCreator,
        )
        module.factory<PersonalDetailsViewModel>(
            qualifier = null,
            definition = personalDetailsViewModelCreator,
        )
        module.factory<MeasurementsHistoryListViewModel>(
            qualifier = null,
            definition = measurementsHistoryListViewModelCreator,
        )
        // From YouViewModel onward, the insight screens resolve separately from one another. Each
        // builds its own object when requested, even when several appear on one screen.
        module.factory<YouViewModel>(
            qualifier = null,
            definition = youViewModelCreator,
        )
        module.factory<LoggedFoodInsightsViewModel>(
            qualifier = null,
            definition = loggedFoodInsightsViewModelCreator,
        )
        module.factory<LoggedActivityInsightsViewModel>(
            qualifier = null,
            definition = loggedActivityInsightsViewModelCreator,
        )
        module.factory<BodyMeasurementsInsightsViewModel>(
            qualifier = null,
            definition = bodyMeasurementsInsightsViewModelCreator,
        )
        module.factory<ReportRecipeViewModel>(
            qualifier = null,
            definition = reportRecipeViewModelCreator,
        )
        module.factory<NutritionInsigtsViewModel>(
            qualifier = null,
            definition = nutritionInsigtsViewModelCreator,
        )
        module.factory<TopLoggedFoodViewModel>(
            qualifier = null,
            definition = topLoggedFoodViewModelCreator,
        )
        module.factory<StepsInsightsViewModel>(
            qualifier = null,
            definition = stepsInsightsViewModelCreator,
        )
        module.factory<NotesViewModel>(
            qualifier = null,
            definition = notesViewModelCreator,
        )
        // The last registration. A view model added later needs a factory call here, a matching
        // creator value below, and an import, or a request for it fails at run time with no
        // definition found.
        module.factory<ChallengeViewModel>(
            qualifier = null,
            definition = challengeViewModelCreator,
        )
    }
}

// The definitions registered above.
private val navigationViewModelCreator: Definition<NavigationViewModel> = { NavigationViewModel() }
/**
 * A creator with no declared type takes its type from the referenced value. If that value's type
 * changes, the compile error shows at the matching factory call inside invoke rather than on this
 * line.
 */
private val externalTrainingSessionViewModelCreator = externalTrainingSessionViewModelDefinition
/**
 * Names like LogbookViewModelDefinition are not imported, so they resolve from this package. Only
 * ArticlesSectionViewModelDefinition and LogTrainingSessionViewModelDefinition are brought in from
 * the parent package.
 */
private val logbookViewModelCreator = LogbookViewModelDefinition
private val calendarBarViewModelCreator = CalendarBarViewModelDefinition
private val featuredRecipesViewModelCreator = FeaturedRecipesViewModelDefinition
/**
 * Despite the Factory suffix, this value is passed as the definition argument of Koin's factory.
 * It must therefore be a Koin Definition, a function run with a Scope receiver and a
 * ParametersHolder argument, not some other factory type.
 */
private val shoppingListViewModelCreator = ShoppingListViewModelFactory
private val copyMealViewModelCreator = CopyMealViewModelFactory
/**
 * Only the factory call's type argument ties the value ViewModelModuleGet8 to
 * MealSummaryViewModel. The same goes for ViewModelModuleGet9 and ActivitySummaryViewModel on the
 * next line.
 */
private val mealSummaryViewModelCreator = ViewModelModuleGet8
private val activitySummaryViewModelCreator = ViewModelModuleGet9
/**
 * Inside a Definition the receiver is the Koin Scope, so each bare get() is Scope.get and needs no
 * import. Its type comes from the matching constructor parameter. A missing dependency is reported
 * as a resolution error when the view model is requested, not when this module loads.
 */
private val loggingHqViewModelCreator: Definition<LoggingHqViewModel> = { LoggingHqViewModel(get(), get(), get(), get(), get()) }
/**
 * Adding or removing a constructor parameter means changing the number of get() calls here, or the
 * call no longer compiles. Changing only a parameter's type needs no edit, because inference picks
 * the new type.
 */
private val commonlyLoggedActivitiesViewModelCreator: Definition<CommonlyLoggedActivitiesViewModel> = { CommonlyLoggedActivitiesViewModel(get(), get(), get(), get()) }
/**
 * The five get() calls run in argument order each time the definition runs. Every dependency is
 * looked up anew on each request, according to how that dependency is itself registered.
 */
private val articleViewModelCreator: Definition<ArticleViewModel> = { ArticleViewModel(get(), get(), get(), get(), get()) }
/**
 * A no-argument constructor needs nothing from the scope. The lambda still has the Definition
 * shape so it can be passed to factory like the others.
 */
private val commonlyLoggedViewModelCreator: Definition<CommonlyLoggedViewModel> = { CommonlyLoggedViewModel() }
/**
 * RecipesUserRecipesViewModel needs three dependencies. All three are resolved from whatever scope
 * the request comes from.
 */
private val recipesUserRecipesViewModelCreator: Definition<RecipesUserRecipesViewModel> = { RecipesUserRecipesViewModel(get(), get(), get()) }
/**
 * The lowercase Definition values from here to moreViewModelDefinition cover the
 * favourite-recipes, commonly-logged-food, weight-plan, goal-pace, kcal-restricted-day and more
 * screens. They are all declared in this package.
 */
private val favoriteRecipesViewModelCreator = favoriteRecipesViewModelDefinition
private val commonlyLoggedFoodViewModelCreator = commonlyLoggedFoodViewModelDefinition
private val startWeightPlanViewModelCreator = startWeightPlanViewModelDefinition
private val firstGoalOverviewViewModelCreator = firstGoalOverviewViewModelDefinition
private val weightPlanReviewViewModelCreator = weightPlanReviewViewModelDefinition
private val acceptableWeightDeltaViewModelCreator = acceptableWeightDeltaViewModelDefinition
private val goalPaceViewModelCreator = goalPaceViewModelDefinition
private val changeGoalPaceActivityViewModelCreator = changeGoalPaceActivityViewModelDefinition
private val weightPlanViewModelCreator = weightPlanViewModelDefinition
private val kcalRestrictedDaysViewModelCreator = kcalRestrictedDaysViewModelDefinition
private val changeKcalRestrictedDaysViewModelCreator = changeKcalRestrictedDaysViewModelDefinition
private val keepWeightPaceViewModelCreator = keepWeightPaceViewModelDefinition
private val weightViewModelCreator = weightViewModelDefinition
private val moreViewModelCreator = moreViewModelDefinition
/**
 * This run of capitalised ...Definition names continues through RatingDialogViewModelDefinition.
 * They are used exactly like the lowercase ones: the case of the name changes nothing about how
 * Koin treats them.
 */
private val foodSearchViewModelCreator = FoodSearchViewModelDefinition
private val foodstuffSearchResultsViewModelCreator = FoodstuffSearchResultsViewModelDefinition
private val recipeSearchResultsViewModelCreator = RecipeSearchResultsViewModelDefinition
private val trainingSessionSearchViewModelCreator = TrainingSessionSearchViewModelDefinition
private val userFoodViewModelCreator = UserFoodViewModelDefinition
private val userFoodstuffsViewModelCreator = UserFoodstuffsViewModelDefinition
private val userRecipesViewModelCreator = UserRecipesViewModelDefinition
private val favouritesViewModelCreator = FavouritesViewModelDefinition
private val favouriteFoodstuffsViewModelCreator = FavouriteFoodstuffsViewModelDefinition
private val favouriteRecipesViewModelCreator = FavouriteRecipesViewModelDefinition
private val recipeCreatorViewModelCreator = RecipeCreatorViewModelDefinition
private val ingredientsViewModelCreator = IngredientsViewModelDefinition
private val textEditorViewModelCreator = TextEditorViewModelDefinition
private val recipeInstructionsViewModelCreator = RecipeInstructionsViewModelDefinition
private val logWeightViewModelCreator = LogWeightViewModelDefinition
private val logWaistViewModelCreator = LogWaistViewModelDefinition
private val achievementFlowViewModelCreator = AchievementFlowViewModelDefinition
private val partialAchievementViewModelCreator = PartialAchievementViewModelDefinition
private val percentageAchievementViewModelCreator = PercentageAchievementViewModelDefinition
private val finalAchievementViewModelCreator = FinalAchievementViewModelDefinition
private val upcomingGoalViewModelCreator = UpcomingGoalViewModelDefinition
private val recipeViewModelCreator = RecipeViewModelDefinition
private val logRecipeViewModelCreator = LogRecipeViewModelDefinition
private val ratingDialogViewModelCreator = RatingDialogViewModelDefinition
/**
 * The ...Factory names from here to MenuProteinsViewModelFactory are interchangeable in use with
 * the ...Definition names above. Only the value's type, not its suffix, is checked by factory.
 */
private val logFoodstuffViewModelCreator = LogFoodstuffViewModelFactory
private val ingredientViewModelCreator = IngredientViewModelFactory
private val logQuickKcalViewModelCreator = LogQuickKcalViewModelFactory
private val manualTrainingSessionViewModelCreator = ManualTrainingSessionViewModelFactory
/**
 * LogTrainingSessionViewModelDefinition is imported from se.ixdazo.viktklubb.core.koin. Moving it
 * into this package would make that import line stale but leave this reference working.
 */
private val logTrainingSessionViewModelCreator = LogTrainingSessionViewModelDefinition
private val healthConsentViewModelCreator = HealthConsentViewModelFactory
private val filteredArticlesViewModelCreator = FilteredArticlesViewModelFactory
private val bookmarkedArticlesViewModelCreator = BookmarkedArticlesViewModelFactory
/**
 * This definition is also imported. Renaming or moving it requires updating the import line
 * together with this reference.
 */
private val articlesSectionViewModelCreator = ArticlesSectionViewModelDefinition
private val reportFoodstuffViewModelCreator = ReportFoodstuffViewModelFactory
private val settingsViewModelCreator = SettingsViewModelFactory
private val hiddenMealsViewModelCreator = HiddenMealsViewModelFactory
private val partialGoalsViewModelCreator = PartialGoalsViewModelFactory
private val startWeightChangeViewModelCreator = StartWeightChangeViewModelFactory
private val startWeightChangesReviewViewModelCreator = StartWeightChangesReviewViewModelFactory
private val startWaistChangeViewModelCreator = StartWaistChangeViewModelFactory
private val welcomeViewModelCreator = WelcomeViewModelFactory
private val restartPlanWarningViewModelCreator = RestartPlanWarningViewModelFactory
private val hDCForProductImprovementViewModelCreator = HDCForProductImprovementViewModelFactory
private val weeklyMenuViewModelCreator = WeeklyMenuViewModelFactory
private val foodViewModelCreator = FoodViewModelFactory
private val vektklubbMenuIntroductionViewModelCreator = VektklubbMenuIntroductionViewModelFactory
private val wellobeMenuOnboardingWrapUpViewModelCreator = WellobeMenuOnboardingWrapUpViewModelFactory
private val wellobeMenuFakeCalculationsViewModelCreator = WellobeMenuFakeCalculationsViewModelFactory
private val wellobeMenuSettingsFlowViewModelCreator = WellobeMenuSettingsFlowViewModelFactory
private val wellobeMenuSettingsViewModelCreator = WellobeMenuSettingsViewModelFactory
private val menuProteinsViewModelCreator = MenuProteinsViewModelFactory
/**
 * Twelve consecutive values, ViewModelModuleGet78 through ViewModelModuleGet89, are used here.
 * Each is checked only by the type argument of its factory call in invoke, so their numbering
 * matters only as identifiers.
 */
private val cookingSkillsViewModelCreator = ViewModelModuleGet78
private val challengesViewModelCreator = ViewModelModuleGet79
private val switchMealViewModelCreator = ViewModelModuleGet80
private val shareProgressPreviewViewModelCreator = ViewModelModuleGet81
private val menuRestartTimeViewModelCreator = ViewModelModuleGet82
private val filtersViewModelCreator = ViewModelModuleGet83
private val recipesSearchViewModelCreator = ViewModelModuleGet84
private val wellobeMenuIntroductionViewModelCreator = ViewModelModuleGet85
private val gratificationViewModelCreator = ViewModelModuleGet86
private val latestMealsViewModelCreator = ViewModelModuleGet87
private val getStartedChallengeViewModelCreator = ViewModelModuleGet88
private val storyViewModelCreator = ViewModelModuleGet89
/**
 * The ...Factory naming resumes here and runs through YouViewModelFactory. The same Definition
 * type rule applies to each of these values.
 */
private val developerPreviewViewModelCreator = DeveloperPreviewViewModelFactory
private val ingredientsManagerViewModelCreator = IngredientsManagerViewModelFactory
private val addIngredientViewModelCreator = AddIngredientViewModelFactory
private val foodstuffSearchViewModelCreator = FoodstuffSearchViewModelFactory
private val codeScannerViewModelCreator = CodeScannerViewModelFactory
private val foodstuffCreatorViewModelCreator = FoodstuffCreatorViewModelFactory
private val userProfileViewModelCreator = UserProfileViewModelFactory
private val personalDetailsViewModelCreator = PersonalDetailsViewModelFactory
private val measurementsHistoryListViewModelCreator = MeasurementsHistoryListViewModelFactory
private val youViewModelCreator = YouViewModelFactory
/**
 * Each inline definition from here to the end passes a single get(), so the one constructor
 * parameter's type decides what is fetched. Two of these view models asking for the same type both
 * receive what the scope yields for it: a shared object if that type is a single, a separate one
 * if it is a factory.
 */
private val loggedFoodInsightsViewModelCreator: Definition<LoggedFoodInsightsViewModel> = { LoggedFoodInsightsViewModel(get()) }
private val loggedActivityInsightsViewModelCreator: Definition<LoggedActivityInsightsViewModel> = { LoggedActivityInsightsViewModel(get()) }
private val bodyMeasurementsInsightsViewModelCreator: Definition<BodyMeasurementsInsightsViewModel> = { BodyMeasurementsInsightsViewModel(get()) }
/**
 * ReportRecipeViewModel is built the same way as the insight view models around it, with one
 * scope-resolved dependency.
 */
private val reportRecipeViewModelCreator: Definition<ReportRecipeViewModel> = { ReportRecipeViewModel(get()) }
/**
 * The class name NutritionInsigtsViewModel is used exactly as imported. A corrected spelling here
 * would not match the imported class.
 */
private val nutritionInsigtsViewModelCreator: Definition<NutritionInsigtsViewModel> = { NutritionInsigtsViewModel(get()) }
private val topLoggedFoodViewModelCreator: Definition<TopLoggedFoodViewModel> = { TopLoggedFoodViewModel(get()) }
private val stepsInsightsViewModelCreator: Definition<StepsInsightsViewModel> = { StepsInsightsViewModel(get()) }
/**
 * NotesViewModel needs one dependency, resolved when its factory entry is requested.
 */
private val notesViewModelCreator: Definition<NotesViewModel> = { NotesViewModel(get()) }
/**
 * The final creator pairs with the last registration in invoke. These values are private to this
 * file, so nothing outside it can reach them except through the registrations.
 */
private val challengeViewModelCreator: Definition<ChallengeViewModel> = { ChallengeViewModel(get()) }
