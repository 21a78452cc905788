/*
 * Describes one physical activity that Gson maps from JSON, using activityId and metValue as the
 * keys, and that is also Java Serializable. It can be built from just an id, an id plus the
 * strength flag, a Training entry, or a quick-logged kcal item.
 */
package se.ixdazo.viktklubb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import se.ixdazo.viktklubb.features.logging.activity.Training

data class PhysicalActivity (
  @SerializedName("activityId") var id : Long
        ) : Serializable {
    var strength: Boolean = false
    var kcal: Float = 1.0f
    @SerializedName("metValue") var met: Float = 0.toFloat()
    var name: String = ""

    constructor(id: Long, strength: Boolean) : this(id) {
        this.strength = strength
    }

    constructor(activityDetails: Training) : this(activityDetails.id) {
        strength = activityDetails.strengthOrStretch
        kcal = activityDetails.kcalBurnedIn30Minutes
        name = activityDetails.name
        met = activityDetails.met
    }

    companion object {
        private const val QUICK_LOG = -1

        /**
         * A quick-logged item gets id -1 and its name, or "" when the name is null, while kcal
         * keeps its default of 1.0 and met keeps 0.
         */
        fun withQuickLoggedItem(quickLoggedItem: QuickKcalItem): PhysicalActivity {
            val activity = PhysicalActivity(QUICK_LOG.toLong())
            activity.name = quickLoggedItem.name ?: ""
            return activity
        }
    }
}
