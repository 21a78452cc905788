/*
 * Binds the calendar bar layout. The constructor maps the root FrameLayout and nine views found by
 * id (a ViewPager, a LinearLayout and seven TextViews) into slots and hands them to the base
 * class. The view model can be set, but no expression reads it, so executeBindings only clears the
 * dirty flags.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

public class FragmentCalendarBarBindingImpl extends FragmentCalendarBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ids fill slots 1 to 9 and the array size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPagerAtCalendarBarFragment, 1);
        sViewsWithIds.put(R.id.weekDaysBeltAtCalendarBarFragment, 2);
        sViewsWithIds.put(R.id.mondayLabelAtCalendarBarFragment, 3);
        sViewsWithIds.put(R.id.tuesdayLabelAtCalendarBarFragment, 4);
        sViewsWithIds.put(R.id.wednesdayLabelAtCalendarBarFragment, 5);
        sViewsWithIds.put(R.id.thursdayLabelAtCalendarBarFragment, 6);
        sViewsWithIds.put(R.id.fridayLabelAtCalendarBarFragment, 7);
        sViewsWithIds.put(R.id.saturdayLabelAtCalendarBarFragment, 8);
        sViewsWithIds.put(R.id.sundayLabelAtCalendarBarFragment, 9);
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll then overwrites the value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCalendarBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, since no expression here watches LiveData. Each
        // slot index must match the table above, e.g. slot 7 holds the view mapped from
        // fridayLabelAtCalendarBarFragment.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses; while it is set, hasPendingBindings
                // reports true until executeBindings clears it.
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
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: nothing reads it during binding, so no flag is set and no rebind
     * is requested.
     */
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
