/*
 * Holds a scanned code together with the meal category it belongs to.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.model.SectionCategory

class LogbookFoodstuffSearchForCodeConnectionRequested(val scannedCode: String, val meal: SectionCategory)
