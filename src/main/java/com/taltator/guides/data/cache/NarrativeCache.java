/*
 * Loads a Narrative by name or by id from SQLite together with its whole tree of child narratives.
 * Each lookup opens a transaction and reads the top row. loadSubNarratives then queries children
 * by parentId and recurses into each one, so the full tree is read inside that single transaction.
 */
package com.taltator.guides.data.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltator.guides.data.cache.delegate.NarrativeCursorDelegate;
import com.taltator.guides.data.model.Narrative;

import java.util.ArrayList;
import java.util.List;

public class NarrativeCache {
    SQLiteDatabase database;

    public NarrativeCache(SQLiteDatabase database) {
        this.database = database;
    }

    public Narrative getNarrativeByName(String name) {
        Narrative narrative = null;
        // setTransactionSuccessful is reached only if every query succeeded. endTransaction in the
        // finally then commits, or rolls back after an exception, which still propagates.
        database.beginTransaction();
        try {

            String[] args = new String[]{name};
            Cursor narrativeCursor = database.rawQuery("SELECT * FROM Narrative WHERE name = ?", args);
            NarrativeCursorDelegate narrativeCursorDelegate = new NarrativeCursorDelegate(narrativeCursor);
            narrative = narrativeCursorDelegate.getFirst();
            narrativeCursorDelegate.close();
            // When no row matches, the null narrative passes through and null is returned.
            loadSubNarratives(narrative);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return narrative;

    }

    public Narrative getNarrativeById(String id) {
        Narrative narrative = null;
        database.beginTransaction();
        try {

            String[] args = new String[]{id};
            Cursor narrativeCursor = database.rawQuery("SELECT * FROM Narrative WHERE narrativeId = ?", args);
            NarrativeCursorDelegate narrativeCursorDelegate = new NarrativeCursorDelegate(narrativeCursor);
            narrative = narrativeCursorDelegate.getFirst();
            narrativeCursorDelegate.close();
            loadSubNarratives(narrative);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return narrative;

    }

    /**
     * Runs one query per parent. parentId links must form a tree, since a cycle would keep
     * loadSubNarratives recursing.
     */
    private List<Narrative> getChildNarratives(String id) {
        String[] args = new String[]{id};
        // The column is quoted as an identifier (`order`), as in TypeCache; 'order' would be a string literal and sort nothing.
        Cursor narrativeCursor = database.rawQuery("SELECT * FROM Narrative WHERE parentId = ? ORDER BY `order`", args);
        NarrativeCursorDelegate narrativeCursorDelegate = new NarrativeCursorDelegate(narrativeCursor);
        ArrayList<Narrative> list = narrativeCursorDelegate.getAll();
        narrativeCursorDelegate.close();
        return list;
    }


    /**
     * Depth-first: a node's child list is stored before each child is filled, so the loop walks
     * the list just set. The same object is returned.
     */
    private Narrative loadSubNarratives(Narrative narrative) {
        if (narrative != null) {
            List<Narrative> subNarrative = getChildNarratives(narrative.getId());

            narrative.setSubNarratives(subNarrative);

            for (Narrative child : narrative.getSubNarratives()) {
                loadSubNarratives(child);
            }
        }
        return narrative;
    }

}
