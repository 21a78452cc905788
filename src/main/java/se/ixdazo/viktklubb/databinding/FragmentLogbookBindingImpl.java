/*
 * Binds the logbook layout to a LogbookViewModel. The only data-driven part is the click listener
 * of the weekly-insights button, taken from the view model's openProfilePageClickListener. Two
 * dirty bits exist, 0x1 for a newly set view model and 0x2 for a full refresh, and executeBindings
 * runs its single block when either is set. Nothing else is watched, so the listener is read again
 * only on setViewModel or invalidateAll.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

public class FragmentLogbookBindingImpl extends FragmentLogbookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight id-only views fill slots 2 to 9. Slot 0 is the root CoordinatorLayout and slot 1
        // the button, the two views found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarAtLogbookFragment, 2);
        sViewsWithIds.put(R.id.collapsingToolbarAtLogbookFragment, 3);
        sViewsWithIds.put(R.id.parallaxHeaderAtLogbookFragment, 4);
        sViewsWithIds.put(R.id.carouselSectionAtLogbookFragment, 5);
        sViewsWithIds.put(R.id.topPartViewPagerAtLogbookFragment, 6);
        sViewsWithIds.put(R.id.carouselPageIndicatorAtLogbookFragment, 7);
        sViewsWithIds.put(R.id.calendarToolbarAtLogbookFragment, 8);
        sViewsWithIds.put(R.id.composeView, 9);
    }
    /**
     * Starts at -1, which sets every bit, until the constructor's invalidateAll sets the
     * full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentLogbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLogbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (se.ixdazo.viktklubb.core.view.PageIndicatorView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Only the two views found by tag have their tags cleared; the id-only views were never
        // tagged for binding.
        this.content.setTag(null);
        this.showWeeklyInsightsButtonAtLogbookFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the only mask in executeBindings, 0x3, includes it.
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
        // 5 is the only variable id this layout accepts; any other id returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logbook.LogbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logbook.LogbookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for property id 5, then schedules the
        // rebind that reads the new listener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOpenProfilePageClickListener = null;
        se.ixdazo.viktklubb.features.logbook.LogbookViewModel viewModel = mViewModel;

        // With a null view model the listener stays null, and setOnClickListener(null) removes any
        // listener set earlier. If the view model later swaps its listener, the button keeps the
        // old one until setViewModel or invalidateAll runs again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openProfilePageClickListener
                    viewModelOpenProfilePageClickListener = viewModel.getOpenProfilePageClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.showWeeklyInsightsButtonAtLogbookFragment.setOnClickListener(viewModelOpenProfilePageClickListener);
        }
    }
}
