package se.ixdazo.viktklubb.utils.date

import org.joda.time.DateTime
import se.ixdazo.viktklubb.model.Date

/**
 * A day as it stands in the API's paths and queries: Retrofit writes it with toString(), as
 * yyyyMMdd.
 */
class PathDate private constructor(private val value: String) {

    override fun toString(): String = value

    override fun equals(other: Any?): Boolean = other is PathDate && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmStatic
        fun from(date: Date): PathDate = PathDate(date.toApiPathDate())

        @JvmStatic
        fun from(dateTime: DateTime): PathDate = PathDate(DateUtils.formatApiDateTime(dateTime))
    }
}
