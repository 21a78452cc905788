/*
 * Event carrying a scanned code to a search that links it.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

class FoodstuffSearchForCodeConnectionRequested(val scannedCode: String)
