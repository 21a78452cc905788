/*
 * Holds one activity search result whose fields can only be set inside the class. It works out
 * whether the activity is cardio or strength from the strength flag and the MET value.
 */
package se.ixdazo.viktklubb.model

import java.io.Serializable

@Deprecated("")
class ActivitySearchResultLegacy : Serializable {
  var id: Long = 0
    private set

  var name: String? = null
    private set

  var met = 0f
    private set

  var kcalBurnedIn30Minutes = 0f
    private set

  private var strength = false

  /** Activities without a MET value are treated as strength activities. */
  val isStrength: Boolean
    get() = strength || met == 0f

  /**
   * This is always the opposite of isStrength, so every result is exactly one kind.
   */
  val isCardio: Boolean
    get() = !isStrength

  val kind: ActivityKind
    get() = if (isStrength) ActivityKind.STRENGTH else ActivityKind.CARDIO
}
