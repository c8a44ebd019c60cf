/*
 * Moves service data between DTOs and Room rows for the currently selected receiver. Rows are
 * written stamped with its serial and read back filtered by it, so data for different receivers
 * stays apart.
 */
package com.zenrorio.smarthome.controller.service.dao;

import com.zenrorio.smarthome.controller.common.dao.ControllerDaoWrapper;
import com.zenrorio.smarthome.controller.service.dto.CheckSrls;
import com.zenrorio.smarthome.controller.service.dto.ServiceSMH;
import com.zenrorio.smarthome.controller.service.entity.ServicesSMH;
import com.zenrorio.smarthome.databaseHelper.DbManager;

import java.util.ArrayList;
import java.util.List;

public class ServiceSMHDaoWrapper {

    /**
     * Converts each item with the current receiver serial and writes the whole list in one call.
     * It always returns true; failures surface as exceptions.
     */
    public static boolean saveServices(List<CheckSrls> servicesList) {

        String receiver = ControllerDaoWrapper.getCurrentReceiverSerial();
        List<ServicesSMH> servicesSMHList = new ArrayList<>();
        for (CheckSrls srls : servicesList) {
            servicesSMHList.add(new ServicesSMH(srls, receiver));
        }

        DbManager.getInstance().getDatabase().serviceSMHDao().addServiceSMHDao(servicesSMHList);
        return true;
    }

    public static ServiceSMH getService(int iSrlsId) {

        String receiver = ControllerDaoWrapper.getCurrentReceiverSerial();
        ServicesSMH srls = DbManager.getInstance().getDatabase().serviceSMHDao().getSrlsSync(iSrlsId, receiver);
        // With no stored row, a ServiceSMH holding only the id is returned, so its state and
        // message come from its per-id defaults.
        return srls != null ? new ServiceSMH(srls) : new ServiceSMH(iSrlsId);
    }
}
