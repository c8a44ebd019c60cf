/*
 * Checks that a contact keeps its id, code, duration and name when passed through a Parcel. It
 * then checks that ContactDataWrapper turns items into database entities for a receiver, and turns
 * those entities into the recipients shown in the list.
 */
package com.zenrorio.smarthome.settings.notify.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.zenrorio.smarthome.settings.notify.sms.dto.Contact;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactDataWrapper;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.settings.notify.sms.dto.IContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactWrapperTest {

    @Test
    public void phoneNumbersPassBetweenScreensAndIntoTheDatabaseUnchanged() {
        ContactItem item = new ContactItem(new Contact(4, "Anna", "89001112233", null, 1, 1, 600));
        item.setPhoneCode("12345");
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writeToParcel began.
        parcel.setDataPosition(0);
        ContactItem copy = ContactItem.CREATOR.createFromParcel(parcel);
        // The copy is already built, so the parcel can go back to the pool.
        parcel.recycle();
        assertEquals(Integer.valueOf(4), copy.getPhoneId());
        assertEquals("12345", copy.getCode());
        assertEquals(Integer.valueOf(600), copy.getDuration());
        assertEquals("Anna", copy.getItemName());

        // The list mixes the parcelled ContactItem with a plain Contact, and both get receiver
        // 'cur'.
        List<com.zenrorio.smarthome.settings.notify.sms.entity.Contact> entities = ContactDataWrapper.contactTransferToEntity(
                Arrays.asList(copy, new Contact(5, "", "89004445566", null, null, 0, 600)), "cur");
        assertEquals("cur", entities.get(1).getReceiverId());
        // A contact built with a null code keeps it null in its entity.
        assertNull(entities.get(1).getCode());

        List<IContact> recipients = ContactDataWrapper.contactEntityToDto(entities);
        assertEquals("89004445566", recipients.get(1).getItemName()); // no name: the number stands for it
        assertEquals(Integer.valueOf(0), recipients.get(1).getStatus());
        assertEquals(Integer.valueOf(4), recipients.get(0).getItemId());
    }
}
