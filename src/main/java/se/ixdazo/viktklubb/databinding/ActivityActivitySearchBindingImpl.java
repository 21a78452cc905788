/*
 * Concrete binding for the activity search layout, whose one data-driven step wires the toolbar's
 * navigation click to the view model. setViewModel records the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 for a full refresh. executeBindings takes
 * and clears the flags under the lock. If either bit was set, it passes the model's navigation-up
 * handler to the binding component's ToolbarBindings, so that component must be present.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityActivitySearchBindingImpl extends ActivityActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchViewAtActivitySearchActivity, 2);
        sViewsWithIds.put(R.id.composeView, 3);
        sViewsWithIds.put(R.id.tabsAtActivitySearchActivity, 4);
        sViewsWithIds.put(R.id.viewPagerAtActivitySearchActivity, 5);
    }

    public ActivityActivitySearchBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: 0 is the root, 1 the toolbar, 2 the search field, 3 the compose
        // view, 4 the tabs and 5 the view pager. Slots 2 to 5 are looked up by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Fails at construction rather than at the first rebind if no binding component was
        // supplied, since executeBindings calls getToolbarBindings on it.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.rootViewAtActivitySearchActivity.setTag(null);
        this.toolbarAtActivitySearchActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies listeners of property 5, the viewModel id also used in setVariable, before
        // scheduling the rebind that applies the model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; the local field count passed to
        // the parent is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setViewModel during this pass
            // sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.search.activity.TrainingSessionSearchViewModel viewModel = mViewModel;
        // Mask 0x3 covers both bits. For example, setViewModel(null) leaves 0x1, which passes, and
        // the listener argument becomes null.
        if ((dirtyFlags & 0x3l) != 0) {
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtActivitySearchActivity, viewModel != null ? viewModel.getOnNavigationUpClicked() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
