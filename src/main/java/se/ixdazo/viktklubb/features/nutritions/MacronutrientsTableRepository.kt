/*
 * Turns a Foodstuff, a Recipe or a ready MacronutrientsMass into a Single of MacronutrientsMass
 * for the presenter. Each Single waits 100 ms after subscription, subscribes on the IO scheduler
 * and delivers on the Android main thread, so the presenter's callbacks can update views directly.
 * The formatter for the kcal label is also supplied here.
 */
package se.ixdazo.viktklubb.features.nutritions

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.utils.UnitFormatter

class MacronutrientsTableRepository(
        private val context: Context
) : MacronutrientsTableMvp.Repository {

    override fun processData(foodstuff: Foodstuff): Single<MacronutrientsMass> {
        // Nothing is read from the foodstuff until the Single is subscribed and the 100 ms delay
        // has passed. An exception in this block goes to the subscriber's error callback.
        return Single.fromCallable {
            val fatShare = foodstuff.macronutrientsShare.fatPercent
            val carbsShare = foodstuff.macronutrientsShare.carbohydratePercent
            val proteinShare = foodstuff.macronutrientsShare.proteinPercent
            val alcoholShare = foodstuff.macronutrientsShare.alcoholPercent
            // The share percentages are used directly as gram amounts
            MacronutrientsMass(
                    fatGrams = fatShare.toFloat(),
                    carbsGrams = carbsShare.toFloat(),
                    proteinGrams = proteinShare.toFloat(),
                    alcoholGrams = alcoholShare.toFloat()
            )
        }.delaySubscription(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun processData(recipe: Recipe): Single<MacronutrientsMass> {
        return Single.fromCallable {
            // Recipe values are already grams per unit and are passed through unchanged.
            MacronutrientsMass(
                    fatGrams = recipe.macronutrientsPerUnit.fatGramsPerUnit,
                    carbsGrams = recipe.macronutrientsPerUnit.carbsGramsPerUnit,
                    proteinGrams = recipe.macronutrientsPerUnit.proteinGramsPerUnit,
                    alcoholGrams = recipe.macronutrientsPerUnit.alcoholGramsPerUnit
            )
        }.delaySubscription(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun processData(macronutrientsMass: MacronutrientsMass): Single<MacronutrientsMass> {
        // No conversion happens here, but the delay and thread switch keep the timing the same as
        // in the other two overloads.
        return Single
                .just(macronutrientsMass)
                .delaySubscription(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Because this is a custom getter, each read builds a new UnitFormatter from the stored
     * context.
     */
    override val unitFormatter: UnitFormatter get() = UnitFormatter(context)
}
