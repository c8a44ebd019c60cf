/*
 * Checks that saveTemplates accepts a downloaded stream that is either a zip of json lists or a
 * single json list and writes it under the given directory. readTemplates must then parse every
 * template found there. checkCategory is tried on accepted and rejected values.
 */
package com.zenrorio.smarthome.scripts.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrorio.smarthome.scripts.dto.ScriptTemplTransfer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Downloaded templates: a zip of json lists or one json list, written to the template directory and read back;
 * only the known categories are shown
 */
public class ScriptTemplateHelperTest {

    /**
     * Gives the test fresh directories that are deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipAndJsonDownloadsReadBackAsTemplates() throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        // Two json entries, holding one and two templates, plus a png entry that holds no
        // template.
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("preset/comfort.json"));
            zip.write("[{\"scrt_name\": \"Morning\", \"category\": 1}]".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("preset/security.json"));
            zip.write("[{\"scrt_name\": \"Leak\", \"category\": 3}, {\"scrt_name\": \"Door\", \"category\": 3}]".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("preset/icon.png"));
            zip.write(new byte[]{1, 2, 3});
        }
        File zipDirectory = folder.newFolder("zip");
        ScriptTemplateHelper.saveTemplates(new ByteArrayInputStream(zipBytes.toByteArray()), zipDirectory);
        List<ScriptTemplTransfer> fromZip = ScriptTemplateHelper.readTemplates(zipDirectory);
        // Three zip entries leave two files: the png entry is expected not to be kept.
        assertEquals(2, zipDirectory.list().length);
        List<String> names = new ArrayList<>();
        for (ScriptTemplTransfer templ : fromZip) {
            names.add(templ.getScrtName());
        }
        // Three names: one from comfort.json and two from security.json, so both files were read.
        assertEquals(3, names.size());
        assertTrue(names.contains("Morning") && names.contains("Leak") && names.contains("Door"));

        File jsonDirectory = folder.newFolder("json");
        // A plain json list that is not zipped must be accepted as well.
        ScriptTemplateHelper.saveTemplates(new ByteArrayInputStream(
                "[{\"scrt_name\": \"Eco\", \"category\": 2}]".getBytes(StandardCharsets.UTF_8)), jsonDirectory);
        List<ScriptTemplTransfer> fromJson = ScriptTemplateHelper.readTemplates(jsonDirectory);
        assertEquals("Eco", fromJson.get(0).getScrtName());
        assertEquals(Integer.valueOf(2), fromJson.get(0).getCategory());

        assertTrue(ScriptTemplateHelper.checkCategory(1) && ScriptTemplateHelper.checkCategory(3));
        // -1 and 4 fall outside the accepted values, and null is rejected rather than causing a
        // failure.
        assertFalse(ScriptTemplateHelper.checkCategory(-1) || ScriptTemplateHelper.checkCategory(4)
                || ScriptTemplateHelper.checkCategory(null));
    }
}
