/*
 * Static helpers around a fixed list of Russian timezones. The data set methods build region and
 * timezone entries with localized names, the read methods look them up by id, and the formatters
 * turn a whole-hour offset into a "GMT+HH:00" string. changeTimeZone posts a timezone's value to
 * the controller through ConnectionService. The one-argument form first matches the phone's
 * default timezone short name against those formatted offsets and posts only when one matches.
 * Every call rebuilds the lists, and resolving their names needs the application context.
 */
package com.zenrorio.smarthome.controller.timezone;

import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.timezone.dto.IRegion;
import com.zenrorio.smarthome.controller.timezone.dto.ITimezone;
import com.zenrorio.smarthome.controller.timezone.dto.RegionDTO;
import com.zenrorio.smarthome.controller.timezone.dto.TimezoneDTO;
import com.zenrorio.smarthome.controller.timezone.dto.TimezoneSetupTransfer;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public interface IModelControllerTimezone {

    /**
     * Scans a freshly built region list. An unknown id returns null; for example, id 2 gives null
     * because only region 1 exists.
     */
    static IRegion readRegion (int id) {

        for (IRegion region : getRegionDataSet()) {
            if (id == region.getId()) return region;
        }

        return null;
    }

    /**
     * Scans a freshly built timezone list whose ids run from 2 to 12. Any other id returns null.
     */
    static ITimezone readTimeZone (int id) {

        for (ITimezone timezone : getTimeZoneDataSet()) {
            if (id == timezone.getId()) return timezone;
        }

        return null;
    }

    /**
     * The post runs on the io scheduler. Any error is logged, shown as a toast and replaced by
     * false, so subscribers get false instead of an error.
     */
    static Observable<Boolean> changeTimeZone (ConnectionService connectionService, ITimezone timezone) {
        return connectionService.postTimezone(new TimezoneSetupTransfer(timezone.getValue())).subscribeOn(Schedulers.io())
                .onErrorReturn(error -> {

                    Log.e("Test", "post timezone error: " + error);
                    Utils.showRequestErrorToast(error);

                    return false;
                });
    }

    /**
     * Compare timezone of mobile with data set of known timezone.
     * if the mobile timezone is found in data set then notify controller about it
     *
     * @param connectionService - connection service
     * @return result of posting the timezone, if timezone is known, otherwise {@link Observable#just(Object)} with TRUE
     */
    static Observable<Boolean> changeTimeZone (ConnectionService connectionService) {

        // Null means the phone's zone matched no entry.
        Integer timezoneId = checkTimezoneIsKnown();

        Observable<Boolean> observable;

        // if timezone is unknown, post timezone is not allowed
        if (timezoneId != null) {

            ITimezone timezone = readTimeZone(timezoneId);

            // readTimeZone cannot return null here, because the id came from the same data set.
            // Unlike the two-argument form, errors from this post are not caught.
            observable = connectionService.postTimezone(new TimezoneSetupTransfer(timezone.getValue())).subscribeOn(Schedulers.io());
        }

        // if timezone is unknown just emit TRUE
        else observable = Observable.just(true);

        return observable;
    }

    /**
     * checking mobile timezone in dataset of known timezone
     * @return ID of timezone if it's exist in data set or NULL if not
     */
    static Integer checkTimezoneIsKnown () {

       List<ITimezone> dataSet = getTimeZoneDataSet();

       String mobileTimezone = getMobileTimeZoneString();

       Integer timezoneId = null;

       // The first exact string match wins. Value 3 formats as "GMT+03:00", so only a phone short
       // name in exactly that form matches.
       for (ITimezone timeZone : dataSet) {

           String pattern = getTimezoneValueString(timeZone.getValue());

           if (pattern.equals(mobileTimezone)) {
               timezoneId = timeZone.getId();
               break;
           }
       }

        Log.v("Test", String.format("is known timezone: %s", timezoneId));
       return timezoneId;
    }

    static String getMobileTimeZoneString () {
        TimeZone tz = TimeZone.getDefault();
        // Passing false asks for the standard-time name, without a daylight variant, in SHORT
        // style.
        String displayName = tz.getDisplayName(false, TimeZone.SHORT);
        Log.v("Test", String.format("timezone: ID - %s, display name - %s", tz.getID(), displayName));
        return displayName;
    }

    static TimeZone getTimezoneByOffset (Integer offset) {
        return java.util.TimeZone.getTimeZone(getTimezoneValueString(offset));
    }

    /**
     * get string with timezone as "{name} ({GMT offset})"
     * @param id - id of element from getTimeZoneDataSet()
     * @return timezone string
     */
    static String getTimezoneValueWithNameString (Integer id) {
        String string = "";

        // A null id is logged and yields an empty string.
        if (id == null) Log.e("Test", "get timezone value with name string error: id is NULL");

        else {
            ITimezone item = readTimeZone(id);

            // For example, id 3 gives the Moscow resource name followed by " (GMT+03:00)".
            string = String.format("%s (%s)", item.getName(), getTimezoneValueString(item.getValue()));
        }

        return string;
    }

    static String getTimezoneValueString (Integer value) {
        String string = "";

        if (value == null) Log.e("Test", "get timezone value string error: value is NULL");

        else string = String.format("GMT%s%s:00", value < 0 ? "-" : "+", value >= 10 ? String.valueOf(value) : "0"+value);

        return string;
    }


    /**
     * Only one region, with id 1, exists, and its name is a string resource.
     */
    static List<IRegion> getRegionDataSet () {

        List<IRegion> list = new ArrayList<>();

        list.add(new RegionDTO(1, Application.getContext().getString(R.string.controller_setup_timezone_region_russia)));

        return list;
    }

    /**
     * data set russian timezone
     * @return list of {@link ITimezone}
     */
    static List<ITimezone> getTimeZoneDataSet () {

        // Each entry's id equals its hour offset, from 2 through 12 in list order. This is why the
        // ids in readTimeZone and the offsets in the formatters line up.
        List<ITimezone> list = new ArrayList<>();

        list.add(new TimezoneDTO(2, Application.getContext().getString(R.string.controller_setup_timezone_kaliningrad), 2, 1));
        list.add(new TimezoneDTO(3, Application.getContext().getString(R.string.controller_setup_timezone_moscow), 3, 1));
        list.add(new TimezoneDTO(4, Application.getContext().getString(R.string.controller_setup_timezone_samara), 4, 1));
        list.add(new TimezoneDTO(5, Application.getContext().getString(R.string.controller_setup_timezone_yekaterinburg), 5, 1));
        list.add(new TimezoneDTO(6, Application.getContext().getString(R.string.controller_setup_timezone_omsk), 6 , 1));
        list.add(new TimezoneDTO(7, Application.getContext().getString(R.string.controller_setup_timezone_krasnoyarsk), 7 , 1));
        list.add(new TimezoneDTO(8, Application.getContext().getString(R.string.controller_setup_timezone_irkutsk), 8 , 1));
        list.add(new TimezoneDTO(9, Application.getContext().getString(R.string.controller_setup_timezone_yakutsk), 9, 1));
        list.add(new TimezoneDTO(10, Application.getContext().getString(R.string.controller_setup_timezone_vladivostok), 10, 1));
        list.add(new TimezoneDTO(11, Application.getContext().getString(R.string.controller_setup_timezone_magadan), 11, 1));
        list.add(new TimezoneDTO(12, Application.getContext().getString(R.string.controller_setup_timezone_kamchatka), 12, 1));

        return list;
    }
}
