/*
 * Pairs a date with how it was chosen, and writes both into a Parcel for passing between Android
 * components.
 */
package se.ixdazo.viktklubb.features.weeklymenu.model

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.model.Date

data class MenuDayDate(val date: Date, val source: Source) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// createFromParcel reads the date first and then the source name, so both sides must keep
		// this order.
		date.writeToParcel(dest, flags)
		dest.writeString(source.name)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MenuDayDate> {
			override fun createFromParcel(parcel: Parcel): MenuDayDate {
				return MenuDayDate(
					Date.CREATOR.createFromParcel(parcel),
					Source.valueOf(parcel.readString()!!)
				)
			}

			override fun newArray(size: Int): Array<MenuDayDate?> {
				return arrayOfNulls(size)
			}
		}

		fun initialState() = MenuDayDate(Date.now(), Source.INITIAL_STATE)
	}

	enum class Source {
		INITIAL_STATE,
		CALENDAR_BAR_SWIPE,
		CALENDAR_BAR_TAP,
		CALENDAR_PICKER,
		DAYS_LIST_SCROLL
	}
}
