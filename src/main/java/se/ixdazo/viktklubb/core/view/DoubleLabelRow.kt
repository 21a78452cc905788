/*
 * A row view that shows a left and a right label, an optional icon and optional top and bottom
 * borders. Each constructor calls initialSetup. initialSetup inflates the layout, reads XML
 * attributes from the ArrowButton and DoubleLabelRow styleables and applies them. The public
 * setters afterwards change only the label texts or the icon drawable.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import se.ixdazo.viktklubb.R

open class DoubleLabelRow : FrameLayout {

    /**
     * Each child is found by findViewById on first access and reused after that, so none may be
     * read before initialSetup has inflated the layout into this frame.
     */
    private val topBorderAtDoubleLabelRow by lazy { findViewById<View>(R.id.topBorderAtDoubleLabelRow) }
    private val bottomBorderAtDoubleLabelRow by lazy { findViewById<View>(R.id.bottomBorderAtDoubleLabelRow) }
    private val iconAtDoubleLabelRow by lazy { findViewById<ImageView>(R.id.iconAtDoubleLabelRow) }
    private val leftLabelAtDoubleLabelRow by lazy { findViewById<TextView>(R.id.leftLabelAtDoubleLabelRow) }
    private val rightLabelAtDoubleLabelRow by lazy { findViewById<TextView>(R.id.rightLabelAtDoubleLabelRow) }

    /**
     * With no AttributeSet, setup runs with null attrs. Both borders then default to shown, and
     * the labels and icon stay empty.
     */
    constructor(context: Context) : super(context) {
        initialSetup(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialSetup(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialSetup(context, attrs)
    }

    private fun initialSetup(context: Context, attrs: AttributeSet?) {
        // Inflation must come first, because the lazy lookups used below need the children
        // attached to this view.
        View.inflate(context, R.layout.view_double_label_row, this)

        // Border and icon attributes are shared with ArrowButton
        val arrowButtonArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowButton)
        val doubleLabelArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleLabelRow)

        val leftText = doubleLabelArray.getString(R.styleable.DoubleLabelRow_dlr_left_text)
        val rightText = doubleLabelArray.getString(R.styleable.DoubleLabelRow_dlr_right_text)
        // A border is shown when its attribute is absent.
        val showTopBorder = arrowButtonArray.getBoolean(R.styleable.ArrowButton_drawTopDivider, true)
        val showBottomBorder =
            arrowButtonArray.getBoolean(R.styleable.ArrowButton_drawBottomDivider, true)
        val icon = arrowButtonArray.getDrawable(R.styleable.ArrowButton_icon)

        topBorderAtDoubleLabelRow.visibility = if (showTopBorder) View.VISIBLE else View.GONE
        bottomBorderAtDoubleLabelRow.visibility = if (showBottomBorder) View.VISIBLE else View.GONE
        // Without an icon attribute, the image view is removed from layout rather than left as an
        // empty gap.
        iconAtDoubleLabelRow.visibility = if (icon == null) View.GONE else View.VISIBLE
        iconAtDoubleLabelRow.setImageDrawable(icon)
        leftLabelAtDoubleLabelRow.text = leftText
        rightLabelAtDoubleLabelRow.text = rightText

        // Both typed arrays are recycled only after every value has been read from them.
        arrowButtonArray.recycle()
        doubleLabelArray.recycle()
    }

    fun setLeftText(text: String) {
        leftLabelAtDoubleLabelRow.text = text
    }

    fun setLeftText(textResId: Int) {
        leftLabelAtDoubleLabelRow.text = context.getString(textResId)
    }

    fun setRightText(text: String) {
        rightLabelAtDoubleLabelRow.text = text
    }

    fun setRightText(textResId: Int) {
        rightLabelAtDoubleLabelRow.text = context.getString(textResId)
    }

    /**
     * Only the drawable changes here. Visibility stays as initialSetup set it.
     */
    fun setIconResource(iconResource: Int) {
        iconAtDoubleLabelRow.setImageResource(iconResource)
    }
}
