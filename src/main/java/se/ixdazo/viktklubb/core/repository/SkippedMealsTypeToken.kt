/*
 * Gson TypeToken subclass that captures the SkippedMealsApiModel type at runtime.
 */
package se.ixdazo.viktklubb.core.repository

import com.google.gson.reflect.TypeToken

import se.ixdazo.viktklubb.core.network.model.get.SkippedMealsApiModel

class SkippedMealsTypeToken : TypeToken<SkippedMealsApiModel>()
