// Stand-in for the view model of the tracker debug overlay's event status sheet (com.oblera.pulse
// unicorn, not served here); the sheet reads its event from the shared view model.
package com.oblera.pulse.unicorn.android.viewmodel.bottomsheet

import androidx.lifecycle.ViewModel

class ViewModelEventStatusInfoBottomSheet : ViewModel()
