// Stand-in for the tracker debug overlay's bottom sheet base (com.oblera.pulse unicorn, not served
// here): inflates getLayoutId() into bottomSheetView, then calls initViews and initViewModel.
package com.oblera.pulse.android.unicorn.mvvm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class MvvmBottomSheet<VM : ViewModel> : BottomSheetDialogFragment() {

    abstract val viewModel: VM

    lateinit var bottomSheetView: View
        private set

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initViewModel(viewModel: VM)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false).also { bottomSheetView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel(viewModel)
    }

    fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { onChanged(it) }
    }
}
