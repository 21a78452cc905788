/*
 * Describes one user: birthdate, daily kcal, latest weight and waist readings each paired with its
 * date, nested attributes, and service start date; every field is non-null.
 */
package se.ixdazo.viktklubb.core.network.model.get

import org.joda.time.DateTime

data class UserApiModel(
    val birthdate: DateTime,
    val kcalPerDay: Float,
    val latestWaistCentimeter: Float,
    val latestWaistDate: DateTime,
    val latestWeightDate: DateTime,
    val latestWeightKilo: Float,
    val male: Boolean,
    val profileName: String,
    val userAttributes: UserAttributesApiModel,
    val userId: String,
    val newUserInGetStartedChallengeContext: Boolean,
    val serviceStartDate: DateTime,
)
