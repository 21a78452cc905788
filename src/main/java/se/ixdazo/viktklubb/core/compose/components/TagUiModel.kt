package se.ixdazo.viktklubb.core.compose.components

import se.ixdazo.viktklubb.model.Filter
import se.ixdazo.viktklubb.model.Tag
import timber.log.Timber

/***
 * TagUiModel is a model that can be used to represent form values that
 * are unknown at compile time. As such it is suitable for 'selection' type ui.
 *
 * Note:
 * It is encouraged to extend this model with convenience factory methods,
 * as well as parsing methods. Currently there are parsing methods for
 * [intValue] and [floatValue]
 **/
data class TagUiModel(
    val id: Long,
    val category: String = "",
    val priority: Int,
    val value: String,
    val selected: Boolean = false,
) {
    /**
     * Parsing fails on blank, non-numeric or out-of-range text; the error is logged and 0
     * returned, so 0 can't be told from a real "0". The value is parsed again on every read.
     */
    val intValue: Int
        get() = runCatching { value.toInt() }.getOrElse {
            Timber.e(it)
            0
        }

    /**
     * Same fallback as intValue. A comma decimal such as "1,5" fails to parse and gives 0F.
     */
    val floatValue: Float
        get() = runCatching { value.toFloat() }.getOrElse {
            Timber.e(it)
            0F
        }

    companion object {
        fun mock(value: String, selected: Boolean) = TagUiModel(
            id = -1,
            priority = 0,
            value = value,
            selected = selected,
        )

        fun withRecipeTag(tag: Tag) = TagUiModel(
            id = tag.id,
            category = tag.category,
            priority = tag.priority,
            value = tag.name,
            selected = false,
        )

        /**
         * Every filter gets id -1, so data-class equality rests on category, position and value
         * alone.
         */
        fun withRecipeFilter(filter: Filter) = TagUiModel(
            id = -1,
            category = filter.category,
            priority = filter.position,
            value = filter.value,
            selected = false,
        )
    }
}
