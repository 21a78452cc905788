/*
 * A LinearLayout that draws a seven-day chart of logged calories and activities and serves as the
 * view half of an MVP pair. Construction inflates the layout, builds a presenter around this view,
 * a repository and a model given single-character weekday names, then calls presenter.setupView().
 * The setup overrides fill four per-day lists from layout ids in Monday-to-Sunday order, and the
 * draw overrides index those lists by dayIndex, so setup has to finish before any drawing. Data
 * comes in through loadView or the bindings' setModel, goes to presenter.processData, and the
 * presenter calls back into the draw, show and feedback methods. A Switcher swaps between content,
 * progress, empty and error states.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingcalories

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlin.math.roundToInt

import kotlinx.android.parcel.Parcelize

import no.oblera.vektklubb.R

import pl.aprilapps.switcher.Switcher

import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.core.extensions.getString
import se.ixdazo.viktklubb.core.view.DayActivitiesView
import se.ixdazo.viktklubb.core.view.DayCaloriesView
import se.ixdazo.viktklubb.core.view.error.ErrorView
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.NumberFormatter

class LoggingCaloriesAndActivitiesView : LinearLayout, LoggingCaloriesAndActivitiesMvp.View {

    /**
     * Per-day views, index 0 for Monday to 6 for Sunday. They are filled once by the setup methods
     * and only appended to, never cleared, so a dayIndex outside 0..6 throws
     * IndexOutOfBoundsException in the draw methods.
     */
    val dayLabels = mutableListOf<TextView>()
    val recommendedKcalLines = mutableListOf<View>()
    val loggedCaloriesBar = mutableListOf<DayCaloriesView>()
    val loggedActivitiesTick = mutableListOf<DayActivitiesView>()

    /**
     * Assigned in initialSetup before setupView runs, so every later call through it finds it set.
     */
    lateinit var presenter: LoggingCaloriesAndActivitiesMvp.Presenter
    /**
     * Assigned only in setupSwitcher; showProgress, showContent, showEmptyView and showErrorView
     * throw UninitializedPropertyAccessException if they run before it.
     */
    lateinit var switcher: Switcher

    constructor(context: Context) : super(context) {
        initialSetup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialSetup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialSetup()
    }

    private fun initialSetup() {
        // Passing this as the root attaches the inflated children to this view, which is what lets
        // every later findViewById call resolve.
        inflate(context, R.layout.view_logging_calories_and_activities, this)

        val weekdaysList = context.resources.getStringArray(R.array.week_days_single_char)

        // The presenter gets this view before setupView is called, so it can call the setup
        // overrides back during that call.
        presenter = LoggingCaloriesAndActivitiesPresenter(
                view = this,
                repository = LoggingCaloriesAndActivitiesRepository(context),
                model = LoggingCaloriesAndActivitiesModel(weekdaysList)
        )

        presenter.setupView()
    }

    override fun setupSwitcher() {
        // The action button and icon are hidden on the error view before the Switcher takes it
        // over, so an error shows only its message.
        findViewById<ErrorView>(R.id.errorViewAtKcalAndActivitiesView).showActionButton(false)
        findViewById<ErrorView>(R.id.errorViewAtKcalAndActivitiesView).showIcon(false)
        switcher = Switcher.Builder(context)
                .addContentView(findViewById(R.id.contentAtKcalAndActivitiesView))
                .addErrorView(findViewById(R.id.errorViewAtKcalAndActivitiesView))
                .addProgressView(findViewById(R.id.progressViewAtKcalAndActivitiesView))
                .addEmptyView(findViewById(R.id.emptyLabelAtKcalAndActivitiesView))
                .build()
    }

    override fun setupDayLabels() {
        dayLabels.add(findViewById(R.id.mondayLabelAtKcalAndActivitiesView))
        dayLabels.add(findViewById(R.id.tuesdayLabelAtKcalAndActivitiesView))
        dayLabels.add(findViewById(R.id.wednesdayLabelAtKcalAndActivitiesView))
        dayLabels.add(findViewById(R.id.thursdayLabelAtKcalAndActivitiesView))
        dayLabels.add(findViewById(R.id.fridayLabelAtKcalAndActivitiesView))
        dayLabels.add(findViewById(R.id.saturdayLabelAtKcalAndActivitiesView))
        dayLabels.add(findViewById(R.id.sundayLabelAtKcalAndActivitiesView))
    }

    override fun setupRecommendedKcalLines() {
        recommendedKcalLines.add(findViewById(R.id.mondayRecommendedLineAtKcalAndActivitiesView))
        recommendedKcalLines.add(findViewById(R.id.tuesdayRecommendedLineAtKcalAndActivitiesView))
        recommendedKcalLines.add(findViewById(R.id.wednesdayRecommendedLineAtKcalAndActivitiesView))
        recommendedKcalLines.add(findViewById(R.id.thursdayRecommendedLineAtKcalAndActivitiesView))
        recommendedKcalLines.add(findViewById(R.id.fridayRecommendedLineAtKcalAndActivitiesView))
        recommendedKcalLines.add(findViewById(R.id.saturdayRecommendedLineAtKcalAndActivitiesView))
        recommendedKcalLines.add(findViewById(R.id.sundayRecommendedLineAtKcalAndActivitiesView))
    }

    override fun setupCaloriesBarViews() {
        loggedCaloriesBar.add(findViewById(R.id.mondayKcalBarsAtKcalAndActivitiesView))
        loggedCaloriesBar.add(findViewById(R.id.tuesdayKcalBarsAtKcalAndActivitiesView))
        loggedCaloriesBar.add(findViewById(R.id.wednesdayKcalBarsAtKcalAndActivitiesView))
        loggedCaloriesBar.add(findViewById(R.id.thursdayKcalBarsAtKcalAndActivitiesView))
        loggedCaloriesBar.add(findViewById(R.id.fridayKcalBarsAtKcalAndActivitiesView))
        loggedCaloriesBar.add(findViewById(R.id.saturdayKcalBarsAtKcalAndActivitiesView))
        loggedCaloriesBar.add(findViewById(R.id.sundayKcalBarsAtKcalAndActivitiesView))
    }

    override fun setupActivitiesTickViews() {
        loggedActivitiesTick.add(findViewById(R.id.mondayActivityAtKcalAndActivitiesView))
        loggedActivitiesTick.add(findViewById(R.id.tuesdayActivityAtKcalAndActivitiesView))
        loggedActivitiesTick.add(findViewById(R.id.wednesdayActivityAtKcalAndActivitiesView))
        loggedActivitiesTick.add(findViewById(R.id.thursdayActivityAtKcalAndActivitiesView))
        loggedActivitiesTick.add(findViewById(R.id.fridayActivityAtKcalAndActivitiesView))
        loggedActivitiesTick.add(findViewById(R.id.saturdayActivityAtKcalAndActivitiesView))
        loggedActivitiesTick.add(findViewById(R.id.sundayActivityAtKcalAndActivitiesView))
    }

    override fun setupHeader(trackedWeek: Int) {
        findViewById<TextView>(R.id.headerLabelAtKcalAndActivitiesView)
            .setText(R.string.label_food_and_activity_logging_statistics)
    }

    /**
     * A tap does not open the dialog here; the presenter decides and answers through
     * showDescriptionPopup.
     */
    override fun setupShowMoreButton() {
        findViewById<ImageButton>(R.id.showMoreButtonAtKcalAndActivitiesView)
                .setOnClickListener {
                    presenter.requestDescriptionPopup()
                }
    }

    /**
     * Public entry point for new data; it does nothing itself but hand both objects to the
     * presenter.
     */
    fun loadView(data: CalorieTrends, userProfile: UserProfile) {
        presenter.processData(data, userProfile)
    }

    override fun showProgress() = switcher.showProgressView()
    override fun showContent() = switcher.showContentView()
    override fun showEmptyView() = switcher.showEmptyView()

    /**
     * Both branches set the typeface as well as the text because the same TextViews are redrawn.
     * Without the reset, a label once drawn as today in semibold would keep that font after the
     * day changes.
     */
    override fun drawDayLabels(dayIndex: Int, dayLabel: String, isToday: Boolean) {
        with(dayLabels[dayIndex]) {
            if (isToday) {
                text = this@LoggingCaloriesAndActivitiesView.getString(R.string.generic_today)
                typeface = ResourcesCompat.getFont(this@LoggingCaloriesAndActivitiesView.context, R.font.poppins_semibold)
            } else {
                text = dayLabel
                typeface = ResourcesCompat.getFont(this@LoggingCaloriesAndActivitiesView.context, R.font.poppins)
            }
        }
    }

    /**
     * The three values go to DayCaloriesView unchanged; scaling against the chart happens there.
     */
    override fun drawLoggedCalories(dayIndex: Int, consumedKcal: Float, totalBurnedKcal: Float, recommendedKcal: Float) {
        loggedCaloriesBar[dayIndex].bind(consumedKcal, totalBurnedKcal, recommendedKcal)
    }

    override fun drawLoggedActivities(dayIndex: Int, isRecommendedAchieved: Boolean, isActivityLogged: Boolean) {
        loggedActivitiesTick[dayIndex].setData(isActivityLogged, isRecommendedAchieved)
    }

    /**
     * statsState true shows the three y-axis labels and hides the empty label, and false does the
     * reverse. All labels are formatted with zero decimals, so 1849.6 appears as a whole number.
     */
    override fun drawLegend(minRecommendedKcal: Float, maxRecommendedKcal: Float, avgRecommendedKcal: Float, highestConsumedKcal: Float, statsState: Boolean) {

        if (statsState) {
            findViewById<TextView>(R.id.yMaxValueLabelAtKcalAndActivitiesView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.yMinValueLabelAtKcalAndActivitiesView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.yMidValueLabelAtKcalAndActivitiesView).visibility = View.VISIBLE
            // The top label shows max, and the bottom label shows
            // min. For example, max 2400 labels the top 2400.
            findViewById<TextView>(R.id.yMaxValueLabelAtKcalAndActivitiesView).text = NumberFormatter().formatNumber(maxRecommendedKcal, 0)
            findViewById<TextView>(R.id.yMinValueLabelAtKcalAndActivitiesView).text = NumberFormatter().formatNumber(minRecommendedKcal, 0)
            findViewById<TextView>(R.id.yMidValueLabelAtKcalAndActivitiesView).text = NumberFormatter().formatNumber(avgRecommendedKcal, 0)
            findViewById<TextView>(R.id.emptyLabelAtKcalAndActivitiesView).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.yMaxValueLabelAtKcalAndActivitiesView).visibility = View.GONE
            findViewById<TextView>(R.id.yMinValueLabelAtKcalAndActivitiesView).visibility = View.GONE
            findViewById<TextView>(R.id.yMidValueLabelAtKcalAndActivitiesView).visibility = View.GONE
            findViewById<TextView>(R.id.emptyLabelAtKcalAndActivitiesView).visibility = View.VISIBLE
        }
    }

    /**
     * Positions the average label and each day's line as top margins below the y-axis top. View
     * heights are 0 until layout has run, so before that every margin is computed against a
     * zero-height graph.
     */
    override fun drawRecommendedCaloriesLine(minRecommendedKcal: Float, maxRecommendedKcal: Float, avgRecommendedKcal: Float, recommendedCaloriesArray: FloatArray) {
        findViewById<TextView>(R.id.recommendedKcalLabelAtKcalAndActivitiesView).text = NumberFormatter().formatNumber(avgRecommendedKcal, 0)
        val customLineHeight = findViewById<View>(R.id.mondayRecommendedLineAtKcalAndActivitiesView).height
        val graphHeight = findViewById<View>(R.id.yAxisAtKcalAndActivitiesView).height
        // Fraction of the graph height for the average; a max of 0 makes it infinite, or NaN when
        // the average is also 0, and roundToInt throws on NaN.
        val goalLineRelativePercentOfHeight = avgRecommendedKcal / maxRecommendedKcal
        // Worked example: graphHeight 300, avg 1800, max 2400 gives a ratio of 0.75 and 300 − 225
        // = 75. A label 40 high then subtracts 40 / 2 = 20 (integer division), so the margin is 55
        // and the label is centred on the 1800 level.
        val goalLineY = (graphHeight - (goalLineRelativePercentOfHeight * graphHeight) - (findViewById<TextView>(R.id.recommendedKcalLabelAtKcalAndActivitiesView).height) / 2).roundToInt()


        // Cloning the current constraints first keeps every other connection in the layout; only
        // the label's top is re-pointed before the set is applied back.
        ConstraintSet().let {
            it.clone(findViewById<ConstraintLayout>(R.id.constraintLayoutAtKcalAndActivitiesView))
            it.connect(
                    R.id.recommendedKcalLabelAtKcalAndActivitiesView,
                    ConstraintSet.TOP,
                    R.id.yAxisAtKcalAndActivitiesView,
                    ConstraintSet.TOP,
                    goalLineY)
            it.applyTo(findViewById<ConstraintLayout>(R.id.constraintLayoutAtKcalAndActivitiesView))
        }

        // Each day gets its own clone-and-apply. recommendedKcalLines has seven entries, so an
        // array longer than seven throws at the eighth index.
        recommendedCaloriesArray.forEachIndexed { dayIndex, recommendedDayKcal ->
            val customLineRelativePercentOfHeight = (recommendedDayKcal / maxRecommendedKcal)
            // The Monday line's height is used to centre every day's line. For example, 2000 of
            // 2400 on a 300 graph gives 300 − 250 = 50, minus 4 / 2 = 2 for a 4-high line, so the
            // margin is 48.
            val customLineY = (graphHeight - (customLineRelativePercentOfHeight * graphHeight) - (customLineHeight / 2)).roundToInt()

            ConstraintSet().let {
                it.clone(findViewById<ConstraintLayout>(R.id.constraintLayoutAtKcalAndActivitiesView))
                it.connect(
                        recommendedKcalLines[dayIndex].id,
                        ConstraintSet.TOP,
                        R.id.yAxisAtKcalAndActivitiesView,
                        ConstraintSet.TOP,
                        customLineY)
                it.applyTo(findViewById<ConstraintLayout>(R.id.constraintLayoutAtKcalAndActivitiesView))
            }
        }
    }

    override fun updateFeedbackMessage(feedback: String) {
        findViewById<TextView>(R.id.feedbackLabelAtKcalAndActivitiesView).text = feedback
    }

    /**
     * feedbackIcon is a drawable resource id, not a bitmap.
     */
    override fun updateFeedbackFace(feedbackIcon: Int) {
        findViewById<ImageView>(R.id.feedbackFaceViewAtKcalAndActivitiesView)
                .setImageResource(feedbackIcon)
    }

    /**
     * The raw Throwable goes to the presenter, which decides what LocalizedException, if any,
     * reaches showErrorView.
     */
    fun passError(error: Throwable) {
        presenter.requestErrorView(error)
    }

    /**
     * The error view is switched in before the exception is handed to it for display.
     */
    override fun showErrorView(exception: LocalizedException) {
        switcher.showErrorView()
        findViewById<ErrorView>(R.id.errorViewAtKcalAndActivitiesView).handleException(exception)
    }

    /**
     * title and message are string resource ids. The OK button has no listener, so pressing it
     * only dismisses the dialog.
     */
    override fun showDescriptionPopup(title: Int, message: Int) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.action_ok, null)
                .create()
                .show()

    }

    /**
     * Calls super first, then asks the presenter to drop its network subscriptions so results do
     * not arrive after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.unsubscribeNetworkCalls()
    }

    override fun setFeedbackVisibility(statsState: Boolean) {
        // A Group's visibility applies to every view it references, so the message and face appear
        // or hide together.
        findViewById<Group>(R.id.feedbackAtKcalAndActivitiesVIew).visibility = if(statsState) View.VISIBLE else View.GONE
    }

    /**
     * Parcelable pair of the inputs to loadView, so they can travel through a Bundle or saved
     * state.
     */
    @Parcelize
    data class InputModel(
            val calorieTrends: CalorieTrends,
            val userProfile: UserProfile
    ) : Parcelable

    class LoggingCaloriesAndActivitiesViewBindings {
        /**
         * Extension defined inside a holder class, so it is only in scope where that class is. A
         * null model is ignored and leaves the view in whatever state it already shows.
         */
        fun LoggingCaloriesAndActivitiesView.setModel(model: InputModel?) {
            if (model != null) {
                loadView(model.calorieTrends, model.userProfile)
            }
        }
    }

}
