/*
 * Hosts a data-bound screen backed by SocialViewModel and turns the view model's one-shot events
 * into navigation: article and article-section activities, the community page in a browser, and a
 * tutorial hint on the first section. Binding is created in onCreateView, and onViewCreated then
 * subscribes to events with the view lifecycle. The fragment reports its visibility through
 * viewInForeground and reloads data each time it becomes visible, on resume or when unhidden.
 */
package se.ixdazo.viktklubb.features.social

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTargetView
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.ArticleRequested
import se.ixdazo.viktklubb.core.ArticlesSectionRequested
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.CommunityRequested
import se.ixdazo.viktklubb.core.ShowTutorialHint
import se.ixdazo.viktklubb.core.extensions.addFloatingMenuConnectedScrollListener
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.databinding.FragmentSocialBinding
import se.ixdazo.viktklubb.features.articles.ArticlesSectionActivity
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.utils.TutorialHint
import se.ixdazo.viktklubb.utils.TutorialHint.TutorialHintFeature

class SocialFragment : BaseFragment() {
    private lateinit var binding: FragmentSocialBinding
    val viewModel: SocialViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSocialBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Using the view lifecycle lets layout LiveData bindings stop with the view rather than
        // living as long as the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup calls use binding, so they rely on onCreateView having already assigned it.
        setupEventsObserver()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewInForeground = true
        viewModel.loadData()
    }

    override fun onPause() {
        super.onPause()
        viewModel.viewInForeground = false
    }

    /**
     * Hide and show transactions do not move the fragment through onPause or onResume, so the
     * foreground flag and reload are mirrored here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        viewModel.viewInForeground = !hidden
        if (!hidden) {
            viewModel.loadData()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewAtSocialFragment.addFloatingMenuConnectedScrollListener()
    }

    private fun setupEventsObserver() {
        viewModel.events.observe(viewLifecycleOwner) {
            // A null result matches no branch, so the when does nothing for it.
            when (val event = it.getContentIfNotHandled()) {
                is CommunityRequested -> startCommunityInWebBrowser()
                is ArticleItemClicked -> ArticleActivity.start(
                    requireActivity(),
                    event.article.articleUrl
                )
                is ArticleRequested -> openArticle(event)
                is ArticlesSectionRequested -> openArticlesSection(event)
                is ShowTutorialHint -> {
                    // Only the articles-sections hint is handled here; a ShowTutorialHint for any
                    // other feature is ignored.
                    if (event.feature == TutorialHintFeature.ARTICLES_SECTIONS) {
                        showArticlesSectionsHint()
                    }
                }
            }
        }
    }

    private fun openArticle(event: ArticleRequested) {
        ArticleActivity.start(
            requireActivity(),
            event.url
        )
    }

    private fun openArticlesSection(event: ArticlesSectionRequested) {
        ArticlesSectionActivity.start(
            requireActivity(),
            event.section,
            SocialViewModel.ARTICLES_SECTION_BUTTON_ORIGIN
        )
    }

    private fun startCommunityInWebBrowser() {
        // The URL comes from the build variant; if no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BuildVariants.communityUrl)))
    }

    private fun findFirstChild(view: RecyclerView): View? {
        // Yields null when there is no layout manager or position 0 is not currently laid out, for
        // example an empty or not yet drawn list.
        return view.layoutManager?.findViewByPosition(0)
    }

    /**
     * Callers pass this fragment as it, so the hint and its click go to this fragment's view
     * model.
     */
    private fun showHint(it: SocialFragment, view: View) {
        it.showTutorialHint(
            TutorialHint.buildTapTargetForView(
                view,
                TutorialHintFeature.ARTICLES_SECTIONS
            ),
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView?) {
                    super.onTargetClick(view)
                    // Tapping the highlighted target is forwarded as a click on the first section.
                    it.viewModel.onFirstSectionClicked()
                }
            }
        )
    }

    private fun showArticlesSectionsHint() {
        // If the first section view is not available, no hint is shown and no retry is made.
        findFirstChild(binding.sectionsRecyclerViewAtSocialFragment)?.let { view ->
            showHint(this, view)
        }
    }
}
