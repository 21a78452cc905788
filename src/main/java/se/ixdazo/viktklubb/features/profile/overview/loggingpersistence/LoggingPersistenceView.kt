/*
 * Shows the four-week logging calendar as a custom LinearLayout that acts as the MVP view for
 * LoggingPersistencePresenter. Construction inflates the layout, builds the presenter with a
 * repository, reads the data type from XML attributes and hands it to presenter.setupView. The
 * host pushes data in through loadView and errors through passError. The presenter works through
 * the override methods, which switch between progress, content and error, fill the grid, and label
 * the weeks and today. Detaching from the window tells the presenter to drop its network
 * subscriptions.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import no.oblera.vektklubb.R
import pl.aprilapps.switcher.Switcher
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import se.ixdazo.viktklubb.core.view.error.ErrorView

class LoggingPersistenceView: LinearLayout, LoggingPersistenceMvp.View {

    /**
     * Each view property calls findViewById on every access instead of caching the child. So these
     * properties work only after initialSetup has inflated the layout.
     */
    private val headerLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.headerLabelAtLoggingPersistenceView)
    private val showMoreButtonAtLoggingPersistenceView: ImageButton
        get() = findViewById(R.id.showMoreButtonAtLoggingPersistenceView)
    private val mondayTodayLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.mondayTodayLabelAtLoggingPersistenceView)
    private val tuesdayTodayLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.tuesdayTodayLabelAtLoggingPersistenceView)
    private val wednesdayTodayLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.wednesdayTodayLabelAtLoggingPersistenceView)
    private val thursdayTodayLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.thursdayTodayLabelAtLoggingPersistenceView)
    private val fridayTodayLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.fridayTodayLabelAtLoggingPersistenceView)
    private val saturdayTodayLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.saturdayTodayLabelAtLoggingPersistenceView)
    private val sundayTodayLabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.sundayTodayLabelAtLoggingPersistenceView)
    private val week1LabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.week1LabelAtLoggingPersistenceView)
    private val week2LabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.week2LabelAtLoggingPersistenceView)
    private val week3LabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.week3LabelAtLoggingPersistenceView)
    private val week4LabelAtLoggingPersistenceView: TextView
        get() = findViewById(R.id.week4LabelAtLoggingPersistenceView)
    private val recyclerViewAtLoggingPersistenceView: RecyclerView
        get() = findViewById(R.id.recyclerViewAtLoggingPersistenceView)
    private val errorViewAtLoggingPersistenceView: ErrorView
        get() = findViewById(R.id.errorViewAtLoggingPersistenceView)
    private val progressWheelAtLoggingPersistenceView: ProgressBar
        get() = findViewById(R.id.progressWheelAtLoggingPersistenceView)

    /**
     * Set in initialSetup, so it exists as soon as any constructor returns.
     */
    lateinit var presenter: LoggingPersistenceMvp.Presenter
    /**
     * Must be built by setupSwitcher before showProgress, showContent or showErrorView run, since
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var switcher : Switcher

    /**
     * Ordered Monday to Sunday, so index 0 means Monday in updateTodayLabels.
     */
    private val todayLabels
        get() = arrayOf(mondayTodayLabelAtLoggingPersistenceView, tuesdayTodayLabelAtLoggingPersistenceView,
                wednesdayTodayLabelAtLoggingPersistenceView, thursdayTodayLabelAtLoggingPersistenceView, fridayTodayLabelAtLoggingPersistenceView,
                saturdayTodayLabelAtLoggingPersistenceView, sundayTodayLabelAtLoggingPersistenceView)

    /**
     * Every constructor ends in initialSetup, and this one, having no attributes, always uses
     * FOOD.
     */
    constructor(context: Context) : super(context) {
        initialSetup(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialSetup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialSetup(attrs)
    }

    private fun initialSetup(attrs: AttributeSet?) {
        // Inflates with this view as parent, so the ids the properties look up are children of
        // this layout.
        View.inflate(context, R.layout.view_logging_persistence_calendar, this)
        presenter = LoggingPersistencePresenter(this, LoggingPersistenceRepository(context))
        // Default used when there are no attributes or the attribute is absent.
        var dataType = DataType.FOOD
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(attrs, se.ixdazo.viktklubb.R.styleable.LoggingPersistenceCalendar, 0, 0)
            // The data type is the first attribute of the styleable
            if (array.hasValue(0)) {
                val typeIndex = array.getInt(0, 0)
                // The stored integer is used as a DataType ordinal, and a value outside the enum's
                // range throws here.
                dataType = DataType.values()[typeIndex]
            }
            // The TypedArray is recycled once read, as its API requires.
            array.recycle()
        }
        // Called during construction, so any view callbacks the presenter makes from setupView run
        // before the view is attached to a window.
        presenter.setupView(dataType)
    }

    /**
     * Hides the error view's icon and action button. Then it registers the recycler as content,
     * plus the error view and progress wheel, so the switcher shows one of them at a time.
     */
    override fun setupSwitcher() {
        errorViewAtLoggingPersistenceView.showIcon(false)
        errorViewAtLoggingPersistenceView.showActionButton(false)
        switcher = Switcher.Builder(context)
                .addContentView(recyclerViewAtLoggingPersistenceView)
                .addErrorView(errorViewAtLoggingPersistenceView)
                .addProgressView(progressWheelAtLoggingPersistenceView)
                .build()
    }

    override fun setupHeader(@StringRes resId: Int) {
        headerLabelAtLoggingPersistenceView.setText(resId)
    }

    override fun setupShowMoreButton() {
        showMoreButtonAtLoggingPersistenceView.setOnClickListener {
            presenter.requestDescriptionPopup()
        }
    }

    /**
     * Entry point for the host, with all processing left to the presenter.
     */
    fun loadView(data: CalorieTrends) {
        presenter.processData(data)
    }

    override fun showProgress() {
        switcher.showProgressView()
    }

    override fun showContent() {
        switcher.showContentView()
    }

    /**
     * Host-side error entry that passes the raw throwable to the presenter, while showErrorView
     * itself takes a LocalizedException.
     */
    fun passError(error: Throwable) {
        presenter.requestErrorView(error)
    }

    /**
     * Switches first so the error view is visible, then passes the exception to it.
     */
    override fun showErrorView(exception: LocalizedException) {
        switcher.showErrorView()
        errorViewAtLoggingPersistenceView.handleException(exception)
    }

    override fun setupCalendar() {
        // Seven columns, one per weekday, so each grid row holds one week of day models.
        recyclerViewAtLoggingPersistenceView.layoutManager = GridLayoutManager(context, 7)
        recyclerViewAtLoggingPersistenceView.adapter = CalendarAdapter(context)
    }

    /**
     * If the adapter is not a CalendarAdapter, for example before setupCalendar ran, the list is
     * dropped without error.
     */
    override fun updateCalendar(days: List<LoggingPersistenceDayViewHolderModel>) {
        (recyclerViewAtLoggingPersistenceView.adapter as? CalendarAdapter)?.submitList(days)
    }

    /**
     * Needs at least four entries, since a shorter array throws ArrayIndexOutOfBoundsException.
     * Each number is passed as text into the generic_week_no string, so 12 is formatted in as
     * "12".
     */
    override fun updateWeeksBar(weeksNumbers: IntArray) {
        val week1Label = context.getString(R.string.generic_week_no, weeksNumbers[0].toString())
        val week2Label = context.getString(R.string.generic_week_no, weeksNumbers[1].toString())
        val week3Label = context.getString(R.string.generic_week_no, weeksNumbers[2].toString())
        val week4Label = context.getString(R.string.generic_week_no, weeksNumbers[3].toString())

        week1LabelAtLoggingPersistenceView.text = week1Label
        week2LabelAtLoggingPersistenceView.text = week2Label
        week3LabelAtLoggingPersistenceView.text = week3Label
        week4LabelAtLoggingPersistenceView.text = week4Label
    }

    /**
     * Makes only the label at todayIndex visible, and the others become INVISIBLE, which keeps
     * their space in the layout. An index outside 0 to 6 hides all seven.
     */
    override fun updateTodayLabels(todayIndex: Int) {
        todayLabels.forEachIndexed { index, view ->
            view.visibility = if (todayIndex == index) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun showDescriptionPopup(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        // The OK button has no listener, so it only dismisses the dialog.
        MaterialAlertDialogBuilder(context, R.style.AlertDialog)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.action_ok, null)
                .create().show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Lets the presenter cancel pending work when the view leaves the window, so results are
        // not delivered to a detached view.
        presenter.unsubscribeNetworkCalls()
    }
}
