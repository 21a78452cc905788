/*
 * Implements the app's Tracker on top of the Pulse SDK. The init block builds one
 * PulseEnvironment, creates the base tracker with CommonTransform attached, and enables global
 * tracking with an anonymous user. Session start and logout then switch that global user between
 * identified and anonymous. Each trackEvent call adds an EventTransform and an
 * ExperimentsTransform to the base tracker and sends the event. Consents reach the global tracker
 * only through updateConsents.
 */
package se.ixdazo.viktklubb.core.analytics.pulse

import android.content.Context
import android.content.SharedPreferences
import com.oblera.pulse.tracker.GlobalPulseTracker
import com.oblera.pulse.tracker.PulseTracker
import com.oblera.pulse.tracker.PulseTrackerFactory
import com.oblera.pulse.tracker.consents.Consents
import com.oblera.pulse.tracker.environment.DeployStage
import com.oblera.pulse.tracker.environment.PulseEnvironment
import com.oblera.pulse.unicorn.android.PulseUnicorn
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.analytics.Tracker
import se.ixdazo.viktklubb.core.analytics.TrackingEvent
import se.ixdazo.viktklubb.core.extensions.isPulseUnicornActivated
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.features.experiments.ExperimentsRepository
import se.ixdazo.viktklubb.model.LogoutCause
import timber.log.Timber

class ObleraTracker(
  context: Context,
  appTrackingId: String
) : Tracker, KoinComponent {
  private val commonTracker: PulseTracker
  private val globalTracker: GlobalPulseTracker

  private val experiments by inject<ExperimentsRepository>()
  private val sharedPreferences: SharedPreferences by inject()

  /**
   * Stage builds use deploy stage PRE and all others use PRO; CommonTransform copies the stage
   * onto events only when it is PRE.
   */
  init {
    val environmentBuilder = PulseEnvironment.Builder(context, "vektklubb")
      .deployStage(if (BuildVariants.isStage) DeployStage.PRE else DeployStage.PRO)
      .deployTag("vektklubb")

    // Route events through the Unicorn interceptor and dispatch every second when activated.
    if (sharedPreferences.isPulseUnicornActivated()) {
      environmentBuilder
        .addInterceptor(PulseUnicorn.getUnicornInterceptor())
        .setConfigurationOption(
          "interval_between_dispatches",
          TimeUnit.SECONDS.toMillis(1)
        )
    }

    commonTracker = PulseTrackerFactory.create(environmentBuilder.build())
      .update(CommonTransform(appTrackingId))

    globalTracker = commonTracker.global().apply {
      enableTracking(true)
      setUserAnonymous()
    }
  }

  /**
   * Always true; this class has no switch that turns tracking off.
   */
  override val enabled: Boolean
    get() = true

  /**
   * Nothing is sent when the app launches.
   */
  override fun onAppLaunched(context: Context) = Unit

  override fun onSessionStarted(context: Context, globalUserId: String) {
    globalTracker.setUserIdentified(globalUserId)
  }

  override fun onLoggedOut(context: Context, logoutCause: LogoutCause) {
    globalTracker.setUserAnonymous()
  }

  override fun trackEvent(event: TrackingEvent) {
    Timber.v("Tracking event: $event")
    // Experiments are read from the repository cache on each call, so each event carries whatever
    // is cached at that moment.
    commonTracker
      .update(EventTransform(event))
      .update(ExperimentsTransform(experiments.getCachedExperiments()))
      .track()
  }

  /**
   * Exceptions are sent as an ordinary event; the Throwable itself is not included in what is
   * tracked.
   */
  override fun trackException(exceptionEvent: TrackingEvent, exception: Throwable) {
    trackEvent(exceptionEvent)
  }

  fun updateConsents(consents: Consents) {
    globalTracker.setConsents(consents)
  }
}
