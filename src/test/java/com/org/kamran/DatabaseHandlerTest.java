/*
 * Tests DatabaseHandler directly against the Robolectric application context, with no screen
 * involved. The cases pin storage rules the screens depend on: a repeated save updates a row
 * instead of adding one, a missing row reads as null, lists come back sorted by id, and a partial
 * zone update keeps the other columns. They also check that removing a timer leaves a null slot
 * and that a removed location's id is not handed out again.
 */
package com.org.kamran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.model.Location;
import com.org.kamran.model.Port;
import com.org.kamran.model.Remote;
import com.org.kamran.model.ReportSetting;
import com.org.kamran.model.Scenario;
import com.org.kamran.model.TimeSetting;
import com.org.kamran.model.WirelessOutput;
import com.org.kamran.model.Zone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    /**
     * The tests rely on the tables starting empty, for example when ids such as 9 must read as
     * null.
     */
    private final DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());

    private int addLocation(String name) {
        Location l = new Location();
        l.setName(name);
        l.setDevoceModel("A970");
        // Returns the id the handler assigned, which the last test compares and removes by.
        return db.AddtoLocation(l);
    }

    @Test
    public void saveUpdatesTheRowItInserted() {
        // The second call differs only by 0 in its second and last arguments. The reads expect 0
        // for city_power and jam_alarm, so the save updated the row keyed by 1 rather than adding
        // another.
        db.saveReportSetting(new ReportSetting(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
        db.saveReportSetting(new ReportSetting(1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0));
        assertEquals(0, db.getReportSetting(1).getCity_power());
        assertEquals(0, db.getReportSetting(1).getJam_alarm());
        db.saveScenario(new Scenario(1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1));
        db.saveScenario(new Scenario(1, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 3));
        assertEquals(5, db.getScenario(1).getArm());
        assertEquals(3, db.getScenario(1).getSmsTime());

        // Wireless outputs follow the same rule. The row is read back by device 1 and index 2,
        // retitled and saved again, and afterwards there is still one row, now titled door.
        WirelessOutput w = new WirelessOutput();
        w.setDeviceId(1);
        w.setIndex(2);
        w.setTitle("lamp");
        db.saveWirelessOutput(w);
        w = db.getWirelessByIndex(1, 2);
        w.setTitle("door");
        db.saveWirelessOutput(w);
        assertEquals(1, db.getWirelessOutputs(1).size());
        assertEquals("door", db.getWirelessByIndex(1, 2).getTitle());
    }

    @Test
    public void readsGiveNullWhereThereIsNoRow() {
        assertNull(db.getLocation(9));
        assertNull(db.getPanelSetting(9));
        assertNull(db.getInstaller(9));
        assertNull(db.getReportSetting(9));
        assertNull(db.getScenario(9));
        assertNull(db.getWirelessByIndex(9, 0));
    }

    @Test
    public void listsComeBackOrderedById() {
        // Ids are inserted as 3, 1, 2, so insertion order differs from id order. The reads must
        // return 1, 2, 3.
        for (int id : new int[]{3, 1, 2}) {
            db.addZone(new Zone(id, 1, "z" + id, true, "H Away"));
            db.AddPort(new Port(id, 1, "p" + id, true, 0, 1, 0, 0, 0, 20));
            db.addRemotes(new Remote(id, 1, "r" + id, true));
        }
        for (int k = 0; k < 3; k++) {
            assertEquals(k + 1, db.getZones(1).get(k).getId());
            assertEquals(k + 1, db.getPorts(1).get(k).getId());
            assertEquals("r" + (k + 1), db.getRemotes(1).get(k).getName());
        }
    }

    @Test
    public void zoneStatusWithoutTypeKeepsTypeAndDelays() {
        db.addZone(new Zone(1, 1, "z1", true, "H Away"));
        // The first update sets type Fire and delays of 20 and 30. The second passes only the
        // selected flag as false and must not clear the type, the delays or the name.
        db.updateZoneStatus(new Zone(1, 1, true, "Fire", 20, 30));
        db.updateZoneStatus(new Zone(1, 1, false));
        Zone zone = db.getZones(1).get(0);
        assertFalse(zone.isSelected());
        assertEquals("Fire", zone.getType());
        assertEquals(20, zone.getEnterDelay());
        assertEquals(30, zone.getExitDelay());
        assertEquals("z1", zone.getName());
    }

    @Test
    public void removedTimerLeavesANullSlot() {
        for (int id = 1; id <= 2; id++) {
            TimeSetting t = new TimeSetting();
            t.setId(id);
            t.setLocationID(1);
            t.setTime("--:--");
            db.addTimeSetting(t);
        }
        // Removing the first of two timers keeps the list at length 2 with null at position 0, so
        // callers of getTimerSetting meet null entries.
        db.removeTimerSetting(db.getTimerSetting(1).get(0));
        ArrayList<TimeSetting> slots = db.getTimerSetting(1);
        assertEquals(2, slots.size());
        assertNull(slots.get(0));
        assertEquals(2, slots.get(1).getId());
    }

    @Test
    public void removedLocationIsGoneAndItsIdIsNotReused() {
        int first = addLocation("home");
        int second = addLocation("shop");
        // A zone is tied to the second location before it is removed.
        db.addZone(new Zone(1, second, "z1", true, "H Away"));
        db.removeLocation(second);
        assertNull(db.getLocation(second));
        assertEquals(1, db.getAllLocations().size());
        assertEquals("home", db.getAllLocations().get(0).getName());
        // Zones are left behind, so a new location must not take the removed id.
        int third = addLocation("office");
        // second was the highest id when it was removed, which is the case where a plain SQLite
        // rowid key would give the same id out again.
        assertTrue(third != first && third != second);
        assertTrue(db.getZones(third).isEmpty());
    }
}
