package com.weldatix.randomvideochat.random_extra.random_activities;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the video chat's log-in screen. */
public abstract class BaseActivity extends AppCompatActivity {
}
