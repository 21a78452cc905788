/*
 * Shows a paged bar of weeks, one page per week from FAR_LEFT_DAY's week to FAR_RIGHT_DAY's week,
 * and keeps it in step with the day selected in the shared NavigationViewModel. Selection flows
 * both ways: a swipe writes a new day in onPageSelected, and the selectedDayFlow collector moves
 * the pager to that day's week. A week check on each side keeps the two from looping. Day statuses
 * arrive as events, are kept in barModel and pushed into each attached page and into each page the
 * adapter creates later.
 */
package se.ixdazo.viktklubb.features.logbook.calendarbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Weeks
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.extensions.sharedViewModel
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.databinding.FragmentCalendarBarBinding
import se.ixdazo.viktklubb.features.logbook.CalendarBarRefreshRequested
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.model.Date

/**
 * The logbook's calendar bar. Its pages span FAR_LEFT_DAY to FAR_RIGHT_DAY; dates outside are
 * clamped to them (DateTime.calendarBarSafeDateTime).
 *
 * One page per week, Monday first. A tap on a day or a swipe to another week selects a day through
 * NavigationViewModel, and the bar follows the selected day. The logbook sends each loaded week's
 * day statuses as CalendarBarRefreshRequested.
 */
class CalendarBarFragment : Fragment() {
    companion object {
        /**
         * Computed once, at midnight, when the class is first loaded, so the range stays fixed for
         * the life of the process, even past midnight.
         */
        val FAR_LEFT_DAY: DateTime = DateTime.now().minusYears(5).withMillisOfDay(0)
        val FAR_RIGHT_DAY: DateTime = DateTime.now().plusYears(1).withMillisOfDay(0)
    }

    private val viewModel: CalendarBarViewModel by viewModel()
    private val navigationViewModel: NavigationViewModel by sharedViewModel()
    private lateinit var binding: FragmentCalendarBarBinding

    private val firstMonday: Date = FAR_LEFT_DAY.toParcelableDate().getWeekStart()
    /**
     * Weeks between the first and last week starts, plus one, so both end weeks get a page: week
     * starts 313 weeks apart give 314 pages.
     */
    private val weeksCount: Int =
        Weeks.weeksBetween(firstMonday.dateTime, FAR_RIGHT_DAY.toParcelableDate().getWeekStart().dateTime).weeks + 1

    /** The latest statuses, so pages created later by the pager get them too. */
    private var barModel: Map<String, CalendarBarDayModel> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalendarBarBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        with(binding) {
            // The labels are the seven days from firstMonday, in order, so they line up with the
            // day slots of every page, each of which starts at a mondayOf value.
            listOf(
                mondayLabelAtCalendarBarFragment, tuesdayLabelAtCalendarBarFragment, wednesdayLabelAtCalendarBarFragment,
                thursdayLabelAtCalendarBarFragment, fridayLabelAtCalendarBarFragment, saturdayLabelAtCalendarBarFragment,
                sundayLabelAtCalendarBarFragment
            ).forEachIndexed { i, label -> label.text = firstMonday.plusDays(i).format("EEE") }
            viewPagerAtCalendarBarFragment.adapter = WeeksAdapter()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = binding.viewPagerAtCalendarBarFragment
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A swipe keeps the weekday: Wednesday stays Wednesday in the new week.
                val selected = navigationViewModel.selectedDayFlow.value.date
                // The pager also calls this when the collector below moves it. The position then
                // already equals the selected day's week and nothing is written, which stops a
                // feedback loop.
                if (position != weekOf(selected)) {
                    // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so a Wednesday
                    // gives 2 and lands two days after the new page's Monday.
                    val dayOfWeek = selected.dateTime.dayOfWeek - 1
                    navigationViewModel.setSelectedDay(
                        LogbookDayDate(mondayOf(position).plusDays(dayOfWeek), LogbookDayDate.Source.CALENDAR_BAR_SWIPE)
                    )
                }
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            navigationViewModel.selectedDayFlow.collectLatest { day ->
                val week = weekOf(day.date)
                // Jumps without animation and only when the week differs. Dates outside the range
                // are clamped by weekOf, so they show the first or last page.
                if (pager.currentItem != week) pager.setCurrentItem(week, false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            navigationViewModel.eventsFlow.collect { event ->
                val payload = event.peekContent()
                if (payload is CalendarBarRefreshRequested) {
                    barModel = payload.model
                    // Only pages the pager currently holds as children are refreshed here.
                    for (i in 0 until pager.childCount) (pager.getChildAt(i) as? CalendarBarPageView)?.update(barModel)
                }
            }
        }
    }

    /**
     * Week 0 is firstMonday and week 3 is 21 days later.
     */
    private fun mondayOf(week: Int): Date = firstMonday.plusDays(week * 7)

    /**
     * Counts whole weeks from firstMonday to the day's week start and clamps them to
     * 0..weeksCount-1, so mondayOf(weekOf(d)) is d's week start for any d inside the range.
     */
    private fun weekOf(day: Date): Int =
        Weeks.weeksBetween(firstMonday.dateTime, day.getWeekStart().dateTime).weeks.coerceIn(0, weeksCount - 1)

    private inner class WeeksAdapter : PagerAdapter() {
        override fun getCount(): Int = weeksCount

        // instantiateItem returns the page view itself as the key, so the match is by identity.
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            CalendarBarPageView(container.context, mondayOf(position)).also {
                container.addView(it)
                it.update(barModel)
            }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
