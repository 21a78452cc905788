/*
 * Declares the abstract binding for the compact activity row: five view fields (a LinearLayout
 * container, delete and fast-log ImageButtons, and name and description TextViews), a bindable
 * CompactActivityItemVHM, and static factories for R.layout.view_compact_activity_item. The
 * constructor only stores the views that a subclass passes in after mapping them. The inflate and
 * bind overloads that lack a component argument supply DataBindingUtil's default component and
 * delegate to their deprecated counterparts, which call inflateInternal or the base bind.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM;

public abstract class ViewCompactActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityItemContainer;
    @NonNull
    public final ImageButton deleteActionAtCompactActivityItemView;
    @NonNull
    public final TextView descriptionLabelAtCompactActivityItemView;
    @NonNull
    public final ImageButton fastLogButtonAtCompactActivityItemView;
    @NonNull
    public final TextView nameLabelAtCompactActivityItemView;

    @Bindable
    protected CompactActivityItemVHM mItem;

    /**
     * _localFieldCount is forwarded to the base class, and the five views are assigned in the
     * order given, so a subclass must pass them in that same order.
     */
    protected ViewCompactActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout activityItemContainer, ImageButton deleteActionAtCompactActivityItemView,
        TextView descriptionLabelAtCompactActivityItemView,
        ImageButton fastLogButtonAtCompactActivityItemView, TextView nameLabelAtCompactActivityItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityItemContainer = activityItemContainer;
        this.deleteActionAtCompactActivityItemView = deleteActionAtCompactActivityItemView;
        this.descriptionLabelAtCompactActivityItemView = descriptionLabelAtCompactActivityItemView;
        this.fastLogButtonAtCompactActivityItemView = fastLogButtonAtCompactActivityItemView;
        this.nameLabelAtCompactActivityItemView = nameLabelAtCompactActivityItemView;
    }

    /**
     * Implementations are expected to store the item, mark bindings dirty and request a rebind.
     */
    public abstract void setItem(@Nullable CompactActivityItemVHM item);

    public CompactActivityItemVHM getItem() {
        return mItem;
    }

    @NonNull
    public static ViewCompactActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; if none was set, it passes null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCompactActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        // With attachToRoot false, root supplies only layout params, and the caller adds the view.
        return ViewDataBinding.<ViewCompactActivityItemBinding>inflateInternal(
            inflater,
            R.layout.view_compact_activity_item,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ViewCompactActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCompactActivityItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root.
        return ViewDataBinding.<ViewCompactActivityItemBinding>inflateInternal(
            inflater,
            R.layout.view_compact_activity_item,
            null,
            false,
            component);
    }

    /**
     * For a view already inflated from this layout, this returns its binding, or creates one if
     * none exists yet.
     */
    public static ViewCompactActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCompactActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view that came from view_compact_activity_item.
        return (ViewCompactActivityItemBinding) bind(component, view, R.layout.view_compact_activity_item);
    }

}
