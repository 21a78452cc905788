/*
 * Holds this step's pace level and acceptable delta, with a delta of 5 as the default. It keeps a
 * formatted warning text in sync with the delta for display.
 */
package se.ixdazo.viktklubb.features.startweightplan.acceptabledelta

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.utils.UnitFormatter

class AcceptableWeightDeltaViewModel(private val uf: UnitFormatter) : DataBindingViewModel() {
    val paceLevel = MutableLiveData<PaceLevel>()
    val acceptableWeightDelta = MutableLiveData(5)
    val acceptableWeightDeltaText = MutableLiveData<Spanned>()

    /**
     * For example, a delta of 5 yields the warning label followed by a bold plus sign and
     * uf.kg(5).
     */
    private val acceptableWeightDeltaObserver = Observer<Int> {
        acceptableWeightDeltaText.value = Html.fromHtml(
            " ${res.getString(R.string.label_keep_weight_warning)} <b>+${
                uf.kg(it)
            }</b>"
        )
    }

    init {
        // observeForever needs no lifecycle owner, so the observer fires at once with the initial
        // 5. It must be removed in onCleared.
        acceptableWeightDelta.observeForever(acceptableWeightDeltaObserver)
    }

    override fun onCleared() {
        super.onCleared()
        acceptableWeightDelta.removeObserver(acceptableWeightDeltaObserver)
    }
}
