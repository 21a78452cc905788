/*
 * Holds the bound views of a foodstuff-creator screen as final public fields: a linear-layout
 * root, a toolbar and a vertical recycler view. A protected FoodstuffCreatorViewModel slot is
 * filled by a subclass through the abstract setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFoodstuffCreatorBinding extends ViewDataBinding {

    @NonNull
    public final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtFoodstuffCreatorActivity;
    @NonNull
    public final android.widget.LinearLayout rootViewAtFoodstuffCreatorActivity;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarAtFoodstuffCreatorActivity;
    protected se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel mViewModel;

    protected  ActivityFoodstuffCreatorBinding(Object bindingComponent, View root, int localFieldCount
        , se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView recyclerViewAtFoodstuffCreatorActivity
        , android.widget.LinearLayout rootViewAtFoodstuffCreatorActivity
        , androidx.appcompat.widget.Toolbar toolbarAtFoodstuffCreatorActivity
    ) {
        // localFieldCount is handed to ViewDataBinding as the number of observer slots a subclass
        // may register; the subclass shown passes 2.
        super(bindingComponent, root, localFieldCount);
        this.recyclerViewAtFoodstuffCreatorActivity = recyclerViewAtFoodstuffCreatorActivity;
        this.rootViewAtFoodstuffCreatorActivity = rootViewAtFoodstuffCreatorActivity;
        this.toolbarAtFoodstuffCreatorActivity = toolbarAtFoodstuffCreatorActivity;
    }
    /**
     * Implementations store the model in mViewModel and then request a rebind.
     */
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel viewModel);
}
