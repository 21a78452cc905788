/*
 * Backs a shopping list screen in which every change (load, check, delete, add a custom item,
 * clear) runs a repository call on the Default dispatcher and then rebuilds all rows on Main from
 * the returned ShoppingList. updateView lays out the rows: the add-item row, then the unchecked
 * items or an empty view, then a bought header and the checked items when there are any. An
 * observer on itemsData turns deleteActionEnabled on whenever any shopping item row is shown. It
 * is registered in init and removed in onCleared. initialize must run before trackScreen.
 */
package se.ixdazo.viktklubb.features.shoppinglist

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackAddedCustomItemsToShoppingList
import se.ixdazo.viktklubb.core.analytics.events.trackDeepLinkIntercepted
import se.ixdazo.viktklubb.core.analytics.events.trackShoppingListCleared
import se.ixdazo.viktklubb.core.analytics.events.trackShoppingListScreenView
import se.ixdazo.viktklubb.core.databinding.EmptyViewItemViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.core.repository.UtilsRepository
import se.ixdazo.viktklubb.core.viewmodel.RecyclerViewBaseViewModel

class ShoppingListViewModel(internal val repository: ShoppingListRepository, private val utils: UtilsRepository) :
        RecyclerViewBaseViewModel() {

    /**
     * Set only by initialize, so calling trackScreen first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var origin: EventOrigin

    val deleteActionEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private val boughtHeaderVh = ShoppingListHeaderViewHolderModel(
            res.getString(R.string.label_shopping_bought_section_header)
    )

    private val emptyViewVh = EmptyViewItemViewHolderModel(res.getString(R.string.label_shopping_list_empty))

    private val addItemModel: AddCustomItemViewHolder = AddCustomItemViewHolder().apply {
        onAddClicked = { nameText -> addCustomItem(nameText) }

        // Adds whatever text the name field holds. A null value adds nothing.
        onDoneClicked = {
            val text = name.get()
            if (text != null) {
                addCustomItem(text)
            }
        }
    }

    private val itemsObserver = Observer<List<ViewHolderModel>> {
        // Only ShoppingItemVHM rows count, so the add row, empty view and header never enable
        // delete, while checked items do.
        val items = it.filterIsInstance<ShoppingItemVHM>()
        deleteActionEnabled.value = items.isNotEmpty()
    }

    init {
        // Uses observeForever because a view model has no lifecycle owner. Without the removal in
        // onCleared, the observer would outlive this object.
        itemsData.observeForever(itemsObserver)
    }

    override val onErrorClicked: () -> Unit
        get() = {}

    /**
     * Shared by every item row. The repository's returned list redraws the whole screen rather
     * than just the toggled row.
     */
    private val onItemCheckedChanged: (String, Boolean) -> Unit = { id, checked ->
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { }) {
            withContext(Dispatchers.Default) {
                repository.updateItemChecked(id, checked)
            }.apply {
                updateView(this)
            }
        }
    }

    private val onDeleteItemClicked: (ShoppingItemVHM) -> Unit = { item ->
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { }) {
            withContext(Dispatchers.Default) {
                repository.deleteItem(item.id)
            }.apply {
                updateView(this)
            }
        }
    }

    fun initialize(origin: EventOrigin, intentData: Uri?) {
        this.origin = origin
        // A deep link is tracked only for a campaign origin with non-null data.
        if (origin == EventOrigin.campaign() && intentData != null) {
            trackDeepLink(intentData)
        }
    }

    override fun onCleared() {
        super.onCleared()
        itemsData.removeObserver(itemsObserver)
    }

    fun trackScreen() {
        tracking.trackShoppingListScreenView(origin)
    }

    fun trackDeepLink(uri: Uri) {
        tracking.trackDeepLinkIntercepted(uri)
    }

    fun loadList() {
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { }) {
            withContext(Dispatchers.Default) {
                repository.getShoppingList()
            }.apply {
                updateView(this)
            }
        }
    }

    /**
     * For items A unchecked, B checked and C unchecked, the rows become add row, A and C with
     * dividers, bought header, then B. With no unchecked items, the empty view takes their place.
     */
    private fun updateView(shoppingList: ShoppingList) {
        val shoppingViewModels = shoppingList.items.map {
            // Fresh row models are built on each rebuild, so both callbacks must be attached again
            // here.
            ShoppingItemVHM.withShoppingItem(it).also { vm ->
                vm.onCheckedChanged = onItemCheckedChanged
                vm.onDeleteClicked = onDeleteItemClicked
            }
        }

        val myShoppingItems = shoppingViewModels
            .filter { !it.checked }
            .let { utils.addSearchResultsDividers(it) }

        val boughtShoppingItems = shoppingViewModels
            .filter { it.checked }
            .let { utils.addSearchResultsDividers(it) }

        // The add-item row always stays first, even when the list is empty.
        val listItems = mutableListOf<ViewHolderModel>(addItemModel)

        if (myShoppingItems.isNotEmpty()) {
            listItems.addAll(myShoppingItems)
        } else {
            listItems.add(emptyViewVh)
        }

        if (boughtShoppingItems.isNotEmpty()) {
            listItems.add(boughtHeaderVh)
            listItems.addAll(boughtShoppingItems)
        }

        updateItems(listItems)
    }

    fun deleteShoppingList() {
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { }) {
            withContext(Dispatchers.Default) {
                repository.deleteShoppingList()
            }.apply {
                updateView(this)
                // Tracking happens only after the repository call returns. If the call throws, the
                // handler catches it and nothing is tracked.
                tracking.trackShoppingListCleared()
            }
        }
    }

    private fun addShoppingItems(items: List<ShoppingItem>) {
        viewModelScope.launch(Dispatchers.Main + localizedExceptionHandler { }) {
            withContext(Dispatchers.Default) {
                repository.addItems(items)
            }.apply {
                updateView(this)
            }
        }
    }

    private fun addCustomItem(name: String): Unit {
        // A random UUID serves as the new item's id, and the two trailing fields are left null.
        val item = ShoppingItem(UUID.randomUUID().toString(), name, null, null)
        // The input is cleared before the asynchronous add starts, so the field resets even if the
        // add later fails.
        addItemModel.name.set("")
        addShoppingItems(listOf(item))
        tracking.trackAddedCustomItemsToShoppingList()
    }
}
