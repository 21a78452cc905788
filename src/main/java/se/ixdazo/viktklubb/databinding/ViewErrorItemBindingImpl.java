/*
 * Concrete error-item binding that pushes the item's exception into the ErrorView through the
 * component's ErrorViewBindings and wires the view's action callback back to the item. Pending
 * work is a long bit set in mDirtyFlags, guarded by synchronized(this). setItem and invalidateAll
 * set bits and request a rebind, and executeBindings later takes and clears the flags, then
 * applies only the bindings whose bits are set. The callback looks up the current item when it
 * fires, so it keeps working after the item is replaced.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.generated.callback.Function0;

public class ViewErrorItemBindingImpl extends ViewErrorItemBinding implements Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView0;
    // listeners
    private final kotlin.jvm.functions.Function0 mCallback21;

    public ViewErrorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is requested, and with no includes or extra view ids, only the root
        // view fills slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewErrorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Fails at construction on a null component, because executeBindings reaches the adapters
        // through mBindingComponent.getErrorViewBindings().
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        this.mboundView0 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, yet it also passes the 0x3 test for the exception.
                // The first pass therefore sets both the exception and the action callback.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable; any other id returns false, so the caller knows this binding
        // did not accept it.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set, so replacing the item refreshes the exception but does not
            // attach the callback again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setItem during the pass sets
            // fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel item = mItem;
        java.lang.Object itemItemException = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the exception stays null and null is what gets passed to
                // setException.
                if (item != null) {
                    // read Item.exception
                    itemItemException = item.getException();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for 0x1 after setItem or 0x2 after invalidateAll.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView0, (se.ixdazo.viktklubb.features.error.LocalizedException) itemItemException);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView0, (kotlin.jvm.functions.Function0<kotlin.Unit>) mCallback21);
        }
    }
    // callback impls
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        boolean itemJavaLangObjectNull = false;
        se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel item = mItem;

        // The item is read at call time, so an action fired before any setItem, or after
        // setItem(null), does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onActionClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listeners
    flag mapping end*/
}
