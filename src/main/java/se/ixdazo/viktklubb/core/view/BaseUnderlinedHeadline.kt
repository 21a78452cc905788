/*
 * Abstract FrameLayout headline whose subclass supplies the layout to inflate and the counting
 * text and subtitle views inside it. Every constructor runs init, which inflates the layout, reads
 * headline text, subtitle and the animateText flag from the Headline styleable, then applies them
 * through the public setters. With animateText on, text is parsed as a number and handed to the
 * counting view; otherwise it is shown as given. Binding adapters route headlineText and
 * headlineSubtitleText to those same setters.
 */
package se.ixdazo.viktklubb.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import se.ixdazo.viktklubb.R

/**
 * Custom view that displays a headline with underline and/or subtitle.
 */
abstract class BaseUnderlinedHeadline : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    internal abstract val layoutResId: Int
    internal abstract val textView: CountingTextView
    internal abstract val subtitle: TextView

    var animateText = false

    @SuppressLint("CustomViewStyleable")
    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, layoutResId, this)

        val a =
            getContext().obtainStyledAttributes(attrs, R.styleable.Headline)

        val textSource = a.getString(R.styleable.Headline_headlineText)
        val subtitleSource = a.getString(R.styleable.Headline_subtitle)
        // Read before setText below, because setText chooses its branch from this flag.
        animateText = a.getBoolean(R.styleable.Headline_animateText, false)
        // Recycled once the values are copied out; the typed array must not be read after this.
        a.recycle()

        setText(textSource)
        setSubtitle(subtitleSource)
    }

    fun setText(text: String?) {
        if (animateText) {
            // In animated mode, null or unparsable text is ignored: "12.5" animates to 12.5, but
            // "abc" leaves the view unchanged.
            text?.toFloatOrNull()?.let {
                setValue(it)
            }
        } else textView.text = text
    }

    fun setValue(value: Float) = textView.update(value)

    /**
     * Resolves the resource first, so the text still goes through the animateText check.
     */
    fun setText(@StringRes resId: Int) = setText(context.getString(resId))

    fun setFormatter(formatter: CountingTextView.ValueFormatter) = textView.setFormatter(formatter)

    fun setSubtitle(text: String?) = with(subtitle) {
        // Null, empty or whitespace-only subtitles use GONE, so the view takes no layout space.
        visibility = if (text.isNullOrBlank()) GONE else VISIBLE
        setText(text)
    }

    class UnderlinedHeadlineBindings {
        @BindingAdapter("headlineText")
        fun BaseUnderlinedHeadline.setHeadlineText(text: String?) {
            setText(text)
        }

        @BindingAdapter("headlineSubtitleText")
        fun BaseUnderlinedHeadline.setSubtitleText(text: String?) {
            setSubtitle(text)
        }
    }
}
