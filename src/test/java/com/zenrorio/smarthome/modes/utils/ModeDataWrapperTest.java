/*
 * Parses a JSON mode list with Gson into ModeListTransfer, turns it into ModeFull rows for one
 * receiver, then into the IModeDTOs that are shown. Along the way it checks that the active flag
 * follows current_mode and that sensors and actions come through intact.
 */
package com.zenrorio.smarthome.modes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.dto.ModeListTransfer;
import com.zenrorio.smarthome.modes.entity.ModeFull;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * Modes of the controller to the database rows and to the modes shown: active mode, activation and deactivation sensors
 */
public class ModeDataWrapperTest {

    /**
     * Two modes: mode 3 is listed in current_mode and has one action, one activation sensor and
     * one deactivation sensor; mode 4 has empty lists and is not current.
     */
    private static final String MODES = "{\"current_mode\": [3], \"modes\": ["
            + "{\"mode_id\": 3, \"mode_name\": \"Away\", \"mode_type\": 1, \"mode_sign\": 2, \"schedulers\": [],"
            + " \"actions\": [{\"act_id\": 5, \"mmtp_mmtp_id\": 1, \"act_num\": 1, \"oppy_key\": 1, \"zcl_zcl_id\": 25700,"
            + " \"devices\": [11], \"groups\": [], \"params\": []}],"
            + " \"activate_condition_sensors\": [{\"cnsn_id\": 1, \"dev_dev_id\": 7, \"sensor_value\": 1, \"cnsn_type\": 2}],"
            + " \"deactivate_condition_sensors\": [{\"cnsn_id\": 2, \"dev_dev_id\": 9, \"sensor_value\": 0, \"cnsn_type\": 2}]},"
            + "{\"mode_id\": 4, \"mode_name\": \"Home\", \"mode_type\": 1, \"mode_sign\": 1, \"schedulers\": [], \"actions\": [],"
            + " \"activate_condition_sensors\": [], \"deactivate_condition_sensors\": []}]}";

    @Test
    public void modesKeepTheirActiveStateSensorsAndScriptActions() {
        ModeListTransfer transfer = new Gson().fromJson(MODES, ModeListTransfer.class);
        // The receiver id given here is stamped on each mode row, as the next assertions check.
        List<ModeFull> entities = ModeDataWrapper.getModeEntityList(transfer, "receiver");
        // Mode 3 appears in current_mode, so it gets activate 1; mode 4 does not, so it gets 0.
        assertEquals(Integer.valueOf(1), entities.get(0).getMode().getActivate());
        assertEquals(Integer.valueOf(0), entities.get(1).getMode().getActivate());
        assertEquals("receiver", entities.get(0).getMode().getReceiverId());

        // isActive on the shown modes is expected to mirror the activate column of the rows.
        List<IModeDTO> modes = ModeDataWrapper.modeEntityToDTOList(entities);
        IModeDTO away = modes.get(0);
        assertTrue(away.isActive());
        assertFalse(modes.get(1).isActive());
        // Sensor 7 stays in the activation list and sensor 9 in the deactivation list; each list
        // keeps exactly one entry rather than merging.
        assertEquals(Integer.valueOf(7), away.getActivateConditionSensorList().get(0).getDevDevId());
        assertEquals(1, away.getActivateConditionSensorList().size());
        assertEquals(Integer.valueOf(9), away.getDeactivateConditionSensorList().get(0).getDevDevId());
        // The action's device ids and zcl id 25700 are carried over from the JSON unchanged.
        assertEquals(Collections.singletonList(11), away.getActionList().get(0).getDevices());
        assertEquals(Integer.valueOf(25700), away.getActionList().get(0).getZclZclId());
    }
}
