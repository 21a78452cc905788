package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackCustomizeMenuButtonClicked
import se.ixdazo.viktklubb.core.analytics.events.trackCustomizeMenuLaterClicked
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyMenuIntroductionScreenView
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuSettingsFlowActivity

/**
 * Introduction screen; both choices open another screen and then finish this one.
 */
public class WellobeMenuIntroductionActivity : BaseComponentActivity() {
  private val viewModel: WellobeMenuIntroductionViewModel by viewModel()

  private val tracking: Tracking by inject()

  /**
   * Set in onCreate, before onResume reads it for tracking.
   */
  private lateinit var origin: EventOrigin

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs on every creation, including recreation after a configuration change.
    viewModel.saveMenuIntroduced()
    // The key must match start(); without the extra, !! throws and onCreate fails.
    origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
    setContent {
      MenuSettingsWelcomeWelcomeView()
     }
  }

  override fun onResume() {
    super.onResume()
    // In onResume, so a view is tracked each time the screen returns to the foreground.
    trackWeeklyMenuIntroductionScreenView(tracking, origin)
   }

  override fun onHealthDataConsentGranted() {
  }

  public fun onCustomizeMenuClicked() {
    trackCustomizeMenuButtonClicked(tracking, EVENT_ORIGIN)
    WellobeMenuSettingsFlowActivity.start(this,
        true,
        EventOrigin.button("""Customize @ Weekly menu - introduction"""))

    // Finishing after the start keeps Back on the next screen from returning here.
    finish()
  }

  public fun onCustomizeLaterClicked() {
    trackCustomizeMenuLaterClicked(tracking)
    WeeklyMenuActivity.start(this, EventOrigin.button("""Customize later @ Menu introduction"""))
    finish()
  }

  @Composable
  private fun MenuSettingsWelcomeWelcomeView() {
    TransparentViewRoot() {
      Content(
          onCustomizeMenuClicked =
            {
              onCustomizeMenuClicked()
            }
,
          onCustomizeLaterClicked =
            {
              onCustomizeLaterClicked()
            }
)
     }
  }

  public companion object {
    public val EVENT_ORIGIN : EventOrigin = EventOrigin.page("Menu onboarding")
    public fun start(activity: Activity, origin: EventOrigin) {
      val intent =
          Intent(activity, WellobeMenuIntroductionActivity::class.java).putExtra("com.oblera.ship_event_origin", origin)
      activity.startActivity(intent)
     }
   }
 }
