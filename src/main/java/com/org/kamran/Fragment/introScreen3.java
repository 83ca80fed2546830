/*
 * Overrides IntroScreen1's layout() so this slide uses the fragment_intro3 layout, and inherits
 * everything else.
 */
package com.org.kamran.Fragment;

import com.org.kamran.R;

/**
 * Slide 3 of the intro.
 */
public class introScreen3 extends IntroScreen1 {

    @Override
    protected int layout() {
        return R.layout.fragment_intro3;
    }
}
