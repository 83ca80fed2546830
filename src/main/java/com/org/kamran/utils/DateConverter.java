/*
 * Converts with integer arithmetic only. It counts days from a fixed epoch, then strips whole
 * 33-year cycles of 12053 days, 4-year blocks of 1461 days and single years. The remaining day of
 * the year picks the month: 31 days each for the first six months and 30 days after that.
 */
package com.org.kamran.utils;

/** Converts a Gregorian date to the Persian (Jalali) calendar. */
public class DateConverter {

    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int year;
    private int month;
    private int day;

    /** Converts the Gregorian date y-m-d (month 1..12); getYear, getMonth and getDay give the result. */
    public void gregorianToPersian(int y, int m, int d) {
        // From March on, y2 is y + 1, so the leap-day terms also count a 29 February already
        // passed in year y.
        int y2 = m > 2 ? y + 1 : y;
        int days = 355666 + 365 * y + (y2 + 3) / 4 - (y2 + 99) / 100 + (y2 + 399) / 400 + d + DAYS_BEFORE_MONTH[m - 1];
        year = -1595 + 33 * (days / 12053);
        days %= 12053;
        year += 4 * (days / 1461);
        days %= 1461;
        // The first year of a block has 366 days, so its extra day is removed before dividing.
        if (days > 365) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // For example, day 40 gives month 2, day 10.
        if (days < 186) {
            month = 1 + days / 31;
            day = 1 + days % 31;
        } else {
            month = 7 + (days - 186) / 30;
            day = 1 + (days - 186) % 30;
        }
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
