/*
 * Shows the featured recipes as a scrolling list whose layout binds directly to a view model. On
 * creation the fragment hands the event origin from its arguments to the view model. Each resume
 * reloads the data and tracks a screen view, and each pause cancels the view model's job. One-shot
 * events from the view model open recipe search or recipe details, or stop the pull-to-refresh
 * spinner.
 */
package se.ixdazo.viktklubb.features.recipes.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.RecipesSearchClicked
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.addFloatingMenuConnectedScrollListener
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentFeaturedRecipesBinding
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.recipes.RecipesPageFragment
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity

class FeaturedRecipesFragment : BaseFragment(), RecipesPageFragment {

    private lateinit var binding: FragmentFeaturedRecipesBinding
    private val viewModel: FeaturedRecipesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertion makes this argument required: creating the fragment without an
        // event origin under this key throws here.
        viewModel.setInitilData(requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeaturedRecipesBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding to the view lifecycle rather than the fragment's stops updates from reaching a
        // view that has already been destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEventsObserver()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()

        // Because this runs on every resume and onPause cancels the view model's job, work
        // restarts each time the screen comes back into view.
        viewModel.loadData()
        viewModel.trackScreenView()
    }

    override fun onPause() {
        viewModel.cancelJob()
        super.onPause()
    }

    private fun setupRecyclerView() = binding.recyclerViewAtFeaturedRecipesFragment.run {

        layoutManager = LinearLayoutManager(requireContext())
        setHasFixedSize(false)
        adapter = FeaturedRecipesAdapter()

        addFloatingMenuConnectedScrollListener()
    }

    private fun setupEventsObserver() = runEventsCollector(viewModel) {
        // If getContentIfNotHandled gives null, no typed branch matches and the event is ignored.
        when (val content = it.getContentIfNotHandled()) {
            is RecipesSearchClicked -> {
                startActivity(
                    RecipesSearchActivity.getLaunchIntent(
                        context = requireActivity(),
                        origin = EventOrigin("Featured recipes search on bottom", EventObjectType.BUTTON)
                    )
                )
            }

            is RecipeDetailsRequestedWithRecipeId -> RecipeActivity.startWithPayload(
                activity = requireActivity(),
                payload = content
            )

            is PullToRefreshStopRequested -> {
                // Turns off the refresh spinner once the view model signals that loading has
                // finished.
                binding.ptrAtFeaturedRecipesFragment.isRefreshing = false
            }

            else -> Unit
        }
    }

    /**
     * Lets the holder of this recipes page scroll the list back to its first item.
     */
    override fun smoothScrollToTop() {
        binding.recyclerViewAtFeaturedRecipesFragment.smoothScrollToPosition(0)
    }
}
