/*
 * Maps one cursor row to an ImageCrop, copying the imageId, cropDetails and cropType columns as
 * strings; any column missing from the cursor leaves its field null.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.taltator.guides.data.model.ImageCrop;

public class ImageCropCursorDelegate extends CursorDelegate<ImageCrop> {

    public ImageCropCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected ImageCrop createObject() {
        return buildImageCrop();
    }

    protected ImageCrop buildImageCrop() {
        ImageCrop imageCrop = new ImageCrop();

        imageCrop.setImageId(getString("imageId"));
        imageCrop.setCropDetails(getString("cropDetails"));
        imageCrop.setCropType(getString("cropType"));

        return imageCrop;
    }
}
