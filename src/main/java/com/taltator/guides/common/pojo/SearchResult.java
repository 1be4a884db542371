/*
 * A Parcelable item that can be shown as a search result, giving image URLs, a title, a subtitle
 * and an int kind. Four kind codes are declared.
 */
package com.taltator.guides.common.pojo;

import android.os.Parcelable;

public interface SearchResult extends Parcelable {
    int SEARCH_RESULT_POI = 0;
    int SEARCH_RESULT_TYPE = 1;
    int SEARCH_RESULT_COLLECTION = 2;
    int SEARCH_RESULT_NEIGHBORHOOD = 3;

    String getImageUrl();
    String getImageUrlForWidth(int width);
    String getTitle();
    String getSubtitle();
    int getSearchResultType();
}
