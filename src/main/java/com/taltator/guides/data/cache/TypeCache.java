/*
 * Reads place types from the SQLite Type table into lists through TypeCursorDelegate, which also
 * receives the Resources held here. Each cursor is closed after it is drained. A static helper
 * turns types into a quoted id list for SQL IN clauses.
 */
package com.taltator.guides.data.cache;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.taltator.guides.data.cache.delegate.TypeCursorDelegate;
import com.taltator.guides.data.model.Type;

import java.util.ArrayList;
import java.util.List;

public class TypeCache {
    SQLiteDatabase database;
    Resources resources;

    public TypeCache(
            SQLiteDatabase database,
            Resources resources){

        this.database = database;
        this.resources = resources;
    }

    public List<Type> getAllTypes(){
        // Returns only rows with activeType = 1, sorted by the order column. That column is quoted
        // with backticks because ORDER is an SQL keyword.
        TypeCursorDelegate cursorDelegate =
                new TypeCursorDelegate(
                        database.rawQuery("SELECT * FROM Type WHERE activeType = 1 ORDER BY `order`", null), resources
                );

        ArrayList<Type> types = cursorDelegate.getAll();
        cursorDelegate.close();
        return types;
    }

    /**
     * Puts a comma after every id except the last, so ids a and b give "a","b". Null or empty
     * input gives "".
     */
    public static String toQuotedIds(List<Type> list) {
        String output ="";
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                output = output+"\""+list.get(i).getId()+"\"";
                if (i != list.size() - 1){
                    output = output + ",";
                }
            }
        }
        return output;

    }

    /**
     * Matches the name as a substring via "%text%", which SQLite LIKE compares ignoring ASCII case
     * by default. Unlike getAllTypes, the results include inactive types.
     */
    public List<Type> searchTypesByName(String searchString){
        TypeCursorDelegate cursorDelegate =
                new TypeCursorDelegate(
                        database.rawQuery("SELECT * FROM Type WHERE name LIKE ? ORDER BY name", new String[]{"%"+searchString+"%"}),
                        resources
                );

        ArrayList<Type> types = cursorDelegate.getAll();
        cursorDelegate.close();
        return types;
    }
}
