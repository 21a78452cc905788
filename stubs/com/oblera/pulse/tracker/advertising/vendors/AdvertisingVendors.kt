// Stand-in for the maker's tracker SDK advertising types (com.oblera.pulse.tracker.advertising),
// named by the bundled PulseEnvironment; no advertising data is collected.
package com.oblera.pulse.tracker.advertising.vendors

enum class AdvertisingVendors { XANDR, DELTA }
