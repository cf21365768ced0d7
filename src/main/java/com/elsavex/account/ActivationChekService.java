package com.elsavex.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.elsavex.account.Objects.Activation;

/**
 * Started by HomeActivity on every create. Runs the stored-licence checks of Activation once on a
 * background thread, logs the result and stops itself. It writes nothing.
 */
public class ActivationChekService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The checks run on their own thread, so onStartCommand returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean active = false;
                try {
                    Activation activation = new Activation(ActivationChekService.this);
                    // The checks stop at the first one that fails.
                    active = activation.chekActivationStatus(ActivationChekService.this)
                            && activation.chekActive(ActivationChekService.this)
                            && activation.chekActivationDate(ActivationChekService.this);
                } catch (Exception e) {
                    // Any exception leaves active false.
                    e.printStackTrace();
                }
                Log.d("ACTIVATION", "active: " + active);
                // Stops the service only if no later start has arrived since this one.
                stopSelf(startId);
            }
        }).start();
        // The service is not restarted if the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
