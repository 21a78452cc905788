/*
 * Holds five yes/no challenge choices and a button title as state flows, so a screen can write the
 * choices and observers can read them. The extension function takes a one-time snapshot of the
 * choices and turns each selected one into a fixed string ID. A preview object supplies all-false
 * choices and a constant title.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ChallengesStateHolder {
    val challengeUneducatedCheckedMSF: MutableStateFlow<Boolean>
    val noSocialSupportCheckedMSF: MutableStateFlow<Boolean>
    val noTimeCheckedMSF: MutableStateFlow<Boolean>
    val noMotivationCheckedMSF: MutableStateFlow<Boolean>
    val noneCheckedMSF: MutableStateFlow<Boolean>
    /**
     * Exposed read-only, so callers of this interface cannot change the title.
     */
    val challengesButtonTitleSF: StateFlow<String>

    /**
     * Every flag starts false, so collecting IDs from this object yields an empty list.
     */
    object PreviewStateHolder : ChallengesStateHolder {
        override val challengeUneducatedCheckedMSF: MutableStateFlow<Boolean> =
            MutableStateFlow(false)
        override val noSocialSupportCheckedMSF: MutableStateFlow<Boolean> =
            MutableStateFlow(false)
        override val noTimeCheckedMSF: MutableStateFlow<Boolean> =
            MutableStateFlow(false)
        override val noMotivationCheckedMSF: MutableStateFlow<Boolean> =
            MutableStateFlow(false)
        override val noneCheckedMSF: MutableStateFlow<Boolean> =
            MutableStateFlow(false)
        override val challengesButtonTitleSF: StateFlow<String> =
            MutableStateFlow("Save")
    }
}

/**
 * Reads each flag's current value once, so later flag changes don't alter the returned list. The
 * order is fixed by the checks below, for example no time plus none gives ["NO_TIME",
 * "NO_CHALLENGES"].
 */
internal fun ChallengesStateHolder.collectAvoidedChallengesIds(): List<String> {
    val list = mutableListOf<String>()
    if (this@collectAvoidedChallengesIds.challengeUneducatedCheckedMSF.value) {
        list.add("UNEDUCATED_ON_HEALTHY_FOOD")
    }
    if (this@collectAvoidedChallengesIds.noSocialSupportCheckedMSF.value) {
        list.add("NO_SOCIAL_SUPPORT")
    }
    if (this@collectAvoidedChallengesIds.noTimeCheckedMSF.value) {
        list.add("NO_TIME")
    }
    if (this@collectAvoidedChallengesIds.noMotivationCheckedMSF.value) {
        list.add("NO_MOTIVATION")
    }
    // Nothing here clears the other flags, so this ID can appear alongside them.
    if (this@collectAvoidedChallengesIds.noneCheckedMSF.value) {
        list.add("NO_CHALLENGES")
    }
    return list
}
