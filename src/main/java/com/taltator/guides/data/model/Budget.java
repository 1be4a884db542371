package com.taltator.guides.data.model;

import java.util.ArrayList;

/**
 * The daily costs of a city: section headers and, at the same index, each section's lines.
 */
public class Budget {
    private final ArrayList<String> sectionHeaders = new ArrayList<>();
    private final ArrayList<ArrayList<String>> sections = new ArrayList<>();

    public void addSectionHeader(String header) {
        sectionHeaders.add(header);
    }

    public void addSection(ArrayList<String> section) {
        sections.add(section);
    }

    public ArrayList<String> getSectionHeaders() {
        return sectionHeaders;
    }

    public ArrayList<ArrayList<String>> getSections() {
        return sections;
    }
}
