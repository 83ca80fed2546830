/*
 * Onboarding slider built on AppIntro with three slides, white control colours and localized skip
 * and done labels. Skip and done both open LoginActivity and finish the intro, so it does not stay
 * on the back stack. Back opens MainActivity instead.
 */
package com.org.kamran.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.org.kamran.Fragment.IntroScreen1;
import com.org.kamran.Fragment.IntroScreen2;
import com.org.kamran.Fragment.introScreen3;
import com.org.kamran.R;

public class IntroScreen extends AppIntro {
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        addSlide(new IntroScreen1());
        addSlide(new IntroScreen2());
        addSlide(new introScreen3());
        // Hides the status bar, shows the skip button and shows the progress button.
        showStatusBar(false);
        showSkipButton(true);
        setProgressButtonEnabled(true);
        setColorDoneText(ContextCompat.getColor(this, R.color.white));
        setDoneText(getString(R.string.done));
        setColorSkipButton(ContextCompat.getColor(this, R.color.white));
        setSkipText(getString(R.string.skip));
        setNextArrowColor(ContextCompat.getColor(this, R.color.white));

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skip follows the same path as done: LoginActivity opens right away, without showing the
        // remaining slides.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        // Called after startActivity and finish so these animations replace the default
        // transition.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_right);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_right);
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        // Adds nothing beyond the library's own slide-change handling.
        super.onSlideChanged(oldFragment, newFragment);
        
    }
    
    @Override
    public void onBackPressed() {
        // After the library's own back handling, MainActivity is started and the intro is
        // finished, whatever slide is showing.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_right);
    }
}
