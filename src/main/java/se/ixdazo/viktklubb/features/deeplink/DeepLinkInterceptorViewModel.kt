/*
 * Turns an incoming URI into one navigation event for the UI, and falls back to the logbook tab
 * when the URI is missing or not recognised. resolveIntentData asks DeepLinksRepository which kind
 * of link it is, tests the kinds in a fixed order, and sends the matching event with sendEvent.
 * Simple links send their event right away. Links that need data or parsing start a coroutine on
 * the main dispatcher, sharing one exception handler, and hand the view model to a helper or
 * loader that sends the final event. Loaders run on the IO dispatcher, and the result is checked
 * back on the main thread before the event is sent.
 */
package se.ixdazo.viktklubb.features.deeplink

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.ChangeLoseWeightPace
import se.ixdazo.viktklubb.core.CreateRecipe
import se.ixdazo.viktklubb.core.OpenActivityLoggingStatistics
import se.ixdazo.viktklubb.core.OpenBodyStatistics
import se.ixdazo.viktklubb.core.OpenFoodLoggingStatistics
import se.ixdazo.viktklubb.core.OpenWeightPlanOverview
import se.ixdazo.viktklubb.core.SettingsRequested
import se.ixdazo.viktklubb.core.ShowArticle
import se.ixdazo.viktklubb.core.ShowGoalsTimeline
import se.ixdazo.viktklubb.core.ShowHomeScreen
import se.ixdazo.viktklubb.core.ShowLogWaist
import se.ixdazo.viktklubb.core.ShowLogWeight
import se.ixdazo.viktklubb.core.ShowWeeklyInsights
import se.ixdazo.viktklubb.core.StartProgram
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackDeepLinkIntercepted
import se.ixdazo.viktklubb.core.repository.DeepLinksRepository
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.CategoriesLocal
import se.ixdazo.viktklubb.features.deeplink.onRecipeDeepLinkIntercepted as handleRecipeDeepLink
import se.ixdazo.viktklubb.features.deeplink.onRecipeSearchDeepLinkIntercepted as handleRecipeSearchDeepLink
import se.ixdazo.viktklubb.features.deeplink.onUserFoodDeepLinkIntercepted as handleUserFoodDeepLink

/**
 * Extends DataBindingViewModel; every route ends in sendEvent, so the screen observing this view
 * model does the actual navigation.
 */
@SuppressLint("DefaultLocale")
class DeepLinkInterceptorViewModel(
  val repository: DefaultRepository,
  private val deepLinks: DeepLinksRepository,
  tracking: Tracking,
) : DataBindingViewModel() {

  // Falls back to the logbook when a deep link coroutine fails
  private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
    sendEvent(ShowHomeScreen("LOGBOOK"))
  }

  /**
   * A null URI, or one the repository does not see as a deep link, opens the logbook without
   * tracking. Recognised links are tracked first and then routed. The first matching check wins,
   * so a URI that passes two checks takes the earlier branch. For example, a URI that passes both
   * isRecipeDeepLink and isRecipeSearchDeepLink goes to the recipe handler. A recognised deep link
   * that matches no check also falls back to the logbook.
   */
  fun resolveIntentData(uri: Uri?) {
    if (uri != null && deepLinks.isDeepLink(uri)) {
      tracking.trackDeepLinkIntercepted(uri)
      when {
        // ShowHomeScreen takes a tab key as a plain string; this method uses "LOGBOOK", "FOOD" and
        // "YOU", so a new key must match what the receiver expects.
        deepLinks.isLogbookDeepLink(uri) -> sendEvent(ShowHomeScreen("LOGBOOK"))
        deepLinks.isFeaturedRecipesDeepLink(uri) -> sendEvent(ShowHomeScreen("FOOD"))
        deepLinks.isRecipeDeepLink(uri) -> onRecipeDeepLinkIntercepted(uri)
        deepLinks.isRecipeSearchDeepLink(uri) -> onRecipeSearchDeepLinkIntercepted(uri)
        deepLinks.isProfileDeepLink(uri) -> sendEvent(ShowHomeScreen("YOU"))
        deepLinks.isCopyMealDeepLink(uri) -> onCopyMealDeepLinkIntercepted(uri)
        deepLinks.isLoggingHqDeepLink(uri) -> onLoggingHqDeepLinkIntercepted(uri)
        deepLinks.isCategoryDaySummaryDeepLink(uri) -> onCategoryDaySummaryDeepLinkIntercepted(uri)
        deepLinks.isArticleDeepLink(uri) -> onArticleDeepLinkIntercepted(uri)
        deepLinks.isFavouritesDeepLink(uri) -> onFavouriteFoodDeepLinkIntercepted(uri)
        deepLinks.isUserFoodDeepLink(uri) -> onUserFoodDeepLinkIntercepted(uri)
        deepLinks.isGoalsTimelineDeepLink(uri) -> onGoalsTimelineDeepLinkIntercepted()
        deepLinks.isCreateRecipeDeepLink(uri) -> onCreateRecipeDeepLinkIntercepted()
        deepLinks.isFrequentlyLoggedDeepLink(uri) -> onFrequentlyLoggedDeepLinkIntercepted(uri)
        deepLinks.isFoodSearchDeepLink(uri) -> onFoodSearchDeepLinkIntercepted(uri)
        deepLinks.isActivitySearchDeepLink(uri) -> onActivitySearchDeepLinkIntercepted(uri)
        deepLinks.isSettingsDeepLink(uri) -> sendEvent(SettingsRequested)
        deepLinks.isWeightPlanOverviewDeepLink(uri) -> sendEvent(OpenWeightPlanOverview)
        deepLinks.isStartProgramDeepLink(uri) -> sendEvent(StartProgram)
        deepLinks.isBodyStatisticsDeepLink(uri) -> sendEvent(OpenBodyStatistics)
        deepLinks.isFoodStatisticsDeepLink(uri) -> sendEvent(OpenFoodLoggingStatistics)
        deepLinks.isActivityStatisticsDeepLink(uri) -> sendEvent(OpenActivityLoggingStatistics)
        deepLinks.isLoseWeightPaceDeepLink(uri) -> onLoseWeightPaceDeepLinkIntercepted()
        deepLinks.isPlannedMenuDeepLink(uri) -> onPlannedMenuDeepLinkIntercepted(uri)
        deepLinks.isWeeklyInsightsDeepLink(uri) -> onWeeklyInsightsDeepLinkIntercepted()
        deepLinks.isLogWeightDeepLink(uri) -> onLogWeightDeepLinkIntercepted()
        deepLinks.isLogWaistDeepLink(uri) -> onLogWaistDeepLinkIntercepted()
        else -> sendEvent(ShowHomeScreen("LOGBOOK"))
      }
    } else {
      sendEvent(ShowHomeScreen("LOGBOOK"))
    }
  }

  private fun onCopyMealDeepLinkIntercepted(uri: Uri) {
    // The helper gets the view model itself so that it can send its own event. If it throws, the
    // shared handler sends the logbook event, so no other event comes from this link.
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      sendCopyMealDeepLink(this@DeepLinkInterceptorViewModel, uri)
    }
  }

  private fun onLoggingHqDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      // The handler is built and then invoked as a function in the same step; invoking it does the
      // parsing and sends the event.
      LoggingHqDeepLinkHandler(uri, this@DeepLinkInterceptorViewModel)()
    }
  }

  private fun onCategoryDaySummaryDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      sendCategoryDaySummaryDeepLink(this@DeepLinkInterceptorViewModel, uri)
    }
  }

  private fun onFavouriteFoodDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      sendFavouriteFoodDeepLink(this@DeepLinkInterceptorViewModel, uri)
    }
  }

  private fun onUserFoodDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      // Called as an extension on this view model through an import alias, because the private
      // method of the same name would otherwise shadow it.
      this@DeepLinkInterceptorViewModel.handleUserFoodDeepLink(uri)
    }
  }

  private fun onArticleDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      // Article URI deep links are rebuilt into the app's own article deep link format
      val url = if (deepLinks.isArticleUriDeepLink(uri)) {
        val path = uri.lastPathSegment
        val scheme: String = repository.resources.getString(R.string.deep_link_url_scheme)
        val host: String = repository.resources.getString(R.string.deep_link_url_host)
        if (BuildVariants.isSweden) "$scheme://$host/artikel/wellobe/$path/deeplink"
        else "$scheme://$host/artikkel/vektklubb/$path/deeplink"
      } else {
        // Links already in the app's own article format are passed on unchanged.
        uri.toString()
      }
      sendEvent(ShowArticle(articleUrl = url))
    }
  }

  private fun onGoalsTimelineDeepLinkIntercepted() {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      // The profile is loaded on IO, and the branch below runs back on the main dispatcher.
      val userProfile = withContext(Dispatchers.IO) {
        GoalsTimelineUserProfileLoader(this@DeepLinkInterceptorViewModel)()
      }
      // Only lose-weight plans get the goals timeline; any other plan type opens the profile tab.
      if (userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT) {
        sendEvent(ShowGoalsTimeline)
      } else {
        sendEvent(ShowHomeScreen("YOU"))
      }
    }
  }

  private fun onFrequentlyLoggedDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      FrequentlyLoggedDeepLinkHandler(uri, this@DeepLinkInterceptorViewModel)()
    }
  }

  private fun onFoodSearchDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      FoodSearchDeepLinkHandler(uri, this@DeepLinkInterceptorViewModel)()
    }
  }

  private fun onActivitySearchDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      sendActivitySearchDeepLink(this@DeepLinkInterceptorViewModel, uri)
    }
  }

  private fun onCreateRecipeDeepLinkIntercepted() {
    // Runs at once with no coroutine: the new recipe gets the category for the current time of day
    // and today's date.
    val category = CategoriesLocal.withCurrentTimeOfDay()
    val date = Date.now()
    sendEvent(CreateRecipe(category, date))
  }

  private fun onLoseWeightPaceDeepLinkIntercepted() {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      val userProfile = withContext(Dispatchers.IO) {
        // Loading works as for the goals timeline; an exception here also ends at the logbook.
        LoseWeightPaceUserProfileLoader(this@DeepLinkInterceptorViewModel)()
      }
      if (userProfile.weightPlan.planType == WeightPlanType.LOSE_WEIGHT) {
        // The plan's current pace in kg per week is passed on, so the pace screen starts from the
        // existing value.
        sendEvent(ChangeLoseWeightPace(userProfile.weightPlan.paceKgPerWeek))
      } else {
        sendEvent(ShowHomeScreen("YOU"))
      }
    }
  }

  private fun onPlannedMenuDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      PlannedMenuDeepLinkHandler(uri, this@DeepLinkInterceptorViewModel)()
    }
  }

  private fun onRecipeDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      // Same aliasing as the user food route, so the call reaches the imported handler and not
      // this private method.
      this@DeepLinkInterceptorViewModel.handleRecipeDeepLink(uri)
    }
  }

  private fun onRecipeSearchDeepLinkIntercepted(uri: Uri) {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      this@DeepLinkInterceptorViewModel.handleRecipeSearchDeepLink(uri)
    }
  }

  private fun onWeeklyInsightsDeepLinkIntercepted() {
    viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
      // The three loads run one after another, not in parallel, so the wait is their sum. If any
      // one fails, the exception handler opens the logbook and no weekly insights event is sent.
      val profile = withContext(Dispatchers.IO) {
        weeklyInsightsUserProfile()
      }
      val model = withContext(Dispatchers.IO) {
        weeklyInsightsCalorieTrends()
      }
      val mood = withContext(Dispatchers.IO) {
        weeklyInsightsMoodGraphModel()
      }
      // The model is built only after all three parts are loaded, and then sent as one event.
      val weeklyInsightsModel = WeeklyInsightsModel(
        calorieTrends = model,
        userProfile = profile,
        moodGraphModel = mood,
      )
      sendEvent(ShowWeeklyInsights(weeklyInsightsModel))
    }
  }

  /**
   * Log weight and log waist need no data, so they send their events directly on the calling
   * thread.
   */
  private fun onLogWeightDeepLinkIntercepted() {
    sendEvent(ShowLogWeight)
  }

  private fun onLogWaistDeepLinkIntercepted() {
    sendEvent(ShowLogWaist)
  }
}
