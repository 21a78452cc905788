/*
 * Fetches meeting-place cookies through the legacy service and wipes the WebView's cookie store.
 */
package se.ixdazo.viktklubb.features.social.blogs.feed

import android.content.Context
import android.webkit.CookieManager

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository

class MeetingPlacesBlogsFeedRepository(context: Context) : LegacyDefaultRepository(context), MeetingPlacesBlogsFeedMvp.Repository {

    override fun getCookies(): Completable {
        return service
            .getMeetingPlacesCookies()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
