/*
 * Two-way data binding for a DatePicker's "dateTime" attribute. The setters push a Joda DateTime,
 * plain or inside LiveData, into the picker. The change listener tells data binding that the date
 * changed, and data binding then reads the picker back through the companion getter.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import android.os.Build
import android.widget.DatePicker
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LiveData
import org.joda.time.DateTime

@Suppress("unused")
class DatePickerBindings {

    @BindingAdapter("dateTime")
    fun DatePicker.setDateTime(dateTime: DateTime?) {
        // The equality check keeps a value that came from the picker from being written back into
        // it. The picker side is built at 12:00, so only a noon value can match.
        if (dateTime != null && dateTime != this.getDateTime()) {
            // Joda months run 1–12 and DatePicker months run 0–11, so March (3) becomes 2.
            updateDate(dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth)
        }
    }

    @BindingAdapter("dateTime")
    fun DatePicker.setDateTime(selectedValue: LiveData<DateTime?>?) {
        selectedValue?.value?.let { newDateTime ->
            if (newDateTime != this.getDateTime()) {
                updateDate(newDateTime.year, newDateTime.monthOfYear - 1, newDateTime.dayOfMonth)
            }
        }
    }

    @BindingAdapter("dateTimeAttrChanged")
    fun DatePicker.onDateChanged(listener: InverseBindingListener?) {
        listener?.let { inverseBindingListener ->
            val dateChangedListener =
                DatePicker.OnDateChangedListener { _, _, _, _ -> inverseBindingListener.onChange() }
            // setOnDateChangedListener exists only from API 26, so older versions pass the
            // listener through init with the picker's current date.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.setOnDateChangedListener(dateChangedListener)
            } else {
                @Suppress("DEPRECATION")
                this.init(year, month, dayOfMonth, dateChangedListener)
            }
        }
    }

    companion object {
        @InverseBindingAdapter(attribute = "dateTime", event = "dateTimeAttrChanged")
        @JvmStatic
        fun DatePicker.getDateTime(): DateTime {
            // month + 1 undoes the 0-based month, so picker month 11 gives December, fixed at
            // 12:00.
            return DateTime(year, month + 1, dayOfMonth, 12, 0)
        }
    }
}
