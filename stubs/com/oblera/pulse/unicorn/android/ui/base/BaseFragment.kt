// Stand-in for the tracker debug overlay's fragment base (com.oblera.pulse unicorn, not served
// here): inflates layoutId into fragmentView, sets up the toolbar's back arrow, then calls
// initViews and initViewModel.
package com.oblera.pulse.unicorn.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.oblera.pulse.unicorn.R

abstract class BaseFragment<VM : ViewModel> : Fragment() {

    abstract val viewModel: VM

    abstract val layoutId: Int

    abstract val toolbar: Toolbar

    lateinit var fragmentView: View
        private set

    abstract fun initViews()

    abstract fun initViewModel(viewModel: VM)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false).also { fragmentView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        initViews()
        initViewModel(viewModel)
    }
}
