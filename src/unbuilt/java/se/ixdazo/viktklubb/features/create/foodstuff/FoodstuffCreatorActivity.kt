package se.ixdazo.viktklubb.features.create.foodstuff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff

class FoodstuffCreatorActivity : BaseComponentActivity() {

    private val viewModel: FoodstuffCreatorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEventObservers()
        intent.apply {
            // -1 means no id was supplied and selects INSERT below; any other id selects UPDATE.
            val foodstuffId = getLongExtra("com.oblera.ship_food_stuff_id", -1)
            val foodstuff = getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")
            val foodstuffName = getStringExtra("com.oblera.ship_name")
            // Origin is mandatory: a launch intent without it throws here.
            val origin = getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
            val codeToConnect = getStringExtra("com.oblera.ship_GTIN_CODE")
            viewModel.setInitialData(
                foodstuffId, foodstuff, foodstuffName,
                if (foodstuffId == -1L) CrudAction.INSERT else CrudAction.UPDATE,
                codeToConnect,
                origin,
            )
        }
        setContent {
            Root(viewModel)
        }
    }

    /**
     * Reloads with the same launch extras once consent is granted; name, origin and GTIN code are
     * not passed again.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData(
            intent.getLongExtra("com.oblera.ship_food_stuff_id", -1),
            intent.getParcelableExtra("com.oblera.ship_food_stuff"),
        )
    }

    private fun setupEventObservers() {
        // No screen-specific events are handled, but the collector still runs.
        runSpecialApiErrorsCollector(viewModel)
        // This screen handles no view model events itself
        runEventsCollector(viewModel) { }
    }

    companion object {
        /**
         * Unpacks the request payload into the overload below, so both paths write the same
         * extras.
         */
        fun getLauncherIntent(context: Context, payload: FoodstuffCreatorRequested) =
            getLauncherIntent(context,
                foodstuffId = payload.foodstuffId,
                foodstuff = payload.foodstuff,
                foodstuffName = payload.foodstuffName,
                codeToConnect = payload.codeToConnect,
                origin = payload.origin,
            )

        /**
         * Leaving foodstuffId null makes the activity read -1 and open in INSERT mode. Origin has
         * no default and must always be given.
         */
        fun getLauncherIntent(
            context: Context,
            foodstuffId: Long? = null,
            foodstuff: Foodstuff? = null,
            foodstuffName: String? = null,
            codeToConnect: String? = null,
            origin: EventOrigin,
        ): Intent = Intent(context, FoodstuffCreatorActivity::class.java)
            .putExtra("com.oblera.ship_food_stuff_id", foodstuffId)
            .putExtra("com.oblera.ship_food_stuff", foodstuff)
            .putExtra("com.oblera.ship_name", foodstuffName)
            .putExtra("com.oblera.ship_GTIN_CODE", codeToConnect)
            .putExtra("com.oblera.ship_event_origin", origin)
    }
}
