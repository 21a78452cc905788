/*
 * Carries the measurement type for a request to open the history list.
 */
package se.ixdazo.viktklubb.features.user.profile.measurementshistory

class OpenMeasurementsHistoryListRequested(val measurementType: MeasurementType)
