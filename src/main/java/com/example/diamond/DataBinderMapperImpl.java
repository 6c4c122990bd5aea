/*
 * Maps the two data-bound layouts, activity_auth and singlegame, to their binding classes. It also
 * maps root tags back to layout ids and variable ids to names. getDataBinder builds a binding only
 * when the layout id and the root's tag name the same layout. Any other pair, and every request
 * with several roots, yields null, and getLayoutId answers 0 for an unknown tag.
 */
package com.example.diamond;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.diamond.databinding.ActivityAuthBinding;
import com.example.diamond.databinding.SinglegameBindingImpl;

/**
 * What the data-binding compiler would generate: the app's data-bound layouts, known by their
 * layout id and the root tag "layout/NAME_0", mapped to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each tag is compared by calling equals on the string literal, so a null tag fails every
        // match instead of throwing.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_auth && "layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBinding(component, view);
        } else if (layoutId == R.layout.singlegame && "layout/singlegame_0".equals(tag)) {
            return new SinglegameBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout is bound from several roots, so this answers null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_auth_0".equals(tag)) {
            return R.layout.activity_auth;
        } else if ("layout/singlegame_0".equals(tag)) {
            return R.layout.singlegame;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id other than these two gives null rather than a name.
        if (localId == BR._all) {
            return "_all";
        } else if (localId == BR.games) {
            return "games";
        }
        return null;
    }
}
