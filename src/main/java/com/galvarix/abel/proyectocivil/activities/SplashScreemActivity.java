/*
 * Shows the splash layout for 1.5 seconds, then starts the main menu and finishes itself. Because
 * it finishes, pressing Back from the menu does not return to the splash.
 */
package com.galvarix.abel.proyectocivil.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarix.abel.proyectocivil.MenuPrincipalActivity;
import com.galvarix.abel.proyectocivil.R;

public class SplashScreemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screem);

        ImageView imgEscudo = findViewById(R.id.imgTopo);
        TextView tvNombreApp = findViewById(R.id.tv_topo);

        // The delay is in milliseconds, so 1500 means 1.5 seconds.
        int Tiempo_Splash = 1500;

        // A Handler built with no arguments binds to the Looper of the current thread, which here
        // is the main thread, so run() executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent principal = new Intent(SplashScreemActivity.this, MenuPrincipalActivity.class);
                startActivity(principal);
                // Removes the splash from the back stack once the menu has started.
                finish();
            }
        }, Tiempo_Splash);
    }
}
