/*
 * Fetches a foodstuff by GTIN through the inherited service, subscribing to the request on the io
 * scheduler and delivering the result or error on the Android main thread.
 */
package se.ixdazo.viktklubb.features.logging.barcodescanner

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository
import se.ixdazo.viktklubb.model.Foodstuff

class BarcodeScannerRepository(context: Context) : LegacyDefaultRepository(context), BarcodeScannerMvp.Repository {

    override fun loadFoodStuffByGtin(gtin: String): Single<Foodstuff> {
        return service.findFoodstuffWithGtin(gtin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
