package com.taltator.guides.data.cache;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.TestData;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.data.model.Subtype;
import com.taltator.guides.data.model.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.taltator.guides.FavoritesTestSupport.cityDatabase;
import static org.junit.Assert.assertEquals;

/**
 * The count the filter screen's submit button shows (countSubtypes, as GetFilterPoiCountJob asks
 * it) against the list the filter then gives (findPois, as GetFilteredPoisJob asks it).
 */
@RunWith(RobolectricTestRunner.class)
public class SubtypeCacheTest {

    /**
     * Every choice the filter screen offers in the seeded city: each category, no price or one
     * price tier, no subtype, one or two of the subtypes offered for it. Among them a place with
     * two of the chosen subtypes (Notre-Dame: church and monument), a category whose places have
     * several subtypes each (Activities), a place without a position (the food walk).
     */
    @Test
    public void theCount_isTheNumberOfPlacesTheFilterLists() throws Exception {
        TestData.installCityDatabase(ApplicationProvider.getApplicationContext(), "paris");
        CityDatabaseHelper paris = cityDatabase("paris");
        City city = paris.getCityDao().getCity("paris");
        for (Type type : paris.getTypeDao().getAllTypes()) {
            for (int price = -1; price <= 3; price++) {
                PoiFilter filter = new PoiFilter(city);
                filter.setTypes(Collections.singletonList(type));
                if (price >= 0) {
                    filter.addPrice(price);
                }
                List<Subtype> offered = paris.getSubtypeDao().getSubtypesByFilter(filter);
                List<List<Subtype>> choices = new ArrayList<>();
                choices.add(new ArrayList<Subtype>());
                for (int i = 0; i < offered.size(); i++) {
                    choices.add(Collections.singletonList(offered.get(i)));
                    for (int j = i + 1; j < offered.size(); j++) {
                        choices.add(Arrays.asList(offered.get(i), offered.get(j)));
                    }
                }
                for (List<Subtype> chosen : choices) {
                    filter.setSubtypes(new ArrayList<>(chosen));
                    List<Poi> listed = paris.getPoiDao().findPois(filter);
                    Set<String> places = new HashSet<>();
                    for (Poi poi : listed) {
                        places.add(poi.getId());
                    }
                    String choice = type.getName() + " price " + price + " " + chosen;
                    assertEquals("each place listed once: " + choice, places.size(), listed.size());
                    assertEquals(choice, places.size(), paris.getSubtypeDao().countSubtypes(filter, offered));
                }
            }
        }
    }
}
