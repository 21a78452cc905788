/*
 * Hosts the recipes screen: a toolbar that closes it, a filter button and a search field that each
 * open another screen, and a container holding RecipesFragment. The event origin passed to start
 * travels in the intent, is copied into the fragment's arguments in onCreate, and from there
 * reaches each tab page through the fragment's pager adapter.
 */
package se.ixdazo.viktklubb.features.recipes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersActivity
import se.ixdazo.viktklubb.features.search.recipes.search.RecipesSearchActivity

class RecipesActivity : TransparentNavigationActivity() {

    override fun getRootView(): ViewGroup = findViewById(R.id.rootViewAtRecipesActivity)

    companion object {
        // Launch through this method, because onCreate force-unwraps the origin extra and throws
        // if it is missing.
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(
                Intent(activity, RecipesActivity::class.java).putExtra("com.oblera.ship_event_origin", origin)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipes)
        findViewById<Toolbar>(R.id.toolbarAtRecipesFragment).setNavigationOnClickListener { finish() }

        // The filters screen is opened with a recipe-search redirect and its own button origin.
        findViewById<Button>(R.id.filterButton).setOnClickListener {
            startActivity(
                FiltersActivity.getFiltersLaunchIntent(
                    this@RecipesActivity,
                    redirect = Redirect.RecipesSearch(),
                    origin = EventOrigin.button("Filters action @ Recipes")
                )
            )
        }

        // A tap on the search input opens the recipe search screen instead of taking input here.
        findViewById<SearchField>(R.id.searchField).inputOnClickListener = {
            startActivity(
                RecipesSearchActivity.getLaunchIntent(
                    this,
                    origin = EventOrigin("Recipes search action", EventObjectType.BUTTON)
                )
            )
        }

        val fragment = RecipesFragment()
        val args = Bundle()
        // Uses the same key as start and as RecipesFragment's adapter; a mismatch in either place
        // makes a later force-unwrap throw.
        args.putParcelable(
            "com.oblera.ship_event_origin",
            intent.getParcelableExtra<Parcelable>("com.oblera.ship_event_origin")!!
        )
        fragment.arguments = args
        // Comes after setContentView so the container view with this id already exists.
        injectFragment(fragment, viewHolderId = R.id.recipesFragmentContainer)
    }
}
