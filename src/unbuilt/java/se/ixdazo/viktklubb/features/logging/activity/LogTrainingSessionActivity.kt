package se.ixdazo.viktklubb.features.logging.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import org.joda.time.DateTime

import org.koin.androidx.viewmodel.ext.android.viewModel

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.finishWithPayload
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityLogTrainingSessionBinding
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession

class LogTrainingSessionActivity : TransparentNavigationActivity() {

    override fun getRootView(): ViewGroup = findViewById(R.id.rootAtLogTrainingSessionActivity)

    val viewModel: LogTrainingSessionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityLogTrainingSessionBinding>(this, R.layout.activity_log_training_session).apply {
            setViewModel(this@LogTrainingSessionActivity.viewModel)
            // Without a lifecycle owner, LiveData used in the layout bindings would not update the
            // views.
            lifecycleOwner = this@LogTrainingSessionActivity
        }

        // Extras are read only on first creation. After a configuration change the retained view
        // model already holds this data.
        if(savedInstanceState == null) {
            intent.apply {
                // Reads -1 if the extra is absent, though start always puts a training id.
                val trainingId = getLongExtra(EXTRA_TRAINING_ID, -1)
                val editActivityItem = getParcelableExtra<ManualTrainingSession>(EXTRA_ACTIVITY_ITEM)
                // These extras are required. A missing one throws here.
                val selectedDay = getParcelableExtra<Date>(EXTRA_SELECTED_DAY)!!
                val redirect = getParcelableExtra<Redirect>(EXTRA_REDIRECT_SCREEN)!!
                val action = getSerializableExtra(EXTRA_CRUD_ACTION) as CrudAction
                val origin = getParcelableExtra<EventOrigin>(EXTRA_EVENT_ORIGIN)!!

                viewModel.setInitialData(editActivityItem, trainingId, selectedDay, redirect, action, origin)
            }
        }

        setupEventsObserver()
    }

    private fun setupEventsObserver() {
        // A null content, for example an event that was already handled, matches no branch and is
        // ignored.
        viewModel.events.observe(this) { liveDataEvent ->
            when (val event = liveDataEvent.getContentIfNotHandled()) {
                is CloseActivity -> finishWithPayload(event)
                is RequestCalendarDatePicker -> onChangeDayClicked(event.initialDay)
                is RedirectRequested -> event.redirect.startRedirect(this)
            }
        }
    }

    private fun onChangeDayClicked(date: Date) {
        // DatePickerDialog months are zero-based and Joda monthOfYear is one-based. For example,
        // March is 2 in the picker and 3 in Joda. The picked day is stored at 06:00.
        DatePickerDialog(this,
                { _, year, month, dayOfMonth ->
                    DateTime(year, month + 1, dayOfMonth, 6, 0).let { new ->
                        viewModel.changeDay(new.toParcelableDate())
                    }
                },
                date.dateTime.year,
                date.dateTime.monthOfYear - 1,
                date.dateTime.dayOfMonth
        ).show()
    }

    companion object {

        private const val EXTRA_TRAINING_ID = "com.oblera.ship_training_id"
        private const val EXTRA_ACTIVITY_ITEM = "com.oblera.ship_activity_item"
        private const val EXTRA_SELECTED_DAY = "com.oblera.ship_selected_day"
        private const val EXTRA_REDIRECT_SCREEN = "com.oblera.ship_redirect_screen"
        private const val EXTRA_CRUD_ACTION = "com.oblera.ship_crud_action"
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        private const val ACTIVITY_REQUEST_CODE_LOG_TRAINING = 58

        /**
         * Private, so callers must go through startWithPayload. The result returns to the caller
         * under request code 58.
         */
        private fun start(activity: Activity, trainingId: Long, activityItem: ManualTrainingSession? = null, day: Date = Date.now(),
                          redirect: Redirect? = null, action: CrudAction, origin: EventOrigin) {
            Intent(activity, LogTrainingSessionActivity::class.java)
                .putExtra(EXTRA_TRAINING_ID, trainingId)
                .putExtra(EXTRA_ACTIVITY_ITEM, activityItem)
                .putExtra(EXTRA_SELECTED_DAY, day)
                .putExtra(EXTRA_REDIRECT_SCREEN, redirect)
                .putExtra(EXTRA_CRUD_ACTION, action)
                .putExtra(EXTRA_EVENT_ORIGIN, origin)
                .run { activity.startActivityForResult(this, ACTIVITY_REQUEST_CODE_LOG_TRAINING) }
        }

        /**
         * No session extra is put here, so editActivityItem reads null in onCreate.
         */
        fun startWithPayload(activity: Activity, payload: LogTrainingRequestedWithTrainingId) =
                start(activity, payload.trainingId, day = payload.day, redirect = payload.redirect, action = payload.crudAction, origin = payload.eventOrigin)

        /**
         * The training id comes from the session itself.
         */
        fun startWithPayload(activity: Activity, payload: LogTrainingRequestedWithTrainingSession) =
                start(activity, payload.trainingSession.trainingId, payload.trainingSession, payload.day, payload.redirect, payload.crudAction, payload.eventOrigin)
    }
}
