package com.weldatix.randomvideochat.random_extra.toto.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the video chat's search and call screens. */
public abstract class CoreBaseActivity extends AppCompatActivity {
}
