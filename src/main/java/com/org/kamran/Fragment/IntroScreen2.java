/*
 * Overrides IntroScreen1's layout() so this slide uses the fragment_intro2 layout, and inherits
 * everything else.
 */
package com.org.kamran.Fragment;

import com.org.kamran.R;

/**
 * Slide 2 of the intro.
 */
public class IntroScreen2 extends IntroScreen1 {

    @Override
    protected int layout() {
        return R.layout.fragment_intro2;
    }
}
