/*
 * DAO for the Contact table. It inherits generic writes from BaseDao and adds two methods: a read
 * of the contacts whose receiver row has currentConnection = 1, and a bulk delete by receiver id.
 */
package com.zenrorio.smarthome.settings.notify.sms.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.settings.notify.sms.entity.Contact;

import java.util.List;

@Dao
public abstract class ContactDao extends BaseDao<Contact> {

    @Query("SELECT Contact.* FROM Contact INNER JOIN Receiver ON Contact.receiverId = Receiver.id WHERE Receiver.currentConnection = 1")
    public abstract List<Contact> getContactListForCurrentReceiver();

    @Query("DELETE FROM Contact WHERE receiverId = :receiverId")
    public abstract void deleteAllContactsForReceiver(String receiverId);
}
