/*
 * Lets the user change which weekdays are kcal-restricted, as a screen launched for a result. The
 * launcher puts the current days and the event origin into intent extras. onCreate reads them
 * back, seeds the view model and hosts KcalRestrictedDaysFragment to do the editing. It also
 * collects the view model's events. When a KcalRestrictedDaysChanged event arrives, it returns the
 * saved days with RESULT_OK under the same extra key and closes. The toolbar's back arrow closes
 * the screen without setting a result.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.KcalRestrictedDaysChanged
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityChangeKcalRestrictedDaysBinding
import se.ixdazo.viktklubb.model.Weekday

class ChangeKcalRestrictedDaysActivity : TransparentNavigationActivity() {

    companion object {
        fun start(activity: Activity, currentDays: List<Weekday>, origin: EventOrigin) {
            // The caller matches this request code in onActivityResult to read the returned days.
            activity.startActivityForResult(
                getLauncherIntent(activity, currentDays, origin),
                RequestCodes.CHANGE_KCAL_RESTRICTED_DAYS
            )
        }

        fun getLauncherIntent(
            activity: Activity,
            currentDays: List<Weekday>,
            origin: EventOrigin
        ): Intent {
            // These extra keys must match the ones onCreate reads. Weekday must be Parcelable,
            // because the list is read back with getParcelableArrayListExtra.
            return Intent(activity, ChangeKcalRestrictedDaysActivity::class.java)
                .putExtra("com.oblera.ship_kcal_restricted_days", currentDays.toArrayList())
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }

    /**
     * setContentView runs on first access, so whichever of onCreate or getRootView touches the
     * binding first inflates the layout.
     */
    private val binding by lazy<ActivityChangeKcalRestrictedDaysBinding> {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_change_kcal_restricted_days
        )
    }

    override fun getRootView(): ViewGroup = binding.rootAtChangeKcalRestrictedDaysActivyty

    val viewModel: ChangeKcalRestrictedDaysViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras must be present. An intent not built by getLauncherIntent makes these !!
        // throw.
        val origin: EventOrigin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
        val weekdays: ArrayList<Weekday> = intent.getParcelableArrayListExtra(
            "com.oblera.ship_kcal_restricted_days"
        )!!

        viewModel.setInitialData(weekdays, origin)

        setupEventsObserver()

        // Without a lifecycle owner, LiveData-bound expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Replace is used rather than add, so a recreated activity ends up with a single fragment
        // in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerAtKcalRestrictedDaysActivity, KcalRestrictedDaysFragment())
            .commit()

        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbarAtKcalRestrictedDaysActivity.setNavigationOnClickListener { finish() }
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            val contentIfNotHandled = event.getContentIfNotHandled()
            if (contentIfNotHandled is KcalRestrictedDaysChanged) {
                val intent = Intent().putExtra(
                    "com.oblera.ship_kcal_restricted_days",
                    contentIfNotHandled.weekdays.toArrayList()
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
