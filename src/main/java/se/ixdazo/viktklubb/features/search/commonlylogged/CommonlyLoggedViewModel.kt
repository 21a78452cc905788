/*
 * Keeps the selected food category for the commonly-logged search screen and reports each
 * selection. Every new value in selectedCategoryData, whether set through setCategory or from
 * elsewhere, reaches categoryObserver, which records a screen view and sends
 * CommonlyLoggedCategorySelected with selectedDay. Because the observer reads pageViewOrigin and
 * selectedDay, both must be assigned before the first category is set. onCleared undoes the
 * permanent observer registration.
 */
package se.ixdazo.viktklubb.features.search.commonlylogged

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.disposables.Disposable

import se.ixdazo.viktklubb.core.CommonlyLoggedCategorySelected
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackCommonlyLoggedScreenView
import se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class CommonlyLoggedViewModel : DataBindingViewModel() {
    private var disposable: Disposable? = null
    lateinit var pageViewOrigin: EventOrigin
    lateinit var selectedDay: Date

    val selectedCategoryData = MutableLiveData<CategorySpinnerItemModel>()
    /**
     * Built once at construction, so the spinner lists every category from CategoriesLocal in that
     * order with names resolved at that moment.
     */
    val categories = MutableLiveData(CategoriesLocal.allCategories().map { getCategorySpinnerItem(it) })

    private val categoryObserver = Observer<CategorySpinnerItemModel> {
        trackScreen(it.category)
        sendEvent(CommonlyLoggedCategorySelected(it.category, selectedDay))
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays active until onCleared
        // removes it. The LiveData starts without a value, so nothing fires until a category is
        // set.
        selectedCategoryData.observeForever(categoryObserver)
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        selectedCategoryData.removeObserver(categoryObserver)
    }

    private fun trackScreen(category: SectionCategory) {
        tracking.trackCommonlyLoggedScreenView(category, pageViewOrigin)
    }

    fun setCategory(category: SectionCategory) {
        selectedCategoryData.value = getCategorySpinnerItem(category)
    }

    private fun getCategorySpinnerItem(category: SectionCategory): CategorySpinnerItemModel {
        val categoryLocalizedName = res.getCategoryLocalizedName(category)
        // The localized name is passed twice, so both text fields of the spinner item show the
        // same string.
        return CategorySpinnerItemModel(category, categoryLocalizedName, categoryLocalizedName)
    }
}
