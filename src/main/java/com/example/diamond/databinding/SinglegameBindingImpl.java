/*
 * Binds a Games item to a card layout. setGames or invalidateAll sets a dirty bit and requests a
 * rebind, and executeBindings later reads the image URL and passes it, with the oneGameImg view,
 * to Games.loadGameImg. The two-bit mDirtyFlags word is the shared state; it is guarded by
 * synchronizing on the instance, and executeBindings reads and clears it in one locked step.
 */
package com.example.diamond.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SinglegameBindingImpl extends SinglegameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /* flag mapping
        flag 0 (0x1L): games
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public SinglegameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells mapBindings to collect two views: index 0 is the CardView root and index 1
        // is the ImageView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SinglegameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.oneGameImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending games bit is replaced; either bit alone
                // still passes the 0x3 test in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.games; any other id leaves the binding unchanged.
        if (com.example.diamond.BR.games == variableId) {
            setGames((com.example.diamond.models.Games) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGames(@Nullable com.example.diamond.models.Games Games) {
        this.mGames = Games;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.example.diamond.BR.games);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gamesImgUrl = null;
        com.example.diamond.models.Games games = mGames;

        if ((dirtyFlags & 0x3L) != 0) {



                if (games != null) {
                    // read games.img_url
                    gamesImgUrl = games.getImg_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.example.diamond.models.Games.loadGameImg(this.oneGameImg, gamesImgUrl);
        }
    }
}
