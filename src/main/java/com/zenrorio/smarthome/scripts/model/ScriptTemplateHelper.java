/*
 * Downloads script templates from the update server, stores them as .json files under the app's
 * files dir and parses them back into transfer objects. It also turns category constants into
 * names and indexes the controller's groups and devices by id and by custom cluster.
 * downloadTemplates chains the two halves: the HTTP response goes through saveTemplates, which
 * returns the directory, and readTemplates then parses every .json file found there. getGroupIdMap
 * must fill the group-by-id map before getClusterDeviceIdMap is called, because the device pass
 * skips devices whose parent group is in that map.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.model.ModelGroup;
import com.zenrorio.smarthome.device.list.util.DeviceHelper;
import com.zenrorio.smarthome.scripts.dto.ScriptTemplTransfer;
import com.zenrorio.smarthome.scripts.utils.TemplateConstants;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Script templates: download from the update server (a zip of json files or one json file,
 * each a list of templates), local directory of the downloaded files, categories,
 * devices and groups the templates name by their custom cluster.
 */
public class ScriptTemplateHelper {

    private static final String TAG = "ScriptTemplateHelper";

    /** The credentials of the CUSTOM_AUTHORIZATION_BASIC header (CloudDrmInterceptor makes it "Authorization: Basic ..."). */
    public static String getAuthorization() {
        // Login and password are joined with a colon, the form that Basic authorization encodes.
        // NO_WRAP keeps the Base64 output on one line with no trailing newline, which a header
        // value cannot carry.
        String credentials = TemplateConstants.TEMPLATES_LOGIN + ":" + TemplateConstants.TEMPLATES_PASSWORD;
        return Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static Observable<List<ScriptTemplTransfer>> downloadTemplates(ConnectionService service) {
        // Both map steps run on each emission of the request observable. An IOException thrown by
        // saveTemplates or readTemplates ends the stream with onError instead of an item, so a
        // subscriber gets either the whole parsed list or an error.
        return service.downloadScriptTemplates(TemplateConstants.TEMPLATES_APPLICATION_CODE)
                .map(ScriptTemplateHelper::saveTemplates)
                .map(ScriptTemplateHelper::readTemplates);
    }

    public static File getTemplateDirectory() {
        return new File(Application.getContext().getFilesDir(), TemplateConstants.TEMPLATES_DIRECTORY);
    }

    public static void clearTemplateDirectory() {
        // listFiles returns null when the directory was never created, so that case does nothing.
        // Only direct entries are deleted; a non-empty subdirectory fails to delete and is only
        // logged.
        File[] files = getTemplateDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.delete()) {
                    Log.e(TAG, "template file not deleted: " + file);
                }
            }
        }
    }

    /**
     * Writes the downloaded templates to the template directory
     */
    public static File saveTemplates(Response<ResponseBody> response) throws IOException {
        ResponseBody body = response.body();
        // A non-2xx status and a missing body both become an IOException carrying the status code,
        // so the Rx chain errors instead of writing anything.
        if (!response.isSuccessful() || body == null) {
            throw new IOException("script templates download error: " + response.code());
        }
        // try-with-resources closes the body stream after the copy, also when copying throws.
        try (InputStream input = body.byteStream()) {
            return saveTemplates(input, getTemplateDirectory());
        }
    }

    /**
     * Writes the json files of a zip archive, or the json body itself, to the directory
     */
    public static File saveTemplates(InputStream body, File directory) throws IOException {
        // exists is checked first because mkdirs returns false when the directory is already
        // there. mkdirs also creates any missing parents.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("no template directory " + directory);
        }
        // The buffered stream supports mark/reset, so the first bytes can be peeked without losing
        // them. A zip archive starts with the letters PK, and after reset the whole stream,
        // signature included, goes to the zip reader or to the plain copy. Because &&
        // short-circuits, a first byte other than P reads only one byte. An empty body reads -1,
        // so it is treated as plain json and produces an empty file.
        InputStream input = new BufferedInputStream(body);
        input.mark(4);
        boolean zip = input.read() == 'P' && input.read() == 'K';
        input.reset();
        if (zip) {
            ZipInputStream zipInput = new ZipInputStream(input);
            ZipEntry entry;
            while ((entry = zipInput.getNextEntry()) != null) {
                // Only the last path segment of the entry name is kept, so files inside folders of
                // the archive land directly in the directory. Two entries with the same file name
                // overwrite each other, and the last one wins.
                String name = new File(entry.getName()).getName();
                if (!entry.isDirectory() && name.endsWith(TemplateConstants.TEMPLATES_FILE_EXTENSION)) {
                    // copy reads zipInput until the current entry ends, where read returns -1, and
                    // then getNextEntry moves on. Entries without the extension are skipped
                    // unread.
                    copy(zipInput, new File(directory, name));
                }
            }
        } else {
            // A non-zip body is saved under a fixed name, so each plain download replaces the
            // previous plain file while files extracted earlier from a zip stay.
            copy(input, new File(directory, "templates" + TemplateConstants.TEMPLATES_FILE_EXTENSION));
        }
        return directory;
    }

    public static List<ScriptTemplTransfer> readTemplates(File directory) throws IOException {
        List<ScriptTemplTransfer> templates = new ArrayList<>();
        // Every file with the extension is read, so files left from an earlier download are merged
        // in unless clearTemplateDirectory ran first. listFiles gives no defined order, so the
        // order of the merged list follows the file system. A missing directory gives null and an
        // empty result.
        File[] files = directory.listFiles((dir, name) -> name.endsWith(TemplateConstants.TEMPLATES_FILE_EXTENSION));
        if (files == null) {
            return templates;
        }
        // The TypeToken captures the generic List type, so Gson builds ScriptTemplTransfer
        // elements instead of untyped maps.
        Type listType = new TypeToken<List<ScriptTemplTransfer>>() {}.getType();
        for (File file : files) {
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                List<ScriptTemplTransfer> fileTemplates = new Gson().fromJson(reader, listType);
                // A file that parses to null adds nothing. Malformed json makes Gson throw, which
                // aborts the whole read.
                if (fileTemplates != null) {
                    templates.addAll(fileTemplates);
                }
            }
        }
        return templates;
    }

    /**
     * Copies in 8 KB chunks until end of stream; the output file is created or truncated and is
     * closed here. The input is left open because the caller owns it, and a zip stream must stay
     * open for its next entry.
     */
    private static void copy(InputStream input, File file) throws IOException {
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }

    public static boolean checkCategory(Integer category) {
        // The Integer is unboxed for the comparisons, so the null check has to come first. Only
        // the three real categories pass; CATEGORY_ALL and CATEGORY_CREATED, which getCategoryName
        // also names, return false.
        return category != null && (category == TemplateConstants.CATEGORY_COMFORT
                || category == TemplateConstants.CATEGORY_ECONOMY
                || category == TemplateConstants.CATEGORY_SECURITY);
    }

    public static String getCategoryName(Integer category, Context context) {
        // A null category is rejected here because the switch below unboxes it. Unknown values
        // fall to default, so callers always get a string, empty when nothing matches.
        if (context == null || category == null) {
            return "";
        }
        switch (category) {
            case TemplateConstants.CATEGORY_ALL:
                return context.getString(R.string.script_category_all);
            case TemplateConstants.CATEGORY_CREATED:
                return context.getString(R.string.script_category_created);
            case TemplateConstants.CATEGORY_COMFORT:
                return context.getString(R.string.script_category_comfort);
            case TemplateConstants.CATEGORY_ECONOMY:
                return context.getString(R.string.script_category_economy);
            case TemplateConstants.CATEGORY_SECURITY:
                return context.getString(R.string.script_category_security);
            default:
                return "";
        }
    }

    /**
     * Groups of the controller by id, and the first group of each custom cluster
     */
    public static void getGroupIdMap(Map<Integer, ModelFullGroupRoom> groupByIdMap,
                                     Map<Integer, ModelFullGroupRoom> groupByClusterMap) {
        // Both maps come from the caller and are only added to. For groups 5 and 6 sharing cluster
        // X, groupByIdMap gets both entries while groupByClusterMap keeps {X: group 5}, because
        // later groups of a cluster already present are skipped.
        for (ModelFullGroupRoom group : ModelGroup.readGroupModelList()) {
            groupByIdMap.put(group.groupId.intValue(), group);
            Integer cluster = getCluster(group.commonPeripheral == null ? null : group.commonPeripheral.commonPeripheralParameters);
            if (cluster != null && !groupByClusterMap.containsKey(cluster)) {
                groupByClusterMap.put(cluster, group);
            }
        }
    }

    /**
     * Devices of the controller by id, and for each custom cluster the first device that is not in a group
     * of groupByIdMap (the group stands for its devices)
     */
    public static void getClusterDeviceIdMap(Map<Integer, ModelFullDeviceRoom> deviceByIdMap,
                                             Map<Integer, ModelFullDeviceRoom> deviceByClusterMap,
                                             Map<Integer, ModelFullGroupRoom> groupByIdMap) {
        for (ModelFullDeviceRoom device : ModelDevice.getDeviceModelList()) {
            // Devices with no id or a negative id are left out of both maps.
            if (device.devId == null || device.devId < 0) {
                continue;
            }
            deviceByIdMap.put(device.devId.intValue(), device);
            // A device without a peripheral is still indexed by id but cannot have a cluster.
            if (device.commonPeripheral == null) {
                continue;
            }
            Integer parentGroupId = device.commonPeripheral.parentGroupId;
            // A device whose parent group is in groupByIdMap stays out of the cluster map. With
            // group 5 indexed, device 10 with parent 5 goes only into deviceByIdMap. Device 11,
            // with no parent and cluster X, becomes the X entry of deviceByClusterMap if it is the
            // first such device.
            if (parentGroupId != null && groupByIdMap.containsKey(parentGroupId)) {
                continue;
            }
            Integer cluster = getCluster(device.commonPeripheral.commonPeripheralParameters);
            if (cluster != null && !deviceByClusterMap.containsKey(cluster)) {
                deviceByClusterMap.put(cluster, device);
            }
        }
    }

    private static Integer getCluster(HashMap<Integer, ModelParamPeripheral> params) {
        // Null parameters mean no cluster, and both callers treat a null result from DeviceHelper
        // the same way.
        return params == null ? null : DeviceHelper.getClusterDeviceIdMap(params);
    }
}
