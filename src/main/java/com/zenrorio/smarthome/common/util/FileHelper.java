/*
 * Reads a whole asset file into a string decoded as UTF-8.
 */
package com.zenrorio.smarthome.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHelper {

    public static String getStringFromAssetFile(Context context, String fileName) throws IOException {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            // The stream is copied 4096 bytes at a time into a growing buffer until read returns
            // -1. Decoding happens only at the end, so a multi-byte character split across two
            // chunks stays whole. try-with-resources closes the stream even when reading throws.
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return result.toString(StandardCharsets.UTF_8.name());
        }
    }
}
