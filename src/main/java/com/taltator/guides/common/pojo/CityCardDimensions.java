package com.taltator.guides.common.pojo;

/**
 * The size in pixels of one city card in the two-column city grid.
 */
public class CityCardDimensions {

    private final int width;
    private final int height;

    public CityCardDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
