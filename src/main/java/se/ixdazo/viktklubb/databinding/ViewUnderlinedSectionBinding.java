/*
 * Declares the public view handles and the item slot for the underlined-section layout, which a
 * subclass fills from a mapped bindings array and then rebinds. The divider view is accepted by
 * the constructor but not stored, so callers can reach only the action button and the two labels.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewUnderlinedSectionBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButtonAtUnderlinedSectionVieww;
    public final android.widget.TextView mealNameLabelAtUnderlinedSectionView;
    public final android.widget.TextView subtitleUnderlinedSectionView;

    /**
     * Written by the subclass's setItem and read during binding; null is allowed.
     */
    @Nullable
    protected se.ixdazo.viktklubb.core.databinding.UnderlinedSectionVHM mItem;

    protected ViewUnderlinedSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButtonAtUnderlinedSectionVieww
        , android.view.View dividerAtUnderlinedSectionView
        , android.widget.TextView mealNameLabelAtUnderlinedSectionView
        , android.widget.TextView subtitleUnderlinedSectionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtonAtUnderlinedSectionVieww = actionButtonAtUnderlinedSectionVieww;
        this.mealNameLabelAtUnderlinedSectionView = mealNameLabelAtUnderlinedSectionView;
        this.subtitleUnderlinedSectionView = subtitleUnderlinedSectionView;
    }
}
