/*
 * Builds SQL queries over the POI table and runs them through a cursor delegate that turns rows
 * into Poi objects, closing the delegate once the rows are copied. Most queries start from
 * baseQuery, which attaches each POI's type, its highest-priority collection, an image URL and
 * that image's 1440x576 crop. They then append WHERE pieces, extra tables and ORDER BY pieces.
 * findPois assembles these pieces from a PoiFilter, a sort mode, zoom levels, a reference point
 * and a bounding box, and the favorites cache supplies id lists for the favorite-based queries.
 * The geometry helpers turn a point and a distance into a latitude/longitude box and a distance
 * ordering.
 */
package com.taltator.guides.data.cache;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PointF;
import android.text.TextUtils;

import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.cache.delegate.PoiCursorDelegate;
import com.taltator.guides.data.model.Poi;

import java.util.List;

import timber.log.Timber;

public class PoiCache {
    /**
     * Subquery b groups collection links by POI and keeps max(c.priority). SQLite fills the bare
     * bestOf and category columns from the row holding that maximum, so each POI carries the name
     * and category of its highest-priority collection, or nulls when it belongs to none.
     */
    String baseQuery = "SELECT p.*, "
            + " t.name AS type, t.iconId, b.bestOf, b.category, "
            + " b.priority, i.url AS imageUrl, ic.cropDetails"
            + " FROM POI p"
            + " LEFT JOIN (SELECT c.name AS bestOf, c.category, "
            + " cpr.poiId, max(c.priority) AS priority"
            + " FROM Collection_POI_RT cpr, "
            + " Collection c "
            + " WHERE cpr.collectionId = c.collectionId "
            + " GROUP BY cpr.poiId) b ON b.poiId = p.poiId"
            + " LEFT JOIN Type t ON p.typeId = t.typeId"
            + " LEFT JOIN Image i ON  i.parentId = p.poiId"
            + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1440x576' ";
    /**
     * Starts with WHERE, so every clause appended after it must begin with AND. POIs with a zero
     * latitude or longitude are left out.
     */
    String validCoordinatesFilter = " WHERE p.latitude != 0 AND p.longitude != 0 ";

    SQLiteDatabase database;
    SubtypeCache subtypeCache;
    FavoritesCache favoritesCache;
    Resources resources;

    public PoiCache(SQLiteDatabase database, SubtypeCache subtypeCache, FavoritesCache favoritesCache, Resources resources) {
        this.database = database;
        this.subtypeCache = subtypeCache;
        this.favoritesCache = favoritesCache;
        this.resources = resources;
    }

    public Poi loadPoi(final String poiId) {
        String[] params = new String[]{poiId};
        // There is no coordinate filter here, so a POI with zero coordinates can still be loaded
        // by id.
        String query = baseQuery + " WHERE p.poiId = ?";
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(query, params), resources);
        Poi poi = delegate.getFirst();
        delegate.close();
        return poi;
    }

    public List<Poi> loadAllPois() {
        // Unlike baseQuery, collections are joined row by row with no grouping. A POI in two
        // collections therefore yields two rows, each ordered by that collection's priority.
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery("SELECT p.*, t.name AS type, t.iconId, c.name AS bestOf, c.category, "
                + " c.priority, i.url AS imageUrl, ic.cropDetails from POI p "
                + " LEFT JOIN Collection_POI_RT ON p.poiId = Collection_POI_RT.poiId "
                + " LEFT JOIN Collection c ON Collection_POI_RT.collectionId = c.collectionId "
                + " LEFT JOIN Type t ON p.typeId = t.typeId "
                + " LEFT JOIN Image i ON  i.parentId = p.poiId "
                + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1440x576' "
                + " WHERE p.latitude != 0 AND p.longitude != 0 order by c.priority DESC, p.NAME", null), resources);
        List<Poi> pois = delegate.getAll();
        delegate.close();
        return pois;
    }

    public List<Poi> searchPoisByName(String query) {
        String[] params = new String[]{"%" + query + "%"};
        // Matches on nameClean but sorts on name, and applies no coordinate filter.
        String poiQuery = baseQuery + " WHERE p.nameClean LIKE ? "
                + " ORDER BY p.name";
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, params), resources);
        List<Poi> pois = delegate.getAll();
        delegate.close();
        return pois;
    }

    public List<Poi> searchPoisByDescription(String query) {
        String[] params = new String[]{"%" + query + "%", "%" + query + "%"};
        String poiQuery = baseQuery + " WHERE p.shortDescription LIKE ? "
                + " OR p.longDescription LIKE ? "
                + " ORDER BY p.name";
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, params), resources);
        List<Poi> pois = delegate.getAll();
        delegate.close();
        return pois;
    }

    public List<Poi> loadPoisByCollection(String id) {
        String[] params = new String[]{id};
        // Collection_POI_RT is added as a comma join after baseQuery's joins and linked through
        // p.poiId = cp.poiId. order is quoted because it is an SQL keyword, and rows follow the
        // collection's own order, then name.
        String poiQuery = baseQuery + ", Collection_POI_RT cp " + validCoordinatesFilter
                + " AND cp.collectionId = ? "
                + " AND p.poiId = cp.poiId ORDER BY cp.'order', p.name";
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, params), resources);
        List<Poi> pois = delegate.getAll();
        delegate.close();
        return pois;
    }

    public List<Poi> findPois(PoiFilter filter) {
        // These defaults give no bounding box, sort 0 and no priority narrowing. With latitude and
        // longitude 0, the ordering uses the filter's user location when its location type is 0.
        return findPois(filter, 0, 0, 0, null);
    }

    public List<Poi> findPois(PoiFilter filter, float distance, double latitude, double longitude, BoundingBox boundingBox) {
        // Sort 0 and boundingBoxZoomLevel 0 are passed on, so the priority narrowing in the full
        // overload is skipped.
        return findPois(filter, distance, latitude, longitude, boundingBox, 0, 0);
    }

    public List<Poi> findPois(PoiFilter filter, float zoomLevel, double latitude, double longitude, BoundingBox boundingBox, int boundingBoxZoomLevel, int sort) {
        String extraTables = "";
        String whereClause = validCoordinatesFilter;
        String orderClause = "";
        String[] selectionArgs = null;

        // Sort 4 lists only the favorites of the filter's city and ignores every other filter
        // field.
        if (sort == 4) {
            List<String> favoriteIdsList = favoritesCache.getFavorites(filter.getCityId());
            whereClause += " AND p.poiId IN (" + favoritesCache.joinList(favoriteIdsList) + ") ";
        } else {
            if (!TextUtils.isEmpty(filter.getSearch())) {
                // Replaces rather than extends the where clause, so a name search also returns
                // POIs with zero coordinates. The pattern is the only bound argument.
                whereClause = " WHERE p.nameClean LIKE ? ";
                selectionArgs = new String[]{"%" + filter.getSearch() + "%"};
            }

            String typeIds = TypeCache.toQuotedIds(filter.getTypes());
            if (!TextUtils.isEmpty(typeIds)) {
                whereClause += " AND p.typeId IN ("
                        + typeIds
                        + ") ";
            }

            String subtypeIds = SubtypeCache.toQuotedIds(filter.getSubtypes());
            if (!TextUtils.isEmpty(subtypeIds)) {
                // a POI with several of the subtypes is listed once
                whereClause += " AND p.poiId IN (SELECT spr.poiId FROM Subtype_POI_RT spr"
                        + " WHERE spr.subtypeId IN ("
                        + subtypeIds
                        + ")) ";
            }

            String priceTier = SubtypeCache.toQuotedIntIds(filter.getPrices());
            if (!TextUtils.isEmpty(priceTier)) {
                whereClause += " AND p.priceTier IN ("
                        + priceTier
                        + ") ";
            }

            if (filter.getNeighborhood() != null) {
                whereClause += " AND p.neighborhoodId = "
                        + filter.getNeighborhood().getId()
                        + " ";
            }

            if (filter.getCollection() != null) {
                // The only table joined (a subtype filter is a subquery).
                extraTables += ", Collection_POI_RT cp ";
                whereClause += " AND cp.collectionId = '"
                        + filter.getCollection().getId()
                        + "' AND p.poiId = cp.poiId";
                // With the default sort, collection order leads the ORDER BY, ahead of distance
                // and priority.
                if (sort == 0) {
                    orderClause += " cp.'order', ";
                }
            }

            // Priority narrowing applies only for sort 1 or 2 with boundingBoxZoomLevel above 100.
            // For example, sort 1 at zoom 14.5 fails the <= 13 and <= 14 tests and keeps
            // priorities 1 to 5, while above zoom 15 nothing is filtered. A POI in no collection
            // has a null b.priority, so these IN tests drop it.
            if (sort != 0 && boundingBoxZoomLevel > 100) {
                switch (sort) {
                    case 2:
                        if (zoomLevel <= 13) {
                            whereClause += " AND b.priority IN (1,2,3,4,5) ";
                        }
                        break;
                    case 1:
                        if (zoomLevel <= 13) {
                            whereClause += " AND b.priority IN (1,2,5) ";
                        } else if (zoomLevel <= 14) {
                            whereClause += " AND b.priority IN (1,2,4,5) ";
                        } else if (zoomLevel <= 15) {
                            whereClause += " AND b.priority IN (1,2,3,4,5) ";
                        }
                        break;
                }
            }
        }

        // An explicit point wins; only when both coordinates are 0 does location type 0 fall back
        // to the user's location. Each piece ends with a comma because b.priority DESC, p.name is
        // always appended last.
        if (latitude != 0 || longitude != 0) {
            orderClause += buildDistanceOrderClause(latitude, longitude) + ", ";
        } else if (filter.getLocationType() == 0) {
            orderClause += buildDistanceOrderClause(filter.getUserLocation().getLatitude(), filter.getUserLocation().getLongitude()) + ", ";
        }

        if (boundingBox != null) {
            whereClause += buildBoundingBoxClause(boundingBox.getNorth(), boundingBox.getSouth(), boundingBox.getEast(), boundingBox.getWest());
        }

        List<Poi> pois;
        if (!TextUtils.isEmpty(whereClause)) {

            // The final order is collection order when set, then distance when set, then highest
            // collection priority, then name.
            String poiQuery = baseQuery + extraTables + whereClause
                    + " ORDER BY "
                    + orderClause
                    + " b.priority DESC, p.name";
            Timber.d(poiQuery);
            PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, selectionArgs), resources);
            pois = delegate.getAll();
            delegate.close();
        } else {
            pois = loadAllPois();
        }
        return pois;
    }

    /**
     * The city's top choices, highest priority first.
     */
    public List<Poi> getTopPois() {
        String poiQuery = baseQuery + validCoordinatesFilter
                + " AND p.isTopChoice = 1 "
                + " ORDER BY b.priority DESC, p.name";
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, null), resources);
        List<Poi> pois = delegate.getAll();
        delegate.close();
        return pois;
    }

    public List<Poi> loadPoisByIds(String poiIds) {
        String poiQuery = baseQuery + validCoordinatesFilter
                + " AND p.poiId IN (" + poiIds + ") "
                + " ORDER BY b.priority DESC, p.name";
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, null), resources);
        List<Poi> pois = delegate.getAll();
        delegate.close();
        return pois;
    }

    /**
     * Min and max make the result independent of which sides are passed as north or south and east
     * or west. The strict comparisons leave out POIs lying exactly on an edge.
     */
    private String buildBoundingBoxClause(double boundingBoxNorth, double boundingBoxSouth, double boundingBoxEast, double boundingBoxWest) {

        double minLatitude = Math.min(boundingBoxNorth, boundingBoxSouth);
        double maxLatitude = Math.max(boundingBoxNorth, boundingBoxSouth);
        double minLongitude = Math.min(boundingBoxEast, boundingBoxWest);
        double maxLongitude = Math.max(boundingBoxEast, boundingBoxWest);
        return " AND p.latitude > " + minLatitude + " AND p.latitude < " + maxLatitude
                + " AND p.longitude > " + minLongitude + " AND p.longitude < " + maxLongitude;
    }

    public List<Poi> loadNearbyPois(float latitude, float longitude, int radius) {
        // The search box is fixed at 2000 m, which becomes 2200 m with the 1.1 margin in
        // buildAreaFilter. radius only sets the row limit, so radius 10 returns at most the 11
        // nearest POIs.
        String poiQuery = baseQuery
                + validCoordinatesFilter
                + buildAreaFilter(latitude, longitude, 2000);
        poiQuery += " ORDER BY " + buildDistanceOrderClause(latitude, longitude);
        poiQuery += " LIMIT 0, " + (radius + 1);
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, null), resources);
        List<Poi> pois = delegate.getAll();
        delegate.close();
        return pois;
    }

    public List<Poi> loadNearbyPoisIncludingFavorites(String favoritesId, float latitude, float longitude, int radius) {
        List<String> favoriteIdsList = favoritesCache.getFavorites(favoritesId);
        // Only top choices or favorites inside the box qualify. Each returned POI is then flagged
        // as a favorite or not by checking its id against the same list.
        String poiQuery = baseQuery
                + validCoordinatesFilter
                + buildAreaFilter(latitude, longitude, 2000)
                + " AND ( p.isTopChoice = 1 "
                + " OR p.poiId IN (" + favoritesCache.joinList(favoriteIdsList) + ")  )";
        poiQuery += " ORDER BY " + buildDistanceOrderClause(latitude, longitude);
        poiQuery += " LIMIT 0, " + (radius + 1);
        PoiCursorDelegate delegate = new PoiCursorDelegate(database.rawQuery(poiQuery, null), resources);
        List<Poi> pois = delegate.getAll();
        for (Poi item : pois) {
            if (favoriteIdsList.contains(item.getId())) {
                item.setIsFavorite(true);
            } else {
                item.setIsFavorite(false);
            }
        }
        delegate.close();
        return pois;
    }

    /**
     * Computes squared equirectangular distance in degrees: dlat squared plus dlon squared times
     * cos squared of the reference latitude. At latitude 60, cos squared is 0.25, so a degree of
     * longitude weighs a quarter as much as a degree of latitude. The square root is skipped
     * because it does not change the order.
     */
    private String buildDistanceOrderClause(double latitude, double longitude) {
        return " ((" + latitude + " - latitude) * (" + latitude + " - latitude) + (" + longitude + " - longitude) * (" + longitude + " - longitude) * " + Math.pow(Math.cos(Math.toRadians(latitude)), 2) + ") ";
    }

    private String buildAreaFilter(float latitude, float longitude, int radius) {
        // PointF x holds latitude and y holds longitude. Each side lies 1.1 times radius from the
        // origin, for example 2200 m for 2000 m, and only the latitudes of the north and south
        // points and the longitudes of the east and west points are used.
        PointF originPoint = new PointF(latitude, longitude);
        PointF northPoint = offsetPoint(originPoint, radius * 1.1, 0);
        PointF eastPoint = offsetPoint(originPoint, radius * 1.1, 90);
        PointF southPoint = offsetPoint(originPoint, radius * 1.1, 180);
        PointF westPoint = offsetPoint(originPoint, radius * 1.1, 270);
        return " AND latitude > " + String.valueOf(southPoint.x)
                + " AND latitude < " + String.valueOf(northPoint.x)
                + " AND longitude < " + String.valueOf(eastPoint.y)
                + " AND longitude > " + String.valueOf(westPoint.y);
    }

    /**
     * @param origin   origin point
     * @param distance in meters
     * @param bearing  in degrees
     * @return the end point
     */
    public static PointF offsetPoint(PointF origin, double distance, double bearing) {
        double lat1 = Math.toRadians(origin.x);
        double lon1 = Math.toRadians(origin.y);
        double earthR = 6371000;
        // angular distance in radians
        distance /= earthR;
        //bearing in radians
        bearing = Math.toRadians(bearing);
        // Applies the great-circle destination formula on a sphere of radius 6371000 m. For
        // example, 2200 m due north is 2200/6371000 ≈ 0.000345 rad, so about 0.0198 degrees is
        // added to latitude.
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(distance) +
                Math.cos(lat1) * Math.sin(distance) * Math.cos(bearing));
        double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(distance) * Math.cos(lat1),
                Math.cos(distance) - Math.sin(lat1) * Math.sin(lat2));
        //normalize longitude [-π ..π[
        lon2 = (lon2 + Math.PI) % (Math.PI * 2) - Math.PI;
        double lat2Deg = Math.toDegrees(lat2);
        double lon2Deg = Math.toDegrees(lon2);
        // Results are narrowed to float, which keeps about seven significant digits.
        return new PointF((float) lat2Deg, (float) lon2Deg);
    }

}
