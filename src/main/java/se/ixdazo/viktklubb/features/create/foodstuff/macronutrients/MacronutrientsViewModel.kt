/*
 * Holds the four macronutrient texts for the dialog, parses them into MacronutrientsGrams and
 * decides whether OK may close it. setGrams fills the texts with numbers formatted to one decimal.
 * onOkClicked parses the texts back; if the total is at most 100 g, it posts a
 * GramsConfirmedPayload on eventsLiveData for the dialog to forward. Otherwise it trims the
 * surplus, writes the trimmed numbers back into the texts and shows the error for five seconds.
 * The only background work is that delayed hide, whose Disposable is released in onCleared.
 */
package se.ixdazo.viktklubb.features.create.foodstuff.macronutrients

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import se.ixdazo.viktklubb.core.LiveDataEvent
import se.ixdazo.viktklubb.core.extensions.replaceComasWithDots
import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.model.MacronutrientsGrams
import se.ixdazo.viktklubb.utils.UnitFormatter

import timber.log.Timber

class MacronutrientsViewModel(private val repository: LegacyDefaultRepository) : ViewModel() {

    /**
     * Handle to the pending hide-error timer, kept so onCleared can cancel it before it fires on a
     * cleared view model.
     */
    private var errorDisposable: Disposable? = null
    /**
     * Carries one-off results to the dialog. The code here posts only GramsConfirmedPayload on it.
     */
    val eventsLiveData = MutableLiveData<LiveDataEvent<*>>()
    private val numberFormatter: UnitFormatter = repository.getUnitFormatter()

    val fatText: MutableLiveData<String> = MutableLiveData()
    val carbsTexts: MutableLiveData<String> = MutableLiveData()
    val proteinText: MutableLiveData<String> = MutableLiveData()
    val alcoholText: MutableLiveData<String> = MutableLiveData()

    /**
     * The error stays hidden until validation fails.
     */
    val errorVisibility = ObservableField(View.GONE)

    override fun onCleared() {
        super.onCleared()

        clearDisposables()
    }

    private fun clearDisposables() {
        errorDisposable?.dispose()
        errorDisposable = null
    }

    fun setGrams(grams: MacronutrientsGrams) {
        // Formatted the same way validateInput writes trimmed values back, so the fields look
        // alike in both cases.
        fatText.value = numberFormatter.formatNumber(grams.fat, 1)
        carbsTexts.value = numberFormatter.formatNumber(grams.carbs, 1)
        proteinText.value = numberFormatter.formatNumber(grams.protein, 1)
        alcoholText.value = numberFormatter.formatNumber(grams.alcohol, 1)
    }

    private fun getGramsPer100g(): MacronutrientsGrams {
        // Null, empty or unparseable text counts as 0 g; for example, "abc" gives 0f. The text
        // goes through replaceComasWithDots before parsing.
        val fat = fatText.value?.replaceComasWithDots()?.toFloatOrNull() ?: 0f
        val carbohydrates = carbsTexts.value?.replaceComasWithDots()?.toFloatOrNull() ?: 0f
        val protein = proteinText.value?.replaceComasWithDots()?.toFloatOrNull() ?: 0f
        val alcohol = alcoholText.value?.replaceComasWithDots()?.toFloatOrNull() ?: 0f

        return MacronutrientsGrams(fat, carbohydrates, protein, alcohol)
    }

    fun onOkClicked() {
        if (validateInput()) {
            // Valid grams are posted, not stored here. The dialog decides what to do with them.
            eventsLiveData.value = LiveDataEvent(GramsConfirmedPayload(getGramsPer100g()))
        } else {
            errorVisibility.set(View.VISIBLE)

            // Emits View.GONE after 5 seconds, delivered on the main thread to hide the error
            // again. Errors are only logged. Each failed click starts a new timer and replaces the
            // stored handle.
            errorDisposable = Single.just(View.GONE)
                    .delay(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ errorVisibility.set(it) }, { Timber.e(it) })
        }
    }

    // When the total exceeds 100 g, the surplus is taken off alcohol, protein, carbohydrates and fat in that order
    private fun validateInput(): Boolean {
        // The total decides validity, and the separate nutrient values are what get trimmed.
        val gramsPer100g = getGramsPer100g()
        val grams: Float = getGramsPer100g().total

        // A total of exactly 100 passes. Example: with total 110, alcohol 4 and protein 20, the
        // surplus of 10 first takes alcohol to 0 leaving 6, then takes protein to 14 leaving 0;
        // carbohydrates and fat stay unchanged.
        if (grams > 100) {
            var remainingSurplus = grams - 100

            var fat = gramsPer100g.fat
            var carbohydrates = gramsPer100g.carbs
            var protein = gramsPer100g.protein
            var alcohol = gramsPer100g.alcohol

            // Zero or negative amounts are skipped. removeSurplus would also return them
            // unchanged.
            if (alcohol > 0) {
                val (surplus, remainder) = removeSurplus(remainingSurplus, alcohol)
                remainingSurplus = surplus
                alcohol = remainder
            }

            if (protein > 0) {
                val (surplus, remainder) = removeSurplus(remainingSurplus, protein)
                remainingSurplus = surplus
                protein = remainder
            }

            if (carbohydrates > 0) {
                val (surplus, remainder) = removeSurplus(remainingSurplus, carbohydrates)
                remainingSurplus = surplus
                carbohydrates = remainder
            }

            if (fat > 0) {
                val (surplus, remainder) = removeSurplus(remainingSurplus, fat)
                remainingSurplus = surplus
                fat = remainder
            }

            // The trimmed values replace the user's text, so the user sees the adjusted grams and
            // must press OK again to confirm them.
            fatText.value = numberFormatter.formatNumber(fat, 1)
            carbsTexts.value = numberFormatter.formatNumber(carbohydrates, 1)
            proteinText.value = numberFormatter.formatNumber(protein, 1)
            alcoholText.value = numberFormatter.formatNumber(alcohol, 1)
            return false
        }

        return true
    }

    // Returns the surplus left over and the reduced amount
    private fun removeSurplus(surplus: Float, amount: Float): Pair<Float, Float> {
        var remainingSurplus = surplus
        var remainingAmount = amount

        // With no surplus left, or nothing to take from, both values come back unchanged.
        if (remainingSurplus <= 0 || remainingAmount <= 0) {
            return Pair(remainingSurplus, remainingAmount)
        }

        // Example: if the amount covers the surplus, surplus 6 and amount 20 give (0, 14).
        // Otherwise the amount is used up, so surplus 10 and amount 4 give (6, 0).
        if (remainingAmount >= remainingSurplus) {
            remainingAmount -= remainingSurplus
            remainingSurplus = 0f
        } else {
            remainingSurplus -= remainingAmount
            remainingAmount = 0f
        }

        return Pair(remainingSurplus, remainingAmount)
    }
}
