/*
 * Shows one external training session for a chosen day, with its data passed in through intent
 * extras. start puts the session and day under two fixed keys, and onCreate reads the same keys
 * back and hands them to the view model before anything else reads view model state. Two Compose
 * cards and the source app icon then display view model state. The kcal card both reads and writes
 * the view model's addToKcalBudget, so toggling the switch changes view model state directly.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.app.Activity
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityExternalActivityBinding
import se.ixdazo.viktklubb.features.logging.activity.AddKcalToDailyBudgetCard
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ExternalTrainingSession

/**
 * Activity into external training session.
 */
class ExternalTrainingSessionActivity : TransparentNavigationActivity() {
    /**
     * The layout is inflated and set as the content view the first time binding is read, whether
     * that read comes from onCreate or from getRootView.
     */
    private val binding: ActivityExternalActivityBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_external_activity)
    }

    override fun getRootView(): ViewGroup = binding.rootAtExternalActivityActivity

    private val viewModel: ExternalTrainingSessionViewModel by viewModel()

    companion object {
        // The extra keys here must match the ones onCreate reads exactly, or onCreate fails on its
        // non-null assertions.
        fun start(activity: Activity, trainingSession: ExternalTrainingSession, day: Date) {
            Intent(activity, ExternalTrainingSessionActivity::class.java)
                .putExtra("com.oblera.ship_activity_item", trainingSession)
                .putExtra("com.oblera.ship_selected_day", day)
                .run { activity.startActivity(this) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Both extras are force-unwrapped, so starting this activity without going through start
        // throws a NullPointerException.
        viewModel.setInitialData(
            day = intent.getParcelableExtra("com.oblera.ship_selected_day")!!,
            trainingSession = intent.getParcelableExtra("com.oblera.ship_activity_item")!!
        )

        binding.addKcalToDailyBudgetView.apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, rather
            // than disposing it when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The message is formatted again with the current kcal value each time that state
                // emits, so the card always shows the latest amount.
                AddKcalToDailyBudgetCard(
                    message = stringResource(
                        R.string.template_add_to_daily_kcal_budget_info,
                        viewModel.kcalLiveData.collectAsState().value
                    ),
                    checked = viewModel.addToKcalBudget.collectAsState().value,
                    onCheckedChange = {
                        viewModel.addToKcalBudget.value = it
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.large)
                )
            }
        }

        binding.editInfoBox.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ExternalTrainingSessionInfoBox(
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.large)
                )
            }
        }
        setupEventsObserver()
        setupView()
    }

    private fun setupView() {
        setupAppIcon()
    }

    private fun setupEventsObserver() {
        this.runEventsCollector(viewModel) {}
    }

    private fun setupAppIcon() {
        // The observer is tied to this activity's lifecycle, and each emitted drawable replaces
        // the icon currently shown.
        viewModel.sourceAppIconLiveData.observe(this) { cacheIcon ->
            binding.sourceAppIconAtExternalActivityActivity.setImageDrawable(cacheIcon)
        }
    }
}
