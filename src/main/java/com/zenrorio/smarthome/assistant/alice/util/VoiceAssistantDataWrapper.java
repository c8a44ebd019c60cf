/*
 * Converts assistant records received from the server into the app's IVoiceAssistant objects,
 * either by building new VoiceAssistant instances or by overwriting the fields of an existing one.
 * Both paths copy the same seven fields: id, pair id, name, sign, status, expire time and token.
 */
package com.zenrorio.smarthome.assistant.alice.util;

import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistantServerDto;

import java.util.ArrayList;
import java.util.List;

public class VoiceAssistantDataWrapper {

    // region transfer to dto
    public static ArrayList<IVoiceAssistant> voiceAssistantTransferToDtoList(List<VoiceAssistantServerDto> voiceAssistantServerDtoList) {
        // Builds the result in the input's order, one converted item per server record; an empty
        // input gives an empty list, and a null input throws NullPointerException from the loop.
        ArrayList<IVoiceAssistant> oVAList = new ArrayList<>();
        for (VoiceAssistantServerDto voiceAssistantServerDto : voiceAssistantServerDtoList) {
            oVAList.add(voiceAssistantTransferToDto(voiceAssistantServerDto));
        }
        return oVAList;
    }

    public static IVoiceAssistant voiceAssistantTransferToDto(VoiceAssistantServerDto voiceAssistantServerDto) {
        // Passes the server fields positionally, so any change to the VoiceAssistant constructor's
        // parameter order must be mirrored here.
        return new VoiceAssistant(voiceAssistantServerDto.getId(), voiceAssistantServerDto.getPairId(), voiceAssistantServerDto.getName(), voiceAssistantServerDto.getSign(), voiceAssistantServerDto.getStatus(), voiceAssistantServerDto.getExpireTime(), voiceAssistantServerDto.getToken());
    }
    // endregion

    // region update dto from transfer
    public static void updateVoiceAssistantFromTransferDto(IVoiceAssistant iVoiceAssistantDto, VoiceAssistantServerDto voiceAssistantServerDto) {
        // Updates the given object in place so references held elsewhere see the new values;
        // fields are copied without checks, so whatever the server record holds replaces the
        // current value.
        iVoiceAssistantDto.setId(voiceAssistantServerDto.getId());
        iVoiceAssistantDto.setPairId(voiceAssistantServerDto.getPairId());
        iVoiceAssistantDto.setName(voiceAssistantServerDto.getName());
        iVoiceAssistantDto.setSign(voiceAssistantServerDto.getSign());
        iVoiceAssistantDto.setStatus(voiceAssistantServerDto.getStatus());
        iVoiceAssistantDto.setExpireTime(voiceAssistantServerDto.getExpireTime());
        iVoiceAssistantDto.setToken(voiceAssistantServerDto.getToken());
    }
    // endregion
}
