/*
 * Finishes itself in onCreate without setting a layout, so starting it only closes that new
 * instance.
 */
package com.weldatix.randomvideochat.random_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class random_ActivityExit extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();
    }
}
