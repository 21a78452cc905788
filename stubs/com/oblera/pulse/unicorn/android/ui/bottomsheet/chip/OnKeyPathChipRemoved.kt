// Stand-in for the tracker debug overlay's key-path chip listener (com.oblera.pulse unicorn, which
// no registry serves): told which key path a removed chip held.
package com.oblera.pulse.unicorn.android.ui.bottomsheet.chip

fun interface OnKeyPathChipRemoved {
    fun onKeyPathChipRemoved(keyPath: String)
}
