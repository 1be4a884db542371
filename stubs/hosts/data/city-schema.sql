-- The schema of every per-city database (CityDatabaseHelper, the cursor delegates and caches read
-- it), read before each seed in cities/ (pom.xml, execution seed-databases).

PRAGMA user_version = 1;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- ---------------------------------------------------------------------------------------------
-- Schema
-- ---------------------------------------------------------------------------------------------

-- geoShape: GeoJSON MultiPolygon ({"geometry":{"type":"MultiPolygon","coordinates":[[[[lon,lat],..]]]}});
-- boundingBox: {"north":..,"south":..,"east":..,"west":..}; strapline: the city image's caption.
CREATE TABLE City (
    cityId                TEXT PRIMARY KEY NOT NULL,
    name                  TEXT NOT NULL,
    shortDescription      TEXT,
    longDescriptionId     TEXT,
    geoShape              TEXT,
    boundingBox           TEXT,
    timeZone              TEXT,
    language              TEXT,
    currency              TEXT,
    highlightCollectionId TEXT,
    hasTransitMap         INTEGER NOT NULL DEFAULT 0,
    strapline             TEXT
);

-- emails / phoneNumbers: '["a","b"]' (no spaces, no commas inside an item);
-- shortDescription / longDescription: HTML paragraphs (<p>..</p>); the POI page shows the first
-- paragraph on top and the rest below it;
-- transports: JSON array of {"type":..,"description":..}, type as the POI page names its icons
-- ("Metro", "Bus", "Train"...); latitude/longitude 0 = no coordinates;
-- priceTier 0..3.
CREATE TABLE POI (
    poiId            TEXT PRIMARY KEY NOT NULL,
    name             TEXT NOT NULL,
    nameClean        TEXT NOT NULL,
    shortDescription TEXT,
    longDescription  TEXT,
    latitude         REAL NOT NULL DEFAULT 0,
    longitude        REAL NOT NULL DEFAULT 0,
    url              TEXT,
    emails           TEXT,
    hours            TEXT,
    phoneNumbers     TEXT,
    price            TEXT,
    priceTier        INTEGER NOT NULL DEFAULT 0,
    streetAddress    TEXT,
    transports       TEXT,
    cityId           TEXT NOT NULL,
    neighborhoodId   INTEGER,
    typeId           TEXT,
    isTopChoice      INTEGER NOT NULL DEFAULT 0
);
CREATE INDEX POI_typeId ON POI (typeId);

-- iconId is one of the ICON_* strings (camera, gift, knife-fork, wink, hire, lightning).
CREATE TABLE Type (
    typeId     TEXT PRIMARY KEY NOT NULL,
    name       TEXT NOT NULL,
    iconId     TEXT NOT NULL,
    activeType INTEGER NOT NULL DEFAULT 1,
    "order"    INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE Subtype (
    subtypeId TEXT PRIMARY KEY NOT NULL,
    name      TEXT NOT NULL,
    nameClean TEXT NOT NULL,
    typeId    TEXT NOT NULL
);

CREATE TABLE Subtype_POI_RT (
    subtypeId TEXT NOT NULL,
    poiId     TEXT NOT NULL,
    PRIMARY KEY (subtypeId, poiId)
);

-- count: number of POIs in the collection; priority 1..5, higher ranks first.
CREATE TABLE Collection (
    collectionId TEXT PRIMARY KEY NOT NULL,
    name         TEXT NOT NULL,
    count        INTEGER NOT NULL DEFAULT 0,
    category     TEXT,
    priority     INTEGER NOT NULL DEFAULT 0,
    cityId       TEXT NOT NULL,
    type         TEXT
);

CREATE TABLE Collection_POI_RT (
    collectionId TEXT NOT NULL,
    poiId        TEXT NOT NULL,
    "order"      INTEGER NOT NULL DEFAULT 0,
    PRIMARY KEY (collectionId, poiId)
);

-- narrativeDescription is HTML. Children (parentId) are listed in insertion order, which follows
-- "order".
CREATE TABLE Narrative (
    narrativeId          TEXT PRIMARY KEY NOT NULL,
    name                 TEXT NOT NULL,
    narrativeDescription TEXT,
    parentId             TEXT,
    "order"              INTEGER NOT NULL DEFAULT 0
);
CREATE INDEX Narrative_name ON Narrative (name);

CREATE TABLE Neighborhood (
    neighborhoodId        INTEGER PRIMARY KEY NOT NULL,
    cityId                TEXT NOT NULL,
    name                  TEXT NOT NULL,
    shortDescription      TEXT,
    longDescriptionId     TEXT,
    geoShape              TEXT,
    gettingThereAndAway   TEXT,
    topTips               TEXT,
    highlightCollectionId TEXT
);

CREATE TABLE Image (
    imageId   TEXT PRIMARY KEY NOT NULL,
    parentId  TEXT NOT NULL,
    url       TEXT,
    strapline TEXT
);
CREATE INDEX Image_parentId ON Image (parentId);

-- cropType '1740x2610' (city), '1440x576' (POI); cropDetails = x,y,width,height.
CREATE TABLE ImageCrop (
    imageId     TEXT NOT NULL,
    cropType    TEXT NOT NULL,
    cropDetails TEXT,
    PRIMARY KEY (imageId, cropType)
);
