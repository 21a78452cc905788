/*
 * Attaches the running experiments to a Pulse event as an "experiments" array, with one object per
 * experiment holding its id, variant, name and a custom block that carries its identifier. An
 * empty list still writes an empty array. The list is fixed at construction, so ObleraTracker
 * builds a new instance for each event.
 */
package se.ixdazo.viktklubb.core.analytics.pulse

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.oblera.pulse.tracker.Transform
import com.oblera.pulse.tracker.environment.PulseEnvironment
import se.ixdazo.viktklubb.core.network.model.get.ExperimentApiModel

class ExperimentsTransform(private val runningExperiments: List<ExperimentApiModel>) : Transform {
  override fun apply(jsonEvent: JsonObject, pulseEnvironment: PulseEnvironment): JsonObject {
    val mappedExperiments = JsonArray(runningExperiments.size)

    runningExperiments.forEach { experiment ->
      mappedExperiments.add(
        JsonObject().apply {
          addProperty("@id", experiment.sdrnIdentifier)
          addProperty("variant", experiment.variant)
          addProperty("name", experiment.name)
          val custom = JsonObject()
          custom.addProperty("experiment", experiment.identifier)
          add("custom", custom)
        }
      )
    }

    jsonEvent.add("experiments", mappedExperiments)

    return jsonEvent
  }
}
