/*
 * ButterKnife view injector that binds four views of the favorites layout to FavoritesFragment
 * fields by id, and clears those fields again.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.taltator.guides.R;
import com.taltator.guides.ui.view.TouchableRelativeLayout;

public class FavoritesFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.FavoritesFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is missing from the layout;
        // castView then converts the view to the field's type.
        target.touchableFrame = (TouchableRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_touchable_frame, "field 'vgTouchableFrame'"),
                R.id.vg_touchable_frame, "field 'vgTouchableFrame'");
        target.mapContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_map_container, "field 'vgMapContainer'"),
                R.id.vg_map_container, "field 'vgMapContainer'");
        target.dragMapTint = (View) finder.findRequiredView(source, R.id.v_drag_map_tint, "field 'vDragMapTint'");
        target.emptyView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty_view, "field 'vgEmptyView'"),
                R.id.vg_empty_view, "field 'vgEmptyView'");
    }

    @Override
    public void reset(T target) {
        // reset sets each field bound in inject back to null.
        target.touchableFrame = null;
        target.mapContainer = null;
        target.dragMapTint = null;
        target.emptyView = null;
    }
}
