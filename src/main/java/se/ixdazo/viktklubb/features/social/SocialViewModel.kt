/*
 * Backs a social tab that shows a list of the latest articles and a separate list of article
 * sections, both published through LiveData as view-holder models. loadData fetches articles and
 * sections in parallel on the IO dispatcher, caches them in the view model's lists, and then calls
 * updateView, which builds both lists on the main thread. Until the read-more button is pressed,
 * only three articles are shown. Section and article clicks, the community action and a delayed
 * tutorial hint are all sent as events through sendEvent.
 */
package se.ixdazo.viktklubb.features.social

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import no.oblera.vektklubb.R.dimen.margin_large
import no.oblera.vektklubb.R.dimen.margin_small
import no.oblera.vektklubb.R.string.button_title_articles_read_more
import no.oblera.vektklubb.R.string.label_articles_read_more_header

import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.ArticleRequested
import se.ixdazo.viktklubb.core.ArticlesSectionRequested
import se.ixdazo.viktklubb.core.CommunityRequested
import se.ixdazo.viktklubb.core.ShowTutorialHint
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel
import se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM
import se.ixdazo.viktklubb.core.databinding.Margins
import se.ixdazo.viktklubb.core.databinding.ProgressViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.articles.ArticlesRepository
import se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel
import se.ixdazo.viktklubb.features.error.LocalizedException
import se.ixdazo.viktklubb.features.food.ArticleTag
import se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter.ArticlesSectionVHM
import se.ixdazo.viktklubb.model.ArticlesSection
import se.ixdazo.viktklubb.utils.TutorialHint.TutorialHintFeature.ARTICLES_SECTIONS

class SocialViewModel(private val repository: ArticlesRepository) : DataBindingViewModel() {

    companion object {
        val ARTICLES_SECTION_BUTTON_ORIGIN = EventOrigin.button("Social tab section")
    }

    /**
     * Holds the article list, or just a progress item or an error item while loading or after a
     * failure.
     */
    val itemsData = MutableLiveData<List<ViewHolderModel>>()
    /**
     * Once set by the read-more button, it stays true, so every later reload shows all articles
     * and drops the read-more row.
     */
    private var readMoreEnabled = false
    /**
     * These caches let the read-more button rebuild the view without fetching again; loadData
     * replaces their contents on each load.
     */
    private val allArticles = mutableListOf<ArticleViewHolderModel>()
    private val articlesSections = mutableListOf<ArticlesSection>()

    val sectionsItemsData = MutableLiveData<List<ViewHolderModel>>()

    private val progressItem: ProgressViewHolderModel = ProgressViewHolderModel()

    private val readMoreItem: LabeledButtonVHM = LabeledButtonVHM(
        labelText = res.getString(label_articles_read_more_header),
        buttonTitle = res.getString(button_title_articles_read_more)
    ).apply {
        // Rebuilds from the cached lists, so the full article list appears without a network call.
        onButtonClicked = {
            readMoreEnabled = true
            updateView(articlesSections, allArticles)
        }
    }
    /**
     * Ensures the sections hint is sent at most once for the life of this view model, across
     * reloads.
     */
    private var sectionsHintShown = false

    private val utils: UtilsRepository by inject()

    /**
     * Sections that carry their own article URL open that article directly; the others open the
     * section listing.
     */
    private val onArticlesSectionClicked: (ArticlesSection) -> Unit = { section ->
        if (section.articleUrl == null) {
            sendEvent(ArticlesSectionRequested(section))
        } else {
            sendEvent(ArticleRequested(section.articleUrl, EventOrigin.button("Social tab article section")))
        }
    }

    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener { loadData() }
    /**
     * Set from outside; the delayed hint is only sent if this is still true when the delay ends.
     */
    var viewInForeground = false

    fun openCommunity() = sendEvent(CommunityRequested)

    private fun getArticlesSectionItem(section: ArticlesSection, margins: Margins): ArticlesSectionVHM =
        ArticlesSectionVHM(ArticleTag(section.name, repository.getArticlesSectionParams(section.id), section.articleUrl), margins).apply {
            onSectionClicked = { onArticlesSectionClicked(section) }
        }

    /**
     * The local list shadows the cached field, so the inserted section is never stored in
     * articlesSections and onFirstSectionClicked can't return it.
     */
    private fun getArticlesSectionsItems(sections: List<ArticlesSection>): List<ViewHolderModel> {
        val articlesSections = mutableListOf<ArticlesSection>()
        if (BuildVariants.isSweden) {
            sections.forEach {
                articlesSections.add(it)
                // A training program section is inserted right after this specific section
                if (it.id == "4b0c5cbb-b058-46f3-97fa-d4299454e487") {
                    // This section has a URL, so clicking it sends ArticleRequested rather than
                    // ArticlesSectionRequested.
                    articlesSections.add(
                        ArticlesSection("training_program_artificial_section", "", "https://beta.articles.example/artikel/traning/QoGR6V/kom-i-form-med-oss", "Träningsprogram")
                    )
                }
            }
        } else {
            articlesSections.addAll(sections)
        }
        // With three sections the margins come out as large, small, and then small plus large.
        // With a single section, index 0 matches first, so it gets only the large margin.
        return articlesSections.mapIndexed { i, section ->
            getArticlesSectionItem(
                section,
                when (i) {
                    // First
                    0 -> Margins(
                            res.getDimension(margin_large)
                        )
                    // Last
                    articlesSections.count() - 1 -> Margins(
                            res.getDimension(margin_small),
                            res.getDimension(margin_large)
                        )
                    // Every other
                    else -> Margins(
                            res.getDimension(margin_small)
                        )
                }
            )
        }
    }

    fun loadData() {
        viewModelScope.launch(Dispatchers.Main + defaultExceptionHandler) {
            // The progress item replaces the list only when nothing but an error item, or nothing
            // at all, is shown; a refresh over loaded content keeps the old items visible.
            if (shouldShowFullscreenProgress()) {
                showProgress()
            }

            val articlesDeferred = async(Dispatchers.IO) { repository.getLatestArticles().map { ArticleViewHolderModel(it, it.imageHeight) } }
            val articlesSectionsDeferred = async(Dispatchers.IO) { repository.getArticlesSections() }

            // Both requests are already running, so the total wait is the slower of the two. A
            // failure in either one is handled by defaultExceptionHandler.
            val allArticles = articlesDeferred.await()
            val articlesSections = articlesSectionsDeferred.await()

            this@SocialViewModel.allArticles.apply {
                clear()
                addAll(allArticles)
            }
            this@SocialViewModel.articlesSections.apply {
                clear()
                addAll(articlesSections)
            }

            // For example, with ten fetched articles and read-more off, only the first three are
            // passed to updateView.
            val articlesList = if (readMoreEnabled) this@SocialViewModel.allArticles else allArticles.take(3)

            updateView(articlesSections, articlesList)
            showSectionsHintIfNecessary(articlesSections)
        }
    }

    private fun updateView(sections: List<ArticlesSection>, articles: List<ArticleViewHolderModel>) {
        val articlesCollection = mutableListOf<ViewHolderModel>().apply {
            // Dividers go only between articles. Three articles give article, divider 0, article,
            // divider 1, article.
            articles.forEachIndexed { index, item ->
                item.onArticleClicked = { sendEvent(ArticleItemClicked(it)) }
                add(item)
                if (index < articles.size - 1) {
                    add(utils.getArticleDivider(index))
                }
            }
        }

        val finalList = mutableListOf<ViewHolderModel>()
        // Sections are published on their own LiveData, separate from the article list.
        sectionsItemsData.value = getArticlesSectionsItems(sections)
        finalList.apply {
            addAll(articlesCollection)
            // The read-more row is followed by a spacer one large margin high.
            if (!readMoreEnabled) {
                add(readMoreItem)
                add(EmptySpaceItemViewHolderModel(heightPx = res.getDimension(margin_large)))
            }
        }

        itemsData.value = finalList
    }

    private fun shouldShowFullscreenProgress(): Boolean {
        // Kotlin's elvis binds tighter than ==, so a null list counts as zero items.
        return itemsData.value?.filterNot { it is ErrorViewHolderModel }?.count() ?: 0 == 0
    }

    override fun showProgress() = super.showProgress().also { itemsData.value = listOf(progressItem) }

    /**
     * Replaces the whole list with a single error item whose retry action calls loadData again.
     */
    override fun showError(exception: LocalizedException) {
        itemsData.value = listOf(
            ErrorViewHolderModel(exception) { loadData() }
        )
    }

    private fun showSectionsHintIfNecessary(sections: List<ArticlesSection>) {
        // Requires at least one section, and res must report that the hint should be shown.
        if (!sectionsHintShown && sections.isNotEmpty() && res.shouldShowTutorialHint(ARTICLES_SECTIONS)) {
            viewModelScope.launch(Dispatchers.Main) {
                // After the one-second wait, both flags are checked again, because the view may
                // have left the foreground or another launch may already have shown the hint.
                delay(1000)
                if (viewInForeground && !sectionsHintShown) {
                    sectionsHintShown = true
                    sendEvent(ShowTutorialHint(ARTICLES_SECTIONS))
                }
            }
        }
    }

    /**
     * Reads the cached sections from the last load and does nothing if none have loaded yet.
     */
    fun onFirstSectionClicked() {
        articlesSections.firstOrNull()?.let {
            sendEvent(ArticlesSectionRequested(it))
        }
    }
}
