/*
 * Runs a search screen for training sessions. `start` puts the chosen day, a redirect target and a
 * starting query into an intent and launches the screen for a result, with shared-element
 * transitions if any are given. `onCreate` passes the day and redirect to the view model, then
 * draws a Compose view that crossfades between a results list, an error view and an empty
 * placeholder, following `viewStateFlow`. Typing in the search view makes the view model search or
 * clear, and view-model events either open manual logging or close the screen. When logging
 * returns `RESULT_OK` with the "item_logged" action, this screen sends the same result to its
 * caller and finishes.
 */
package se.ixdazo.viktklubb.features.search.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogTrainingRequestedWithTrainingId
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityActivitySearchBinding
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding
import se.ixdazo.viktklubb.model.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionSearchResult
import se.ixdazo.viktklubb.core.compose.components.searchresults.TrainingSessionSearchResultUIModel
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

class TrainingSessionSearchActivity : TransparentNavigationActivity() {

    /**
     * The first access to `binding` sets the content view, whether that access comes from
     * `getRootView` or from `onCreate`, so the layout is inflated only once.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityActivitySearchBinding>(this, R.layout.activity_activity_search)
    }
    override fun getRootView(): ViewGroup = binding.rootViewAtActivitySearchActivity
    val viewModel by viewModel<TrainingSessionSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The day extra falls back to today when it is missing. The redirect extra is asserted
        // non-null, so launching without it throws; `start` always puts both extras.
        viewModel.setInitialData(
            intent.getParcelableExtra("com.oblera.ship_selected_day") ?: Date.now(),
            intent.getParcelableExtra("com.oblera.ship_redirect_screen")!!
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.composeView.apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShipTheme {
                    // Crossfade animates each switch between view states. Any state other than
                    // Content, Error or Empty takes the `else` branch and shows nothing.
                    Crossfade(
                        targetState = viewModel.viewStateFlow.collectLatestValue()
                    ) {
                        when (it) {
                            is ViewState.Content -> Content(viewModel.results) { entry, index ->
                                viewModel.onSearchResultClicked(entry, index)
                            }
                            is ViewState.Error -> ErrorInfo(it, TrainingSessionSearchActivity::class.java.simpleName)
                            is ViewState.Empty -> EmptyPlaceholderContent()
                            else -> {}
                        }
                    }
                }
            }
        }

        setupEventsObserver()
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it also runs when the logging screen returns here.
        viewModel.trackScreen()
    }

    private fun setupView() {
        setupSearch()
        setupActivityTransition()
    }

    private fun setupSearch() {
        // Searches once at least two characters are typed; an emptied field clears the results
        binding.searchViewAtActivitySearchActivity.getQueryObservable().subscribe {
            val query = it.valueOrBlank
             // A one-character query matches neither branch, so the previous results stay: "ab"
             // searches, "a" keeps whatever was shown, and "" clears.
             if (query.length >= 2) {
                 viewModel.search(it.valueOrBlank)
             } else if (query.isEmpty()) {
                 viewModel.clearResults()
             }
        }

        // The query extra is asserted non-null; `start` defaults it to an empty string, so it is
        // always present when launched through `start`.
        binding.searchViewAtActivitySearchActivity.text =
            intent.getStringExtra("com.oblera.ship_activity_search_query")!!
        // Focus is requested now and again when the enter transition ends, because the fade can
        // run after this call.
        binding.searchViewAtActivitySearchActivity.requestInputFocus()
    }

    private fun setupActivityTransition() {
        // Both directions use a 300 ms fade, and `finishAfterTransition` plays the exit fade.
        window.enterTransition = (Fade().setDuration(300))
        window.exitTransition = (Fade().setDuration(300))
        window.enterTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                binding.searchViewAtActivitySearchActivity.requestInputFocus()
            }

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}
        })
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // Only the two event types below are acted on; any other value falls through the
            // `when` and is ignored.
            when(val event = it.getContentIfNotHandled()) {
                is LogTrainingRequestedWithTrainingId -> {
                    // Opens manual logging with the event's payload. Its result comes back through
                    // `onActivityResult`.
                    ManualTrainingSessionActivity.startWithPayload(
                        this,
                        event
                    )
                }
                is NavigationUpClicked -> {
                    finishAfterTransition()
                }
            }
        }
    }

    private fun onItemLoggedFromSearch() {
        // Sends the same "item_logged" action that `onActivityResult` checks, so this screen's
        // caller receives the result in the same form.
        setResult(Activity.RESULT_OK, Intent("item_logged"))
        finishAfterTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val resultOk = resultCode == Activity.RESULT_OK
        // `requestCode` is not checked, so any returning activity with `RESULT_OK` and this action
        // closes the search screen.
        if (resultOk && data?.action == "item_logged") {
            onItemLoggedFromSearch()
        }
    }

    companion object {
        /**
         * `onLoggedRedirectTo` defaults to the activity summary for the same `dayDate`.
         */
        fun start(
            activity: Activity,
            dayDate: Date,
            query: String = "",
            onLoggedRedirectTo: Redirect = Redirect.ActivitySummary(day = dayDate),
            transitionPairs: Array<SharedElementTransitionBinding> = arrayOf()
        ) {
            val intent = Intent(activity, TrainingSessionSearchActivity::class.java)
                .putExtra("com.oblera.ship_selected_day", dayDate)
                .putExtra("com.oblera.ship_redirect_screen", onLoggedRedirectTo)
                .putExtra("com.oblera.ship_activity_search_query", query)

            // With no transition pairs the array is empty, `takeIf` gives null, and the activity
            // starts without a scene-transition bundle.
            val animationBundle = transitionPairs
                .map { it.toAndroidUtilPair() }
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        *it
                    ).toBundle()
                }

            // `RequestCodes.SEARCH` lets the caller recognise this screen's result, including the
            // forwarded "item_logged" result.
            activity.startActivityForResult(
                intent,
                RequestCodes.SEARCH,
                animationBundle
            )
        }
    }
}

/**
 * Draws results as a lazy list and passes both the model and its position to the click callback.
 */
@Composable
private fun Content(
    results: List<TrainingSessionSearchResultUIModel>,
    onResultClicked: (TrainingSessionSearchResultUIModel, Int) -> Unit,
) {
    LazyColumn {
        itemsIndexed(
            items = results,
        ) { index, trainingSession ->
            Column(
                modifier = Modifier.padding(start = Spacing.large, end = Spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TrainingSessionSearchResult(
                    model = trainingSession,
                    showFastLogButton = false,
                    onClicked = { onResultClicked(trainingSession, index) },
                )
                // Dividers go only between rows. With 3 results, dividers follow indices 0 and 1
                // but not index 2.
                if (index < results.size - 1) {
                    SubtleDivider()
                }
            }
        }
    }
}

@Composable
private fun EmptyPlaceholderContent() {
    // Fills the screen and places the centred no-results text at the top instead of the middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.label_search_no_results),
            style = ThemeTextStyle.Text16Regular(),
            textAlign = TextAlign.Center,
        )
    }
}
