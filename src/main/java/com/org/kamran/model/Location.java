/*
 * Mutable record of one stored panel, built with the empty constructor and then filled through
 * setters. It groups identity data (id, name, SIM phone number, device password, model text, port
 * and zone counts, role) with last-known status values: five partition statuses, speaker, power,
 * battery, phone and temperature. Every field has a setter, and ports alone has no getter, so the
 * list can be attached here but not read back through this class.
 */
package com.org.kamran.model;

import java.util.ArrayList;

/** A stored panel: its SIM number, device password, model, role and last known status. */
public class Location {
    private int id;
    private String name;
    private String phoneNumber;
    private String pass;
    /**
     * The model is held as text, not as a numeric code.
     */
    private String devoceModel;
    private int portCount;
    private int zoneCount;
    private int role;
    private int report;
    private int simType;
    private int senderSim;
    /**
     * partition and selectedPartition are plain ints with no check against the five part status
     * fields, so a value above five has no matching status slot here.
     */
    private int partition;
    private int selectedPartition;
    /**
     * One status field per partition slot, 1 through 5; callers pick the setter by its number,
     * since there is no indexed access.
     */
    private int part1Status;
    private int part2Status;
    private int part3Status;
    private int part4Status;
    private int part5Status;
    private int speakerStatus;
    private int powerStatus;
    /**
     * Battery and temperature are kept as text, while the power, speaker and phone statuses are
     * ints.
     */
    private String batteryStatus;
    private int phoneStatus;
    private String tempStatus;
    /**
     * setPorts stores the list reference it receives, so later changes to that list are seen here;
     * it stays null until set.
     */
    private ArrayList<Port> ports;

    /**
     * A fresh Location has every int 0 and every String and ports null until set.
     */
    public Location() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getPass() { return pass; }
    public void setPass(String pass) { this.pass = pass; }
    public String getDevoceModel() { return devoceModel; }
    public void setDevoceModel(String devoceModel) { this.devoceModel = devoceModel; }
    public int getPortCount() { return portCount; }
    public void setPortCount(int portCount) { this.portCount = portCount; }
    public void setZoneCount(int zoneCount) { this.zoneCount = zoneCount; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public int getReport() { return report; }
    public void setReport(int report) { this.report = report; }
    public int getSimType() { return simType; }
    public void setSimType(int simType) { this.simType = simType; }
    public int getSenderSim() { return senderSim; }
    public void setSenderSim(int senderSim) { this.senderSim = senderSim; }
    public int getPartition() { return partition; }
    public void setPartition(int partition) { this.partition = partition; }
    public int getSelectedPartition() { return selectedPartition; }
    public void setSelectedPartition(int selectedPartition) { this.selectedPartition = selectedPartition; }
    public int getPart1Status() { return part1Status; }
    public void setPart1Status(int part1Status) { this.part1Status = part1Status; }
    public int getPart2Status() { return part2Status; }
    public void setPart2Status(int part2Status) { this.part2Status = part2Status; }
    public int getPart3Status() { return part3Status; }
    public void setPart3Status(int part3Status) { this.part3Status = part3Status; }
    public int getPart4Status() { return part4Status; }
    public void setPart4Status(int part4Status) { this.part4Status = part4Status; }
    public int getPart5Status() { return part5Status; }
    public void setPart5Status(int part5Status) { this.part5Status = part5Status; }
    public int getSpeakerStatus() { return speakerStatus; }
    public void setSpeakerStatus(int speakerStatus) { this.speakerStatus = speakerStatus; }
    public int getPowerStatus() { return powerStatus; }
    public void setPowerStatus(int powerStatus) { this.powerStatus = powerStatus; }
    public String getBatteryStatus() { return batteryStatus; }
    public void setBatteryStatus(String batteryStatus) { this.batteryStatus = batteryStatus; }
    public int getPhoneStatus() { return phoneStatus; }
    public void setPhoneStatus(int phoneStatus) { this.phoneStatus = phoneStatus; }
    public String getTempStatus() { return tempStatus; }
    public void setTempStatus(String tempStatus) { this.tempStatus = tempStatus; }
    public void setPorts(ArrayList<Port> ports) { this.ports = ports; }
    public int getZoneCount() { return zoneCount; }
}
