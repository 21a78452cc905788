/*
 * Contract for presenters: bulk cancelling of tracked network subscriptions, plus subscribing to
 * and posting on an event bus.
 */
package se.ixdazo.viktklubb.features

import io.reactivex.disposables.Disposable

interface BasePresenter {

    fun registerNetworkCallSubscription(disposable: Disposable)

    fun unsubscribeNetworkCalls()

    fun registerToEventBus()

    fun unregisterFromEventBus()

    fun postEvent(event: Any)
}
