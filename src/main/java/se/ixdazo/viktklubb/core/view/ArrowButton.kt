/*
 * Clickable row view that inflates a layout with a title, an optional icon, an optional promo
 * badge and top and bottom divider lines. Every constructor runs initialSetup, which inflates the
 * layout first, then applies the XML attribute values through the same public setters that code
 * and the data-binding adapters use later. The child views are found lazily, so their first use
 * must come after inflation.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.toVisibility

/**
 * Open to be subclassed.
 */
open class ArrowButton : FrameLayout {
    /**
     * Each lookup runs once, on first access, and the result is cached; it must not happen before
     * the layout is inflated in initialSetup.
     */
    private val promoBadgeAtArrowButton: TextView by lazy {
        findViewById<TextView>(R.id.promoBadgeAtArrowButton)
    }
    private val titleLabel: TextView by lazy {
        findViewById<TextView>(R.id.titleLabel)
    }
    private val iconView: ImageView by lazy {
        findViewById<ImageView>(R.id.iconView)
    }
    private val topBorder: View by lazy {
        findViewById<View>(R.id.topBorder)
    }
    private val bottomBorder: View by lazy {
        findViewById<View>(R.id.bottomBorder)
    }

    constructor(context: Context) : super(context) { initialSetup(context, null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initialSetup(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initialSetup(context, attrs) }

    private fun initialSetup(context: Context, attrs: AttributeSet?) {
        // Inflation must come before the setters below, since they touch the lazily looked-up
        // children.
        View.inflate(context, R.layout.view_arrow_button, this)

        // Get the values.
        context.obtainStyledAttributes(attrs, R.styleable.ArrowButton).apply {
            val textFromAttrs = getString(R.styleable.ArrowButton_title)
            val promoBadgeText = getString(R.styleable.ArrowButton_promoBadgeText)
            // Both dividers are shown unless the XML sets the attribute to false.
            val drawTopDivider = getBoolean(R.styleable.ArrowButton_drawTopDivider, true)
            val drawBottomDivider = getBoolean(R.styleable.ArrowButton_drawBottomDivider, true)
            val iconFromAttrs = getDrawable(R.styleable.ArrowButton_icon)

            // Set the values.
            updateDrawTopDivider(drawTopDivider)
            updateDrawBottomDivider(drawBottomDivider)
            updateButtonIcon(iconFromAttrs)
            setText(textFromAttrs)
            updatePromoBadgeText(promoBadgeText)

            // The TypedArray is recycled only after every value has been read and applied.
            recycle()
        }

        // Default view settings.
        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground to a resource id so the row gets the
        // theme's press feedback as its background.
        context.theme.resolveAttribute(org.koin.android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        isClickable = true
    }

    fun setText(text: String?) {
        titleLabel.text = text
    }

    fun setText(@StringRes textResId: Int) {
        titleLabel.text = context.getString(textResId)
    }

    fun updateButtonIcon(icon: Drawable?) {
        // Visibility depends only on whether a drawable was passed, so passing null hides the
        // icon.
        iconView.visibility = (icon != null).toVisibility(true)
        iconView.setImageDrawable(icon)
    }

    fun updatePromoBadgeText(text: String?) {
        // Blank or null text hides the badge, but the text is still assigned, so a blank string is
        // kept on the hidden label.
        updatePromoBadgeVisible(!text.isNullOrBlank())
        promoBadgeAtArrowButton.text = text
    }

    private fun updatePromoBadgeVisible(visible: Boolean) {
        promoBadgeAtArrowButton.visibility = visible.toVisibility(true)
    }

    fun updateDrawTopDivider(drawDivider: Boolean) {
        topBorder.visibility = drawDivider.toVisibility(true)
    }

    fun updateDrawBottomDivider(drawDivider: Boolean) {
        bottomBorder.visibility = drawDivider.toVisibility(true)
    }

    class ArrowButtonBindings {
        @BindingAdapter("ab_title")
        fun ArrowButton.setTitle(text: String?) { setText(text) }

        @BindingAdapter("ab_promoBadgeText")
        fun ArrowButton.setPromoBadgeText(text: String?) { updatePromoBadgeText(text) }

        @BindingAdapter("ab_icon")
        fun ArrowButton.setButtonIcon(icon: Drawable?) { updateButtonIcon(icon) }

        @BindingAdapter("ab_drawTopDivider")
        fun ArrowButton.setDrawTopDivider(drawDivider: Boolean?) {
            // A null binding value leaves the divider unchanged, while null title, badge or icon
            // values clear them.
            drawDivider?.let { updateDrawTopDivider(it) }
        }

        @BindingAdapter("ab_drawBottomDivider")
        fun ArrowButton.setDrawBottomDivider(drawDivider: Boolean?) {
            drawDivider?.let { updateDrawBottomDivider(it) }
        }
    }
}
