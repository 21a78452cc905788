/*
 * Handles navigation-screen actions. Tab requests show a screen and then post a screen-opened
 * event, and the two quick actions collapse the floating menu and open a food screen 200 ms later.
 * Event-bus handlers for scroll steps and weekly insights show or hide the floating menu through
 * two guarded helpers that read and write the shared NavigationModel. Each helper sets
 * animatingFloatingMenu before asking the view to animate, so further toggles are dropped until
 * onFloatingMenuAnimationCompleted clears the flag. The @Subscribe handlers receive events only
 * while the presenter is registered with the default EventBus.
 */
package se.ixdazo.viktklubb.features.navigation

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent

import se.ixdazo.viktklubb.core.eventbus.Events
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.utils.CategoriesLocal

class NavigationPresenter(
        val view: NavigationMvp.View,
        val repository: NavigationMvp.Repository
) : AbstractPresenter(),
        NavigationMvp.Presenter,
        KoinComponent {

    /**
     * Starts with the menu visible and not animating, so the first scroll-up step hides the menu.
     */
    val model: NavigationModel = NavigationModel()

    /**
     * Sets up both navigation widgets, then writes each stored date only if it is still missing,
     * so later launches keep the first value.
     */
    override fun setupView() {
        view.setupBottomNavigation()
        view.setupFloatingMenu()

        if (!repository.isFirstRunDateSaved()) {
            repository.saveFirstRunDate()
        }

        if (!repository.isBarcodeScannerIntroductionDateSaved()) {
            repository.saveBarcodeScannerIntroductionDate()
        }
    }

    override fun requestLogbookScreen() {
        view.showLogbook()
        // The posted event reaches onFloatingMenuConnectedScrollScreenOpened in this presenter
        // when it is registered, which collapses the menu and brings it back if it was hidden.
        EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollScreenOpened())
    }

    override fun requestRecipesScreen() {
        view.showFood()
        EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollScreenOpened())
    }

    override fun requestProfileScreen() {
        view.showProfile()
        EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollScreenOpened())
    }

    override fun requestSocialScreen() {
        view.showSocialTab()
        EventBus.getDefault().post(Events.Navigation.FloatingMenuConnectedScrollScreenOpened())
    }

    /**
     * The start of a scroll only collapses the menu and leaves the visibility flags unchanged.
     */
    @Subscribe
    override fun onFloatingMenuConnectedScrollStartedScrolling(event: Events.Navigation.FloatingMenuConnectedScrollStartedStrolling) {
        view.collapseFloatingMenu()
    }

    /**
     * One step up hides the menu and one step down shows it, each only when the model allows the
     * change.
     */
    @Subscribe
    override fun onFloatingMenuConnectedScrollMovedUpAStep(event: Events.Navigation.FloatingMenuConnectedScrollMovedUpAStep) {
        hideFloatingMenuIfNecessary()
    }

    @Subscribe
    override fun onFloatingMenuConnectedScrollMovedDownAStep(event: Events.Navigation.FloatingMenuConnectedScrollMovedDownAStep) {
        showFloatingMenuIfNecessary()
    }

    /**
     * Collapse first, then reveal the menu in case an earlier scroll hid it; if an animation is
     * still running, the reveal is skipped.
     */
    @Subscribe
    override fun onFloatingMenuConnectedScrollScreenOpened(event: Events.Navigation.FloatingMenuConnectedScrollScreenOpened) {
        view.collapseFloatingMenu()
        showFloatingMenuIfNecessary()
    }

    /**
     * The menu is hidden while weekly insights are shown and shown again once they are hidden.
     */
    @Subscribe
    override fun onWeeklyInsightsShown(event: Events.Navigation.WeeklyInsightsShown) {
        hideFloatingMenuIfNecessary()
    }

    @Subscribe
    override fun onWeeklyInsightsHidden(event: Events.Navigation.WeeklyInsightsHidden) {
        showFloatingMenuIfNecessary()
    }

    /**
     * Clears the lock that both helpers set; without this call every later show or hide request is
     * ignored.
     */
    override fun onFloatingMenuAnimationCompleted() {
        model.animatingFloatingMenu = false
    }

    override fun onCommonlyLoggedActionClicked() {
        view.collapseFloatingMenu()

        // Short delay so the floating menu can collapse before the next screen opens
        Single.just(0)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread after the delay, so the category and time are taken
                    // at that moment rather than at the click. The empty error handler swallows
                    // any error.
                    view.showCommonlyLoggedScreen(
                            CategoriesLocal.withCurrentTimeOfDay(), DateTime.now())
                }, {})
    }

    override fun onSearchFoodActionClicked() {
        view.collapseFloatingMenu()

        // Same 200 ms collapse-then-open sequence as onCommonlyLoggedActionClicked, but it opens
        // the food search screen.
        Single.just(0)
                .delay(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showSearchFoodScreen(
                            CategoriesLocal.withCurrentTimeOfDay(), DateTime.now())
                }, {})
    }

    /**
     * Acts only when no animation is running and the menu is visible. Example: for two
     * MovedUpAStep events in a row, the first sets visible false and animating true, so the second
     * does nothing.
     */
    private fun hideFloatingMenuIfNecessary() {
        if (!model.animatingFloatingMenu && model.floatingMenuVisible) {
            model.floatingMenuVisible = false
            model.animatingFloatingMenu = true
            view.toggleFloatingMenuVisibility(false)
        }
    }

    /**
     * Mirrors the hide helper: the flags change before the view call, so a show request that
     * arrives mid-animation is dropped, not queued.
     */
    private fun showFloatingMenuIfNecessary() {
        if (!model.animatingFloatingMenu && !model.floatingMenuVisible) {
            model.animatingFloatingMenu = true
            model.floatingMenuVisible = true
            view.toggleFloatingMenuVisibility(true)
        }
    }
}
