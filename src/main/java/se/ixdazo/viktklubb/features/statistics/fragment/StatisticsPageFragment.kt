/*
 * Shows a user's weight and waist history as two line charts, each with a title and a button that
 * opens a logging screen, all driven by StatisticsPageViewModel. The months count from the
 * arguments goes into the view model in onCreate, before any view exists. Once the view is
 * created, pull-to-refresh, chart styling and the model observer are set up. Data is loaded on
 * every resume and on each pull. Each model the view model emits replaces both charts' formatters
 * and data, sets both titles and attaches the button listeners.
 */
package se.ixdazo.viktklubb.features.statistics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.repository.ContextResourcesProvider
import se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout
import se.ixdazo.viktklubb.core.view.WaistChartMarker
import se.ixdazo.viktklubb.core.view.WeightChartMarker
import se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5
import se.ixdazo.viktklubb.databinding.FragmentStatisticsPageBinding
import se.ixdazo.viktklubb.features.logging.waist.LogWaistActivity
import se.ixdazo.viktklubb.features.logging.weight.LogWeightActivity

class StatisticsPageFragment : BaseFragment() {
    private val res: ContextResourcesProvider by inject()
    private val viewModel: StatisticsPageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent. When there are no arguments at all,
            // monthsUntilNow keeps whatever value the view model already holds.
            viewModel.monthsUntilNow = it.getInt(ARG_SHIP_MONTHS_COUNT)
        }
    }

    /**
     * Returns no view while the fragment has no activity, so onViewCreated and setupView never run
     * in that case.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = if (activity == null) null else {
        DataBindingUtil.inflate<FragmentStatisticsPageBinding>(
            inflater,
            no.oblera.vektklubb.R.layout.fragment_statistics_page,
            container,
            false
        )
            .apply {
                // Binding to the view lifecycle rather than the fragment lifecycle stops
                // LiveData-bound layout updates once the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                setViewModel(this@StatisticsPageFragment.viewModel)
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView relies on requireView, so it must run only after onCreateView has returned a
        // real view.
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means values saved in LogWeightActivity or LogWaistActivity
        // appear as soon as the user returns to this screen.
        viewModel.loadData()
    }

    private fun setupView() {
        setupPullToRefresh()

        setupWeightChart()

        setupWeightChart()

        setupWaistChart()

        setupModelObserver()
    }

    private fun setupModelObserver() {
        viewModel.modelLiveData.observe(viewLifecycleOwner) { model ->
            with(requireView().findViewById<LineChart>(R.id.weightChartAtStatisticsPageFragment)) {
                // Formatters are assigned before the data, so the invalidate below draws the new
                // entries with the matching labels.
                xAxis.valueFormatter = model.weightXAxisFormatter
                axisLeft.valueFormatter = model.weightYAxisFormatter
                data = model.weightChartData
                invalidate()
            }

            with(requireView().findViewById<LineChart>(R.id.waistChartAtStatisticsPageFragment)) {
                requireView().findViewById<LineChart>(R.id.waistChartAtStatisticsPageFragment).xAxis.valueFormatter =
                    model.waistXAxisFormatter
                axisLeft.valueFormatter = model.waistYAxisFormatter
                data = model.waistChartData
                invalidate()
            }

            // The titles come from the model rather than fixed strings, so they can change with
            // every reload.
            requireView().findViewById<UnderlinedHeadline5>(R.id.weightChartTitleLabelAtStatisticsPageFragment)
                .setText(model.weightChartTitle)
            requireView().findViewById<UnderlinedHeadline5>(R.id.waistChartTitleLabelAtStatisticsPageFragment)
                .setText(model.waistChartTitle)

            // Listeners are attached inside the observer, so the log buttons do nothing until the
            // first model arrives.
            setupLogWeightButton()
            setupLogWaistButton()
        }
    }

    private fun setupWeightChart() {
        setupChart(
            requireView().findViewById(R.id.weightChartAtStatisticsPageFragment),
            getString(no.oblera.vektklubb.R.string.error_empty_weight_chart),
            WeightChartMarker(requireContext())
        )
    }

    private fun setupWaistChart() {
        setupChart(
            requireView().findViewById(R.id.waistChartAtStatisticsPageFragment),
            getString(no.oblera.vektklubb.R.string.error_empty_waist_chart),
            WaistChartMarker(requireContext())
        )
    }

    /**
     * Some settings are applied twice; the later call decides the result. The chart therefore ends
     * up with tap highlighting on (showing the marker), drag highlighting and zoom off, the right
     * axis hidden and the x-axis shown at the bottom. Its extra bottom offset ends at 16.
     */
    private fun setupChart(chart: LineChart, noDataText: String, marker: MarkerView) {
        chart.legend.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setPinchZoom(false)

        chart.setNoDataText(noDataText)
        chart.setNoDataTextColor(res.getColor(no.oblera.vektklubb.R.color.placeholder_text_color))

        chart.setHighlightPerTapEnabled(true)
        chart.setDrawMarkers(true)

        chart.setExtraBottomOffset(10f)
        chart.setExtraLeftOffset(5f)

        // The marker keeps a reference to its chart so it can position itself within the chart's
        // bounds when drawn.
        marker.chartView = chart
        chart.marker = marker

        chart.run {
            axisRight.isEnabled = false

            xAxis.run {
                isEnabled = false
            }

            axisLeft.run {
                setDrawAxisLine(false)
                typeface = res.getFont(no.oblera.vektklubb.R.font.poppins_light)
                textSize = 12f
            }

            xAxis.run {
                position = XAxis.XAxisPosition.BOTTOM
                isEnabled = true
                setDrawLabels(true)
                typeface = res.getFont(no.oblera.vektklubb.R.font.poppins_light)
                textSize = 12f
                // With force set to true, exactly five labels are spread evenly between the axis
                // minimum and maximum, whatever the entry x-values are.
                setLabelCount(5, true)
            }

            setExtraBottomOffset(16f)
        }
    }

    private fun setupPullToRefresh() {
        requireView().findViewById<SwitcherSwipeRefreshLayout>(R.id.ptrAtStatisticsPageFragment)
            .init(scrollableView = requireView().findViewById<View>(R.id.scrollViewAtStatisticsPageFragment)) { viewModel.loadData() }

        // The spinner mirrors the view model's flag, so it is hidden once a load started by the
        // pull or by onResume reports that it has finished.
        viewModel.pullToRefreshActiveLiveData.observe(viewLifecycleOwner) { isActive ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.ptrAtStatisticsPageFragment).isRefreshing =
                isActive
        }
    }

    private fun setupLogWeightButton() {
        requireView()
            .findViewById<Button>(R.id.logWeightButtonAtStatisticsPageFragment)
            .setOnClickListener {
                LogWeightActivity.start(requireActivity(), ORIGIN)
            }
    }

    private fun setupLogWaistButton() {
        requireView()
            .findViewById<Button>(R.id.logWaistButtonAtStatisticsPageFragment)
            .setOnClickListener {
                LogWaistActivity.start(requireActivity(), ORIGIN)
            }
    }

    companion object {
        /**
         * Read back only in onCreate and written only by getInstance.
         */
        private const val ARG_SHIP_MONTHS_COUNT = "com.oblera.ship_months_count"

        /**
         * Shared by both logging launches, so events from either button carry the same button-type
         * origin.
         */
        private val ORIGIN = EventOrigin(
            type = EventObjectType.BUTTON,
            name = "Body statistics"
        )

        /**
         * Builds a fragment whose months count survives recreation because it is kept in the
         * arguments bundle rather than in a field.
         */
        fun getInstance(shipMonthsCount: Int): Fragment {
            return StatisticsPageFragment().apply {
                arguments = bundleOf(
                    ARG_SHIP_MONTHS_COUNT to shipMonthsCount
                )
            }
        }
    }
}
