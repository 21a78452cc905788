/*
 * Declares the binding for the stay-strong layout. It exposes the root ConstraintLayout and holds
 * the AchievementFlowViewModel, and it leaves setSharedViewModel to the subclass that reacts to
 * the value. The inflate helpers load R.layout.fragment_stay_strong, using the default binding
 * component unless one is passed.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

public abstract class FragmentStayStrongBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootAtPartialAchievementFragment;
    @Bindable
    protected se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel mSharedViewModel;
    protected FragmentStayStrongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView goalBadgeView
        , androidx.constraintlayout.widget.ConstraintLayout rootAtPartialAchievementFragment
        , android.widget.TextView textView4
        , android.widget.TextView titleLabel
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootAtPartialAchievementFragment = rootAtPartialAchievementFragment;
    }
    @Nullable
    public se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public abstract void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel SharedViewModel);
    @NonNull
    public static FragmentStayStrongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStayStrongBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and attach set to false, the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<FragmentStayStrongBinding>inflateInternal(inflater, R.layout.fragment_stay_strong, null, false, component);
    }
}
