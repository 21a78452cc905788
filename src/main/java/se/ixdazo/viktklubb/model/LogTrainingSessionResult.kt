/*
 * Bundles a manually logged training session with its gratifications and challenge updates, and
 * passes them through an Android Parcel. Gratifications must always be given here; only challenge
 * updates default to empty.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcel
import android.os.Parcelable
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import kotlinx.parcelize.parcelableCreator

data class LogTrainingSessionResult(
        val trainingSession: ManualTrainingSession,
        val gratifications: ReceivedGratifications,
        val challengesUpdates: ChallengesUpdates = ChallengesUpdates.empty()
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each nested object writes straight into the same parcel, so the three can only be read back
     * in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        trainingSession.writeToParcel(dest, flags)
        gratifications.writeToParcel(dest, flags)
        challengesUpdates.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogTrainingSessionResult> = object : Parcelable.Creator<LogTrainingSessionResult> {
            override fun createFromParcel(source: Parcel): LogTrainingSessionResult {
                return source.run {
                    // Reads session, gratifications and challenge updates in the order written;
                    // reading them in another order would misread every later field.
                    LogTrainingSessionResult(
                            trainingSession = ManualTrainingSession.CREATOR.createFromParcel(source),
                            gratifications = parcelableCreator<ReceivedGratifications>().createFromParcel(source),
                            challengesUpdates = ChallengesUpdates.CREATOR.createFromParcel(source))
                }
            }

            override fun newArray(size: Int): Array<LogTrainingSessionResult?> = arrayOfNulls(size)
        }
    }
}
