/*
 * Runs the screen for logging or editing a manual training session. Callers use a startWithPayload
 * overload, which packs the training id, optional session, day, redirect, CRUD action and event
 * origin into Intent extras and starts the activity for a result. On a fresh start onCreate reads
 * those extras and passes them to the view model in one setInitialData call. A Compose card bound
 * to two view-model flows shows the kcal text and the add-to-budget toggle. One-shot events from
 * the view model either open a date picker, whose pick goes back through changeDay, or start a
 * redirect.
 */
package se.ixdazo.viktklubb.features.logging.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingSession
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityManualTrainingSessionBinding
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession

class ManualTrainingSessionActivity : TransparentNavigationActivity() {

    /**
     * Reading the root view goes through the lazy binding, so whichever is touched first inflates
     * the layout and makes it the content view.
     */
    override fun getRootView(): ViewGroup = binding.rootAtLogTrainingSessionActivity

    /**
     * Lazy, so setContentView runs on first access, which onCreate makes right after
     * super.onCreate.
     */
    private val binding: ActivityManualTrainingSessionBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_manual_training_session)
    }

    val viewModel: ManualTrainingSessionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Extras are applied only when there is no saved state; after recreation the view model
        // retained by Koin already holds its data and is not reset from the extras.
        if (savedInstanceState == null) {
            // Falls back to -1 when the extra is absent, though start always puts one.
            val trainingId = intent.getLongExtra("com.oblera.ship_training_id", -1)
            val trainingSession = intent.getParcelableExtra<ManualTrainingSession>("com.oblera.ship_activity_item")
            // start defaults the day to Date.now(), so this extra is always present when launched
            // through it.
            val selectedDay = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")!!
            val redirect = intent.getParcelableExtra<Redirect>("com.oblera.ship_redirect_screen")!!
            val crudAction = intent.getSerializableExtra("com.oblera.ship_crud_action") as CrudAction
            val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
            viewModel.setInitialData(trainingSession, trainingId, selectedDay, redirect, crudAction, eventOrigin)
        }

        binding.addKcalToDailyBudgetView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, tying it to
            // this activity.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState makes the card recompose whenever the kcal text or toggle flow
                // changes, and toggling writes straight back into the flow.
                AddKcalToDailyBudgetCard(
                    message = stringResource(
                        R.string.template_add_to_daily_kcal_budget_info,
                        viewModel.kcalTextFlow.collectAsState().value
                    ),
                    checked = viewModel.addToKcalBudget.collectAsState().value,
                    onCheckedChange = { viewModel.addToKcalBudget.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Spacing.large, top = Spacing.large, bottom = Spacing.large),
                )
            }
        }

        setupEventsObserver()
    }

    private fun setupEventsObserver() {
        // Each event's content is taken through getContentIfNotHandled; event types other than the
        // two below pass through the when with no action.
        runEventsCollector(viewModel) {
            when (val value = it.getContentIfNotHandled()) {
                is RequestCalendarDatePicker -> onChangeDayClicked(value.initialDay)
                is RedirectRequested -> value.redirect.startRedirect(this)
            }
        }
    }

    private fun onChangeDayClicked(initialDay: Date) {
        // The picker opens on initialDay with its month shifted to zero-based, so a Joda month of
        // 12 is passed as 11.
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                // DatePicker months are zero-based, Joda months are one-based
                val newDate = DateTime(year, month + 1, dayOfMonth, 6, 0).toParcelableDate()
                // The new day is built at 06:00 on the picked date before being handed to the view
                // model.
                viewModel.changeDay(newDate)
            },
            initialDay.dateTime.year,
            initialDay.dateTime.monthOfYear - 1,
            initialDay.dateTime.dayOfMonth
        ).show()
    }

    companion object {

        /**
         * Private, so it is reached only through the two startWithPayload overloads; the result
         * comes back under RequestCodes.TRAINING_SESSION.
         */
        private fun start(
            activity: Activity,
            trainingId: Long,
            trainingSession: ManualTrainingSession? = null,
            initialSelectedDay: Date = Date.now(),
            reachByRedirect: Redirect? = null,
            action: CrudAction,
            eventOrigin: EventOrigin,
        ) {
            Intent(activity, ManualTrainingSessionActivity::class.java).apply {
                putExtra("com.oblera.ship_training_id", trainingId)
                putExtra("com.oblera.ship_activity_item", trainingSession)
                putExtra("com.oblera.ship_selected_day", initialSelectedDay)
                putExtra("com.oblera.ship_redirect_screen", reachByRedirect)
                putExtra("com.oblera.ship_crud_action", action)
                putExtra("com.oblera.ship_event_origin", eventOrigin)
            }.also {
                activity.startActivityForResult(it, RequestCodes.TRAINING_SESSION)
            }
        }

        /**
         * An id-only payload leaves trainingSession null, so the screen starts from the training
         * id alone.
         */
        fun startWithPayload(activity: Activity, payload: LogTrainingRequestedWithTrainingId) =
            start(
                activity = activity,
                trainingId = payload.trainingId,
                initialSelectedDay = payload.day,
                reachByRedirect = payload.redirect,
                action = payload.crudAction,
                eventOrigin = payload.eventOrigin,
            )

        /**
         * The training id is taken from the session itself, so the id and session extras always
         * agree.
         */
        fun startWithPayload(activity: Activity, payload: LogTrainingRequestedWithTrainingSession) =
            start(
                activity = activity,
                trainingId = payload.trainingSession.trainingId,
                trainingSession = payload.trainingSession,
                initialSelectedDay = payload.day,
                reachByRedirect = payload.redirect,
                action = payload.crudAction,
                eventOrigin = payload.eventOrigin,
            )
    }
}
