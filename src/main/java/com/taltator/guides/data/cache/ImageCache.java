/*
 * Reads Image rows and their ImageCrop rows from SQLite through cursor delegates and returns model
 * objects. Each image lookup takes one row via getFirst, closes that cursor, then fills the
 * image's crops with a second query by image id. Crops are attached only when the image has a
 * non-empty id.
 */
package com.taltator.guides.data.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.data.cache.delegate.ImageCropCursorDelegate;
import com.taltator.guides.data.cache.delegate.ImageCursorDelegate;
import com.taltator.guides.data.model.Collection;
import com.taltator.guides.data.model.Image;
import com.taltator.guides.data.model.ImageCrop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ImageCache {

    //region Fields
    SQLiteDatabase database;
    //endregion Fields

    //region Constructors
    @Inject
    public ImageCache(SQLiteDatabase database) {
        this.database = database;
    }
    //endregion Constructors

    //region Query Methods
    public Image getImage(String poiId) {
        String[] args = new String[]{poiId};
        // GROUP BY parentId folds every image of the POI into a single row; the query does not fix
        // which of them SQLite returns.
        String sql = "SELECT * FROM Image WHERE  parentId = ? GROUP BY parentId";
        Timber.d(sql);
        // The cursor is closed before the crop query runs, so only one cursor is open at a time.
        Cursor cursor = database.rawQuery(sql, args);
        ImageCursorDelegate imageCursor = new ImageCursorDelegate(cursor);
        Image image = imageCursor.getFirst();
        imageCursor.close();

        if(image != null && !TextUtil.isEmpty(image.getId())) {
            image.setImageCrops(getImageCrops(image.getId()));
        }
        return image;
    }

    public List<ImageCrop> getImageCrops(String imageId) {
        String[] args = new String[]{imageId};
        String sql =  "SELECT * FROM ImageCrop  WHERE imageId = ?";
        Cursor imageCropCursor = database.rawQuery(sql, args);
        ImageCropCursorDelegate imageCropCursorDelegate = new ImageCropCursorDelegate(imageCropCursor);
        // No ORDER BY is given, so crops come back in whatever order SQLite yields the rows.
        ArrayList<ImageCrop> imageCropList = imageCropCursorDelegate.getAll();

        imageCropCursorDelegate.close();
        return imageCropList;
    }

    public void loadCollectionImage(Collection collection) {
        Image image;
        String[] args = new String[]{collection.getId()};
        // Joins the collection to its POIs through Collection_POI_RT and takes an image of any of
        // those POIs; grouping by collection yields at most one row. If no POI in the collection
        // has an image, the collection is left untouched rather than given a null image.
        String sql = "SELECT i.* FROM Image i, POI p , Collection c,  Collection_POI_RT cpr  WHERE  c.collectionId = cpr.collectionId AND p.poiId = cpr.poiId AND i.parentId = p.poiId AND  c.collectionId = ?  GROUP BY c.collectionId";
        Timber.d(sql);
        Cursor cursor = database.rawQuery(sql, args);
        ImageCursorDelegate imageCursorDelegate = new ImageCursorDelegate(cursor);
        image = imageCursorDelegate.getFirst();
        imageCursorDelegate.close();

        if (image != null && !TextUtil.isEmpty(image.getId())) {
            image.setImageCrops(getImageCrops(image.getId()));
            collection.setImage(image);
            Timber.d("setImage");
        }

    }
    //endregion Query Methods

}
