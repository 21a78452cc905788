/*
 * Shows activity logging statistics through a presenter. onCreate builds the presenter, sets up
 * the toolbar and starts loading, and onResume logs a screen view. onDestroy asks the presenter to
 * drop pending requests. Loaded calorie trends, or a load error, go to both the persistence view
 * and the week-versus-month view.
 */
package se.ixdazo.viktklubb.features.profile.overview.activitylogging

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.R.id
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.ActivityLoggingOverviewMvp
import se.ixdazo.viktklubb.features.profile.overview.loggingpersistence.LoggingPersistenceView
import se.ixdazo.viktklubb.features.profile.overview.weekvsmonth.WeekVsMonthLoggingView
import se.ixdazo.viktklubb.model.CalorieTrends

class ActivityLoggingOverviewActivity : TransparentNavigationActivity(), ActivityLoggingOverviewMvp.View {

    /**
     * The presenter is assigned in onCreate, and reading it before then throws because the
     * property is lateinit.
     */
    lateinit var presenter: ActivityLoggingOverviewMvp.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activity_logging_overview)

        presenter = ActivityLoggingOverviewPresenter(this, ActivityLoggingOverviewRepository(this))
        presenter.setupView()
        presenter.loadData()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs the view again.
        presenter.logScreenAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribeNetworkCalls()
    }

    override fun getRootView(): ViewGroup = findViewById<LinearLayout>(id.rootViewAtActivityLoggingOverviewActivity)

    override fun loadViews(data: CalorieTrends) {
        findViewById<LoggingPersistenceView>(id.loggingPersistenceView).loadView(data)
        findViewById<WeekVsMonthLoggingView>(id.weekVsMonthLoggingView).loadView(data)
    }

    override fun showErrors(error: Throwable) {
        findViewById<LoggingPersistenceView>(id.loggingPersistenceView).passError(error)
        findViewById<WeekVsMonthLoggingView>(id.weekVsMonthLoggingView).passError(error)
    }

    override fun setupToolbar() {
        // The toolbar's navigation button closes the screen.
        findViewById<Toolbar>(id.toolbarAtActivityLoggingOverviewActivity).setNavigationOnClickListener { finish() }
    }

    companion object {
        private const val REQ_CODE_ACTIVITY_LOGGING_OVERVIEW = 32

        fun start(activity: Activity) {
            // The screen is opened for a result with request code 32, so the caller can match the
            // return in onActivityResult.
            activity.startActivityForResult(Intent(activity, ActivityLoggingOverviewActivity::class.java), REQ_CODE_ACTIVITY_LOGGING_OVERVIEW)
        }
    }
}
