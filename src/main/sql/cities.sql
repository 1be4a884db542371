-- cities.db: the bundled navigation database (assets/databases/cities.db, opened by
-- NavDatabaseHelper through SQLiteAssetHelper at version 1, read by NavCityCache and
-- NavContinentCache). Made-up seed written for this project: four cities on two continents.
-- The build (pom.xml, execution seed-databases) runs this file through the sqlite3 CLI.
--
--   paris  available, transit map, per-city database stubs/hosts/data/cities/paris.sql
--   kyoto  available, no transit map, per-city database stubs/hosts/data/cities/kyoto.sql
--   lyon   not available (only flagged for non-production builds): "notify me"
--   osaka  not available: "notify me"

PRAGMA user_version = 1;

BEGIN TRANSACTION;

-- Android keeps the database locale here; SQLiteAssetHelper copies the file as it is.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE Continent (
    continentId TEXT PRIMARY KEY NOT NULL,
    name        TEXT NOT NULL
);

CREATE TABLE Country (
    countryId   TEXT PRIMARY KEY NOT NULL,
    name        TEXT NOT NULL,
    continentId TEXT
);

-- boundingBox: Gson of common.pojo.BoundingBox. Flags are 0/1 integers (the delegates count only 1
-- as true). No "url" column: the queries take url from Image.
CREATE TABLE City (
    cityId                                TEXT PRIMARY KEY NOT NULL,
    name                                  TEXT NOT NULL,
    shortDescription                      TEXT,
    countryId                             TEXT,
    continentId                           TEXT,
    boundingBox                           TEXT,
    timeZone                              TEXT,
    language                              TEXT,
    currency                              TEXT,
    hasTransitMap                         INTEGER NOT NULL DEFAULT 0,
    availableForDownload                  INTEGER NOT NULL DEFAULT 0,
    availableForDownloadNonProductionOnly INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE Image (
    imageId   TEXT PRIMARY KEY NOT NULL,
    parentId  TEXT NOT NULL,
    url       TEXT,
    strapline TEXT
);
CREATE INDEX Image_parentId ON Image (parentId);

-- cropDetails is appended to the image url as &crop=<x,y,width,height>.
CREATE TABLE ImageCrop (
    imageId     TEXT NOT NULL,
    cropType    TEXT NOT NULL,
    cropDetails TEXT,
    PRIMARY KEY (imageId, cropType)
);

INSERT INTO Continent (continentId, name) VALUES ('europe', 'Europe');
INSERT INTO Continent (continentId, name) VALUES ('asia', 'Asia');

INSERT INTO Country (countryId, name, continentId) VALUES ('france', 'France', 'europe');
INSERT INTO Country (countryId, name, continentId) VALUES ('japan', 'Japan', 'asia');

INSERT INTO City (cityId, name, shortDescription, countryId, continentId, boundingBox, timeZone, language, currency, hasTransitMap, availableForDownload, availableForDownloadNonProductionOnly)
VALUES ('paris', 'Paris', 'Grand boulevards, riverside walks and a café on every corner.', 'france', 'europe',
        '{"north":48.902,"south":48.815,"east":2.470,"west":2.224}', 'Europe/Paris', 'fr', 'EUR', 1, 1, 0);
INSERT INTO City (cityId, name, shortDescription, countryId, continentId, boundingBox, timeZone, language, currency, hasTransitMap, availableForDownload, availableForDownloadNonProductionOnly)
VALUES ('kyoto', 'Kyoto', 'Temple gardens, lantern-lit lanes and a thousand years of craft.', 'japan', 'asia',
        '{"north":35.090,"south":34.930,"east":135.830,"west":135.680}', 'Asia/Tokyo', 'ja', 'JPY', 0, 1, 0);
INSERT INTO City (cityId, name, shortDescription, countryId, continentId, boundingBox, timeZone, language, currency, hasTransitMap, availableForDownload, availableForDownloadNonProductionOnly)
VALUES ('lyon', 'Lyon', 'Two rivers, hidden passageways and the bouchons that made its name.', 'france', 'europe',
        '{"north":45.810,"south":45.700,"east":4.900,"west":4.770}', 'Europe/Paris', 'fr', 'EUR', 0, 0, 1);
INSERT INTO City (cityId, name, shortDescription, countryId, continentId, boundingBox, timeZone, language, currency, hasTransitMap, availableForDownload, availableForDownloadNonProductionOnly)
VALUES ('osaka', 'Osaka', 'Neon canals, street-food stalls and a famously warm welcome.', 'japan', 'asia',
        '{"north":34.750,"south":34.590,"east":135.580,"west":135.420}', 'Asia/Tokyo', 'ja', 'JPY', 0, 0, 0);

INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('501', 'paris', 'https://media.travelguides.example/images/cities/paris.jpg', 'Evening light on the Seine');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('601', 'kyoto', 'https://media.travelguides.example/images/cities/kyoto.jpg', 'Vermilion gates on a hillside path');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('701', 'lyon', 'https://media.travelguides.example/images/cities/lyon.jpg', 'Rooftops above the Saône');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('801', 'osaka', 'https://media.travelguides.example/images/cities/osaka.jpg', 'Canal-side signs after dark');

INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('501', '1740x2610', '410,0,1740,2610');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('501', '1440x576', '560,1200,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('601', '1740x2610', '300,0,1740,2610');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('701', '1740x2610', '250,0,1740,2610');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('801', '1740x2610', '180,0,1740,2610');

COMMIT;
