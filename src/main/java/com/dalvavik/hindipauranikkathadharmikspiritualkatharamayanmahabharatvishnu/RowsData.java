/*
 * Mutable holder for a row's id and title; the lists show getTitle, and AllKavitaListActivity uses
 * getID as its story key.
 */
package com.dalvavik.hindipauranikkathadharmikspiritualkatharamayanmahabharatvishnu;

/** One row read by SqlLiteDbHelper_new. */
public class RowsData {

    private int id;
    private String title;

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
