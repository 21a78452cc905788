/*
 * Drives the ingredients-section views from the current RecipeAdapter.IngredientsSectionVHM
 * through three bits of mDirtyFlags: 0x1 marks that portionsData changed, 0x2 marks that the item
 * changed, and 0x4 marks full invalidation. setItem, the portionsData observer and invalidateAll
 * each set their bit and request a rebind, and executeBindings then copies the bits, clears them,
 * and updates only the views those bits cover. The portions picker binds both ways: on a user
 * change, portionsPickervalueAttrChanged writes the picker value back into the item's
 * portionsData, and a later portionsData change sends the value back to the picker. A click on the
 * add-to-shopping-list button reaches item.onAddToShoppingListClicked through mCallback54 and
 * _internalCallbackOnClick.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

/**
 * Implementing the callback Listener lets mCallback54 send button clicks back to
 * _internalCallbackOnClick on this instance.
 */
public class ViewRecipeIngredientsSectionItemBindingImpl extends ViewRecipeIngredientsSectionItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views carry ids but no binding expressions, and they take slots 8 to 10 of
        // the bindings array, after the tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ingredientsTableHeader, 8);
        sViewsWithIds.put(R.id.sectionHeader, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This list view receives the item's ingredients through the recycler binding adapter.
     */
    @NonNull
    private final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView mboundView7;
    /**
     * Created once in the constructor and registered as the button's click listener during the
     * first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    // listeners
    private androidx.databinding.InverseBindingListener portionsPickervalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // If either mItem or its portionsData is null, the picker value is dropped and nothing is
        // written back.
        @Override
        public void onChange() {
            // Inverse of mItem.portionsData.value
            float portionsPickerValue = se.ixdazo.viktklubb.features.recipe.RecipePortionsPicker.RecipePortionsPickerBindings.getValue(portionsPicker);
            // mItem != null
            boolean mItemJavaLangObjectNull = false;
            // mItem
            se.ixdazo.viktklubb.features.recipe.RecipeAdapter.IngredientsSectionVHM mItem = ViewRecipeIngredientsSectionItemBindingImpl.this.mItem;
            boolean mItemJavaLangObjectNotNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.Float> mItemPortionsData = null;


            // The flag is true when mItem is present.
            mItemJavaLangObjectNull = (mItem) != (null);
            if (mItemJavaLangObjectNull) {



                mItemJavaLangObjectNotNull = true;
            }
            // read mItem.portionsData
            if (mItemJavaLangObjectNotNull) {
                mItemPortionsData = mItem.getPortionsData();
            }


            if (mItemJavaLangObjectNotNull) {
                // mItem.portionsData != null
                boolean mItemPortionsDataJavaLangObjectNull = false;
                mItemPortionsDataJavaLangObjectNull = (mItemPortionsData) != (null);
                if (mItemPortionsDataJavaLangObjectNull) {









                    // The float is boxed to Float, and MutableLiveData.setValue has to be called
                    // on the main thread.
                    mItemPortionsData.setValue(portionsPickerValue);
                }
            }
        }
    };

    /**
     * mapBindings walks the root and collects 11 views into an array, finding each one either by
     * tag or by the id slots in sViewsWithIds.
     */
    public ViewRecipeIngredientsSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewRecipeIngredientsSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means that only portionsData is observed, in slot 0;
        // bindings[1] to bindings[6] are the tagged child views, and bindings[0] is the root.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (se.ixdazo.viktklubb.core.compose.components.AlertMessageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (se.ixdazo.viktklubb.features.recipe.RecipePortionsPicker) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[9]
            );
        // executeBindings calls several binding adapters through mBindingComponent, so a missing
        // component fails here at construction instead of during the first bind.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the tags that mapBindings used to find these views.
        this.addToShoppingListButton.setTag(null);
        this.kcalLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.menuPortionsAlertMessage.setTag(null);
        this.portionWeightLabel.setTag(null);
        this.portionsPicker.setTag(null);
        this.portionsPickerPortionsLabel.setTag(null);
        // Stores this binding on the root view so that a later bind call on that view can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback54 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first binding pass also attaches the click listener and the inverse
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here because 0x4 matches all three masks in
                // executeBindings (0x4, 0x6 and 0x7), so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value that stands
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable; any other id returns false so that the caller knows the
        // variable was not taken.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.recipe.RecipeAdapter.IngredientsSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.RecipeAdapter.IngredientsSectionVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 matches masks 0x6 and 0x7, so the item's views and the picker value are
            // refreshed, but the listeners are not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the portionsData LiveData that updateLiveDataRegistration
                // registered.
                return onChangeItemPortionsData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPortionsData(androidx.lifecycle.MutableLiveData<java.lang.Float> ItemPortionsData, int fieldId) {
        // Only the _all field id marks bit 0x1 and asks for a rebind; any other id returns false.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter.IngredientsTableItemVHM> itemIngredients = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> itemPortionsData = null;
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.IngredientsSectionVHM item = mItem;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        boolean itemAllowHalf = false;
        java.lang.Float itemPortionsDataGetValue = null;
        java.lang.String itemKcalText = null;
        float itemMinPickerValue = 0f;
        java.lang.String itemMenuPortionsAlertMessage = null;
        int integer_menuPortionsAlertMessageVisibility = 0;
        se.ixdazo.viktklubb.core.compose.components.AlertMessageType itemMenuPortionsAlertType = null;
        java.lang.String itemPortionWeightText = null;
        java.lang.String itemPortionsText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // A portionsData change alone (bit 0x1) skips these reads and the matching view
            // updates below, so only the picker value is refreshed.
            if ((dirtyFlags & 0x6L) != 0) {





                // With a null item the defaults stay in place: null texts and list, a min value of
                // 0f, allowHalf set to false, and a visibility of 0, which equals View.VISIBLE.
                if (item != null) {
                    // read item.menuPortionsAlertMessageVisibility
                    integer_menuPortionsAlertMessageVisibility = item.getMenuPortionsAlertMessageVisibility();
                    // read item.ingredients
                    itemIngredients = item.getIngredients();
                    // read item.margins
                    itemMargins = item.getMargins();
                    // read item.kcalText
                    itemKcalText = item.getKcalText();
                    // read item.allowHalf
                    itemAllowHalf = item.getAllowHalf();
                    // read item.minPickerValue
                    itemMinPickerValue = item.getMinPickerValue();
                    // read item.menuPortionsAlertMessage
                    itemMenuPortionsAlertMessage = item.getMenuPortionsAlertMessage();
                    // read item.menuPortionsAlertType
                    itemMenuPortionsAlertType = item.getMenuPortionsAlertType();
                    // read item.portionWeightText
                    itemPortionWeightText = item.getPortionWeightText();
                    // read item.portionsText
                    itemPortionsText = item.getPortionsText();


                }
            }


                // portionsData is read again on every pass, so a new item moves the observer to
                // that item's LiveData.
                if (item != null) {
                    // read item.portionsData
                    itemPortionsData = item.getPortionsData();
                }
                // Registers an observer in slot 0, and passing null drops the previous
                // registration.
                updateLiveDataRegistration(0, itemPortionsData);


                // getValue can be null if the LiveData was never set, and then null is passed on
                // to the picker.
                if (itemPortionsData != null) {
                    // read item.portionsData.getValue()
                    itemPortionsDataGetValue = itemPortionsData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // These listeners are set only on full invalidation, because each of them reads mItem
            // at the time it fires and so needs no rebinding per item.
            this.addToShoppingListButton.setOnClickListener(mCallback54);
            this.mBindingComponent.getRecipePortionsPickerBindings().setInverseBindingListener(this.portionsPicker, (androidx.databinding.InverseBindingListener)portionsPickervalueAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalLabel, itemKcalText);
            this.mBindingComponent.getViewBindings().applyMargins(this.mboundView0, itemMargins);
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.mboundView7, itemIngredients);
            // The message text and the alert type go through two separate setMessage overloads on
            // the same view.
            this.mBindingComponent.getAlertMessageViewBindings().setMessage(this.menuPortionsAlertMessage, itemMenuPortionsAlertMessage);
            this.mBindingComponent.getAlertMessageViewBindings().setMessage(this.menuPortionsAlertMessage, itemMenuPortionsAlertType);
            this.menuPortionsAlertMessage.setVisibility(integer_menuPortionsAlertMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portionWeightLabel, itemPortionWeightText);
            this.mBindingComponent.getRecipePortionsPickerBindings().setMinValue(this.portionsPicker, itemMinPickerValue);
            // This overload of setValue takes the boolean allowHalf, not a number.
            this.mBindingComponent.getRecipePortionsPickerBindings().setValue(this.portionsPicker, itemAllowHalf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portionsPickerPortionsLabel, itemPortionsText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for every dirty bit; for example, if portionsData changes from 4f to 2f, only
            // bit 0x1 is set and the picker receives 2f while the other views stay untouched.
            this.mBindingComponent.getRecipePortionsPickerBindings().setValue(this.portionsPicker, itemPortionsDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.IngredientsSectionVHM item = mItem;



        // A click with no item bound does nothing, and sourceId is not checked.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onAddToShoppingListClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.portionsData
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
