/*
 * RecyclerView base class that installs a LinearLayoutManager in the orientation a subclass
 * supplies and reads XML attributes for fixed size, an adapter looked up by class name, and
 * keyboard dismissal on scroll. The keyboard listener is only stored when enabled; it is
 * registered in onAttachedToWindow and removed in onDetachedFromWindow, so it is live only while
 * the view is attached.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.use
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.koin.Adapters
import se.ixdazo.viktklubb.utils.KeyboardUtils

abstract class BaseRecyclerView : RecyclerView {
    /**
     * Kept in a field so the same instance can be added on attach and removed on detach or
     * disable.
     */
    private var onKeyboardDismissingScrollListener: OnScrollListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on every attach and paired with the removal on detach, so the listener is never
        // left registered on a detached view.
        onKeyboardDismissingScrollListener?.let { addOnScrollListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onKeyboardDismissingScrollListener?.let { removeOnScrollListener(it) }
    }

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }

    private fun init(context: Context, attrs: AttributeSet?) {
        layoutManager = LinearLayoutManager(context, orientation, false)
        setHasFixedSize(false)

        attrs?.let {
            // This flag comes from the BaseScrollView styleable rather than BaseRecyclerView; use
            // recycles the array after reading.
            val dismissKeyboardOnScroll =
                context.obtainStyledAttributes(it, R.styleable.BaseScrollView).use { attrArray ->
                    attrArray.getBoolean(R.styleable.BaseScrollView_dismissKeyboardOnScroll, false)
                }

            context.obtainStyledAttributes(it, R.styleable.BaseRecyclerView).use { attrArray ->
                val hasFixedSize = attrArray.getBoolean(R.styleable.BaseRecyclerView_hasFixedSize, false)
                val koinAdapterClassName = attrArray.getString(R.styleable.BaseRecyclerView_koin_adapter)

                if (dismissKeyboardOnScroll) {
                    // Runs during construction, before any attach, so the stored listener is added
                    // when the view is attached.
                    enableDismissKeyboardOnScroll()
                }

                setHasFixedSize(hasFixedSize)
                koinAdapterClassName?.let {
                    // If the lookup returns null, no adapter is set.
                    val adapterFromClassName = Adapters.adapterFromClassName(it)
                    adapterFromClassName?.let { setAdapter(it) }
                }
            }
        }
    }

    /**
     * Only creates and stores the listener; it is registered on the next onAttachedToWindow, not
     * immediately.
     */
    fun enableDismissKeyboardOnScroll() {
        onKeyboardDismissingScrollListener = object : OnScrollListener() {
            // Limits hiding to once per gesture: on DRAGGING it hides the keyboard and becomes
            // true, SETTLING changes nothing, and IDLE resets it for the next drag.
            private var isKeyboardDismissedByScroll = false

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                when (newState) {
                    SCROLL_STATE_IDLE -> isKeyboardDismissedByScroll = false
                    SCROLL_STATE_DRAGGING -> {
                        if (isKeyboardDismissedByScroll.not()) {
                            KeyboardUtils.hideKeyboard(this@BaseRecyclerView)
                            isKeyboardDismissedByScroll = isKeyboardDismissedByScroll.not()
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the listener from the view as well as clearing the field, so the next attach will
     * not add it again.
     */
    fun disableDismissKeyboardOnScroll() {
        onKeyboardDismissingScrollListener?.let { removeOnScrollListener(it) }
        onKeyboardDismissingScrollListener = null
    }

    /** Orientation of the linear layout manager set up on init. */
    @get:RecyclerView.Orientation
    internal abstract val orientation: Int
}
