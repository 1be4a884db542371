-- paris.db: the per-city database of Paris, served by the stand-in data host (not a real guide's
-- data: a small made-up seed written for this project). The build (pom.xml, execution
-- seed-databases) turns it into target/standin-data/cities/paris.db with the sqlite3 CLI, after the
-- schema in ../city-schema.sql.
-- Read through CityDatabaseHelper by PoiCache, SubtypeCache, TypeCache, NarrativeCache,
-- ImageCache, NeighborhoodCache and the City / Collection cursor delegates.
--
-- Ids are text (POI, Type, Subtype, Collection, Narrative, Image); neighbourhood ids are integers
-- (POI.neighborhoodId is compared unquoted). Each neighbourhood's highlight collection has the
-- neighbourhood's id as its collection id (GetNeighborhoodTopPoisJob loads a collection by it).

BEGIN TRANSACTION;

-- ---------------------------------------------------------------------------------------------
-- City
-- ---------------------------------------------------------------------------------------------

INSERT INTO City (cityId, name, shortDescription, longDescriptionId, geoShape, boundingBox, timeZone, language, currency, highlightCollectionId, hasTransitMap, strapline)
VALUES ('paris', 'Paris',
        'Grand boulevards, riverside walks and a café on every corner.',
        '301',
        '{"geometry":{"type":"MultiPolygon","coordinates":[[[[2.224,48.856],[2.280,48.900],[2.400,48.902],[2.470,48.850],[2.410,48.816],[2.290,48.815],[2.224,48.856]]]]}}',
        '{"north":48.902,"south":48.815,"east":2.470,"west":2.224}',
        'Europe/Paris', 'fr', 'EUR', '3', 1,
        'Evening light on the Seine');

-- ---------------------------------------------------------------------------------------------
-- Types and subtypes
-- ---------------------------------------------------------------------------------------------

INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('101', 'Sights', 'camera', 1, 1);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('102', 'Eating', 'knife-fork', 1, 2);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('103', 'Drinking & Nightlife', 'wink', 1, 3);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('104', 'Entertainment', 'lightning', 1, 4);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('105', 'Shopping', 'gift', 1, 5);
INSERT INTO Type (typeId, name, iconId, activeType, "order") VALUES ('106', 'Activities', 'hire', 1, 6);

INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('201', 'Museum', 'Museum', '101');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('202', 'Church', 'Church', '101');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('203', 'Square', 'Square', '101');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('204', 'Park', 'Park', '101');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('205', 'Monument', 'Monument', '101');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('211', 'French', 'French', '102');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('212', 'Crêperie', 'Creperie', '102');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('221', 'Wine Bar', 'Wine Bar', '103');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('231', 'Live Music', 'Live Music', '104');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('241', 'Market', 'Market', '105');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('242', 'Books', 'Books', '105');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('251', 'Cycling', 'Cycling', '106');
INSERT INTO Subtype (subtypeId, name, nameClean, typeId) VALUES ('252', 'Tours', 'Tours', '106');

-- ---------------------------------------------------------------------------------------------
-- Neighbourhoods (1 Le Marais, 2 Latin Quarter)
-- ---------------------------------------------------------------------------------------------

INSERT INTO Neighborhood (neighborhoodId, cityId, name, shortDescription, longDescriptionId, geoShape, gettingThereAndAway, topTips, highlightCollectionId)
VALUES (1, 'paris', 'Le Marais',
        'Old mansions, tiny galleries and the liveliest Sunday streets in town.',
        '341',
        '{"geometry":{"type":"MultiPolygon","coordinates":[[[[2.3500,48.8640],[2.3680,48.8640],[2.3690,48.8530],[2.3510,48.8540],[2.3500,48.8640]]]]}}',
        '<p>Metro lines 1 and 8 skirt the quarter; Saint-Paul and Chemin Vert are the handiest stops.</p>',
        '<p>Many shops open on Sunday here, when much of the city is shut.</p>',
        '1');
INSERT INTO Neighborhood (neighborhoodId, cityId, name, shortDescription, longDescriptionId, geoShape, gettingThereAndAway, topTips, highlightCollectionId)
VALUES (2, 'paris', 'Latin Quarter',
        'Student cafés, bookshops and the islands in the middle of the river.',
        '342',
        '{"geometry":{"type":"MultiPolygon","coordinates":[[[[2.3330,48.8570],[2.3560,48.8570],[2.3560,48.8420],[2.3330,48.8420],[2.3330,48.8570]]]]}}',
        '<p>RER B and C meet at Saint-Michel; line 10 runs along the south side.</p>',
        '<p>Climb to the dome of the Panthéon early, before the queues build.</p>',
        '2');

-- ---------------------------------------------------------------------------------------------
-- POIs (city centre about 48.8585, 2.3470). Column order as in CREATE TABLE POI:
-- poiId, name, nameClean, shortDescription, longDescription, latitude, longitude, url, emails,
-- hours, phoneNumbers, price, priceTier, streetAddress, transports, cityId, neighborhoodId, typeId,
-- isTopChoice
-- ---------------------------------------------------------------------------------------------

INSERT INTO POI VALUES ('1001', 'Musée du Louvre', 'Musee du Louvre',
    '<p>One of the largest art museums anywhere, in a former royal palace.</p>',
    -- long enough (over 1300 characters with the short one) for the POI page to cut it short
    -- behind its read-more button
    '<p>Start at the glass pyramid, then pick one wing rather than trying to see it all. The painting galleries on the first floor are busiest before noon.</p>'
    || '<p>The Denon wing holds the large French and Italian paintings and the crowd around the most famous portrait in the building. Go there first thing, or late on a Wednesday or Friday evening, when the rooms are half empty and the guards are in no hurry to move you on.</p>'
    || '<p>The Richelieu wing is calmer: the apartments of a nineteenth-century minister, with their chandeliers and red velvet, and the Dutch and Flemish paintings on the floor above. The covered sculpture courtyards below are full of daylight and a good place to rest your feet.</p>'
    || '<p>The Sully wing takes you down to the foundations of the medieval fortress, whose moat and towers were uncovered when the pyramid was built. From there, the Egyptian rooms lead on through tombs, papyri and everyday objects to a seated scribe with glass eyes.</p>'
    || '<p>Tickets bought in advance for a set time save the longest queue. The entrance in the shopping arcade under the gardens is usually quicker than the one at the pyramid, and a bag check at the side doors takes minutes. Cafés on each floor serve coffee and light lunches; the terrace over the courtyard is worth the price of a drink. Entry is free on the first Friday evening of most months, when the museum stays open late and the galleries fill with music.</p>',
    48.8606, 2.3376, 'https://www.louvre-museum.example/', '["info@louvre-museum.example"]',
    '9am-6pm Mon, Thu, Sat & Sun, to 9.45pm Wed & Fri', '["+33 1 40 00 00 01"]',
    'adult/child €22/free', 2, 'Rue de Rivoli, 1er',
    '[{"type":"Metro","description":"Palais Royal–Musée du Louvre (lines 1, 7)"}]',
    'paris', NULL, '101', 1);
INSERT INTO POI VALUES ('1002', 'Sainte-Chapelle', 'Sainte-Chapelle',
    '<p>A Gothic chapel whose upper level is almost all stained glass.</p>',
    '<p>Come on a sunny morning: the fifteen windows turn the whole room blue and red.</p>',
    48.8554, 2.3450, 'https://www.sainte-chapelle.example/', '["visit@sainte-chapelle.example"]',
    '9am-7pm Apr-Sep, to 5pm Oct-Mar', '["+33 1 40 00 00 02"]',
    'adult/child €13/free', 1, '8 Boulevard du Palais, 1er',
    '[{"type":"Metro","description":"Cité (line 4)"},{"type":"RER","description":"Saint-Michel–Notre-Dame (B, C)"}]',
    'paris', 2, '101', 1);
INSERT INTO POI VALUES ('1003', 'Cathédrale Notre-Dame', 'Cathedrale Notre-Dame',
    '<p>The great cathedral on the Île de la Cité, restored and reopened.</p>',
    '<p>The west front is best seen from the square in front; walk round to the riverside garden for the flying buttresses.</p>',
    48.8530, 2.3499, 'https://www.notre-dame.example/', '["accueil@notre-dame.example"]',
    '7.45am-7pm Mon-Fri, to 7.15pm Sat & Sun', '["+33 1 40 00 00 03"]',
    'free', 0, '6 Parvis Notre-Dame, 4e',
    '[{"type":"Metro","description":"Cité (line 4)"}]',
    'paris', 2, '101', 1);
INSERT INTO POI VALUES ('1004', 'Musée Picasso', 'Musee Picasso',
    '<p>A large collection of the painter''s work inside a 17th-century mansion.</p>',
    '<p>The rooms follow his life in order, from the early blue paintings to the late ceramics.</p>',
    48.8598, 2.3624, 'https://www.musee-picasso.example/', '["contact@musee-picasso.example"]',
    '10.30am-6pm Tue-Fri, from 9.30am Sat & Sun', '["+33 1 40 00 00 04"]',
    'adult/child €16/free', 2, '5 Rue de Thorigny, 3e',
    '[{"type":"Metro","description":"Saint-Sébastien–Froissart (line 8)"}]',
    'paris', 1, '101', 0);
INSERT INTO POI VALUES ('1005', 'Place des Vosges', 'Place des Vosges',
    '<p>The city''s oldest planned square, ringed by red-brick arcades.</p>',
    '<p>Bring a picnic to the lawns under the lime trees, then wander the galleries in the arcades.</p>',
    48.8556, 2.3655, NULL, '["mairie4@paris-city.example"]',
    '24hr', '["+33 1 40 00 00 05"]',
    'free', 0, 'Place des Vosges, 4e',
    '[{"type":"Metro","description":"Chemin Vert (line 8)"},{"type":"Metro","description":"Saint-Paul (line 1)"}]',
    'paris', 1, '101', 1);
INSERT INTO POI VALUES ('1006', 'Panthéon', 'Pantheon',
    '<p>A domed neoclassical monument where the nation honours its great figures.</p>',
    '<p>The crypt holds writers and scientists; in summer you can climb to the colonnade for the view.</p>',
    48.8462, 2.3464, 'https://www.pantheon-paris.example/', '["info@pantheon-paris.example"]',
    '10am-6.30pm Apr-Sep, to 6pm Oct-Mar', '["+33 1 40 00 00 06"]',
    'adult/child €13/free', 1, 'Place du Panthéon, 5e',
    '[{"type":"RER","description":"Luxembourg (B)"},{"type":"Metro","description":"Cardinal Lemoine (line 10)"}]',
    'paris', 2, '101', 0);
INSERT INTO POI VALUES ('1007', 'Jardin du Luxembourg', 'Jardin du Luxembourg',
    '<p>Formal gardens with a pond, orchards and hundreds of green metal chairs.</p>',
    '<p>Children sail toy boats on the central pond; the chess players gather near the orchard.</p>',
    48.8462, 2.3372, NULL, '["jardin@senat-paris.example"]',
    'dawn-dusk', '["+33 1 40 00 00 07"]',
    'free', 0, 'Rue de Médicis, 6e',
    '[{"type":"RER","description":"Luxembourg (B)"}]',
    'paris', 2, '101', 0);
INSERT INTO POI VALUES ('1008', 'Chez Odette', 'Chez Odette',
    '<p>A small bistro serving slow-cooked classics and a long wine list.</p>',
    '<p>The set lunch changes daily; book ahead for dinner on weekends.</p>',
    48.8580, 2.3610, 'https://www.chez-odette.example/', '["table@chez-odette.example"]',
    'noon-2.30pm & 7-10.30pm Tue-Sat', '["+33 1 40 00 00 08"]',
    'mains €28-42', 3, '12 Rue des Tournelles, 4e',
    '[{"type":"Metro","description":"Saint-Paul (line 1)"}]',
    'paris', 1, '102', 0);
INSERT INTO POI VALUES ('1009', 'Crêperie du Quartier', 'Creperie du Quartier',
    '<p>Buckwheat galettes and sweet crêpes, made while you watch.</p>',
    '<p>Try the galette with ham, egg and cheese, then a salted-butter caramel crêpe.</p>',
    48.8530, 2.3440, NULL, NULL,
    '11am-11pm daily', '["+33 1 40 00 00 09"]',
    'crêpes €6-12', 1, '24 Rue de la Harpe, 5e',
    '[{"type":"Metro","description":"Saint-Michel (line 4)"}]',
    'paris', 2, '102', 0);
INSERT INTO POI VALUES ('1010', 'Le Petit Zinc', 'Le Petit Zinc',
    '<p>A wine bar with a zinc counter, natural wines and cheese boards.</p>',
    '<p>Ask the staff for a glass from a small producer; the list changes every week.</p>',
    48.8592, 2.3560, 'https://www.lepetitzinc.example/', '["bonjour@lepetitzinc.example"]',
    '5pm-1am Tue-Sun', '["+33 1 40 00 00 10","+33 6 00 00 00 10"]',
    'glass of wine €6-11', 2, '31 Rue Vieille du Temple, 4e',
    '[{"type":"Metro","description":"Hôtel de Ville (lines 1, 11)"}]',
    'paris', 1, '103', 0);
INSERT INTO POI VALUES ('1011', 'Le Caveau Bleu', 'Le Caveau Bleu',
    '<p>A vaulted cellar where jazz and swing bands play most nights.</p>',
    '<p>The dance floor fills up after 10pm; weeknights are calmer and cheaper.</p>',
    48.8529, 2.3460, 'https://www.caveaubleu.example/', '["jazz@caveaubleu.example"]',
    '9pm-2am Tue-Sun', '["+33 1 40 00 00 11"]',
    'admission €14-16', 2, '5 Rue de la Huchette, 5e',
    '[{"type":"Metro","description":"Saint-Michel (line 4)"}]',
    'paris', 2, '104', 0);
INSERT INTO POI VALUES ('1012', 'Marché des Enfants Rouges', 'Marche des Enfants Rouges',
    '<p>A covered market with produce stalls and lunch counters.</p>',
    '<p>Eat at the shared tables: Moroccan, Japanese and Italian stands sit side by side.</p>',
    48.8627, 2.3618, NULL, '["marche@paris-city.example"]',
    '8.30am-8.30pm Tue-Sat, to 5pm Sun', '["+33 1 40 00 00 12"]',
    'dishes €9-15', 1, '39 Rue de Bretagne, 3e',
    '[{"type":"Metro","description":"Filles du Calvaire (line 8)"}]',
    'paris', 1, '105', 0);
INSERT INTO POI VALUES ('1013', 'Librairie du Quai', 'Librairie du Quai',
    '<p>A crammed riverside bookshop with English and French titles.</p>',
    '<p>The reading room upstairs is open to browsers; readings are held on Monday evenings.</p>',
    48.8526, 2.3471, 'https://www.librairieduquai.example/', '["livres@librairieduquai.example"]',
    '10am-8pm daily', '["+33 1 40 00 00 13"]',
    NULL, 1, '37 Quai de Montebello, 5e',
    '[{"type":"RER","description":"Saint-Michel–Notre-Dame (B, C)"}]',
    'paris', 2, '105', 0);
INSERT INTO POI VALUES ('1014', 'Vélo Marais', 'Velo Marais',
    '<p>Bike hire and small-group rides along the canals and the river.</p>',
    '<p>The three-hour morning ride follows the Canal Saint-Martin before the traffic picks up.</p>',
    48.8567, 2.3580, 'https://www.velomarais.example/', '["ride@velomarais.example"]',
    '9am-7pm daily', '["+33 1 40 00 00 14"]',
    'hire per day €18, tours €35', 1, '8 Rue de Jouy, 4e',
    '[{"type":"Metro","description":"Saint-Paul (line 1)"}]',
    'paris', 1, '106', 0);
-- No fixed place: latitude/longitude 0.
INSERT INTO POI VALUES ('1015', 'Paris Food Walk', 'Paris Food Walk',
    '<p>A guided afternoon of tastings at bakeries, cheese shops and markets.</p>',
    '<p>The meeting point is sent with the booking and changes with the route of the day.</p>',
    0, 0, 'https://www.parisfoodwalk.example/', '["hello@parisfoodwalk.example"]',
    'tours 2pm Tue-Sat', '["+33 1 40 00 00 15"]',
    'per person €95', 3, NULL,
    '[]',
    'paris', NULL, '106', 0);

INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('201', '1001');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('202', '1002');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('202', '1003');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('205', '1003');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('201', '1004');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('203', '1005');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('205', '1006');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('204', '1007');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('211', '1008');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('212', '1009');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('221', '1010');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('231', '1011');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('241', '1012');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('242', '1013');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('251', '1014');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('252', '1014');
INSERT INTO Subtype_POI_RT (subtypeId, poiId) VALUES ('252', '1015');

-- ---------------------------------------------------------------------------------------------
-- Collections (1, 2: neighbourhood highlights; 3: the city's highlight collection)
-- ---------------------------------------------------------------------------------------------

INSERT INTO Collection (collectionId, name, count, category, priority, cityId, type) VALUES ('1', 'Best of Le Marais', 4, 'Le Marais', 2, 'paris', 'neighborhood');
INSERT INTO Collection (collectionId, name, count, category, priority, cityId, type) VALUES ('2', 'Best of the Latin Quarter', 4, 'Latin Quarter', 2, 'paris', 'neighborhood');
INSERT INTO Collection (collectionId, name, count, category, priority, cityId, type) VALUES ('3', 'Top Sights', 4, 'Sights', 5, 'paris', 'highlight');
INSERT INTO Collection (collectionId, name, count, category, priority, cityId, type) VALUES ('4', 'Eat Like a Local', 4, 'Eating', 3, 'paris', 'theme');

INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('1', '1005', 1);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('1', '1004', 2);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('1', '1012', 3);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('1', '1010', 4);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('2', '1006', 1);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('2', '1007', 2);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('2', '1013', 3);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('2', '1011', 4);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('3', '1001', 1);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('3', '1003', 2);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('3', '1002', 3);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('3', '1005', 4);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('4', '1008', 1);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('4', '1012', 2);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('4', '1009', 3);
INSERT INTO Collection_POI_RT (collectionId, poiId, "order") VALUES ('4', '1015', 4);

-- ---------------------------------------------------------------------------------------------
-- Narratives
-- ---------------------------------------------------------------------------------------------

-- City long description (City.longDescriptionId = '301') and its sub-narratives.
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('301', 'Introducing Paris',
    '<p>Few cities reward walking as much as this one. The river ties it together, the bridges are a sight in themselves, and every quarter has its own market, its own bakery queue and its own idea of the best café.</p>',
    NULL, 0);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('302', 'When to Go',
    '<p>Spring and early autumn bring mild days and fewer crowds. August is quiet as locals leave town; December has lights and markets.</p>',
    '301', 1);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('303', 'Why I Love Paris',
    '<p>I love the small rituals: the morning baguette, the argument over the best terrace, the way a plain Tuesday evening turns into a long dinner. The grand sights are wonderful, but it is the side streets that keep me coming back.</p>',
    '301', 2);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('304', 'Local Etiquette',
    '<p>Say <i>bonjour</i> when you walk into a shop and <i>au revoir</i> when you leave. Keep your voice down on the metro.</p>',
    '301', 3);

-- Read by GetBudgetJob: each <p>title:subtitle</p> header is followed by one <ul><li> list.
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('310', 'Daily Costs',
    '<p>Budget:Less than €120</p><ul><li>Dorm bed: €30-50</li><li>Bakery breakfast and picnic lunch: €15</li><li>Free museums on the first Sunday of the month</li></ul>'
    || '<p>Midrange:€120-250</p><ul><li>Double room in a small hotel: €130-200</li><li>Two-course bistro dinner with wine: €40</li><li>Museum pass for two days: €55</li></ul>'
    || '<p>Top end:More than €250</p><ul><li>Room in a historic hotel: from €350</li><li>Tasting menu: €150 and up</li><li>Private guided tour: €300</li></ul>',
    NULL, 0);

INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('320', 'Money',
    '<p>The currency is the euro. Cards are taken almost everywhere, though some small cafés set a minimum.</p>',
    NULL, 0);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('321', 'ATMs',
    '<p>Cash machines are common outside banks; those inside stations can charge extra fees.</p>',
    '320', 1);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('322', 'Credit Cards',
    '<p>Chip-and-PIN cards work best; contactless payment is accepted on the metro gates.</p>',
    '320', 2);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('323', 'Tipping',
    '<p>Service is included in restaurant bills. Rounding up or leaving a few coins is a kind gesture, not a duty.</p>',
    '320', 3);

INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('330', 'Transport',
    '<p>The metro reaches nearly every corner; walking between neighbouring quarters is often just as quick.</p>',
    NULL, 0);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('331', 'Getting There & Away',
    '<p>Two main airports serve the city, with trains and buses to the centre.</p>',
    '330', 1);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('332', 'Air',
    '<p>From the northern airport, RER B reaches the centre in about 35 minutes.</p>',
    '331', 1);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('333', 'Train',
    '<p>High-speed trains arrive at six mainline stations, each linked to the metro.</p>',
    '331', 2);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('334', 'Getting Around',
    '<p>Buy a rechargeable pass card for the metro, RER and buses.</p>',
    '330', 2);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('335', 'Metro & RER',
    '<p>Trains run from about 5.30am to 1am, later on Friday and Saturday nights.</p>',
    '334', 1);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('336', 'Bicycle',
    '<p>Shared bikes can be picked up at docking stations all over town; the riverside lanes are the calmest.</p>',
    '334', 2);

-- Neighbourhood long descriptions.
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('341', 'Le Marais',
    '<p>Once a marsh, later the address of the aristocracy, the quarter is now a maze of boutiques, galleries and falafel queues around grand courtyard houses.</p>',
    NULL, 0);
INSERT INTO Narrative (narrativeId, name, narrativeDescription, parentId, "order") VALUES ('342', 'Latin Quarter',
    '<p>Named for the language once spoken at its university, the quarter still feels like a campus, with cheap eats, old cinemas and bookshops by the river.</p>',
    NULL, 0);

-- ---------------------------------------------------------------------------------------------
-- Images
-- ---------------------------------------------------------------------------------------------

INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('501', 'paris', 'https://media.travelguides.example/images/cities/paris.jpg', 'Evening light on the Seine');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('511', '1001', 'https://media.travelguides.example/images/pois/1001.jpg', 'The glass pyramid at dusk');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('512', '1002', 'https://media.travelguides.example/images/pois/1002.jpg', 'Stained glass of the upper chapel');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('513', '1003', 'https://media.travelguides.example/images/pois/1003.jpg', 'The west front');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('514', '1005', 'https://media.travelguides.example/images/pois/1005.jpg', 'Arcades on a summer afternoon');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('515', '1006', 'https://media.travelguides.example/images/pois/1006.jpg', 'The dome from Rue Soufflot');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('516', '1008', 'https://media.travelguides.example/images/pois/1008.jpg', 'The dining room');
INSERT INTO Image (imageId, parentId, url, strapline) VALUES ('517', '1012', 'https://media.travelguides.example/images/pois/1012.jpg', 'Lunch counters under the market roof');

INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('501', '1740x2610', '410,0,1740,2610');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('501', '1440x576', '560,1200,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('511', '1440x576', '0,320,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('512', '1440x576', '0,180,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('513', '1440x576', '0,240,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('514', '1440x576', '0,400,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('515', '1440x576', '0,150,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('516', '1440x576', '0,300,1440,576');
INSERT INTO ImageCrop (imageId, cropType, cropDetails) VALUES ('517', '1440x576', '0,260,1440,576');

COMMIT;
