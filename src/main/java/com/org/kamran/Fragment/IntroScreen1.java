package com.org.kamran.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.org.kamran.R;

/**
 * Slide 1 of the intro; the other slides show their own layout the same way.
 */
public class IntroScreen1 extends Fragment {

    protected int layout() {
        return R.layout.fragment_intro1;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layout(), container, false);
    }
}
