/*
 * Binds the social screen to a SocialViewModel: two LiveData lists feed a vertical and a
 * horizontal recycler view through RecyclerViewBindings.setItems, and an arrow button calls
 * openCommunity. Changes are recorded as bits in mDirtyFlags by setViewModel (0x4), onFieldChange
 * (0x1 for itemsData, 0x2 for sectionsItemsData) and invalidateAll (0x8). executeBindings consumes
 * the flags, re-reading and re-registering only the lists whose mask matches. The click listener
 * is attached only on a full invalidation and looks up the view model when it is clicked.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class FragmentSocialBindingImpl extends FragmentSocialBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are found by id; slots 0 to 3 are not listed here and are located by
        // mapBindings from the layout itself.
        sViewsWithIds.put(R.id.appBarAtSocialFragment, 4);
        sViewsWithIds.put(R.id.collapsingToolbarAtSocialFragment, 5);
        sViewsWithIds.put(R.id.parallaxHeaderAtSocialFragment, 6);
        sViewsWithIds.put(R.id.toolbarAtSocialFragment, 7);
        sViewsWithIds.put(R.id.articlesSectionsToolbarAtSocialFragment, 8);
    }
    // views
    @NonNull
    private final se.ixdazo.viktklubb.core.view.ArrowButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback29;

    public FragmentSocialBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.DefaultHorizontalRecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Fails early if the binding component cannot supply RecyclerViewBindings, which both
        // setItems calls in executeBindings need.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        // The arrow button at slot 1 has no public field and is kept here to receive the click
        // listener.
        this.mboundView1 = (se.ixdazo.viktklubb.core.view.ArrowButton) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerViewAtSocialFragment.setTag(null);
        this.rootAtArticlesSectionActivity.setTag(null);
        this.sectionsRecyclerViewAtSocialFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so one full pass refreshes both lists and
                // attaches the listener.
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
        // 5 is the variable id for viewModel; any other id returns false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.social.SocialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.social.SocialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both list masks, so a new view model re-reads both lists and moves
            // both observers to it; the listener is not re-attached, because it reads mViewModel
            // on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is itemsData and slot 1 is sectionsItemsData, as registered in executeBindings;
        // any other slot requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelSectionsItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the list dirty and returns true so that a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSectionsItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelSectionsItemsData, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the flags together means a list posted during this pass sets new
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelSectionsItemsDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelSectionsItemsData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        se.ixdazo.viktklubb.features.social.SocialViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0, 2 and 3. Example: a new sections list sets only 0x2, and 0xd & 0x2
            // is 0, so the vertical list is not reset while the 0xe block below re-reads
            // sectionsItemsData.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemsData
                        ViewModelItemsData = viewModel.getItemsData();
                    }

                    // With a null view model the null argument removes the slot-0 registration,
                    // and setItems later receives null.
                    updateLiveDataRegistration(0, ViewModelItemsData);


                    if (ViewModelItemsData != null) {
                        // read ViewModel.itemsData.getValue()
                        viewModelItemsDataGetValue = ViewModelItemsData.getValue();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sectionsItemsData
                        ViewModelSectionsItemsData = viewModel.getSectionsItemsData();
                    }

                    updateLiveDataRegistration(1, ViewModelSectionsItemsData);


                    if (ViewModelSectionsItemsData != null) {
                        // read ViewModel.sectionsItemsData.getValue()
                        viewModelSectionsItemsDataGetValue = ViewModelSectionsItemsData.getValue();
                    }
                }
        }
        // Only a full invalidation attaches the click listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the list, possibly null, to RecyclerViewBindings.setItems, which decides how
            // a null list is shown.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtSocialFragment, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.sectionsRecyclerViewAtSocialFragment, viewModelSectionsItemsDataGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.social.SocialViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set is ignored; sourceId goes unchecked because only
        // mCallback29 routes here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openCommunity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.sectionsItemsData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
