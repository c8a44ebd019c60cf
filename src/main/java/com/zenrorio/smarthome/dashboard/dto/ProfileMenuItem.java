/*
 * Holds one row of the profile menu: an id, a title, a subtitle and an active flag. Each field has
 * a plain getter and setter with no checks.
 */
package com.zenrorio.smarthome.dashboard.dto;

public class ProfileMenuItem {
    private Integer id;
    private String title;
    private String subtitle;
    /**
     * Primitive, so it is false until set, while the boxed id stays null until set.
     */
    private boolean active;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
