/*
 * Replaces and reads the stored SMS numbers of the receiver marked current, using the database
 * from DbManager.
 */
package com.zenrorio.smarthome.settings.notify.sms.model;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.settings.notify.sms.dto.Contact;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactDataWrapper;

import java.util.List;

/** The SMS phone numbers of the current controller kept in the local database. */
public class ContactModel {

    /**
     * Returns false and leaves the table unchanged when there is no current receiver or the list
     * is null. An empty list clears that receiver's numbers and returns true.
     */
    public static Boolean updateContactData(List<Contact> contactList) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver currentReceiver = db.receiverDao().getCurrentReceiverSync();
        if (currentReceiver == null || contactList == null) {
            return false;
        }
        // Deletes first, so numbers removed on the controller do not survive next to the new rows.
        db.contactDao().deleteAllContactsForReceiver(currentReceiver.id);
        db.contactDao().insert(ContactDataWrapper.contactTransferToEntity(contactList, currentReceiver.id));
        return true;
    }

    public static List<com.zenrorio.smarthome.settings.notify.sms.entity.Contact> getContactList() {
        return DbManager.getInstance().getDatabase().contactDao().getContactListForCurrentReceiver();
    }
}
