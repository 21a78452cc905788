/*
 * Handles cookies for the blog post screen. Fetching runs on the IO scheduler and delivers results
 * on the main thread, and clearing wipes every cookie in the shared CookieManager.
 */
package se.ixdazo.viktklubb.features.social.blogs.post

import android.content.Context
import android.webkit.CookieManager

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import se.ixdazo.viktklubb.core.repository.LegacyDefaultRepository

class MeetingPlacesBlogPostRepository(context: Context) : LegacyDefaultRepository(context), MeetingPlacesBlogPostMvp.Repository {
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
