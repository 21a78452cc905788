/*
 * Declares the typed view holder for the calendar bar: seven weekday TextViews, a ViewPager, a
 * LinearLayout, and a bindable CalendarBarViewModel. The static inflate and bind methods all
 * funnel into ViewDataBinding with R.layout.fragment_calendar_bar and cast the result. A subclass
 * provides setViewModel and the binding logic. Callers use the public view fields directly; those
 * fields are final and set once in the constructor.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.logbook.calendarbar.CalendarBarViewModel;

public abstract class FragmentCalendarBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView fridayLabelAtCalendarBarFragment;

    @NonNull
    public final TextView mondayLabelAtCalendarBarFragment;

    @NonNull
    public final TextView saturdayLabelAtCalendarBarFragment;

    @NonNull
    public final TextView sundayLabelAtCalendarBarFragment;

    @NonNull
    public final TextView thursdayLabelAtCalendarBarFragment;

    @NonNull
    public final TextView tuesdayLabelAtCalendarBarFragment;

    @NonNull
    public final ViewPager viewPagerAtCalendarBarFragment;

    @NonNull
    public final TextView wednesdayLabelAtCalendarBarFragment;

    @NonNull
    public final LinearLayout weekDaysBeltAtCalendarBarFragment;

    /**
     * Holds the model that the subclass's setViewModel stores; getViewModel returns it, or null
     * before any call.
     */
    @Bindable
    protected CalendarBarViewModel mViewModel;

    /**
     * The view arguments come in alphabetical order of field name, not weekday order (friday,
     * monday, saturday, sunday, thursday, tuesday, then the rest). A subclass must pass them in
     * exactly this sequence, because all seven labels share one type and a swap would still
     * compile.
     */
    protected FragmentCalendarBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView fridayLabelAtCalendarBarFragment, @NonNull TextView mondayLabelAtCalendarBarFragment,
            @NonNull TextView saturdayLabelAtCalendarBarFragment,
            @NonNull TextView sundayLabelAtCalendarBarFragment,
            @NonNull TextView thursdayLabelAtCalendarBarFragment,
            @NonNull TextView tuesdayLabelAtCalendarBarFragment,
            @NonNull ViewPager viewPagerAtCalendarBarFragment,
            @NonNull TextView wednesdayLabelAtCalendarBarFragment,
            @NonNull LinearLayout weekDaysBeltAtCalendarBarFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fridayLabelAtCalendarBarFragment = fridayLabelAtCalendarBarFragment;
        this.mondayLabelAtCalendarBarFragment = mondayLabelAtCalendarBarFragment;
        this.saturdayLabelAtCalendarBarFragment = saturdayLabelAtCalendarBarFragment;
        this.sundayLabelAtCalendarBarFragment = sundayLabelAtCalendarBarFragment;
        this.thursdayLabelAtCalendarBarFragment = thursdayLabelAtCalendarBarFragment;
        this.tuesdayLabelAtCalendarBarFragment = tuesdayLabelAtCalendarBarFragment;
        this.viewPagerAtCalendarBarFragment = viewPagerAtCalendarBarFragment;
        this.wednesdayLabelAtCalendarBarFragment = wednesdayLabelAtCalendarBarFragment;
        this.weekDaysBeltAtCalendarBarFragment = weekDaysBeltAtCalendarBarFragment;
    }

    /**
     * Implementations must store the model in mViewModel, or getViewModel will not see it.
     */
    public abstract void setViewModel(@Nullable CalendarBarViewModel viewModel);

    @Nullable
    public CalendarBarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCalendarBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static FragmentCalendarBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent can be null; the root is added to it only when attachToParent is true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast relies on the layout id resolving to a FragmentCalendarBarBinding
        // implementation.
        return (FragmentCalendarBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar_bar, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentCalendarBarBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_calendar_bar; binding a view from any other
        // layout breaks the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarBarBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentCalendarBarBinding)bind(component, view, R.layout.fragment_calendar_bar);
    }
}
