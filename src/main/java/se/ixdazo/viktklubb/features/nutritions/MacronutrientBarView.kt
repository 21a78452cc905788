/*
 * Custom LinearLayout that inflates the bar layout, reads its title and colour from XML
 * attributes, and hands itself to a new presenter that calls back into the View methods here.
 * Outside calls go through requestUpdateView to the presenter, which stores the values and returns
 * through updateAmountLabel and updateAmountBar. Child views are looked up lazily, each on first
 * use.
 */
package se.ixdazo.viktklubb.features.nutritions

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.view.CountingTextView

class MacronutrientBarView : LinearLayout, MacronutrientBarMvp.View {
    private lateinit var presenter: MacronutrientBarMvp.Presenter

    /**
     * These lookups rely on init having inflated the layout first; before that findViewById finds
     * no child.
     */
    private val container: ViewGroup by lazy {findViewById<ViewGroup>(R.id.container)}
    private val barContainer: ViewGroup by lazy {findViewById<ViewGroup>(R.id.barContainer)}
    private val titleLabel: TextView by lazy { findViewById<TextView>(R.id.titleLabel)}
    private val bar: View by lazy { findViewById<View>(R.id.bar)}
    private val amountLabel: CountingTextView by lazy { findViewById<CountingTextView>(R.id.amountLabel) }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // Inflating the Layout
        inflate(context, R.layout.view_macronutrient_bar, this)

        // Stays empty when the view is built in code without attributes.
        var title = ""
        if (attrs != null) {
            val xmlAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.MacronutrientBar, 0, 0)
            title = xmlAttrs.getString(2)!!
            // One colour, defaulting to core_primary, tints both the title's compound drawables
            // and the bar.
            val drawableColor = xmlAttrs.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.core_primary)
            )
            setDrawableColor(drawableColor)
            setBarColor(drawableColor)

            // The typed array goes back to the pool once both values are read.
            xmlAttrs.recycle()
        }

        // In the layout editor preview no presenter is created, so the title and formatter are set
        // only at runtime.
        if (!isInEditMode) {
            presenter = MacronutrientBarPresenter(this, MacronutrientBarPresentationModel())
            presenter.setupView(title)
        }
    }

    private fun setDrawableColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        TextViewCompat.setCompoundDrawableTintList(titleLabel, colorStateList)
    }

    override fun setupBackground(backgroundColor: Int) {
        container.setBackgroundColor(backgroundColor)
    }

    override fun setBarColor(color: Int) {
        bar.setBackgroundColor(color)
    }

    override fun setupTitleLabel(title: String) {
        titleLabel.text = title
    }

    override fun setupAmountLabel(formatter: CountingTextView.ValueFormatter) {
        amountLabel.setFormatter(formatter)
    }

    override fun requestUpdateView(amount: Float, progress: Float) {
        presenter.updateView(amount, progress)
    }

    override fun updateAmountLabel(amount: Float) {
        amountLabel.update(amount)
    }

    override fun updateAmountBar(progress: Float) {
        // Target width is a fraction of the container's current width, e.g. a 300 px container at
        // progress 0.5 gives 150 px, animated over 400 ms; an unmeasured container yields 0.
        val nextW = barContainer.width * progress
        ViewPropertyObjectAnimator
                .animate(bar)
                .width(nextW.toInt())
                .setDuration(400)
                .start()
    }
}
