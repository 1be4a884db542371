/*
 * Wraps one Image model with a tag; both are set in the constructor and read through getters.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.model.Image;

public class ImageEvent extends BaseEvent {

    private Image image;

    public ImageEvent(String tag, Image image) {
        super(tag);
        this.image = image;
    }

    public Image getImage() {
        return image;
    }
}
