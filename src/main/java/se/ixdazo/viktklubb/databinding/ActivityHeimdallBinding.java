/*
 * Holds the Heimdall screen's bound views as final public fields: an error view, a logo image and
 * a constraint-layout root. A protected HeimdallViewModel slot is assigned by a subclass through
 * the abstract setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHeimdallBinding extends ViewDataBinding {

    @NonNull
    public final se.ixdazo.viktklubb.features.error.ErrorView errorViewAtUserItemsActivity;
    @NonNull
    public final android.widget.ImageView logoAtHeimdallActivity;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootAtHeimdallActivity;
    /**
     * Protected so that the implementing subclass can read and assign the view model during
     * binding.
     */
    protected se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel mViewModel;

    protected  ActivityHeimdallBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View placeholderViewAtUserItemsActivity
        , se.ixdazo.viktklubb.features.error.ErrorView errorViewAtUserItemsActivity
        , android.widget.ImageView logoAtHeimdallActivity
        , androidx.constraintlayout.widget.ConstraintLayout rootAtHeimdallActivity
    ) {
        // The base class receives localFieldCount, the number of observable fields a subclass can
        // watch.
        super(bindingComponent, root, localFieldCount);
        this.errorViewAtUserItemsActivity = errorViewAtUserItemsActivity;
        this.logoAtHeimdallActivity = logoAtHeimdallActivity;
        this.rootAtHeimdallActivity = rootAtHeimdallActivity;
    }
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel viewModel);
}
