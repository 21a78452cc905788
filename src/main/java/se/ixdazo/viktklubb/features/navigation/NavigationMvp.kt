/*
 * Groups the view, storage and presenter contracts for the navigation screen under one interface.
 * The presenter drives the screen only through View calls and records the first-run and
 * barcode-scanner-introduction dates through Repository. It receives two kinds of input: user
 * actions such as tab requests and floating-menu action clicks, and event-bus events about
 * scrolling, screen openings and weekly insights. NavigationPresenter implements the presenter
 * side against these two contracts.
 */
package se.ixdazo.viktklubb.features.navigation

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.eventbus.Events
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.model.SectionCategory

interface NavigationMvp {

    interface View {
        fun setupBottomNavigation()
        fun setupFloatingMenu()

        fun finish()

        fun showLoginScreen()

        fun toggleBottomNavigationVisibility(show: Boolean)

        /**
         * The show flag chooses between the show and hide animations; the presenter calls this
         * only when its model says the visibility actually changes.
         */
        fun toggleFloatingMenuVisibility(show: Boolean)

        fun collapseFloatingMenu()

        fun showLogWeightDialog()

        fun showSearchFoodScreen(sectionCategory: SectionCategory, date: DateTime)

        fun showCommonlyLoggedScreen(sectionCategory: SectionCategory, date: DateTime)

        fun showLogbook()

        fun showFood()

        fun showSocialTab()

        fun showProfile()

        fun showErrorSnackBar(message: String, duration: Int)

        fun showDismissableSnackBar(message: String)
    }

    interface Repository {
        /**
         * Each check pairs with the save call below it, and the presenter saves a date only when
         * the check returns false, so an existing date is never overwritten.
         */
        fun isFirstRunDateSaved(): Boolean

        fun saveFirstRunDate()

        fun isBarcodeScannerIntroductionDateSaved(): Boolean

        fun saveBarcodeScannerIntroductionDate()
    }

    interface Presenter : BasePresenter {

        fun setupView()

        fun requestLogbookScreen()

        fun requestRecipesScreen()

        fun requestProfileScreen()

        fun requestSocialScreen()

        fun onCommonlyLoggedActionClicked()

        fun onSearchFoodActionClicked()

        fun onFloatingMenuConnectedScrollStartedScrolling(event: Events.Navigation.FloatingMenuConnectedScrollStartedStrolling)

        fun onFloatingMenuConnectedScrollMovedUpAStep(event: Events.Navigation.FloatingMenuConnectedScrollMovedUpAStep)

        fun onFloatingMenuConnectedScrollMovedDownAStep(event: Events.Navigation.FloatingMenuConnectedScrollMovedDownAStep)

        fun onFloatingMenuConnectedScrollScreenOpened(event: Events.Navigation.FloatingMenuConnectedScrollScreenOpened)

        fun onWeeklyInsightsShown(event: Events.Navigation.WeeklyInsightsShown)

        fun onWeeklyInsightsHidden(event: Events.Navigation.WeeklyInsightsHidden)

        /**
         * The view must call this when a show or hide animation of the floating menu ends; until
         * then the presenter ignores further visibility changes.
         */
        fun onFloatingMenuAnimationCompleted()
    }
}
