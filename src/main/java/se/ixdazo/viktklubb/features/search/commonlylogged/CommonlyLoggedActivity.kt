/*
 * Shows commonly logged items for one day and switches between one fragment per section category.
 * onCreate copies the day, the event origin and, on first creation only, the category from the
 * intent into the view model. The view model then emits CommonlyLoggedCategorySelected events, and
 * the collector turns each into a showFragment call. That call finds or adds the category's
 * fragment by tag, hides the previously visible one, and saves the new tag in shared preferences
 * so the next switch can find it.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CommonlyLoggedCategorySelected
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.sharedPreferences
import se.ixdazo.viktklubb.core.extensions.sharedPreferencesEditor
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityCommonlyLoggedBinding
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.KeyboardUtils

class CommonlyLoggedActivity : TransparentNavigationActivity() {
    private val binding by lazy { DataBindingUtil.setContentView<ActivityCommonlyLoggedBinding>(this, R.layout.activity_commonly_logged) }
    override fun getRootView(): ViewGroup = binding.rootViewAtCommonlyLoggedActivity

    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<CommonlyLoggedViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! means the activity must be started with these extras, as start does; a missing
        // extra throws here.
        viewModel.selectedDay = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")!!
        viewModel.pageViewOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupToolbar()
        setupEventsObserver()

        // On recreation the category is not set from the intent again, so the existing selection
        // is not re-triggered.
        if (savedInstanceState == null) {
            val category = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")!!
            viewModel.setCategory(category)
        }
    }

    private fun setupToolbar() {
        binding.toolbarAtCommonlyLoggedActivity.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            event.getContentIfNotHandled()?.let { content ->
                when (content) {
                    is CommonlyLoggedCategorySelected -> {
                        showFragment(content.category, content.day)
                    }
                }
            }
        }
        // Any change in the selected category data hides the soft keyboard, using the toolbar as
        // the view reference.
        viewModel.selectedCategoryData.observe(this) {
            KeyboardUtils.hideKeyboard(binding.toolbarAtCommonlyLoggedActivity)
        }
    }

    // The tag of the last shown fragment is kept in shared preferences
    private fun getCurrentFragment(): Fragment? {
        // Returns null when no tag is saved or when no fragment with that tag exists in this
        // activity's fragment manager. In that case nothing is hidden.
        val currentFragmentTag: String? = sharedPreferences().getString(KEY_LAST_FRAGMENT, null)
        return currentFragmentTag?.let { supportFragmentManager.findFragmentByTag(it) }
    }

    private fun showFragment(category: SectionCategory, day: Date) {
        // The tag is category.toString(), so each category has at most one fragment. Selecting
        // MOTION a second time reuses the same instance.
        val tag = category.toString()
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        // True means the fragment already exists and is only shown. False means it is newly built
        // and must be added.
        val fragmentWasCreated = fragment != null

        if (fragment == null) {
            fragment = when (category) {
                // MOTION gets the activities list. Every other category gets the food list.
                SectionCategory.MOTION -> CommonlyLoggedActivitiesFragment.newInstance(day)
                else -> CommonlyLoggedFoodFragment.newInstance(category, day)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.tab_fade_in,
                        R.anim.tab_fade_out,
                )

        getCurrentFragment()?.let { transaction.hide(it) }

        if (fragmentWasCreated) {
            transaction.show(fragment!!)
            // commit() writes synchronously, so getCurrentFragment sees this tag on the very next
            // switch.
            sharedPreferencesEditor().putString(KEY_LAST_FRAGMENT, tag).commit()
        } else {
            transaction.add(R.id.itemsContainerAtCommonlyLoggedActivity, fragment as Fragment, tag)
            sharedPreferencesEditor().putString(KEY_LAST_FRAGMENT, tag).commit()
        }

        // Allowing state loss lets a switch run even after the activity state has been saved. The
        // cost is that this change may not be restored.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        /**
         * The stored tag outlives the activity. A tag left from an earlier visit may match no
         * fragment, in which case getCurrentFragment returns null.
         */
        private const val KEY_LAST_FRAGMENT = "CommonlyLoggedActivity_last_fragment_tag"

        fun start(activity: Activity, category: SectionCategory, day: Date, pageViewOrigin: EventOrigin) {
            // These keys must match the ones read in onCreate. Casting category to Parcelable
            // selects the Parcelable putExtra overload.
            val intent = Intent(activity, CommonlyLoggedActivity::class.java)
                    .putExtra("com.oblera.ship_section_category", category as Parcelable)
                    .putExtra("com.oblera.ship_selected_day", day)
                    .putExtra("com.oblera.ship_event_origin", pageViewOrigin)
            activity.startActivity(intent)
        }
    }
}
