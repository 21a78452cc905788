/*
 * Maps a Boolean to a View visibility, where false gives INVISIBLE unless goneWhenFalse asks for
 * GONE.
 */
package se.ixdazo.viktklubb.core.extensions

import android.view.View

fun Boolean.toVisibility(goneWhenFalse: Boolean = false): Int =
    if (this) View.VISIBLE else if (goneWhenFalse) View.GONE else View.INVISIBLE
