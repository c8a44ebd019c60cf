/*
 * Converts keyfob buttons field by field between the DTO form and the Keyfob database entity. The
 * DTO's cfbtId becomes the entity id. The receiver id exists only on the entity side, so a round
 * trip through the DTO does not keep it.
 */
package com.zenrorio.smarthome.device.control.keyfob.utils;

import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonDTO;
import com.zenrorio.smarthome.device.control.keyfob.entity.Keyfob;

import java.util.ArrayList;
import java.util.List;

public class KeyfobDataWrapper {

    public static List<Keyfob> getKeyfobEntityList(List<IKeyfobButtonDTO> dtoList, String receiverId) {
        List<Keyfob> entityList = new ArrayList<>();
        for (IKeyfobButtonDTO dto : dtoList) {
            // Every entity in the batch gets the same receiverId.
            entityList.add(new Keyfob(dto.getCfbtId(), dto.getKeyId(), dto.getDevId(),
                    dto.getObjectType(), dto.getObjectId(), dto.getCommandId(), receiverId));
        }
        return entityList;
    }

    public static List<IKeyfobButtonDTO> getKeyfobDTOList(List<Keyfob> entityList) {
        List<IKeyfobButtonDTO> dtoList = new ArrayList<>();
        for (Keyfob entity : entityList) {
            dtoList.add(new KeyfobButtonDTO(entity.getId(), entity.getKeyId(), entity.getDevId(),
                    entity.getObjectType(), entity.getObjectId(), entity.getCommandId()));
        }
        return dtoList;
    }
}
