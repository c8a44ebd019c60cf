/*
 * Validates the dotted format once at construction, so compareTo can parse every part without
 * checking the format again.
 */
package com.zenrorio.smarthome.controller.common.dto;

/**
 * Dotted version ("1.7", "1.5.2") compared part by part; compareTo gives -1, 0 or +1.
 */
public class VersionDTO implements Comparable<VersionDTO> {

    private final String version;

    public VersionDTO(String version) {
        // "1.5.2" passes; "", "1.", ".1" and "1.a" are rejected.
        if (version == null || !version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format: " + version);
        }
        this.version = version;
    }

    public final String get() {
        return version;
    }

    @Override
    public int compareTo(VersionDTO that) {
        // A null argument counts as smaller, so null sorts first.
        if (that == null) return 1;
        String[] thisParts = this.get().split("\\.");
        String[] thatParts = that.get().split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // A missing part counts as 0, so "1.5" vs "1.5.0" gives 0, while "1.10" vs "1.9" gives
            // 1 because 10 > 9 numerically.
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart) return -1;
            if (thisPart > thatPart) return 1;
        }
        return 0;
    }
}
