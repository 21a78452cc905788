package se.ixdazo.viktklubb.features.articles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackArticlesFeedScreenView
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel
import se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel
import se.ixdazo.viktklubb.model.ArticleItem
import se.ixdazo.viktklubb.model.ArticlesSection

class ArticlesSectionViewModel(
    private val repository: ArticlesRepository,
    tracking: Tracking
) : RecyclerViewBaseViewModel() {

    private val utils: UtilsRepository by inject()

    private val sectionData = MutableLiveData<ArticlesSection>()

    /**
     * This runs each time a section is set, even the same one again, so every setInitialData call
     * reloads the list.
     */
    private val sectionObserver = Observer<ArticlesSection> { section ->
        toolbarTitleMutableData.value = section.name
        loadData(section)
    }

    private val toolbarTitleMutableData = MutableLiveData<String>()

    init {
        // observeForever is bound to no lifecycle, so the observer stays registered until
        // onCleared removes it.
        sectionData.observeForever(sectionObserver)
    }

    private val onArticleClicked: (ArticleItem) -> Unit = {
        sendEvent(ArticleItemClicked(it))
    }

    /**
     * This throws until setInitialData has run, and the retry, refresh and tracking paths all rely
     * on it.
     */
    private val section get() = sectionData.value!!

    override val onErrorClicked: () -> Unit = {
        loadData(section)
    }

    val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        loadData(section)
    }

    override val onNavigationUpClicked: () -> Unit = {
        sendEvent(CloseActivity())
    }

    override fun onCleared() {
        super.onCleared()
        sectionData.removeObserver(sectionObserver)
    }

    val toolbarTitleData: LiveData<String>
        get() = toolbarTitleMutableData

    fun setInitialData(section: ArticlesSection) {
        sectionData.value = section
    }

    private fun loadData(section: ArticlesSection) {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            if (shouldShowFullscreenProgress()) {
                showProgress()
            }
            // The fetch runs on IO and the result comes back on Main, where LiveData values may be
            // set directly.
            val data = withContext(Dispatchers.IO) {
                repository.getFilteredArticles(repository.getArticlesSectionParams(section.id))
                    .map { ArticleViewHolderModel(it, it.imageHeight) }
            }.apply {
                // Callbacks are attached before dividers are inserted, so only fetched articles
                // get the click handler.
                forEach { it.onArticleClicked = onArticleClicked }
            }.let {
                utils.addArticlesDividers(it)
            }

            updateItems(data)

            sendEvent(PullToRefreshStopRequested)
        }
    }

    fun trackScreenView(origin: EventOrigin) {
        tracking.trackArticlesFeedScreenView(section.name, origin)
    }

}
