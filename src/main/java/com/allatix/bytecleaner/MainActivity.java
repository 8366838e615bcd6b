/*
 * Puts MainFragment straight into the window's content view, with no layout of its own.
 */
package com.allatix.bytecleaner;

import android.app.Activity;
import android.os.Bundle;

import com.allatix.bytecleaner.main.MainFragment;

/**
 * The launcher: shows the main screen.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself; adding another would
        // stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }
}
