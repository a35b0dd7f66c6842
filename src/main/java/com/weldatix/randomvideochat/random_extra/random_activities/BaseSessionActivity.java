/*
 * Base for session screens. After the core base onCreate returns, it fills three public fields:
 * the shared cache from random_Class, the PreferenceHelper singleton and a new SessionStore.
 * Subclasses call super.onCreate before using them.
 */
package com.weldatix.randomvideochat.random_extra.random_activities;

import android.os.Bundle;

import com.weldatix.randomvideochat.random_extra.toto.ui.activity.CoreBaseActivity;
import com.weldatix.randomvideochat.random_utils.random_Class;
import com.quickblox.users.model.QBUser;

import helper.PreferenceHelper;
import cache.DataCache;

import session.SessionStore;

/**
 * Base activity that prepares the cache, preference helper and session store.
 */
public abstract class BaseSessionActivity extends CoreBaseActivity {

    public DataCache connectionManager;
    public PreferenceHelper preferenceHelper;

    public SessionStore sessionStore;

    /**
     * Subclasses must call this before using these fields. SearchActivity relies on
     * preferenceHelper in initState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so code in CoreBaseActivity's onCreate runs while these
        // fields are still null.
        super.onCreate(savedInstanceState);

        connectionManager = random_Class.getInstance().getCache();
        preferenceHelper = PreferenceHelper.getInstance();
        // Unlike the two shared objects above, every activity instance gets its own SessionStore.
        sessionStore = new SessionStore();
    }

    public void loadCurrentRoom() {
        // An empty string is the default when no room name has been stored.
        String id = preferenceHelper.getString("current_room_name", "");

        QBUser user = preferenceHelper.getCurrentUser();

        if (user != null) {
            user.getFullName();
        }
    }
}
