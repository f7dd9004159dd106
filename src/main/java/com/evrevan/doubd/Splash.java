/*
 * Shows a splash layout, then either shows an alert for a cloned install or, after 800 ms, opens
 * the main container or the login screen based on the saved login state.
 */
package com.evrevan.doubd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevan.doubd.activity.ContainerMain;
import com.evrevan.doubd.constant.Constants;
import com.evrevan.doubd.utils.CloneGuard;
import com.evrevan.doubd.utils.ObsoleteAlert;
import com.evrevan.doubd.utils.SharedPrefManager;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Handler handler = new Handler();

        try{
            if (CloneGuard.isAppCloned(this,Constants.APP_PACKAGE)){
                new ObsoleteAlert(this);
            }else{
                handler.postDelayed(this::decideLocation, 800);
            }
        }catch (Exception ignored){
            handler.postDelayed(this::decideLocation, 800);
        }


    }

    private void decideLocation() {
        if (SharedPrefManager.getInstance(this).isLoggedIn()){
            startActivity(new Intent(this, ContainerMain.class));

        }else{
            startActivity(new Intent(this,LoginActivity.class));
        }

        // Removes the splash and any activities below it, so Back cannot return here.
        finishAffinity();

    }
}
