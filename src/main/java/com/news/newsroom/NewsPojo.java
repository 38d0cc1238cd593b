/*
 * One story of a listing: its title, description and image path.
 */
package com.news.newsroom;

/**
 * Holds one story's text and image path; the accessors keep the field spellings, so callers use
 * getDescriiption and getImgpath.
 */
public class NewsPojo {
    /**
     * Each field stays null until its setter runs.
     */
    String title, descriiption, imgpath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriiption() {
        return descriiption;
    }

    public void setDescriiption(String descriiption) {
        this.descriiption = descriiption;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
