/*
 * Sets up the shopping list screen around its view model. onCreate binds the layout, the toolbar
 * and the list, works out where the screen was opened from and then asks the view model to load
 * the list. The toolbar's delete action follows the view model's deleteActionEnabled value and,
 * after the user confirms in a dialog, empties the list through the view model.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityShoppingListBinding

/**
 * The shopping list: custom items are added at the top, items are checked off into the bought
 * section, and the list is emptied from the toolbar once the shopping is done. Opened from the
 * food tab, a recipe, the app shortcut and the shopping list deep link.
 */
class ShoppingListActivity : TransparentNavigationActivity() {

    private val viewModel: ShoppingListViewModel by viewModel()

    private lateinit var binding: ActivityShoppingListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityShoppingListBinding>(
            this, R.layout.activity_shopping_list
        ).apply {
            lifecycleOwner = this@ShoppingListActivity
            viewModel = this@ShoppingListActivity.viewModel
        }

        setupToolbar()
        setupList()

        // The app shortcut and the deep link carry no origin extra.
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")
            ?: if (intent.data != null) EventOrigin.campaign()
            else EventOrigin("Shopping list shortcut", EventObjectType.SHORTCUT)
        // The origin and any deep link data reach the view model before loadList is called.
        viewModel.initialize(origin, intent.data)
        // Each change redraws the menu, so onPrepareOptionsMenu runs again and reads the new
        // value.
        viewModel.deleteActionEnabled.observe(this) { invalidateOptionsMenu() }
        viewModel.loadList()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreen()
    }

    override fun getRootView(): ViewGroup = binding.rootViewAtShoppingListActivity

    private fun setupToolbar() {
        binding.toolbarAtShoppingListActivity.title = getString(R.string.screen_title_shopping_list)
        setSupportActionBar(binding.toolbarAtShoppingListActivity)
        binding.toolbarAtShoppingListActivity.setNavigationOnClickListener { finish() }
    }

    private fun setupList() {
        binding.recyclerViewAtShoppingListActivity.adapter = ShoppingListAdapter()
        binding.recyclerViewAtShoppingListActivity.addItemDecoration(ShoppingListDivider(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_shopping_list, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A null or false value disables the item; if the item is missing, the safe call skips it.
        menu.findItem(R.id.action_menu_shopping_list)?.isEnabled = viewModel.deleteActionEnabled.value == true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_menu_shopping_list) {
            // The list is deleted only from the dialog's positive action; returning true marks the
            // click as handled.
            displayWarningMessage(
                title = getString(R.string.popup_title_empty_shopping_list_warning),
                message = "",
                positiveActionTitle = getString(R.string.action_delete),
                onPositiveActionClicked = { viewModel.deleteShoppingList() },
                negativeActionTitle = getString(R.string.action_cancel)
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        val addIngredientsButtonOrigin = EventOrigin.button("Add to shopping list @ Recipe")

        /**
         * Puts the origin extra that onCreate reads first, ahead of the deep link and shortcut
         * fallbacks.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(
                Intent(activity, ShoppingListActivity::class.java)
                    .putExtra("com.oblera.ship_event_origin", origin)
            )
        }
    }
}
