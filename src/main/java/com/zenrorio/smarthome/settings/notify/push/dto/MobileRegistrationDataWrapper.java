/*
 * Converts mobile registrations between three shapes: the Gson transfer object from the server,
 * the stored MobileRegistrationEntity, and the IMobileRegistration DTO handed to the rest of the
 * app. Each list overload loops over the single-item version and returns a new ArrayList, which is
 * empty for an empty input. A null list throws NullPointerException in the for-each loop.
 */
package com.zenrorio.smarthome.settings.notify.push.dto;

import com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistration;

import java.util.ArrayList;
import java.util.List;

public class MobileRegistrationDataWrapper {

    public static List<MobileRegistrationEntity> mrTransferToEntity(List<MobileRegistration> mrList, String receiver){
        List<MobileRegistrationEntity> entityList = new ArrayList<>();
        for(MobileRegistration mobileRegistration: mrList)
            entityList.add(mrTransferToEntity(mobileRegistration, receiver));
        return entityList;
    }

    /**
     * No dbId is passed and os is dropped. receiver is the one value the transfer object lacks,
     * and the list overload gives every entity the same receiver.
     */
    public static MobileRegistrationEntity mrTransferToEntity(MobileRegistration mobileRegistration, String receiver){
        return new MobileRegistrationEntity(
                mobileRegistration.getMobileId(),
                mobileRegistration.getRegistrationToken(),
                mobileRegistration.getHwId(),
                mobileRegistration.getMobileName(),
                mobileRegistration.getStbDisconnect(),
                mobileRegistration.getDuration(),
                receiver
        );
    }

    public static List<IMobileRegistration> mrEntityToDto(List<MobileRegistrationEntity> mrList){
        List<IMobileRegistration> dtoList = new ArrayList<>();
        for(MobileRegistrationEntity mobileRegistration: mrList)
            dtoList.add(mrEntityToDto(mobileRegistration));
        return dtoList;
    }

    public static IMobileRegistration mrEntityToDto(MobileRegistrationEntity mobileRegistration){
        return new MobileRegistrationDTO(
                mobileRegistration.getDbId(),
                mobileRegistration.getId(),
                mobileRegistration.getToken(),
                mobileRegistration.getHwId(),
                mobileRegistration.getName(),
                mobileRegistration.getStbDisconnect(),
                mobileRegistration.getDuration()
        );
    }

    /**
     * dbId is left behind because the transfer type has no field for it. os is always set to
     * "Android", whatever the source held.
     */
    public static MobileRegistration mobileRegistrationDtoToTransfer(IMobileRegistration mobileRegistration){
        return new MobileRegistration(
                mobileRegistration.getId(),
                mobileRegistration.getToken(),
                mobileRegistration.getHwId(),
                mobileRegistration.getName(),
                "Android",
                mobileRegistration.getStbDisconnect(),
                mobileRegistration.getDuration()
                );
    }
}
