/*
 * Shows commonly logged food for one section category and day, as tabbed pages with a search field
 * above them. onCreate reads the category and day from the fragment arguments and passes them to
 * the view model before any view exists. onCreateView builds the data binding, and onViewCreated
 * then starts the event collector and wires up the pager, tabs and search. Each search query is
 * written into the view model, and events from the view model open a logging screen or switch the
 * pager tab.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.SwitchToTab
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.FragmentCommonlyLoggedFoodBinding
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

class CommonlyLoggedFoodFragment : BaseFragment() {
    companion object {

        const val TAB_FOODSTUFFS = 0
        const val TAB_RECIPES = 1

        /**
         * The two argument keys used here must match the ones onCreate reads back; creating the
         * fragment any other way makes onCreate throw.
         */
        fun newInstance(category: SectionCategory, day: Date) = CommonlyLoggedFoodFragment().apply {
            val args = Bundle().apply {
                putParcelable("com.oblera.ship_section_category", category)
                putParcelable("com.oblera.ship_selected_day", day)
            }
            arguments = args
        }
    }

    private lateinit var binding: FragmentCommonlyLoggedFoodBinding

    val viewModel by viewModel<CommonlyLoggedFoodViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if there is no arguments bundle, and the !! throws if either
        // value is absent.
        viewModel.setInitialData(
            category = requireArguments().getParcelable<SectionCategory>("com.oblera.ship_section_category")!!,
            dayDate = requireArguments().getParcelable<Date>("com.oblera.ship_selected_day")!!
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonlyLoggedFoodBinding.inflate(inflater).apply {
            // Tying bindings to the view lifecycle stops LiveData updates once the view is
            // destroyed, even while the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@CommonlyLoggedFoodFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEventsObserver()
        setupUi()
    }

    /**
     * When the fragment is hidden rather than removed, its view survives, so the search field is
     * cleared here so that an old query does not reappear.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.searchViewAtCommonlyLoggedFoodFragment.clearSearch()
        }
    }

    private fun setupUi() {
        // childFragmentManager makes each page a child of this fragment, which lets the pages
        // reach this fragment's view model through requireParentFragment.
        binding.viewPagerAtCommonlyLoggedFoodFragment.adapter =
            FoodViewPagerAdapter(childFragmentManager)

        binding.tabsAtCommonlyLoggedFoodFragment.setupWithViewPager(
            binding.viewPagerAtCommonlyLoggedFoodFragment
        )

        setupSearch()
    }

    private fun setupSearch() {
        // Every emitted query is pushed straight into queryData, which the pages read through
        // their binding to this view model.
        binding.searchViewAtCommonlyLoggedFoodFragment
            .getQueryObservable()
            .subscribe { viewModel.queryData.value = it }
    }

    private fun setupEventsObserver() {
        // getContentIfNotHandled yields null for an event already consumed, which matches no
        // branch, so that event is ignored.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is LogRecipeRequestedWithFoodItem -> openRecipeScreen(content)
                is LogFoodstuffRequestedWithFoodItem -> openFoodstuffScreen(content)
                is SwitchToTab -> {
                    // The tabIndex from the event is used directly as a pager position, with a
                    // smooth-scroll animation.
                    binding.viewPagerAtCommonlyLoggedFoodFragment.setCurrentItem(content.tabIndex, true)
                }
            }
        }
    }

    private fun openRecipeScreen(payload: LogRecipeRequestedWithFoodItem) {
        // requireActivity throws if the fragment is no longer attached when the event arrives.
        LogRecipeActivity.startWithPayload(requireActivity(), payload)
    }

    private fun openFoodstuffScreen(payload: LogFoodstuffRequestedWithFoodItem) {
        LogFoodstuffActivity.startWithPayload(requireActivity(), payload)
    }
}
