/*
 * A custom LinearLayout that inflates the week-versus-month logging layout, builds its own
 * repository and presenter, and then serves as a passive view for that presenter. Construction
 * reads an optional data type from XML attributes and passes it to presenter.setupView. Outside
 * code supplies data through loadView, passError or the setModel binding, and each of these only
 * forwards to the presenter. The presenter answers through the overridden update and show methods.
 * Those methods use a Switcher to swap between content, error and progress views, so setupSwitcher
 * must run before showProgress, showContent or showErrorView.
 */
package se.ixdazo.viktklubb.features.profile.overview.weekvsmonth

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import no.oblera.vektklubb.R

import pl.aprilapps.switcher.Switcher

import se.ixdazo.viktklubb.R.id.daysPerWeekDuring30DaysLabel
import se.ixdazo.viktklubb.R.id.daysPerWeekDuring7DaysLabel
import se.ixdazo.viktklubb.R.id.errorViewAtWeekVsMonthView
import se.ixdazo.viktklubb.R.id.feedbackFaceView
import se.ixdazo.viktklubb.R.id.feedbackLabel
import se.ixdazo.viktklubb.R.id.feedbackSection
import se.ixdazo.viktklubb.R.id.headerLabel
import se.ixdazo.viktklubb.R.id.monthlyAverageLabel
import se.ixdazo.viktklubb.R.id.progressBarAtWeekVsMonthView
import se.ixdazo.viktklubb.R.id.showMoreButton
import se.ixdazo.viktklubb.R.id.weeklyAverageLabel
import se.ixdazo.viktklubb.R.styleable.LoggingPersistenceCalendar
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.utils.FormatUtils

class WeekVsMonthLoggingView : LinearLayout, WeekVsMonthLoggingMvp.View {

    /**
     * Assigned in initialSetup, which every constructor calls, so it is set before any public
     * method can run.
     */
    lateinit var presenter: WeekVsMonthLoggingMvp.Presenter

    /**
     * Assigned only in setupSwitcher; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var switcher: Switcher

    /**
     * Without attributes there is nothing to read, so the data type stays at its FOOD default.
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

    /**
     * Inflation comes first so that any findViewById calls made while the presenter runs setupView
     * can find the child views.
     */
    fun initialSetup(attrs: AttributeSet?) {
        inflate(context, R.layout.view_week_vs_month_comparison, this)

        val repository = WeekVsMonthLoggingRepository(context)
        presenter = WeekVsMonthLoggingPresenter(this, repository)

        // Stays FOOD when attrs is null or the styled attribute is not set.
        var dataTypeFlag = DataType.FOOD
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                LoggingPersistenceCalendar,
                0,
                0
            )

            // The first attribute of LoggingPersistenceCalendar holds the ordinal of the data type
            if (typedArray.hasValue(0)) {
                val value = typedArray.getInt(0, 0)
                // The integer is used directly as an ordinal index, so a value outside the range
                // of DataType.values() throws ArrayIndexOutOfBoundsException.
                dataTypeFlag = DataType.values()[value]
            }
            // The TypedArray is recycled after its value has been read and before setupView runs.
            typedArray.recycle()
        }

        // Runs last, after the layout exists and the data type has been resolved.
        presenter.setupView(dataTypeFlag)
    }

    override fun setupSwitcher() {
        switcher = Switcher.Builder(context)
            .addContentView(findViewById<View>(R.id.content))
            .addErrorView(findViewById<TextView>(errorViewAtWeekVsMonthView))
            .addProgressView(findViewById<ProgressIndicatorView>(progressBarAtWeekVsMonthView))
            .build()
    }

    override fun setupHeader(@StringRes id: Int) {
        findViewById<TextView>(headerLabel).setText(id)
    }

    override fun setupShowMoreButton() {
        findViewById<ImageButton>(showMoreButton).setOnClickListener {
            presenter.requestDescriptionPopup()
        }
    }

    override fun showProgress() {
        switcher.showProgressView()
    }

    override fun showContent() {
        switcher.showContentView()
    }

    /**
     * The error goes through the presenter instead of being shown here; showErrorView takes a
     * LocalizedException, so the text on screen comes from what the presenter passes back.
     */
    fun passError(error: Throwable) {
        presenter.requestErrorView(error)
    }

    override fun showErrorView(exception: LocalizedException) {
        // The message is set before the switch so the error view already shows its text when it
        // appears.
        findViewById<TextView>(errorViewAtWeekVsMonthView).text = exception.message

        switcher.showErrorView()
    }

    fun loadView(data: CalorieTrends) {
        presenter.processData(data)
    }

    override fun updateNumbers(comparison: WeekVsMonthLoggingMvp.Comparison) {
        findViewById<TextView>(weeklyAverageLabel).text = comparison.last7DaysLogged.toString()
        // The monthly average is trimmed to two decimals, while the 7-day value is shown as its
        // plain toString.
        findViewById<TextView>(monthlyAverageLabel).text = FormatUtils.trimmedFloat(comparison.monthlyAverage, 2)
    }

    override fun updateDaysPerWeekFor7DaysLabel(labelText: String) {
        findViewById<TextView>(daysPerWeekDuring7DaysLabel).text = labelText
    }

    /**
     * Unlike the 7-day label, this one takes a string resource ID and not a ready-made string.
     */
    override fun updateDaysPerWeekFor30DaysLabel(labelResId: Int) {
        findViewById<TextView>(daysPerWeekDuring30DaysLabel).setText(labelResId)
    }

    override fun updateFeedbackLabel(feedbackText: String) {
        findViewById<TextView>(feedbackLabel).text = feedbackText
    }

    override fun showDescriptionPopup(@StringRes titleId: Int, @StringRes messageId: Int) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialog)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.action_ok, null)
            .create()
            .show()
    }

    override fun setFeedbackMessageVisibility(visible: Boolean) {
        // GONE takes the section out of the layout completely rather than leaving empty space.
        findViewById<LinearLayout>(feedbackSection).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun updateFeedbackFace(@DrawableRes face: Int) {
        findViewById<ImageView>(feedbackFaceView).setImageResource(face)
    }

    class WeekVsMonthLoggingViewBindings {
        /**
         * A null value is ignored, so a binding that has not yet produced data leaves the view in
         * its current state; as a member extension it can only be called where a
         * WeekVsMonthLoggingViewBindings instance is in scope.
         */
        fun WeekVsMonthLoggingView.setModel(trends: CalorieTrends?) {
            trends?.let {
                loadView(it)
            }
        }
    }
}
