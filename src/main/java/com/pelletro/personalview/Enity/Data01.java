/*
 * A mutable record of one stored entry, which Data01Dao maps field by field to the columns of the
 * DATA01 table. The id is a boxed Long so that null can mark an entry not yet inserted; the DAO
 * fills the id in from the new row once the entry is inserted.
 */
package com.pelletro.personalview.Enity;

public class Data01 {
    private Long id;
    private String title;
    private String time;
    private String type;
    private String author;
    private String iconpath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIconpath() {
        return iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }
}
