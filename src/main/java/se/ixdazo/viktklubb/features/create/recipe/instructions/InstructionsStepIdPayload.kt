/*
 * Carries a single step id as a Parcelable, so it fits in Intents or Bundles.
 */
package se.ixdazo.viktklubb.features.create.recipe.instructions

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class InstructionsStepIdPayload(val stepId: String) : Parcelable
