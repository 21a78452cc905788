/*
 * Caches experiments from ApiService in SharedPreferences. Each one is stored as Gson JSON under
 * its own key, and a string set of the cached identifiers is kept under CACHED_EXPERIMENTS_KEY.
 * getExperiment reads the cache first, calls the API only on a miss, and writes the result back.
 * removeCache and getCachedExperiments walk the identifier set, so entries missing from it are
 * neither listed nor cleared by them.
 */
package se.ixdazo.viktklubb.features.experiments

import android.content.SharedPreferences
import androidx.core.content.edit

import com.google.gson.GsonBuilder

import se.ixdazo.viktklubb.core.network.model.get.ExperimentApiModel
import se.ixdazo.viktklubb.core.repository.ApiService
import se.ixdazo.viktklubb.features.experiments.Experiments.decommissionedExperimentsIds
import se.ixdazo.viktklubb.features.experiments.Experiments.getExperimentKey

private const val CACHED_EXPERIMENTS_KEY = "ship.cached.experiments"

class ExperimentsRepository(
    private val api: ApiService,
    private val sharedPreferences: SharedPreferences,
) {

    private val gson = GsonBuilder().create()

    fun removeCache() {
        sharedPreferences.edit(commit = true) {
            // The set is read before its own key is removed, so every per-experiment entry it
            // names goes in the same commit.
            sharedPreferences.getStringSet(CACHED_EXPERIMENTS_KEY, emptySet())
                ?.map { getExperimentKey(it) }?.forEach { remove(it) }
            remove(CACHED_EXPERIMENTS_KEY)
        }
    }

    fun getCachedExperiments(): List<ExperimentApiModel> =
        sharedPreferences.getStringSet(CACHED_EXPERIMENTS_KEY, emptySet())
            ?.map { getCachedExperiment(it) }?.filterNotNull() ?: emptyList()

    private fun getCachedExperiment(experimentIdentifier: String): ExperimentApiModel? {
        val key = getExperimentKey(experimentIdentifier)
        val value = sharedPreferences.getString(key, null)
        value?.let { return gson.fromJson(it, ExperimentApiModel::class.java) }
        return null
    }

    private fun cacheExperiment(experiment: ExperimentApiModel): ExperimentApiModel {
        sharedPreferences.edit(commit = true) {
            val json = gson.toJson(experiment)
            val current = sharedPreferences.getStringSet(CACHED_EXPERIMENTS_KEY, emptySet())
                ?: emptySet()
            // A new set is built because the set returned by getStringSet must not be modified in
            // place.
            val updated = current.toMutableSet().apply {
                add(experiment.identifier)
            }
            putStringSet(CACHED_EXPERIMENTS_KEY, updated)
            putString(getExperimentKey(experiment.identifier), json)
        }
        return experiment
    }

    suspend fun getExperiment(experimentIdentifier: String): ExperimentApiModel? {
        // get cached experiment if available
        getCachedExperiment(experimentIdentifier)?.let {
            return it
        }
        // otherwise fetch from api and catch any errors
        return runCatching {
            val experiment = api.getExperiment(experimentIdentifier)
            runCatching { cacheExperiment(experiment) }.getOrNull()
        }.getOrNull()
    }

    suspend fun removeDecommissionedExperimentsCache() {
        sharedPreferences.edit(commit = true) {
            val current = sharedPreferences.getStringSet(CACHED_EXPERIMENTS_KEY, emptySet())
                ?: emptySet()
            val updated = current.toMutableSet().apply {
                // Only the identifiers leave the index, and their JSON entries stay, so
                // getExperiment still finds them by key.
                removeAll(decommissionedExperimentsIds)
            }
            putStringSet(CACHED_EXPERIMENTS_KEY, updated)
        }
    }
}
