package com.zenrorio.smarthome.controller.common.dialog.wrapper;

/**
 * One block of a multiple-block dialog: a title (empty when the block has none), a text and an icon.
 */
public class DialogElement {

    private final String title;
    private final String subtitle;
    private final int idImageIcon;

    public DialogElement(String title, String subtitle, int idImageIcon) {
        // A null title is stored as "", so getTitle never returns null; subtitle is kept as given
        // and may be null.
        this.title = title != null ? title : "";
        this.subtitle = subtitle;
        this.idImageIcon = idImageIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIdImageIcon() {
        return idImageIcon;
    }
}
