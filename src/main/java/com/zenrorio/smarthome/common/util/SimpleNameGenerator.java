package com.zenrorio.smarthome.common.util;

import java.util.List;

public class SimpleNameGenerator {

    /**
     * @return the template itself when no created name has it, else the template with the first free number: "name 2", "name 3", ...
     */
    public static String generateNameByTemplate(String template, List<String> createdNames) {
        // A null list is treated as empty.
        if (createdNames == null || !createdNames.contains(template)) {
            return template;
        }
        // Numbering starts at 2 because the bare template is the first. With "Room" and "Room 2"
        // taken this gives "Room 3". Gaps are filled: with "Room" and "Room 3" taken it gives
        // "Room 2".
        int number = 2;
        while (createdNames.contains(template + " " + number)) {
            number++;
        }
        return template + " " + number;
    }
}
