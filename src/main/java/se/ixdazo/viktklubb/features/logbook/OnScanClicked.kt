/*
 * Event naming which meal section's scan action was tapped.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.SectionCategory

class OnScanClicked(val meal: SectionCategory)
