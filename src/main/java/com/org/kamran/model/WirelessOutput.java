/*
 * Mutable holder for one learnt wireless output, built with the empty constructor and filled
 * through one setter per field; its thirteen fields are all ints except title.
 */
package com.org.kamran.model;

/** A learnt wireless output of a location (deviceId is the location id). */
public class WirelessOutput {
    private int id;
    private int deviceId;
    /**
     * id and index are separate fields, so a row's own id and its position index can differ.
     */
    private int index;
    private String title;
    private int type;
    private int a;
    private int b;
    private int c;
    private int d;
    private int lrn;
    private int frN;
    private int frLrn;
    private int icon;

    /**
     * Until set, every int is 0 and title is null.
     */
    public WirelessOutput() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /**
     * deviceId takes the owning location's id and stays 0 until this setter runs.
     */
    public void setDeviceId(int deviceId) { this.deviceId = deviceId; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getA() { return a; }
    public void setA(int a) { this.a = a; }
    public int getB() { return b; }
    public void setB(int b) { this.b = b; }
    public int getC() { return c; }
    public void setC(int c) { this.c = c; }
    public int getD() { return d; }
    public void setD(int d) { this.d = d; }
    public int getLrn() { return lrn; }
    public void setLrn(int lrn) { this.lrn = lrn; }
    public int getFrN() { return frN; }
    public void setFrN(int frN) { this.frN = frN; }
    public int getFrLrn() { return frLrn; }
    public void setFrLrn(int frLrn) { this.frLrn = frLrn; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public int getDeviceId() { return deviceId; }
}
