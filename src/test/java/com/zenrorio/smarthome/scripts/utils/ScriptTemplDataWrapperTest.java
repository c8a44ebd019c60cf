/*
 * Checks ScriptTemplDataWrapper in both directions. Gson-parsed transfer objects become
 * ScriptTemplFull entities with their actions, schedulers and condition sensors. The parent's
 * local id is then set on each child list, and the entities are turned into the IScriptTempl shown
 * to the user.
 */
package com.zenrorio.smarthome.scripts.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.ScriptTemplTransfer;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplFull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A downloaded template (json of the update server) to the rows saved in the database and back to the template shown
 */
public class ScriptTemplDataWrapperTest {

    /**
     * One template in the update server's json, with snake_case keys that Gson maps onto
     * ScriptTemplTransfer. It carries one action, one scheduler and one condition sensor.
     */
    private static final String TEMPLATES = "[{\"scrt_id\": 0, \"temp_temp_id\": 12, \"scrt_name\": \"Leak\","
            + " \"scrt_description\": \"close the valve\", \"scrt_sign\": 4, \"script_activate\": 1, \"category\": 3,"
            + " \"actions\": [{\"mmtp_mmtp_id\": 2, \"act_num\": 1, \"oppy_key\": 0, \"zcl_zcl_id\": 6,"
            + " \"devices\": [-65530], \"groups\": [], \"params\": [1]}],"
            + " \"schedulers\": [{\"start_time\": \"8:00\", \"end_time\": \"20:00\", \"repeat\": 1, \"weekdays\": [1, 2, 3]}],"
            + " \"condition_sensors\": [{\"dev_dev_id\": -65525, \"sensor_value\": 1, \"cnsn_type\": 2,"
            + " \"cnsn_zcl_id\": 1280, \"cnsn_attr_key\": 0}]}]";

    @Test
    public void downloadedTemplateGoesToEntitiesAndBackWithItsCategoryAndParts() {
        // The TypeToken subclass keeps the List element type, which Gson needs to build
        // ScriptTemplTransfer items instead of maps.
        List<ScriptTemplTransfer> transfers = new Gson().fromJson(TEMPLATES, new TypeToken<List<ScriptTemplTransfer>>() {}.getType());
        List<ScriptTemplFull> entities = ScriptTemplDataWrapper.getScriptTemplEntity(transfers, "receiver");
        ScriptTemplFull full = entities.get(0);
        // The three setters write 7 into each child's parent key. The reads below show it on the
        // sensor entity and on the action DTO.
        ScriptTemplDataWrapper.setActionsScrtTemplLocalId(full.getActionList(), 7L);
        ScriptTemplDataWrapper.setSchedulersScrtTemplLocalId(full.getSchedulerList(), 7L);
        ScriptTemplDataWrapper.setCondSensorsScrtTemplLocalId(full.getConditionSensorList(), 7L);
        assertEquals(Integer.valueOf(3), full.getScript().getCategoryId());
        assertEquals(Long.valueOf(7), full.getConditionSensorList().get(0).getScrtLocalId());

        // Converts the same entities back, so every value checked below has passed through both
        // directions.
        IScriptTempl templ = ScriptTemplDataWrapper.scriptTemplEntityToDTO(entities).get(0);
        assertEquals("Leak", templ.getName());
        // temp_temp_id 12 arrives as tempId, which is a plain int here while the other fields are
        // boxed.
        assertEquals(12, templ.getTempId());
        assertEquals(Integer.valueOf(4), templ.getIconId());
        assertEquals(Integer.valueOf(3), templ.getCategory());
        assertEquals(Collections.singletonList(-65530), templ.getActionList().get(0).getDevices());
        assertEquals(Long.valueOf(7), templ.getActionList().get(0).getScrtDbId());
        assertEquals(Arrays.asList(1, 2, 3), templ.getSchedulerList().get(0).getWeekdays());
        assertEquals("20:00", templ.getSchedulerList().get(0).getEndTime());
        assertEquals(Integer.valueOf(-65525), templ.getConditionSensorList().get(0).getDevDevId());
        assertEquals(Integer.valueOf(2), templ.getConditionSensorList().get(0).getCnsnType());
    }
}
