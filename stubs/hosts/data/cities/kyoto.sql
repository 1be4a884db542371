-- kyoto.db: the per-city database of Kyoto, served by the stand-in data host (a small made-up seed
-- written for this project; the schema in ../city-schema.sql). The build (pom.xml, execution
-- seed-databases) turns it into target/standin-data/cities/kyoto.db with the sqlite3 CLI.
-- Neighbourhood 1's highlight collection has collection id '1'.

BEGIN TRANSACTION;

-- ---------------------------------------------------------------------------------------------
-- City
-- ---------------------------------------------------------------------------------------------

INSERT INTO City (cityId, name, shortDescription, longDescriptionId, geoShape, boundingBox, timeZone, language, currency, highlightCollectionId, hasTransitMap, strapline)
VALUES ('kyoto', 'Kyoto',
        'Temple gardens, lantern-lit lanes and a thousand years of craft.',
        '401',
        '{"geometry":{"type":"MultiPolygon","coordinates":[[[[135.680,35.010],[135.720,35.090],[135.800,35.085],[135.830,35.000],[135.790,34.930],[135.700,34.935],[135.680,35.010]]]]}}',
        '{"north":35.090,"south":34.930,"east":135.830,"west":135.680}',
        'Asia/Tokyo', 'ja', 'JPY', '3', 0,
        'Vermilion gates on a hillside path');

-- ---------------------------------------------------------------------------------------------
-- Types and subtypes
-- ---------------------------------------------------------------------------------------------

INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('101', 'Sights', 'camera', 1, 1);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('102', 'Eating', 'knife-fork', 1, 2);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('103', 'Drinking & Nightlife', 'wink', 1, 3);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('104', 'Entertainment', 'lightning', 1, 4);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('105', 'Shopping', 'gift', 1, 5);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('106', 'Activities', 'hire', 1, 6);

INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('206', 'Shrine', 'Shrine', '101');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('207', 'Temple', 'Temple', '101');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('213', 'Japanese', 'Japanese', '102');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('241', 'Market', 'Market', '105');

-- ---------------------------------------------------------------------------------------------
-- Neighbourhood
-- ---------------------------------------------------------------------------------------------

INSERT INTO Neighborhood (neighborhoodId, cityId, name, shortDescription, longDescriptionId, geoShape, gettingThereAndAway, topTips, highlightCollectionId)
VALUES (1, 'kyoto', 'Downtown Kyoto',
        'Covered shopping arcades, riverside lanes and the city''s busiest food street.',
        '441',
        '{"geometry":{"type":"MultiPolygon","coordinates":[[[[135.7580,35.0120],[135.7740,35.0120],[135.7740,35.0000],[135.7580,35.0000],[135.7580,35.0120]]]]}}',
        '<p>Shijo station on the subway and Kawaramachi on the private line both sit in the middle of the area.</p>',
        '<p>Walk the narrow lane by the river after dark, when the lanterns are lit.</p>',
        '1');

-- ---------------------------------------------------------------------------------------------
-- POIs. Column order as in CREATE TABLE POI (../city-schema.sql).
-- ---------------------------------------------------------------------------------------------

INSERT INTO POI VALUES ('2001', 'Fushimi Inari-taisha', 'Fushimi Inari-taisha',
    '<p>A mountainside shrine with thousands of orange gates lining its paths.</p>',
    '<p>The full loop to the summit takes two to three hours; the crowds thin out after the first viewpoint.</p>',
    34.9671, 135.7727, 'https://www.inari-shrine.example/', '["info@inari-shrine.example"]',
    '24hr', '["+81 75 000 0001"]',
    'free', 0, '68 Fukakusa Yabunouchi-cho, Fushimi-ku',
    '[{"type":"Train","description":"Inari station (JR Nara line)"}]',
    'kyoto', NULL, '101', 1);
INSERT INTO POI VALUES ('2002', 'Kinkaku-ji', 'Kinkaku-ji',
    '<p>A gold-leafed pavilion reflected in a still garden pond.</p>',
    '<p>Arrive at opening time for the clearest reflection; the route through the garden is one-way.</p>',
    35.0394, 135.7292, 'https://www.kinkakuji.example/', '["visit@kinkakuji.example"]',
    '9am-5pm', '["+81 75 000 0002"]',
    'adult/child ¥500/300', 1, '1 Kinkakuji-cho, Kita-ku',
    '[{"type":"Bus","description":"Kinkakuji-michi stop (routes 101, 205)"}]',
    'kyoto', NULL, '101', 1);
INSERT INTO POI VALUES ('2003', 'Nishiki Market', 'Nishiki Market',
    '<p>A narrow covered street of pickle, tofu and knife shops.</p>',
    '<p>Many stalls offer small tastings; eating while walking is frowned upon, so stand by the stall.</p>',
    35.0050, 135.7649, NULL, '["office@nishiki-market.example"]',
    '9am-6pm, some stalls closed Wed', '["+81 75 000 0003"]',
    'snacks ¥200-800', 1, 'Nishikikoji-dori, Nakagyo-ku',
    '[{"type":"Metro","description":"Shijo (Karasuma line)"}]',
    'kyoto', 1, '105', 0);
INSERT INTO POI VALUES ('2004', 'Izakaya Kawabata', 'Izakaya Kawabata',
    '<p>A riverside pub with grilled skewers and local sake.</p>',
    '<p>Ask for a seat on the terrace over the river in summer.</p>',
    35.0065, 135.7710, NULL, NULL,
    '5pm-11pm Thu-Tue', '["+81 75 000 0004"]',
    'dishes ¥600-1500', 2, 'Pontocho, Nakagyo-ku',
    '[{"type":"Train","description":"Kyoto-Kawaramachi (Hankyu line)"}]',
    'kyoto', 1, '102', 0);

INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('206', '2001');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('207', '2002');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('241', '2003');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('213', '2004');

-- ---------------------------------------------------------------------------------------------
-- Collections (1: neighbourhood highlight; 3: the city's highlight collection)
-- ---------------------------------------------------------------------------------------------

INSERT INTO Collection (collectionId, name, count, category, priority, cityId, type) VALUES ('1', 'Best of Downtown Kyoto', 2, 'Downtown Kyoto', 2, 'kyoto', 'neighborhood');
INSERT INTO Collection (collectionId, name, count, category, priority, cityId, type) VALUES ('3', 'Kyoto Essentials', 3, 'Sights', 5, 'kyoto', 'highlight');

INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('1', '2003', 1);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('1', '2004', 2);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('3', '2001', 1);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('3', '2002', 2);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('3', '2003', 3);

-- ---------------------------------------------------------------------------------------------
-- Narratives
-- ---------------------------------------------------------------------------------------------

INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('401', 'Introducing Kyoto',
    '<p>The old capital keeps its past close: wooden townhouses, moss gardens and shrines sit beside department stores and coffee bars.</p>',
    NULL, 0);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('402', 'When to Go',
    '<p>Cherry blossom in early April and red maples in November draw the biggest crowds; winter is cold but calm.</p>',
    '401', 1);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('403', 'Why I Love Kyoto',
    '<p>Turn off any main road and the city goes quiet: a temple bell, a gravel path, someone sweeping the step of a tea shop.</p>',
    '401', 2);

INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('410', 'Daily Costs',
    '<p>Budget:Less than ¥10,000</p><ul><li>Hostel bed: ¥3000-4000</li><li>Noodle lunch: ¥900</li></ul>'
    || '<p>Midrange:¥10,000-30,000</p><ul><li>Business hotel room: ¥12,000</li><li>Dinner at an izakaya: ¥4000</li></ul>'
    || '<p>Top end:More than ¥30,000</p><ul><li>Night in a traditional inn with dinner: from ¥40,000</li><li>Multi-course dinner: ¥15,000</li></ul>',
    NULL, 0);

INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('420', 'Money',
    '<p>The currency is the yen. Cash is still handy at small temples and market stalls.</p>',
    NULL, 0);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('421', 'ATMs',
    '<p>Convenience-store and post-office cash machines accept foreign cards.</p>',
    '420', 1);

INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('430', 'Transport',
    '<p>Buses cover most sights; two subway lines and several private railways fill the gaps.</p>',
    NULL, 0);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('431', 'Getting Around',
    '<p>A one-day bus and subway pass pays for itself after four rides.</p>',
    '430', 1);

INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('441', 'Downtown Kyoto',
    '<p>The grid of streets between the river and the main station holds most of the shops, bars and restaurants.</p>',
    NULL, 0);

-- ---------------------------------------------------------------------------------------------
-- Images
-- ---------------------------------------------------------------------------------------------

INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('601', 'kyoto', 'https://media.travelguides.example/images/cities/kyoto.jpg', 'Vermilion gates on a hillside path');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('611', '2001', 'https://media.travelguides.example/images/pois/2001.jpg', 'Gates climbing the mountain');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('612', '2002', 'https://media.travelguides.example/images/pois/2002.jpg', 'The pavilion across the pond');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('613', '2003', 'https://media.travelguides.example/images/pois/2003.jpg', 'Pickle stalls under the arcade');

INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('601', '1740x2610', '300,0,1740,2610');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('611', '1440x576', '0,280,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('612', '1440x576', '0,220,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('613', '1440x576', '0,300,1440,576');

COMMIT;
