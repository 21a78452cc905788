/*
 * A toolbar that tints every menu icon by whether its item is enabled. Colors come from the
 * Toolbar styleable when XML attributes are given, with the default and disabled color resources
 * as fallbacks. tintIcons applies them again after a menu is inflated and whenever
 * setActionEnabled changes an item.
 */
package se.ixdazo.viktklubb.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.getMenuItem

class TransparentToolbar : Toolbar {

    /**
     * Null when the toolbar is built from code without attributes; tintIcons then falls back to
     * the color resources.
     */
    private var iconTintColor: Int? = null
    private var disabledIconTintColor: Int? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        R.style.TransparentToolbar
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val styledAttrs = this.context.obtainStyledAttributes(
                it,
                R.styleable.Toolbar
            )

            // When the attribute is absent the fallback resource color is stored, so after XML
            // inflation this field is never null.
            iconTintColor =
                styledAttrs.getColor(
                    11,
                    ContextCompat.getColor(context, R.color.action_icon_default)
                )

            disabledIconTintColor =
                styledAttrs.getColor(
                    11,
                    ContextCompat.getColor(context, R.color.action_icon_disabled)
                )

            styledAttrs.recycle()
        }
    }

    /**
     * Tints right after inflation, so new items start in the colors for their enabled state.
     */
    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        tintIcons()
    }

    fun setActionEnabled(actionId: Int, enabled: Boolean) {
        // An id that yields no item leaves every item's state unchanged, but all icons are still
        // tinted again.
        getMenuItem(actionId)?.isEnabled = enabled
        tintIcons()
    }

    private fun tintIcons() {
        val menu = this.menu
        (0 until menu.size()).forEach { index ->
            val menuItem = menu.getItem(index)
            // Items without an icon are skipped; SRC_IN keeps the icon's shape and replaces its
            // colors with the tint.
            menuItem.icon?.let { drawable ->
                val iconColor = (if (menuItem.isEnabled) iconTintColor else disabledIconTintColor)
                    ?: ContextCompat.getColor(
                        context,
                        if (menuItem.isEnabled) R.color.action_icon_default else R.color.action_icon_disabled
                    )
                drawable.colorFilter =
                    PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                menuItem.icon = drawable
            }
        }
    }
}
