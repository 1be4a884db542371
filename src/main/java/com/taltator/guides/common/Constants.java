/*
 * Exposes a shared, fixed-size, ordered list of five language code strings as a constant.
 */
package com.taltator.guides.common;

import java.util.Arrays;
import java.util.List;

public class Constants {

    public static final List<String> languageCodes = Arrays.asList(
            "es",
            "esla",
            "fr",
            "it",
            "de"
    );
}
