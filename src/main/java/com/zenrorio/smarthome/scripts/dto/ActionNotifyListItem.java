/*
 * Holds one list row whose id, title and text are fixed at construction, while the hasItems,
 * available and error message values can change afterwards.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ActionNotifyListItem {

    private int id;
    private String title;
    private String text;
    private boolean hasItems;
    /**
     * Rows start available, so only an explicit setAvailable(false) marks one otherwise.
     */
    private boolean available = true;
    /**
     * Stays null until setErrorMessage is called, because the constructor never sets it.
     */
    private String errorMessage;

    public ActionNotifyListItem(int id, String title, String text, boolean hasItems) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.hasItems = hasItems;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public boolean isHasItems() {
        return hasItems;
    }

    public void setHasItems(boolean hasItems) {
        this.hasItems = hasItems;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
