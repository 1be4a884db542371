/*
 * Reads place subtypes from the SQLite database, joining Subtype to its Type, to the
 * Subtype_POI_RT link table and to POI rows. Each query's cursor is wrapped in a
 * SubtypeCursorDelegate, drained into a list and closed before the method returns. The
 * filter-based methods take the type id from the first type of a PoiFilter. They splice price
 * tiers and subtype ids into the SQL as quoted comma lists built by the static helpers at the end.
 */
package com.taltator.guides.data.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.cache.delegate.SubtypeCursorDelegate;
import com.taltator.guides.data.model.Subtype;
import com.taltator.guides.data.model.Type;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SubtypeCache {
    SQLiteDatabase database;

    /**
     * Adds the type's name and icon id to every subtype column. The LEFT JOIN keeps subtypes whose
     * typeId has no Type row, with those two columns null.
     */
    String baseQuery  = "SELECT s.*, t.name AS typeName, t.iconId FROM Subtype s " +
            " LEFT JOIN " +
            " Type t ON s.typeId = t.typeId";

    public SubtypeCache(
            SQLiteDatabase database){

        this.database = database;
    }

    /**
     * Joins through the link table, so a subtype comes back once for each link row matching poiId.
     * No Type columns are selected.
     */
    public List<Subtype> getSubtypesForPoi(String poiId) {
        SubtypeCursorDelegate cursorDelegate =
                new SubtypeCursorDelegate(
                        database.rawQuery("SELECT s.* " +
                                        " FROM Subtype s, Subtype_POI_RT spr " +
                                        " WHERE s.subtypeId = spr.subtypeId AND spr.poiId = ? ",
                                new String[]{poiId}
                        )
                );

        ArrayList<Subtype> subtypes = cursorDelegate.getAll();
        cursorDelegate.close();
        return subtypes;
    }

    /**
     * The search text is bound as "%text%", a substring match. The coordinate tests sit in WHERE,
     * so a subtype with no linked POI (null coordinates), or whose only POIs sit at 0, is dropped.
     * GROUP BY gives one row per subtype.
     */
    public List<Subtype> searchSubtypes(String searchStr) {
        String query = baseQuery +
                " LEFT JOIN " +
                " Subtype_POI_RT spr ON spr.subtypeId = s.subtypeId" +
                " LEFT JOIN " +
                " POI p ON p.poiId = spr.poiId" +
                " WHERE s.nameClean LIKE ? AND p.latitude != 0 AND p.longitude != 0" +
                " GROUP BY s.subtypeId" +
                " ORDER BY s.name";

        Timber.d(query);

        SubtypeCursorDelegate cursorDelegate =
                new SubtypeCursorDelegate(
                        database.rawQuery(query, new String[]{"%"+searchStr+"%"})
                );

        ArrayList<Subtype> subtypes = cursorDelegate.getAll();
        cursorDelegate.close();
        return subtypes;
    }

    /**
     * The filter must hold at least one type, and only the first is used. subtypeCount counts the
     * joined rows of each subtype, so without prices a subtype with no linked POI still counts 1.
     */
    public List<Subtype> getSubtypesByFilter(PoiFilter filter) {
        // Prices are inlined rather than bound, e.g. [1, 3] adds priceTier IN ("1","3"). That
        // condition also drops subtypes with no linked POI.
        String query =
                ListUtil.isEmpty(filter.getPrices())
                ? "SELECT s.*, t.name AS typeName, count(s.subtypeId) AS subtypeCount" +
                " FROM Subtype s LEFT JOIN  Type t ON s.typeId = t.typeId" +
                " LEFT JOIN  Subtype_POI_RT spr ON spr.subtypeId = s.subtypeId" +
                " LEFT JOIN  POI p ON p.poiId = spr.poiId" +
                " WHERE s.typeId = ? "
                : "SELECT s.*, t.name AS typeName, count(s.subtypeId) AS subtypeCount" +
                " FROM Subtype s LEFT JOIN  Type t ON s.typeId = t.typeId" +
                " LEFT JOIN  Subtype_POI_RT spr ON spr.subtypeId = s.subtypeId" +
                " LEFT JOIN  POI p ON p.poiId = spr.poiId" +
                " WHERE s.typeId = ?  AND p.priceTier IN ("+toQuotedIntIds(filter.getPrices())+") ";

        query += " GROUP BY s.subtypeId" +
                " ORDER BY s.name";

        // Reads filter.getTypes().get(0) here too, so an empty type list throws before the query
        // runs.
        Timber.d("getSubtypesByPoiFilter: "+query+filter.getTypes().get(0).getId());

        SubtypeCursorDelegate cursorDelegate =
                new SubtypeCursorDelegate(
                        database.rawQuery(query, new String[]{filter.getTypes().get(0).getId()})
                );

        ArrayList<Subtype> subtypes = cursorDelegate.getAll();
        cursorDelegate.close();
        return subtypes;
    }

    /**
     * Counts the places the filter lists (each POI with a position once, however many of its
     * subtypes match), according to filter and currently selected subtypes.
     */
    public int countSubtypes(PoiFilter filter, List<Subtype> selectedSubtypes){
        // Declared outside the try so the catch can log the query built so far.
        String query = "";
        try {
            // Built inside the try, so a filter without types returns 0 instead of throwing.
            String[] selectionArgs = new String[]{filter.getTypes().get(0).getId()};
            // Counts distinct POIs, so a place linked to several matching subtypes counts once.
            // Places at latitude or longitude 0 are excluded.
            query = "SELECT count(DISTINCT p.poiId) AS subtypeCount"+
                    " FROM Subtype s "+
                    " LEFT JOIN " +
                    " Subtype_POI_RT spr ON spr.subtypeId = s.subtypeId" +
                    " LEFT JOIN " +
                    " POI p ON p.poiId = spr.poiId" +
                    " WHERE s.typeId = ? AND p.latitude != 0 AND p.longitude != 0";

            // When prices are present the base query is replaced rather than extended. The subtype
            // clause below is then appended to whichever query was chosen.
            String priceIds = toQuotedIntIds(filter.getPrices());
            if (!TextUtils.isEmpty(priceIds)){
                query = "SELECT count(DISTINCT p.poiId) AS subtypeCount"+
                        " FROM Subtype s "+
                        " LEFT JOIN " +
                        " Subtype_POI_RT spr ON spr.subtypeId = s.subtypeId" +
                        " LEFT JOIN " +
                        " POI p ON p.poiId = spr.poiId" +
                        " WHERE s.typeId = ? AND p.latitude != 0 AND p.longitude != 0 AND p.priceTier IN ("+priceIds+") ";
            }

            // Only subtypes that are both in the filter and selected narrow the count. For
            // example, filter {a,b} with selected {b,c} adds IN ("b"). With no overlap, no clause
            // is added and every subtype of the type counts.
            String subtypeIds = toQuotedIdsIn(filter.getSubtypes(), selectedSubtypes);
            if (!TextUtils.isEmpty(subtypeIds)){
                query += " AND spr.subtypeId IN ("+subtypeIds+") ";
            }

            // An aggregate with no GROUP BY yields exactly one row, so moveToFirst lands on it.
            Cursor c = database.rawQuery(query, selectionArgs);
            c.moveToFirst();
            int output = c.getInt(c.getColumnIndex("subtypeCount"));
            c.close();
            return output;
        } catch (Exception e) {
            Timber.e(e, query);
            return 0;
        }
    }

    // returns the String of id's that are in both filterSubtypes and selectedSubtypes
    public static String toQuotedIdsIn(List<Subtype> filterSubtypes, List<Subtype> selectedSubtypes) {
        // Keeps the order of filterSubtypes and matches with List.contains, that is, by Subtype's
        // equals. Returns "" when nothing is shared or when ListUtil reports filterSubtypes empty.
        String output ="";
        if (!ListUtil.isEmpty(filterSubtypes)) {
            for (int i = 0; i < filterSubtypes.size(); i++) {
                if (selectedSubtypes.contains(filterSubtypes.get(i))) {
                    // A comma goes before every id except the first. output becomes non-empty once
                    // the first id is added.
                    if (!TextUtil.isEmpty(output)) {
                        output = output + ",";
                    }
                    output = output + "\"" + filterSubtypes.get(i).getId() + "\"";
                }
            }
        }
        return output;
    }

    /**
     * Ids a and b give "a","b", with the double quotes kept.
     */
    public static String toQuotedIds(List<Subtype> list) {
        String output ="";
        if (!ListUtil.isEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtil.isEmpty(output)){
                    output = output+",";
                }
                output = output+"\""+list.get(i).getId()+"\"";
            }
        }
        return output;
    }

    /**
     * Each integer is wrapped in double quotes, so [1, 2] gives "1","2". Callers place the result
     * straight into an IN clause.
     */
    public static String toQuotedIntIds(List<Integer> list) {
        String output ="";
        if (!ListUtil.isEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtil.isEmpty(output)){
                    output = output+",";
                }
                output = output+"\""+String.valueOf(list.get(i))+"\"";
            }
        }
        return output;
    }
}
