/*
 * Converts SMS phone numbers between the server DTO (dto.Contact), the Room row (entity.Contact,
 * which is the plain Contact imported here) and the read-only IContact view.
 * contactTransferToEntity tags each row with the receiver it belongs to before storage.
 * contactEntityToDto goes back out and keeps only id, name, number and status.
 */
package com.zenrorio.smarthome.settings.notify.sms.dto;

import com.zenrorio.smarthome.settings.notify.sms.entity.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactDataWrapper {

    /**
     * Builds one entity per DTO in list order. dbId stays null, so Room generates it on insert.
     * The list is iterated directly, so it must not be null.
     */
    public static List<com.zenrorio.smarthome.settings.notify.sms.entity.Contact> contactTransferToEntity(
            List<com.zenrorio.smarthome.settings.notify.sms.dto.Contact> list, String receiverId) {
        List<Contact> entityList = new ArrayList<>();
        for (com.zenrorio.smarthome.settings.notify.sms.dto.Contact contact : list) {
            entityList.add(new Contact(contact.getPhoneId(), contact.getPhoneName(), contact.getPhoneNumber(), contact.getCode(),
                    contact.getStatus(), contact.getStbDisconnect(), contact.getDuration(), receiverId));
        }
        return entityList;
    }

    public static List<IContact> contactEntityToDto(List<Contact> list) {
        List<IContact> dtoList = new ArrayList<>();
        // A null list gives an empty result, not null.
        if (list != null) {
            for (Contact contact : list) {
                dtoList.add(new ContactDTO(contact.getId(), contact.getName(), contact.getNumber(), contact.getStatus()));
            }
        }
        return dtoList;
    }

    static class ContactDTO implements IContact {
        private final Integer id;
        private final String name;
        private final String number;
        private final Integer status;

        ContactDTO(Integer id, String name, String number, Integer status) {
            this.id = id;
            this.name = name;
            this.number = number;
            this.status = status;
        }

        @Override public Integer getId() { return id; }
        @Override public String getName() { return name; }
        @Override public String getNumber() { return number; }
        /**
         * A stored null status reads as 0.
         */
        @Override public Integer getStatus() { return status != null ? status : 0; }
        @Override public Integer getItemId() { return id; }
        /**
         * A null or empty name falls back to the number, so a nameless recipient is shown by its
         * number.
         */
        @Override public String getItemName() { return name != null && !name.isEmpty() ? name : number; }
    }
}
