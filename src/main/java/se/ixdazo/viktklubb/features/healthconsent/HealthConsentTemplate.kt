/*
 * Holds one health consent template's identifier, integer version and text fields as an immutable
 * value.
 */
package se.ixdazo.viktklubb.features.healthconsent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the six constructor properties.
 */
@Parcelize
data class HealthConsentTemplate(
    val id: String,
    val version: Int,
    val title: String,
    val descriptionHtml: String,
    val content: String,
    val boilerplateHtml: String,
) : Parcelable
