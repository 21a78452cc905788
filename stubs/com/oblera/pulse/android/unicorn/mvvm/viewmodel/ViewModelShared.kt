// Stand-in for the tracker debug overlay's shared view model (com.oblera.pulse unicorn, not served
// here): the event whose details a bottom sheet shows.
package com.oblera.pulse.android.unicorn.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.oblera.pulse.android.unicorn.domain.model.PulseEvent

class ViewModelShared : ViewModel() {
    var pulseEvent: PulseEvent? = null
}
