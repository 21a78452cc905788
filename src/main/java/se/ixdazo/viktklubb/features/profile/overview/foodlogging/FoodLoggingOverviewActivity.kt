/*
 * Hosts the food logging overview screen by building a presenter with a repository and a
 * presentation model, then forwarding the presenter's calls into three statistics sub-views and an
 * edit-pace section. On creation the presenter sets up the toolbar and button, then loads data.
 * The model is written to the saved-state bundle and read back when the activity is recreated. An
 * OK result carrying data under REQUEST_EDIT_KCAL_PACE triggers a reload.
 */
package se.ixdazo.viktklubb.features.profile.overview.foodlogging

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.view.isVisible


import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.profile.overview.loggingpersistence.FoodLoggingOverviewPresentationModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.UserProfile
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import se.ixdazo.viktklubb.features.profile.overview.loggingcalories.LoggingCaloriesAndActivitiesView
import se.ixdazo.viktklubb.features.profile.overview.loggingpersistence.LoggingPersistenceView
import se.ixdazo.viktklubb.features.profile.overview.weekvsmonth.WeekVsMonthLoggingView

class FoodLoggingOverviewActivity : TransparentNavigationActivity(), FoodLoggingOverviewMvp.View {

    /**
     * Each of these getters calls findViewById on every access instead of caching the view, so
     * they only work after setContentView in onCreate.
     */
    private val rootViewAtFoodLoggingOverviewActivity: LinearLayout
        get() = findViewById(R.id.rootViewAtFoodLoggingOverviewActivity)
    private val toolbarAtFoodLoggingOverviewActivity: Toolbar
        get() = findViewById(R.id.toolbarAtFoodLoggingOverviewActivity)
    private val loggingPersistenceView: LoggingPersistenceView
        get() = findViewById(R.id.loggingPersistenceView)
    private val weekVsMonthLoggingView: WeekVsMonthLoggingView
        get() = findViewById(R.id.weekVsMonthLoggingView)
    private val loggingCaloriesAndActivitiesView: LoggingCaloriesAndActivitiesView
        get() = findViewById(R.id.loggingCaloriesAndActivitiesView)
    private val editPaceSectionAtFoodLoggingOverviewActivity: LinearLayout
        get() = findViewById(R.id.editPaceSectionAtFoodLoggingOverviewActivity)
    private val editKcalPaceButton: Button
        get() = findViewById(R.id.editKcalPaceButton)

    companion object {

        // Request code compared in onActivityResult to decide whether the data must be reloaded.
        private const val REQUEST_EDIT_KCAL_PACE = 15

        fun start(activity: Activity) {
            // Started for a result under RequestCodes.FOOD_LOGGING_OVERVIEW, so the calling
            // activity can recognise when this screen returns.
            activity.startActivityForResult(
                Intent(activity, FoodLoggingOverviewActivity::class.java),
                RequestCodes.FOOD_LOGGING_OVERVIEW
            )
        }
    }

    override fun getRootView(): ViewGroup = rootViewAtFoodLoggingOverviewActivity

    /**
     * Assigned in onCreate before the other lifecycle callbacks read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FoodLoggingOverviewMvp.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_logging_overview)

        // A null bundle means a fresh start with a new model; otherwise the model saved in
        // onSaveInstanceState is read under the same key, and the !! throws if that key is
        // missing, so both keys must stay identical.
        if (savedInstanceState == null) {
            val presentationModel = FoodLoggingOverviewPresentationModel()
            presenter = FoodLoggingOverviewPresenter(this, FoodLoggingOverviewRepository(this), presentationModel)
        } else {
            val presentationModel = savedInstanceState.getParcelable<FoodLoggingOverviewPresentationModel>("com.oblera.ship_presentation_model")!!
            presenter = FoodLoggingOverviewPresenter(this, FoodLoggingOverviewRepository(this), presentationModel)
        }
        // Setup runs before loading so the toolbar and button listeners are in place; loadData
        // runs on every creation, including recreation, because only the model is restored.
        presenter.setupView()
        presenter.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen also logs a screen view.
        presenter.logScreenAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the presenter to end the network subscriptions it registered in loadData.
        presenter.unsubscribeNetworkCalls()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("com.oblera.ship_presentation_model", presenter.provideModel())
    }

    override fun setupToolbar() {
        toolbarAtFoodLoggingOverviewActivity.setNavigationOnClickListener { finish() }
    }

    override fun setupEditPaceButton() {
        editKcalPaceButton.setOnClickListener {
            presenter.requestEditKcalPace()
        }
    }

    override fun loadLoggingPersistenceView(data: CalorieTrends) {
        loggingPersistenceView.loadView(data)
    }

    override fun loadWeekVsMonthLoggingView(data: CalorieTrends) {
        weekVsMonthLoggingView.loadView(data)
    }

    override fun loadLoggingCaloriesAndActivitiesView(data: CalorieTrends, userProfile: UserProfile) {
        loggingCaloriesAndActivitiesView.loadView(data, userProfile)
    }

    override fun showProgressView() {
        // Progress and errors go to all three sub-views, since one combined request feeds them
        // all.
        loggingPersistenceView.showProgress()
        weekVsMonthLoggingView.showProgress()
        loggingCaloriesAndActivitiesView.showProgress()
    }

    override fun showErrors(error: Throwable) {
        loggingPersistenceView.passError(error)
        weekVsMonthLoggingView.passError(error)
        loggingCaloriesAndActivitiesView.passError(error)
    }

    override fun setEditKcalPaceButtonVisibility(visible: Boolean) {
        // Shows or hides the whole edit-pace section, not only the button.
        editPaceSectionAtFoodLoggingOverviewActivity.isVisible = visible
    }

    override fun showEditKcalPaceScreen(pace: Float) {
        ChangeGoalPaceActivity.start(this, pace, EventOrigin.button("Food logging overview"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All three checks must hold: a cancelled edit, another request code or a null intent
        // leaves the shown data unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_KCAL_PACE && data != null) {
            presenter.loadData()
        }
    }
}
