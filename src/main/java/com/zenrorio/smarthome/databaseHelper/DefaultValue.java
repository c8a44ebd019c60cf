/*
 * Seeds the directory tables of a fresh database from bundled XML resources, and later rewrites
 * their display text for the current locale. loadDefaultValueRoom is the seeding entry point. It
 * first stores a new wizard state, then runs eight loaders, each of which walks one XML resource,
 * turns every record element's attributes into a row and inserts it through the
 * SupportSQLiteDatabase it is given. reloadDefaultValueRoom works separately through the DbManager
 * singleton's DAOs: it reads rows back and replaces a text column with a LocalizationSwap lookup
 * keyed by the row id. Parse and I/O errors are logged and swallowed, so a bad resource leaves its
 * table partly filled while the later loaders still run.
 */
package com.zenrorio.smarthome.databaseHelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dto.WizardState;
import com.zenrorio.smarthome.controller.common.model.ModelWizardState;
import com.zenrorio.smarthome.device.list.entity.Directories.Category;
import com.zenrorio.smarthome.device.list.entity.Directories.DevSign;
import com.zenrorio.smarthome.device.list.entity.Directories.DeviceType;
import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;
import com.zenrorio.smarthome.device.list.entity.Directories.RoomTypeList;
import com.zenrorio.smarthome.utils.LocalizationSwap;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static methods and keeps no state; each loader opens, reads and closes its own
 * parser.
 */
public class DefaultValue {
    /**
     * Runs in a fixed order: the wizard state first, then RoomTypeList, DeviceType, DevSign and
     * Category, then DeviceTypeSign, Zcluster, GroupType and GroupSign. No transaction is opened
     * here, so each insert stands on its own.
     */
    public static void loadDefaultValueRoom(SupportSQLiteDatabase db, Context mContext) {
        loadWizardValue(mContext);
        loadRoomTypeList(db, mContext);
        loadRoomDeviceType(db, mContext);
        loadRoomDevSign(db, mContext);
        loadRoomCategory(db, mContext);
        loadRoomDevTypeSign(db, mContext);
        loadRoomZcluster(db, mContext);
        loadRoomGroupType(db, mContext);
        loadGroupSign(db, mContext);
    }
    
    /**
     * Builds a fresh WizardState that names the active client after this handset via getDeviceName
     * and carries a random session id, then passes it with the context to
     * ModelWizardState.writeUserActiveInformation; no table is touched.
     */
    public static void loadWizardValue(Context mContext) {
        WizardState wizardState = new WizardState();
        wizardState.setActiveClient(getDeviceName());
        // six-digit session id in the range 100000..999999
        wizardState.setSessionId(String.valueOf(new SecureRandom().nextInt(900000) + 100000));
        ModelWizardState.writeUserActiveInformation(wizardState, mContext);
    }
    
    /**
     * Inserts one RoomTypeList row per record element in room_list, with id parsed to int from
     * RMLT_ID and name taken from RMLT_NAME.
     */
    public static void loadRoomTypeList(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.room_list);

        // One ContentValues is reused for every record, and each put replaces the previous
        // record's value under that key. A missing attribute yields null, which is stored as null
        // rather than keeping the earlier record's value.
        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                // The walk advances one event at a time with next() and stops at END_DOCUMENT, so
                // text, end tags and any start tag not named record are passed over.
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        // getAttributeValue with a null namespace matches attributes by their
                        // plain name.
                        if (xml.getName().equals("record")) {
                            // RMLT_ID must be a decimal integer; a missing or non-numeric value
                            // throws NumberFormatException, which neither catch below handles, so
                            // it propagates out through loadDefaultValueRoom.
                            int id = Integer.valueOf(xml.getAttributeValue(null, "RMLT_ID"));
                            String name = xml.getAttributeValue(null, "RMLT_NAME");
                            iDeviceTypeValues.put("id", id);
                            iDeviceTypeValues.put("name", name);
                            // CONFLICT_NONE adds no ON CONFLICT clause, so the table's own
                            // constraints decide what happens to a repeated id.
                            db.insert("RoomTypeList",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }

                    }

                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                // Only logged: rows already inserted stay, the rest of this resource is skipped,
                // and the caller moves on to the next loader.
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                // Runs on every path, including an uncaught NumberFormatException, so the parser
                // is always released.
                xml.close();
            }
        }
    }

    /**
     * Same record walk as loadRoomTypeList, over device_type: DeviceType gets id from DVTP_NUM,
     * name from TYPE_NAME and description from TYPE_DESCRIPTION. Here id stays a String, so no
     * number parsing can fail.
     */
    public static void loadRoomDeviceType(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.device_type);

        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        if (xml.getName().equals("record")) {
                            String id = xml.getAttributeValue(null, "DVTP_NUM");
                            String name = xml.getAttributeValue(null, "TYPE_NAME");
                            String delivery = xml.getAttributeValue(null, "TYPE_DESCRIPTION");
                            iDeviceTypeValues.put("id", id);
                            iDeviceTypeValues.put("name", name);
                            iDeviceTypeValues.put("description", delivery);
                            db.insert("DeviceType",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }

                    }

                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                xml.close();
            }
        }
    }

    /**
     * Same walk over dev_sign into DevSign, with id from DVSN_ID and name from DVSN_NAME, both
     * kept as strings.
     */
    public static void loadRoomDevSign(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.dev_sign);

        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        if (xml.getName().equals("record")) {
                            String id = xml.getAttributeValue(null, "DVSN_ID");
                            String name = xml.getAttributeValue(null, "DVSN_NAME");
                            iDeviceTypeValues.put("id", id);
                            iDeviceTypeValues.put("name", name);
                            db.insert("DevSign",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }

                    }

                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                xml.close();
            }
        }
    }
    
    /**
     * Same walk over group_type into GroupType, with id from GRTP_ID and name from GRTP_NAME;
     * reloadDefaultValueRoom never re-localizes this table.
     */
    public static void loadRoomGroupType(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.group_type);

        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        if (xml.getName().equals("record")) {
                            String id = xml.getAttributeValue(null, "GRTP_ID");
                            String name = xml.getAttributeValue(null, "GRTP_NAME");
                            iDeviceTypeValues.put("id", id);
                            iDeviceTypeValues.put("name", name);
                            db.insert("GroupType",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }

                    }

                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                xml.close();
            }
        }
    }

    /**
     * Same walk over group_sign into GroupSign, with id from GRSN_ID and name from the GROUP_SIGN
     * attribute.
     */
    public static void loadGroupSign(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.group_sign);

        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        if (xml.getName().equals("record")) {
                            String id = xml.getAttributeValue(null, "GRSN_ID");
                            String name = xml.getAttributeValue(null, "GROUP_SIGN");
                            iDeviceTypeValues.put("id", id);
                            iDeviceTypeValues.put("name", name);
                            db.insert("GroupSign",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }
                    }
                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                xml.close();
            }
        }
    }

    /**
     * Same walk over category into Category, with id from CTGR_ID and name from CTGR_NAME.
     */
    public static void loadRoomCategory(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.category);

        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        if (xml.getName().equals("record")) {
                            String id = xml.getAttributeValue(null, "CTGR_ID");
                            String name = xml.getAttributeValue(null, "CTGR_NAME");
                            iDeviceTypeValues.put("id", id);
                            iDeviceTypeValues.put("name", name);
                            db.insert("Category",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }
                    }

                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                xml.close();
            }
        }
    }

    /**
     * Same walk over dev_type_sign, but its rows have no name: each stores three strings read from
     * DVSN_DVSN_ID, DVTP_NUM and CTGR_CTGR_ID. loadDefaultValueRoom runs it after the DeviceType,
     * DevSign and Category loaders.
     */
    public static void loadRoomDevTypeSign(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.dev_type_sign);

        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        if (xml.getName().equals("record")) {
                            String id = xml.getAttributeValue(null, "DVSN_DVSN_ID");
                            String dvtpNum = xml.getAttributeValue(null, "DVTP_NUM");
                            String ctgrId = xml.getAttributeValue(null, "CTGR_CTGR_ID");
                            // These camelCase keys differ from the id and name keys of the other
                            // loaders and must match the DeviceTypeSign column names exactly, or
                            // the insert cannot map them.
                            iDeviceTypeValues.put("dvsnId", id);
                            iDeviceTypeValues.put("dvtpNum", dvtpNum);
                            iDeviceTypeValues.put("ctgrId", ctgrId);
                            db.insert("DeviceTypeSign",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }
                    }

                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                xml.close();
            }
        }
    }

    /**
     * Same walk over zcluster into Zcluster, with id from ZCL_ID and name from ZCLUSTER_NAME;
     * reloadDefaultValueRoom does not touch this table either.
     */
    public static void loadRoomZcluster(SupportSQLiteDatabase db, Context mContext) {
        final XmlResourceParser xml = mContext.getResources().getXml(R.xml.zcluster);

        ContentValues iDeviceTypeValues = new ContentValues();
        if (xml != null) {
            try {
                int eventType = xml.getEventType();
                while (eventType != XmlResourceParser.END_DOCUMENT) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        if (xml.getName().equals("record")) {
                            String id = xml.getAttributeValue(null, "ZCL_ID");
                            String name = xml.getAttributeValue(null, "ZCLUSTER_NAME");
                            iDeviceTypeValues.put("id", id);
                            iDeviceTypeValues.put("name", name);
                            db.insert("Zcluster",
                                    SQLiteDatabase.CONFLICT_NONE, iDeviceTypeValues);
                        }

                    }

                    eventType = xml.next();
                }
            } catch (XmlPullParserException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } catch (IOException e) {
                Log.e("XML parse exception", e.getMessage(), e);
            } finally {
                xml.close();
            }
        }
    }

    // Re-localizes the stored directory names
    public static void reloadDefaultValueRoom(Context context) {
        // Each step only updates rows that already exist, so an unseeded table stays empty. Rows
        // are read and written back one update call at a time with no surrounding transaction, so
        // a failure midway leaves some rows already in the new language.
        updateRoomTypeList(context);
        updateRoomDeviceType(context);
        updateRoomDevSign(context);
        updateRoomCategory(context);
        updateRoomSign(context);
        updateGroupSign(context);
    }

    /**
     * Reads every RoomTypeList row and overwrites its name with LocalizationSwap.getValueForRoom,
     * looked up by that row's id.
     */
    public static void updateRoomTypeList(Context context) {
        List<RoomTypeList> list = DbManager.getInstance().getDatabase().roomTypeListDao().getAllRoomTypeFull();
        for (RoomTypeList item: list) {
            item.name = LocalizationSwap.getValueForRoom(context, item.id);
            DbManager.getInstance().getDatabase().roomTypeListDao().updateRoomTypeList(item);
        }
    }

    /**
     * Only description is replaced here, via getValueForDevice; the name column seeded from
     * TYPE_NAME keeps its loaded value.
     */
    public static void updateRoomDeviceType(Context context) {
        List<DeviceType> list = DbManager.getInstance().getDatabase().deviceTypeDao().getAllDeviceType();
        for (DeviceType item: list) {
            item.description = LocalizationSwap.getValueForDevice(context, item.id);
            DbManager.getInstance().getDatabase().deviceTypeDao().updateRoom(item);
        }
    }

    /**
     * DevSign names are replaced with getValueForDeviceName, keyed by the row id.
     */
    public static void updateRoomDevSign(Context context) {
        List<DevSign> list = DbManager.getInstance().getDatabase().devSignDao().getDevSignList();
        for (DevSign item: list) {
            item.name = LocalizationSwap.getValueForDeviceName(context, item.id);
            DbManager.getInstance().getDatabase().devSignDao().updateDevSign(item);
        }
    }

    /**
     * Category names are replaced with getValueForCategory, keyed by the row id.
     */
    public static void updateRoomCategory(Context context) {
        List<Category> list = DbManager.getInstance().getDatabase().categoryDao().getFullListCategories();
        for (Category item: list) {
            item.name = LocalizationSwap.getValueForCategory(context, item.id);
            DbManager.getInstance().getDatabase().categoryDao().updateCategories(item);
        }
    }

    /**
     * Works on RoomTypeList with getValueForRoom, the same table and lookup that
     * updateRoomTypeList uses.
     */
    public static void updateRoomSign(Context context) {
        List<RoomTypeList> list = DbManager.getInstance().getDatabase().roomTypeListDao().getAllRoomTypeFull();
        for (RoomTypeList item: list) {
            item.name = LocalizationSwap.getValueForRoom(context, item.id);
            DbManager.getInstance().getDatabase().roomTypeListDao().updateRoomTypeList(item);
        }
    }

    /**
     * Rows come from getGroupSignListJust, and each name is replaced with getValueForGroupSign,
     * keyed by the row id.
     */
    public static void updateGroupSign(Context context) {
        List<GroupSign> list = DbManager.getInstance().getDatabase().groupSignDao().getGroupSignListJust();
        for (GroupSign item: list) {
            item.name = LocalizationSwap.getValueForGroupSign(context, item.id);
            DbManager.getInstance().getDatabase().groupSignDao().updateGroupSign(item);
        }
    }
    
    /**
     * Avoids repeating the maker when the model string already begins with it. For example,
     * manufacturer "maker" with model "maker X1" gives "Maker X1", while model "M-100" gives
     * "Maker M-100". startsWith is case-sensitive, so manufacturer "Maker" with model "maker X1"
     * gives "Maker maker X1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }
    
    /**
     * Returns "" for null or empty input, returns s unchanged when its first character is already
     * upper case, and otherwise upper-cases just that character. A leading digit also comes back
     * unchanged, because toUpperCase leaves it as it is.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
