/*
 * Gives presenters one container for pending Rx subscriptions and thin wrappers around the default
 * EventBus. unsubscribeNetworkCalls disposes the container and creates a new one, because a
 * disposed CompositeDisposable would immediately dispose anything added later.
 */
package se.ixdazo.viktklubb.features

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

abstract class AbstractPresenter : BasePresenter {

    private var compositeDisposable = CompositeDisposable()

    override fun registerNetworkCallSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun unsubscribeNetworkCalls() {
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
    }

    override fun registerToEventBus() {
        // Unregistering first keeps a repeated call from failing as a double registration. Any
        // throwable from either call is ignored.
        try {
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().register(this)
        } catch (t: Throwable) {
        }
    }

    override fun unregisterFromEventBus() {
        EventBus.getDefault()
            .unregister(this)
    }

    override fun postEvent(event: Any) {
        EventBus.getDefault()
            .post(event)
    }
}
