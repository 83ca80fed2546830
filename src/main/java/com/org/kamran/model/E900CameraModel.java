/*
 * Mutable holder for one E900 location's camera settings, filled field by field through setters
 * after the no-argument constructor and read back through matching getters. Besides the int
 * deviceID it has ten int flags, and recordTime and memory are strings.
 */
package com.org.kamran.model;

/** The camera settings of an E900 location (deviceID is the location id); flags are 1 or 0. */
public class E900CameraModel {
    private int deviceID;
    private int recordEnable;
    /**
     * The four camera flags are independent fields; nothing here ties them to recordEnable, so a
     * camera can be flagged on while recording is off.
     */
    private int cam1Enable;
    private int cam2Enable;
    private int cam3Enable;
    private int cam4Enable;
    private int recordWithAlarm;
    private int recordWithEnable;
    private int recordWithDisable;
    private int recordWithTahrik;
    private int warningFullMemory;
    /**
     * recordTime and memory are stored as the text given, with no parsing or range check.
     */
    private String recordTime;
    private String memory;

    /**
     * A new object has every int 0, which the flags read as off, and null recordTime and memory
     * until their setters run.
     */
    public E900CameraModel() {
    }

    /**
     * deviceID stays 0 until this setter receives the location id.
     */
    public void setDeviceID(int deviceID) { this.deviceID = deviceID; }
    public int getRecordEnable() { return recordEnable; }
    public void setRecordEnable(int recordEnable) { this.recordEnable = recordEnable; }
    public int getCam1Enable() { return cam1Enable; }
    public void setCam1Enable(int cam1Enable) { this.cam1Enable = cam1Enable; }
    public int getCam2Enable() { return cam2Enable; }
    public void setCam2Enable(int cam2Enable) { this.cam2Enable = cam2Enable; }
    public int getCam3Enable() { return cam3Enable; }
    public void setCam3Enable(int cam3Enable) { this.cam3Enable = cam3Enable; }
    public int getCam4Enable() { return cam4Enable; }
    public void setCam4Enable(int cam4Enable) { this.cam4Enable = cam4Enable; }
    public int getRecordWithAlarm() { return recordWithAlarm; }
    public void setRecordWithAlarm(int recordWithAlarm) { this.recordWithAlarm = recordWithAlarm; }
    public int getRecordWithEnable() { return recordWithEnable; }
    public void setRecordWithEnable(int recordWithEnable) { this.recordWithEnable = recordWithEnable; }
    public int getRecordWithDisable() { return recordWithDisable; }
    public void setRecordWithDisable(int recordWithDisable) { this.recordWithDisable = recordWithDisable; }
    public int getRecordWithTahrik() { return recordWithTahrik; }
    public void setRecordWithTahrik(int recordWithTahrik) { this.recordWithTahrik = recordWithTahrik; }
    public int getWarningFullMemory() { return warningFullMemory; }
    public void setWarningFullMemory(int warningFullMemory) { this.warningFullMemory = warningFullMemory; }
    public String getRecordTime() { return recordTime; }
    public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
    public String getMemory() { return memory; }
    public void setMemory(String memory) { this.memory = memory; }
    public int getDeviceID() { return deviceID; }
}
