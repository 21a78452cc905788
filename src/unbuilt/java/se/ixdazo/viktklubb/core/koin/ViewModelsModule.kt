/*
 * Registers the app's screen ViewModels with Koin, so that screens can get them without building
 * them by hand. The single module value below holds one viewModelOf definition per class. Each
 * definition takes a constructor reference, and Koin later calls that constructor, filling every
 * parameter with an instance it resolves from the loaded modules. Nothing is built when the module
 * is declared: a ViewModel is only created when a screen asks Koin for it, and the module has no
 * effect until it is loaded into Koin at start-up.
 */
package se.ixdazo.viktklubb.core.koin

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel
import se.ixdazo.viktklubb.features.achievements.FinalAchievementViewModel
import se.ixdazo.viktklubb.features.achievements.PartialAchievementViewModel
import se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel
import se.ixdazo.viktklubb.features.articles.ArticlesSectionViewModel
import se.ixdazo.viktklubb.features.articles.article.ArticleViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel
import se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel
import se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel
import se.ixdazo.viktklubb.features.create.recipe.ingredients.search.IngredientSearchViewModel
import se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerViewModel
import se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerViewModel
import se.ixdazo.viktklubb.features.deeplink.DeepLinkInterceptorViewModel
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel
import se.ixdazo.viktklubb.features.googlefit.ExternalActivityViewModel
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel
import se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel
import se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryViewModel
import se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel
import se.ixdazo.viktklubb.features.logging.activity.LogTrainingSessionViewModel
import se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel
import se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel
import se.ixdazo.viktklubb.features.logging.weight.LogWeightViewModel
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.features.profile.ProfileViewModel
import se.ixdazo.viktklubb.features.profile.partialgoals.PartialGoalsViewModel
import se.ixdazo.viktklubb.features.rating.RatingDialogViewModel
import se.ixdazo.viktklubb.features.recipe.RecipeViewModel
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel
import se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesViewModel
import se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel
import se.ixdazo.viktklubb.features.search.activity.ActivitySearchViewModel
import se.ixdazo.viktklubb.features.search.activity.CardioActivitySearchResultsViewModel
import se.ixdazo.viktklubb.features.search.activity.StrengthActivitySearchResultsViewModel
import se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel
import se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel
import se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel
import se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel
import se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel
import se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel
import se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodViewModel
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchViewModel
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerViewModel
import se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel
import se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel
import se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel
import se.ixdazo.viktklubb.features.settings.SettingsViewModel
import se.ixdazo.viktklubb.features.settings.hiddenmeals.HiddenMealsViewModel
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListViewModel
import se.ixdazo.viktklubb.features.social.SocialViewModel
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel
import se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel
import se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel
import se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel
import se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel
import se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel
import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsViewModel
import se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel

/**
 * Kept internal, so only code in the same compilation module can reference it. The block runs
 * once, when this property is initialised, and only records definitions; it builds no ViewModels
 * itself.
 */
internal val viewModelsModule: Module = module {
    // Koin looks definitions up by type, so the order of these lines does not change which
    // instance is returned. If a constructor parameter type has no definition in any loaded
    // module, the code still compiles, but Koin throws when that ViewModel is first requested.
    viewModelOf(::HeimdallViewModel)
    viewModelOf(::NavigationViewModel)
    viewModelOf(::ExternalActivityViewModel)
    // viewModelOf reads the parameter list from the constructor reference, so adding a constructor
    // parameter needs no edit here, provided that type is registered elsewhere. For example, for a
    // constructor taking two repositories, Koin resolves both and then calls the constructor with
    // them in declared order.
    viewModelOf(::LogbookViewModel)
    viewModelOf(::CalendarBarViewModel)
    viewModelOf(::FeaturedRecipesViewModel)
    viewModelOf(::ShoppingListViewModel)
    viewModelOf(::MacronutrientsViewModel)
    viewModelOf(::PlannedFoodViewModel)
    viewModelOf(::CopyMealViewModel)
    viewModelOf(::MealSummaryViewModel)
    viewModelOf(::ActivitySummaryViewModel)
    viewModelOf(::LoggingHqViewModel)
    viewModelOf(::CommonlyLoggedActivitiesViewModel)
    viewModelOf(::ArticleViewModel)
    viewModelOf(::FiltersPickerViewModel)
    viewModelOf(::StatisticsPageViewModel)
    viewModelOf(::CommonlyLoggedViewModel)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::RecipesUserRecipesViewModel)
    viewModelOf(::FavoriteRecipesViewModel)
    viewModelOf(::CommonlyLoggedFoodViewModel)
    // The classes imported from features.startweightplan and its subpackages are registered from
    // here on, mixed with the goal-pace and kcal-restricted ones. A class that is imported but has
    // no line in this block cannot be resolved through this module.
    viewModelOf(::StartWeightPlanViewModel)
    viewModelOf(::FirstGoalOverviewViewModel)
    viewModelOf(::WeightPlanReviewViewModel)
    viewModelOf(::AcceptableWeightDeltaViewModel)
    viewModelOf(::GoalPaceViewModel)
    viewModelOf(::ChangeGoalPaceActivityViewModel)
    viewModelOf(::WeightPlanViewModel)
    viewModelOf(::KcalRestrictedDaysViewModel)
    viewModelOf(::ChangeKcalRestrictedDaysViewModel)
    viewModelOf(::KeepWeightPaceViewModel)
    viewModelOf(::WeightViewModel)
    viewModelOf(::DeepLinkInterceptorViewModel)
    viewModelOf(::SocialViewModel)
    // From here down to the recipes search entry, the registrations come from the features.search
    // packages. The results classes sit next to the search class they are imported with, but each
    // class is its own definition and is resolved on its own.
    viewModelOf(::FoodSearchViewModel)
    viewModelOf(::FoodstuffSearchResultsViewModel)
    viewModelOf(::RecipeSearchResultsViewModel)
    viewModelOf(::ActivitySearchViewModel)
    viewModelOf(::CardioActivitySearchResultsViewModel)
    viewModelOf(::StrengthActivitySearchResultsViewModel)
    viewModelOf(::BarcodeConnectionSearchViewModel)
    viewModelOf(::UserFoodViewModel)
    viewModelOf(::UserFoodstuffsViewModel)
    viewModelOf(::UserRecipesViewModel)
    viewModelOf(::FavouritesViewModel)
    viewModelOf(::FavouriteFoodstuffsViewModel)
    viewModelOf(::FavouriteRecipesViewModel)
    viewModelOf(::RecipesSearchViewModel)
    // A viewModelOf definition builds a fresh instance for every request that an Android ViewModel
    // store does not already answer. Two screens therefore do not share state just because they
    // use the same class.
    viewModelOf(::FoodstuffCreatorViewModel)
    viewModelOf(::RecipeCreatorViewModel)
    viewModelOf(::TagsPickerViewModel)
    viewModelOf(::SectionTagsPickerViewModel)
    viewModelOf(::IngredientsViewModel)
    viewModelOf(::IngredientSearchViewModel)
    viewModelOf(::TextEditorViewModel)
    viewModelOf(::RecipeInstructionsViewModel)
    viewModelOf(::WeeklyInsightsViewModel)
    // Logging ViewModels are spread through the list rather than grouped: weight and waist here,
    // and foodstuff, quick kcal and training session further down. When adding or removing one,
    // search by class name, not by position.
    viewModelOf(::LogWeightViewModel)
    viewModelOf(::LogWaistViewModel)
    viewModelOf(::AchievementFlowViewModel)
    viewModelOf(::PartialAchievementViewModel)
    viewModelOf(::FinalAchievementViewModel)
    viewModelOf(::UpcomingGoalViewModel)
    // RecipeViewModel and LogRecipeViewModel come from different packages and are separate
    // definitions. Registering one does not make the other resolvable.
    viewModelOf(::RecipeViewModel)
    viewModelOf(::LogRecipeViewModel)
    viewModelOf(::RatingDialogViewModel)
    viewModelOf(::LogFoodstuffViewModel)
    viewModelOf(::IngredientViewModel)
    viewModelOf(::LogQuickKcalViewModel)
    viewModelOf(::LogTrainingSessionViewModel)
    // Removing a line here leaves its import unused and turns any request for that class into a
    // runtime failure, not a compile error. Check where a class is requested before deleting its
    // line.
    viewModelOf(::HealthConsentViewModel)
    viewModelOf(::ArticlesSectionViewModel)
    viewModelOf(::ReportFoodstuffViewModel)
    viewModelOf(::SettingsViewModel)
    viewModelOf(::HiddenMealsViewModel)
    // A new ViewModel can be appended here. Apart from the matching import, nothing else in this
    // file needs to change.
    viewModelOf(::PartialGoalsViewModel)
}
