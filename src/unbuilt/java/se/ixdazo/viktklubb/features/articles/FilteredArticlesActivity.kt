package se.ixdazo.viktklubb.features.articles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.QueryParam

class FilteredArticlesActivity : BaseComponentActivity() {

    val viewModel by viewModel<FilteredArticlesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras are required: start() always sets all three, and an intent built any other
        // way throws a NullPointerException here.
        val title = intent.getStringExtra(TITLE_PARAM)!!
        val articleRequests = intent.getParcelableArrayListExtra<QueryParam>(
            EXTRA_QUERY_PARAMS
        )!!
        val eventOrigin =
            intent.getParcelableExtra<EventOrigin>(EXTRA_EVENT_ORIGIN)!!
        // Set before loadData(), which requests the articles for these query params.
        viewModel.setInitialData(title, articleRequests, eventOrigin)

        setupEventsObserver()

        setContent {
            FilteredArticlesView()
        }

        // Runs on every onCreate, including recreation, so data is fetched again after a
        // configuration change.
        viewModel.loadData()
    }

    /**
     * Reload once consent is given, because data loaded before that may be incomplete or failed.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    private fun setupEventsObserver() {
        viewModel.runSpecialApiErrorsCollector()
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is ArticleItemClicked -> ArticleActivity.start(
                    this@FilteredArticlesActivity,
                    content.article.articleUrl
                )
            }
        }
    }

    @Composable
    private fun FilteredArticlesView() {
        TransparentViewRoot {
            val isRefreshing by viewModel.isRefreshing().collectAsState()
            // Crossfade passes each state to its lambda, so the outgoing screen keeps drawing its
            // own state while the new one fades in.
            Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value) {
                when (it) {
                    is ViewState.Progress ->
                        ProgressIndicator()
                    is ViewState.Content ->
                        ArticlesContent(
                            title = viewModel.title,
                            articles = viewModel.articles,
                            onArticleClicked = { viewModel.onArticleClicked(it) },
                            isRefreshing = isRefreshing,
                            onNavigationUpClicked = viewModel.onNavigationUpClicked,
                            onRefresh = { viewModel.refreshData() })

                    is ViewState.Error ->
                        ErrorInfo(
                            exception = it.exception,
                            onErrorActionClicked = it.onErrorActionClicked,
                            screenName = javaClass.simpleName
                        )

                    // Nothing is drawn for an empty state.
                    ViewState.Empty -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * The keys are private, so start() is the only place that fills these extras.
         */
        private const val TITLE_PARAM: String = "com.oblera.ship_title"
        private const val EXTRA_QUERY_PARAMS: String = "com.oblera.ship_query_params"
        private const val EXTRA_EVENT_ORIGIN: String = "com.oblera.ship_event_origin"

        fun start(
            activity: Activity,
            title: String,
            params: List<QueryParam>,
            origin: EventOrigin
        ) {
            // Params go in as an ArrayList because onCreate reads them back with
            // getParcelableArrayListExtra.
            activity.startActivity(
                Intent(activity, FilteredArticlesActivity::class.java)
                    .putExtra(TITLE_PARAM, title)
                    .putExtra(EXTRA_QUERY_PARAMS, params.toArrayList())
                    .putExtra(EXTRA_EVENT_ORIGIN, origin)
            )
        }
    }
}
