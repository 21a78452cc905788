/*
 * Runs the achievement flow after a weight is logged. It passes the intent's log result, optional
 * next goal, profile and origin to AchievementFlowViewModel, then maps each event the view model
 * sends to an action. An event either slides in a step fragment, launches the Play in-app review,
 * starts a new weight plan, or finishes the activity. The view model decides the order of the
 * steps, and its firstFragmentShown flag lets the first fragment be added differently from later
 * ones.
 */
package se.ixdazo.viktklubb.features.achievements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.AskForReview
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.KeepWeightPlanSelected
import se.ixdazo.viktklubb.core.LoadAchievementFlowFinalAchievement
import se.ixdazo.viktklubb.core.LoadAchievementFlowNextGoalReview
import se.ixdazo.viktklubb.core.LoadAchievementFlowNextStep
import se.ixdazo.viktklubb.core.LoadAchievementFlowPartialAchievement
import se.ixdazo.viktklubb.core.LoadAchievementFlowPercentageAchievement
import se.ixdazo.viktklubb.core.LoseWeightPlanSelected
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityAchievementFlowBinding
import se.ixdazo.viktklubb.features.achievements.final_.FinalAchievementFragment
import se.ixdazo.viktklubb.features.achievements.nextstep.NextStepFragment
import se.ixdazo.viktklubb.features.achievements.partial.PartialAchievementFragment
import se.ixdazo.viktklubb.features.achievements.percentage.PercentageAchievementFragment
import se.ixdazo.viktklubb.features.achievements.upcoming.UpcomingGoalFragment
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.model.LogWeightResult
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.SystemNavigationMeasure
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.model.WeightPlanType

class AchievementFlowActivity : TransparentNavigationActivity() {

    val viewModel: AchievementFlowViewModel by viewModel()
    /**
     * Created on first access, which also inflates the layout and sets it as the content view.
     * onCreate reaches it first through binding.viewModel, and an earlier getRootView call would
     * trigger the same inflation.
     */
    private val binding: ActivityAchievementFlowBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_achievement_flow)
    }
    override fun getRootView(): ViewGroup = binding.rootAtAchievementFlowActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        setupEventsObserver()

        // Achievements, user profile and origin are force-unwrapped, so an intent without them
        // throws NullPointerException. The goal may be null.
        viewModel.setInitialData(
            intent.getParcelableExtra(EXTRA_ACHIEVEMENTS)!!,
            intent.getParcelableExtra(EXTRA_GOAL),
            intent.getParcelableExtra(EXTRA_USER_PROFILE)!!,
            intent.getParcelableExtra(EXTRA_EVENT_ORIGIN)!!
        )
    }

    /**
     * Whatever navigation size is measured, the root keeps zero padding on every side.
     */
    override fun onTransparentNavigationMeasured(measure: SystemNavigationMeasure) {
        getRootView().setPadding(0, 0, 0, 0)
    }

    /**
     * getContentIfNotHandled gives each event's content once, so a re-delivered event yields null
     * and matches no branch. Types not listed here are ignored.
     */
    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is CloseActivity -> finish()
                is LoadAchievementFlowFinalAchievement -> showFragment(
                    FinalAchievementFragment.getInstance(
                        content.achievement,
                        content.nextAchievement,
                        content.origin
                    )
                )
                is LoadAchievementFlowPartialAchievement -> showFragment(
                    PartialAchievementFragment.getInstance(
                        content.achievement,
                        content.nextAchievement,
                        content.origin
                    )
                )
                is LoadAchievementFlowPercentageAchievement -> showFragment(
                    PercentageAchievementFragment.getInstance(
                        content.achievement,
                        content.upcomingGoal,
                        content.finalGoalAchieved,
                        content.origin
                    )
                )
                is LoadAchievementFlowNextGoalReview -> showFragment(
                    UpcomingGoalFragment.getInstance(
                        content.goal,
                        content.achievement,
                        content.userProfile,
                        content.origin
                    )
                )
                is LoadAchievementFlowNextStep -> showFragment(NextStepFragment.instance)
                is LoseWeightPlanSelected -> onLoseWeightPlanSelected()
                is KeepWeightPlanSelected -> onKeepWeightPlanSelected()
                is AskForReview -> askForReview(content.reviewInfo, content.finishActivityOnComplete)
            }
        }
    }

    /**
     * The ReviewManager is resolved from Koin lazily, on first use of manager. The completion
     * listener runs whether or not Play actually showed a review, so the view model is told either
     * way and the activity closes only when the event asked for it.
     */
    private fun askForReview(reviewInfo: ReviewInfo, finishActivityOnComplete: Boolean) {
        val manager: ReviewManager by inject()

        val flow = manager.launchReviewFlow(this, reviewInfo)
        flow.addOnCompleteListener {
            // The review flow has finished. Continue with the app.
            viewModel.onReviewDismissed()
            if (finishActivityOnComplete) {
                finish()
            }
        }
    }

    /**
     * The container id is followed by the enter, exit, pop-enter and pop-exit animations.
     * viewModel.firstFragmentShown is read before it is set here, so it is false only for the
     * first fragment. Because the flag lives in the view model, it stays true across activity
     * recreation.
     */
    private fun showFragment(fragment: Fragment) {
        injectFragment(
                fragment,
                R.id.navHostAtAchievementFlowActivity,
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right,
                viewModel.firstFragmentShown,
                true
            )
        viewModel.firstFragmentShown = true
    }

    /**
     * finish() only schedules teardown, so this activity can still serve as the context that
     * starts StartWeightPlanActivity. Both plan handlers pass the same origin label.
     */
    private fun onLoseWeightPlanSelected() {
        finish()
        StartWeightPlanActivity.start(this, WeightPlanType.LOSE_WEIGHT, false, EventOrigin.button("Start new program"))
    }

    private fun onKeepWeightPlanSelected() {
        finish()
        StartWeightPlanActivity.start(this, WeightPlanType.KEEP_WEIGHT, false, EventOrigin.button("Start new program"))
    }

    /**
     * With an empty fragment back stack the press is dropped, so back cannot close the flow.
     * Otherwise the default handling pops the top entry.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Packs the four values as extras under the keys onCreate reads, so their order and types
         * must match there. nextGoal may be null.
         */
        fun start(
            activity: Activity,
            logWeightResult: LogWeightResult,
            nextGoal: PartialGoals.Goal?,
            userProfile: UserProfile,
            origin: EventOrigin
        ) {
            activity.startActivity(
                Intent(activity, AchievementFlowActivity::class.java)
                    .putExtra(EXTRA_ACHIEVEMENTS, logWeightResult)
                    .putExtra(EXTRA_GOAL, nextGoal)
                    .putExtra(EXTRA_USER_PROFILE, userProfile)
                    .putExtra(EXTRA_EVENT_ORIGIN, origin)
            )
        }

        /**
         * start writes these keys and onCreate reads them, so both sides depend on the same
         * constants.
         */
        private const val EXTRA_ACHIEVEMENTS = "com.oblera.ship_achievements"
        private const val EXTRA_GOAL = "com.oblera.ship_goal"
        private const val EXTRA_USER_PROFILE = "com.oblera.ship_user_profile"
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"
    }
}
