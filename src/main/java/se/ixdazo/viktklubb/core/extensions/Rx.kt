package se.ixdazo.viktklubb.core.extensions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * maxRetries counts attempts, not retries. With 3, the source runs three times before the third
 * error passes on, and 1 or less never retries.
 */
fun <T : Any?> Observable<T>.retryWithDelay(maxRetries: Int, retryDelayMillis: Int): Observable<T> {
    // Shared by every subscriber of the result and never reset, so later subscriptions start with
    // attempts already used.
    var retryCount = 0

    return this.retryWhen { throwableObservable ->
        throwableObservable.flatMap { throwable ->
            retryCount++
            if (retryCount < maxRetries) {
                // When this Observable calls onNext, the original
                // Observable will be retried (resubscribed).
                Observable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                // Max retries hit. Just pass the error along.
                Observable.error<Throwable>(throwable)
            }
        }
    }
}

fun <T : Any?> Single<T>.retryWithDelay(maxRetries: Int, retryDelayMillis: Int): Single<T> {
    // Same attempt counting and shared counter as the Observable version.
    var retryCount = 0

    return this.retryWhen { throwableFlowable ->
        throwableFlowable.flatMap { throwable ->
            retryCount++
            if (retryCount < maxRetries) {
                // When this Flowable calls onNext, the original
                // Single will be retried (resubscribed).
                Flowable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                // Max retries hit. Just pass the error along.
                Flowable.error<Throwable>(throwable)
            }
        }
    }
}

fun Completable.retryWithDelay(maxRetries: Int, retryDelayMillis: Int): Completable {
    // Same counting as above, and this counter is likewise never reset.
    var retryCount = 0

    return this.retryWhen { throwableFlowable ->
        throwableFlowable.flatMap { throwable ->
            retryCount++
            if (retryCount < maxRetries) {
                // When this Flowable calls onNext, the original
                // Completable will be retried (resubscribed).
                Flowable.timer(retryDelayMillis.toLong(), TimeUnit.MILLISECONDS)
            } else {
                // Max retries hit. Just pass the error along.
                Flowable.error<Throwable>(throwable)
            }
        }
    }
}
