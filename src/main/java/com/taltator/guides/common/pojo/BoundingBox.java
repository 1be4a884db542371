package com.taltator.guides.common.pojo;

/**
 * A latitude/longitude box; read from the cities' boundingBox JSON ({"north":..,"south":..,"east":..,"west":..}).
 */
public class BoundingBox implements java.io.Serializable {
    private double north;
    private double south;
    private double east;
    private double west;

    /**
     * True when the point lies inside the box, edges included.
     */
    public boolean pointInBoundingBox(double lat, double lon) {
        return lat <= north && lat >= south && lon <= east && lon >= west;
    }

    public double getNorth() {
        return north;
    }

    public void setNorth(double north) {
        this.north = north;
    }

    public double getSouth() {
        return south;
    }

    public void setSouth(double south) {
        this.south = south;
    }

    public double getEast() {
        return east;
    }

    public void setEast(double east) {
        this.east = east;
    }

    public double getWest() {
        return west;
    }

    public void setWest(double west) {
        this.west = west;
    }
}
