/*
 * Maps one cursor row to a NavContinent holding only the continentId and name columns, inheriting
 * iteration and cached column lookup unchanged from the base class.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.taltator.guides.data.model.NavContinent;

public class NavContinentCursorDelegate extends CursorDelegate<NavContinent> {

    public NavContinentCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected NavContinent createObject() {
        return buildNavContinent();
    }

    protected NavContinent buildNavContinent() {

        NavContinent navContinent = new NavContinent();
        navContinent.setId(getString("continentId"));
        navContinent.setName(getString("name"));

        return navContinent;
    }
}
