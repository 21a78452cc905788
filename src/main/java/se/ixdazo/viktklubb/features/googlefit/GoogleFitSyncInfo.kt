/*
 * Records the state of a Google Fit sync worker: its id, start, update and last-sync times, last
 * batch size and sync count. It travels as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order. freshInstance creates the starting
 * record for a new worker id.
 */
package se.ixdazo.viktklubb.features.googlefit

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.model.Date

data class GoogleFitSyncInfo(
    val workId: String,
    val startedOn: Date,
    val infoUpdatedOn: Date,
    val lastSyncedOn: Date,
    val lastSyncSize: Int,
    val timesSynced: Int
) : Parcelable {

    override fun toString(): String {
        // The day has no leading zero while the month does, and hours use the 24-hour clock.
        val dateStringPattern = "d-MM-yyyy, HH:mm"
        val dateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern(dateStringPattern)
        return "Sync started on: ${dateFormatter.print(startedOn.dateTime)}\n" +
                "Last sync: ${dateFormatter.print(lastSyncedOn.dateTime)}\n" +
                "Info updated on: ${dateFormatter.print(infoUpdatedOn.dateTime)}\n" +
                "Number of previously synced items: $lastSyncSize\n" +
                "Synced $timesSynced times\n" +
                "Worker id: $workId"
    }

    /**
     * Parcel stores no field names, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workId)
        startedOn.writeToParcel(parcel, flags)
        infoUpdatedOn.writeToParcel(parcel, flags)
        lastSyncedOn.writeToParcel(parcel, flags)
        parcel.writeInt(lastSyncSize)
        parcel.writeInt(timesSynced)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleFitSyncInfo> {
            // The non-null assertion throws if the parcel holds a null string where workId is
            // expected.
            override fun createFromParcel(parcel: Parcel) = GoogleFitSyncInfo(
                parcel.readString()!!,
                Date.CREATOR.createFromParcel(parcel),
                Date.CREATOR.createFromParcel(parcel),
                Date.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<GoogleFitSyncInfo?>(size)
        }


        fun freshInstance(workId: String): GoogleFitSyncInfo {
            val now = DateTime.now()
            // Midnight today serves as both startedOn and lastSyncedOn. infoUpdatedOn gets the
            // current instant, and both counters start at zero.
            val startDate = now.withMillisOfDay(0).toParcelableDate()
            val instantTime = now.toParcelableDate()
            return GoogleFitSyncInfo(workId, startDate, instantTime, startDate, 0, 0)
        }
    }
}
