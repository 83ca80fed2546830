/*
 * Tests the SMS receiver on its own, with the Robolectric runner and a listener in place of a
 * screen. Before each test the selected location's phone number is set, and a listener is
 * registered that records the code and text passed to it. A reply from that number reaches the
 * listener, split into a code and a message. A reply from another number does not reach it at all.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.org.kamran.Interface.ClassSMSListener;
import com.org.kamran.model.Location;
import com.org.kamran.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    /**
     * Both fields stay null unless the listener runs; JUnit uses a fresh instance for each test.
     */
    private String message;
    private String code;

    @Before
    public void selectLocationAndListen() {
        Location location = new Location();
        location.setPhoneNumber("09121234567");
        Constants.selectedLocation = location;
        ClassSMSListener.getInstance().setListener((message, code) -> {
            this.message = message;
            this.code = code;
        });
    }

    @Test
    public void codedReplyInPartsReachesTheListener() {
        // With the "*07*" prefix the text is 76 characters, so SmsTestHelper sends it as two parts
        // and the receiver must rejoin them.
        String names = "ورودی اصلی!پذیرایی!آشپزخانه!اتاق خواب کودکان!پارکینگ و حیاط پشتی ساختمان!";
        // The stored number is in national form, while this sender has the +98 international form;
        // the listener is still reached.
        SmsTestHelper.receive("+989121234567", "*07*" + names);
        // The digits between the first stars become the code, and the rest is the message.
        assertEquals("07", code);
        assertEquals(names, message);
    }

    @Test
    public void plainTextHasCodeZero() {
        SmsTestHelper.receive("+989121234567", "برق: وصل");
        // Text without the star prefix is passed on whole, with code "0".
        assertEquals("0", code);
        assertEquals("برق: وصل", message);
    }

    @Test
    public void otherNumberIsIgnored() {
        SmsTestHelper.receive("+989351234567", "*07*a!b!c!d!e!");
        // A different sender never reaches the listener, so code keeps its initial null.
        assertNull(code);
    }
}
