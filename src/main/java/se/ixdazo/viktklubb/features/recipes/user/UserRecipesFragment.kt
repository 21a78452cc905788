/*
 * Shows a pull-to-refresh recipe list whose layout is data-bound to RecipesUserRecipesViewModel,
 * and whose rows come from UserRecipesAdapter. The view model is seeded once in onCreate from the
 * fragment arguments. It then reloads on every resume and has its job cancelled on pause. One-shot
 * events collected from the view model are turned into navigation: opening a recipe, opening the
 * recipe creator, or stopping the refresh spinner. The host can also ask for a scroll back to the
 * top.
 */
package se.ixdazo.viktklubb.features.recipes.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.CreateRecipeClicked
import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.addFloatingMenuConnectedScrollListener
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentRecipesUserRecipesBinding
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.recipes.RecipesPageFragment

class UserRecipesFragment : BaseFragment(), RecipesPageFragment {

    private lateinit var binding: FragmentRecipesUserRecipesBinding

    private val viewModel: RecipesUserRecipesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold an EventOrigin under this key; if it is absent, the `!!` throws
        // before the view model gets any data.
        viewModel.setInitilData(requireArguments().getParcelable<EventOrigin>("com.oblera.ship_event_origin")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecipesUserRecipesBinding.inflate(inflater).apply {
            // Tying the binding to viewLifecycleOwner stops bound observers once the view is
            // destroyed, even while the fragment instance lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@UserRecipesFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume, not only once, refreshes the list after the recipe or creator
        // activities started below return.
        viewModel.loadData()
        viewModel.trackScreenView()
    }

    override fun onPause() {
        // Cancelling before super.onPause stops a load begun in onResume from running while the
        // fragment is paused; the next onResume starts a new one.
        viewModel.cancelJob()
        super.onPause()
    }

    //region General

    private fun setupView() {
        setupPullToRefresh()
        setupRecyclerView()
        setupEventsObserver()
    }

    private fun setupPullToRefresh() {
        // The pull gesture only triggers loadData; the spinner is cleared when the view model
        // emits PullToRefreshStopRequested.
        binding.ptrAtUserRecipesFragment.init(binding.recyclerViewAtUserRecipesFragment) {
            viewModel.loadData()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewAtUserRecipesFragment.apply {
            layoutManager = LinearLayoutManager(context)

            setHasFixedSize(true)
            addFloatingMenuConnectedScrollListener()

            adapter = UserRecipesAdapter()
        }
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // Each event is unwrapped with getContentIfNotHandled; a null result goes to the no-op
            // branch, so nothing is launched.
            when (val payload = it.getContentIfNotHandled()) {
                is RecipeDetailsRequestedWithRecipeId -> onRecipeDetailsRequestedWithRecipeId(
                    payload
                )
                is CreateRecipeClicked -> onCreateRecipeClicked(payload)
                is PullToRefreshStopRequested -> onPullToRefreshStopRequested()
                null -> Unit // do nothing
            }
        }
    }

    private fun onRecipeDetailsRequestedWithRecipeId(request: RecipeDetailsRequestedWithRecipeId) {
        RecipeActivity.startWithPayload(requireActivity(), request)
    }

    private fun onCreateRecipeClicked(payload: CreateRecipeClicked) {
        RecipeCreatorActivity.startToCreate(
            requireActivity(),
            payload.category,
            payload.dayDate,
            payload.origin
        )
    }

    private fun onPullToRefreshStopRequested() {
        binding.ptrAtUserRecipesFragment.isRefreshing = false
    }

    //endregion

    //region RecipesPageFragment

    override fun smoothScrollToTop() {
        // Position 0 is the first row, so this animates back to the top of the list.
        binding.recyclerViewAtUserRecipesFragment.smoothScrollToPosition(0)
    }

    //endregion

    //region Events

    companion object {
        /**
         * Shared origin labelled "User recipes" with a button object type, exposed through the
         * companion for other code.
         */
        val EVENT_ORIGIN = EventOrigin("User recipes", EventObjectType.BUTTON)
    }

    //endregion
}
