// Stand-in for the maker's tracker SDK consents model (com.oblera.pulse.tracker.consents).
package com.oblera.pulse.tracker.consents

enum class ConsentStatus { UNKNOWN, ACCEPTED, REJECTED }

enum class ConsentSource { CMP }

class ConsentPurpose(val status: ConsentStatus)

class ConsentPurposes(
    val analytics: ConsentPurpose,
    val marketing: ConsentPurpose,
    val advertising: ConsentPurpose,
    val personalisation: ConsentPurpose
)

class Consents(val purposes: ConsentPurposes, val source: ConsentSource)
