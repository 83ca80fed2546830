/*
 * Reads all locations from DatabaseHandler and lists their names in dialog_list. On a tap it loads
 * that location's ports, stores it in Constants.selectedLocation, saves its id through
 * DataManager, notifies the listeners and dismisses.
 */
package com.org.kamran.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.org.kamran.DBManager.DatabaseHandler;
import com.org.kamran.DataManager.DataManager;
import com.org.kamran.Interface.ClassLocationListener;
import com.org.kamran.R;
import com.org.kamran.model.Location;
import com.org.kamran.utils.Constants;

import java.util.ArrayList;

/**
 * The list of the stored locations. The one picked, with its ports, becomes the selected location
 * and the last one selected; the open screen is told through ClassLocationListener, and the dialog
 * closes.
 */
public class DialogShowLocationList extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list, container, false);
        ((TextView) view.findViewById(R.id.txt_dialog_title)).setText("انتخاب محل نصب");
        DatabaseHandler db = new DatabaseHandler(requireContext());
        // locations and names are filled in the same order, so a list position indexes both lists;
        // an empty table gives an empty list.
        ArrayList<Location> locations = db.getAllLocations();
        ArrayList<String> names = new ArrayList<>();
        for (Location location : locations) {
            names.add(location.getName());
        }
        ListView list = view.findViewById(R.id.list_dialog);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, v, position, id) -> {
            Location location = locations.get(position);
            // Ports are fetched only for the picked location, by its id, so only the global
            // selection carries them.
            location.setPorts(db.getPorts(location.getId()));
            Constants.selectedLocation = location;
            new DataManager(requireContext()).setLastLocationSelected(location.getId());
            // The notice comes after the global and the stored id are set, so listeners that read
            // Constants.selectedLocation see the new pick.
            ClassLocationListener.getInstance().notifyLocationChange();
            dismiss();
        });
        return view;
    }
}
