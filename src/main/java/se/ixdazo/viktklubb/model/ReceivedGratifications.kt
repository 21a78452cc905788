/*
 * Wraps a list of gratifications, empty by default, with emptiness checks and a lookup of the
 * highest-priority entry.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceivedGratifications(
    val gratifications: List<Gratification> = emptyList()
) : Parcelable {
    val isEmpty: Boolean
        get() = gratifications.isEmpty()

    val isNotEmpty: Boolean
        get() = gratifications.isNotEmpty()

    /**
     * Null when the list is empty; on tied priorities the first such entry wins.
     */
    val mostImportantGratification: Gratification?
        get() = gratifications.maxByOrNull { it.priority }

    companion object {
        fun empty() = ReceivedGratifications()
    }
}
