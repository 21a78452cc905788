/*
 * Shows the what-now step after a finished plan, with a layout bound only to the shared
 * achievement flow view model. It holds no arguments or state of its own, so getInstance just
 * constructs it.
 */
package se.ixdazo.viktklubb.features.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.core.BaseFragment
import se.ixdazo.viktklubb.databinding.FragmentPlanFinishedWhatNowBinding

class WhatNowFragment : BaseFragment() {

    val sharedViewModel: AchievementFlowViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentPlanFinishedWhatNowBinding.inflate(inflater).also {
            it.sharedViewModel = sharedViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    companion object {
        fun getInstance() = WhatNowFragment()
    }
}
