/*
 * Binds each Report of the given list into one row view: a recycled row is reused, otherwise the
 * layout given to the constructor is inflated, and its four text views are filled from the report.
 */
package com.org.kamran.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.org.kamran.R;
import com.org.kamran.model.Report;

import java.util.ArrayList;

/**
 * The rows of ShowReportActivity's list: the number, date, time and description of each report.
 */
public class ShowReportAdapter extends ArrayAdapter<Report> {

    private final Activity activity;
    private final int layout;

    public ShowReportAdapter(Activity activity, int layout, ArrayList<Report> reports) {
        super(activity, layout, reports);
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with attachToRoot false because the list adds the row itself; the layout must
        // contain all four text ids used below, or findViewById returns null.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
        // The number goes through String.valueOf because an int passed straight to setText would
        // be taken as a string resource id.
        Report report = getItem(position);
        ((TextView) view.findViewById(R.id.txt_number)).setText(String.valueOf(report.getNumber()));
        ((TextView) view.findViewById(R.id.txt_date)).setText(report.getDate());
        ((TextView) view.findViewById(R.id.txt_time)).setText(report.getTime());
        ((TextView) view.findViewById(R.id.txt_description)).setText(report.getDescription());
        return view;
    }
}
