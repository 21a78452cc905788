/*
 * Names the alert dialog the weight screen uses to confirm a weight.
 */
@file:JvmName("LogWeightActivityKt")

package se.ixdazo.viktklubb.features.logging.weight

const val DIALOG_ID_CONFIRM_WEIGHT = "confirm_weight"
