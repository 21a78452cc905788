// Stand-in for the maker's tracker SDK advertising identifiers (named by the bundled
// PulseEnvironment); no advertising data is collected.
package com.oblera.pulse.tracker.advertising.vendoridentifiers

class AdvertisingIdentifiers(val identifiers: Map<String, String>)
