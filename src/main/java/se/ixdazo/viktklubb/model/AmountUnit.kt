/*
 * Pairs an API unit name with a displayed local name and can be passed as an Android Parcelable.
 * It classes the unit by looking up its API name in the weight and volume unit lists.
 */
package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import se.ixdazo.viktklubb.core.constants.VolumeUnits
import se.ixdazo.viktklubb.core.constants.WeightUnits

@Parcelize
data class AmountUnit(val apiName: String, val localName: String) : Parcelable {
  val isWeightUnit get() = WeightUnits.all.contains(apiName)
  val isVolumeUnit get() = VolumeUnits.all.contains(apiName)
  /**
   * A unit is custom when its API name is in neither list.
   */
  val isCustomUnit get() = !isWeightUnit && !isVolumeUnit
  val isGram get() = apiName == "g"

  /** Units are considered equal when their API names match, regardless of local name. */
  override fun equals(other: Any?): Boolean {
    return apiName == (other as? AmountUnit)?.apiName
  }

  /**
   * Hashes only apiName to match equals. For example, ("g", "gram") and ("g", "gramm") compare
   * equal and hash the same.
   */
  override fun hashCode() = apiName.hashCode()

  companion object
}
