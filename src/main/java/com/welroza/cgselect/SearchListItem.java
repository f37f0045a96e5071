package com.welroza.cgselect;

/**
 * One row of a SearchableDialog: the id the caller gives (a position or a server id) and the text
 * that is shown and searched.
 */
public class SearchListItem {
    private int id;
    private String title;

    public SearchListItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The list adapter shows this text in the row. */
    @Override
    public String toString() {
        return title;
    }
}
