/*
 * Displays a refreshable list of favourite recipes bound to FavoriteRecipesViewModel through data
 * binding. onCreate gives the view model the event origin, and each resume then reloads the data
 * and tracks a screen view, while each pause cancels its job. Pull-to-refresh also reloads. The
 * view model answers with events that either open a recipe or stop the refresh spinner.
 */
package se.ixdazo.viktklubb.features.recipes.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.addFloatingMenuConnectedScrollListener
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentFavoriteRecipesBinding
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.recipes.RecipesPageFragment
import timber.log.Timber

class FavoriteRecipesFragment : BaseFragment(), RecipesPageFragment, KoinComponent {

    private val viewModel by viewModel<FavoriteRecipesViewModel>()
    private lateinit var binding: FragmentFavoriteRecipesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! below throws if this argument is absent, so callers must put an EventOrigin under
        // this key.
        val eventOrigin = requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")
        viewModel.setInitilData(eventOrigin!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteRecipesBinding.inflate(inflater)
        // Ties bound observers to the view's lifecycle, which ends before the fragment's does.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is fetched again each time the
        // fragment returns to the foreground.
        viewModel.loadData()
        viewModel.trackScreenView()
    }

    override fun onPause() {
        // Pairs with loadData in onResume, so work is cancelled whenever the fragment leaves the
        // foreground.
        viewModel.cancelJob()
        super.onPause()
    }

    private fun setupView() {
        setupPullToRefresh()
        setupRecyclerView()
        setupEventsObserver()
    }

    private fun setupPullToRefresh() {
        binding.ptrAtFavoriteRecipesFragment.init(binding.recyclerViewAtFavoriteRecipesFragment) {
            viewModel.loadData()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewAtFavoriteRecipesFragment.layoutManager =
            LinearLayoutManager(requireContext())
        // Tells the RecyclerView that its own size does not depend on its adapter contents.
        binding.recyclerViewAtFavoriteRecipesFragment.setHasFixedSize(true)
        binding.recyclerViewAtFavoriteRecipesFragment.addFloatingMenuConnectedScrollListener()
        binding.recyclerViewAtFavoriteRecipesFragment.adapter = FavouriteRecipesAdapter()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            Timber.d("Got event: ${event.peekContent()}")
            // Content is acted on only when getContentIfNotHandled yields it; otherwise the event
            // is just logged above.
            event.getContentIfNotHandled()?.let { e ->
                when (e) {
                    is RecipeDetailsRequestedWithRecipeId -> {
                        onRecipeClicked(e)
                    }
                    is PullToRefreshStopRequested -> {
                        binding.ptrAtFavoriteRecipesFragment.isRefreshing = false
                    }
                }
            }
        }
    }

    private fun onRecipeClicked(payload: RecipeDetailsRequestedWithRecipeId) {
        RecipeActivity.startWithPayload(requireActivity(), payload)
    }

    override fun smoothScrollToTop() {
        // Position 0 is the first favourite, and this override lets the recipes page scroll the
        // list back to its top.
        binding.recyclerViewAtFavoriteRecipesFragment.smoothScrollToPosition(0)
    }
}
