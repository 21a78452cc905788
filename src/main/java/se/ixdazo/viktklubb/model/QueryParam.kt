package se.ixdazo.viktklubb.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One name=value query parameter of an articles request.
 */
@Parcelize
data class QueryParam(val name: String, val value: String) : Parcelable
