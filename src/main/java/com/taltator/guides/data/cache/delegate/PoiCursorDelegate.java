package com.taltator.guides.data.cache.delegate;

import android.content.res.Resources;
import android.database.Cursor;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.data.model.Poi;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PoiCursorDelegate extends CursorDelegate<Poi> {

    Resources resources;

    public PoiCursorDelegate(Cursor cursor, Resources resources) {
        super(cursor);
        this.resources = resources;
    }

    @Override
    protected Poi createObject() {
        return buildPoi();
    }

    protected Poi buildPoi() {

        Poi poi = new Poi();
        poi.setId(getString("poiId"));
        poi.setName(getString("name"));
        poi.setShortDescription(getString("shortDescription"));
        poi.setLongDescription(getString("longDescription"));
        poi.setLat(getFloat("latitude"));
        poi.setLon(getFloat("longitude"));
        poi.setUrl(getString("url"));
        poi.setEmails(parseStringList(getString("emails")));
        poi.setHours(getString("hours"));
        poi.setPhoneNumbers(parseStringList(getString("phoneNumbers")));
        poi.setPrice(getString("price"));
        poi.setPriceTier(getInt("priceTier"));
        poi.setStreetAddress(getString("streetAddress"));
        poi.setTransport(getString("transports"));
        poi.setCityId(getString("cityId"));
        poi.setNeighborhoodId(getInt("neighborhoodId"));

        // The type of the Poi is actually the Icon's name
        poi.setType(Utils.localizeIconName(this.resources, getString("iconId")));
        poi.setTypeIconId(getString("iconId"));

        poi.setBestOf(getString("bestOf"));
        poi.setBestOfCategory(getString("category"));

        poi.setPriority(getInt("priority"));

        poi.setImageUrl(getString("imageUrl"));
        poi.setCropDetails(getString("cropDetails"));

        poi.setIsTopChoice(getInt("isTopChoice"));

        return poi;
    }

    /**
     * Parses a bracketed list of wrapped items, e.g. ["a","b"]. The outer brackets are stripped,
     * the rest is split on commas, and the first and last character of each item are dropped,
     * giving a and b. Input that is null (a NULL column) or of length 0 or 1 gives an empty list. A parse error is logged, and
     * items added before it are kept.
     */
    public List<String> parseStringList(String str) {
        List<String> strList = new ArrayList<>();
        if (str != null && str.length() > 1) {
            try {
                str = str.substring(1, str.length() - 1);
                String[] strsplit = TextUtil.split(str, ",");
                for (String s : strsplit) {
                    strList.add(s.substring(1, s.length() - 1));
                }
            } catch (Exception e) {
                Timber.e(e, "getListFromString parse failed: " + str);
            }
        }
        return strList;
    }
}
