/*
 * Connects an ArticlesSectionViewModel to a swipe-refresh layout, a list and a toolbar. Setting
 * the view model, or a new value in either of its two LiveData, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and reads only
 * what the set bits call for. It re-registers the LiveData observers and pushes the values to the
 * views. The list items and the toolbar's up action go through the binding component's
 * RecyclerViewBindings and ToolbarBindings, so a component is required.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds ArticlesSectionViewModel to the articles of one section: the toolbar title and up
 * action, pull to refresh and the list.
 */
public class ActivityArticlesSectionBindingImpl extends ActivityArticlesSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityArticlesSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views to collect: the swipe layout at index 0, the toolbar at 1
        // and the list at 2, which is the order the private constructor casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityArticlesSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 is the items LiveData and slot 1 is the toolbar title
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // executeBindings calls through mBindingComponent, so a missing component is caught here
        // at construction rather than on the first pass.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        this.ptrAtArticlesSectionActivity.setTag(null);
        this.recyclerViewAtArticlesSectionActivity.setTag(null);
        this.toolbarAtArticlesSectionActivity.setTag(null);
        setRootTag(root);
        // Starts with every view unbound, so the first pass writes everything even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because each of the masks 0xd, 0xe and 0xc in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // 5 is the id this binding uses for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is rejected with false and nothing changes.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.articles.ArticlesSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.articles.ArticlesSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model rebinds the items, the title and
            // both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only BR._all, which marks a new LiveData value, sets the bit and returns true to trigger
        // a rebind. Any other field id is ignored.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelToolbarTitleData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a change that arrives
            // during this pass sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.articles.ArticlesSectionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToolbarTitleData = null;
        java.lang.String viewModelToolbarTitleDataGetValue = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is items (0x1), view model (0x4) or full invalidate (0x8). For example, if only
            // the title changed the flags are 0x2, and 0x2 & 0xd is 0, so the list is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Moves slot 0's observer to the current LiveData, so one left behind by a
                    // replaced view model no longer triggers rebinds. With no view model the
                    // LiveData is null and nothing is observed.
                    updateLiveDataRegistration(0, viewModelItemsData);

                    // With no view model or no LiveData the list value stays null and is still
                    // passed to setItems below.
                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.getValue()
                        viewModelItemsDataGetValue = viewModelItemsData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitleData
                        viewModelToolbarTitleData = viewModel.getToolbarTitleData();
                    }
                    updateLiveDataRegistration(1, viewModelToolbarTitleData);

                    if (viewModelToolbarTitleData != null) {
                        // read viewModel.toolbarTitleData.getValue()
                        viewModelToolbarTitleDataGetValue = viewModelToolbarTitleData.getValue();
                    }
            }
            // The listeners depend only on the view model itself (0x4 or 0x8), so a LiveData
            // change never re-reads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ptrAtArticlesSectionActivity.setOnRefreshListener(viewModelOnRefreshListener);
            // Routed through the component's ToolbarBindings, which turns the Kotlin function into
            // the toolbar's navigation click. A null view model passes null.
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtArticlesSectionActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Done under 0xd even when only the view model changed, because a new view model
            // brings a different items LiveData.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtArticlesSectionActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null when there is no view model or its title LiveData has no value yet.
            this.toolbarAtArticlesSectionActivity.setTitle(viewModelToolbarTitleDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.toolbarTitleData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
