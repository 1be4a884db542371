/*
 * Maps one cursor row to an Image, reading the imageId, parentId, url and strapline columns as
 * strings, with null for any column the cursor lacks.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.taltator.guides.data.model.Image;

public class ImageCursorDelegate extends CursorDelegate<Image> {

    public ImageCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected Image createObject() {
        return buildImage();
    }

    protected Image buildImage() {
        Image image = new Image();

        image.setId(getString("imageId"));
        image.setParentId(getString("parentId"));
        image.setUrl(getString("url"));
        image.setStrapline(getString("strapline"));

        return image;
    }

}
