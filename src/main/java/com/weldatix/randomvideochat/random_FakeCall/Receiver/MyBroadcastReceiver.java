/*
 * Receives a broadcast and starts ActivityFakeRinger, copying the name, number, photo, position
 * and video path extras across unchanged.
 */
package com.weldatix.randomvideochat.random_FakeCall.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldatix.randomvideochat.random_FakeCall.ActivityFakeRinger;

import database.ContactDatabase;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String name = intent.getStringExtra(ContactDatabase.KEY_NAME);
        String number = intent.getStringExtra(ContactDatabase.KEY_NUMBER);
        byte[] photo = intent.getByteArrayExtra("photo");
        // A missing position becomes 0, and a missing string or photo is forwarded as null.
        int position = intent.getIntExtra("position", 0);
        String assetvideoPath = intent.getStringExtra("videoPath");

        Intent intent1 = new Intent(context, ActivityFakeRinger.class);

        // NEW_TASK is needed because a receiver's Context is not an Activity. CLEAR_TASK removes
        // any activities already in that task before the ringer screen starts.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent1.putExtra(ContactDatabase.KEY_NAME, name);
        intent1.putExtra(ContactDatabase.KEY_NUMBER, number);
        intent1.putExtra("photo", photo);
        intent1.putExtra("position", position);
        intent1.putExtra("videoPath", assetvideoPath);

        context.startActivity(intent1);


    }
}
