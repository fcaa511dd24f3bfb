/*
 * Starts the ad SDK, shows its splash and slider ads, and after one second opens Game.
 */
package com.gr.cake.maker.shop.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gr.cake.maker.shop.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class StartAppSplashActivity extends Activity {

    /**
     * Delay in milliseconds before Game is started.
     */
    private static final int SPLASH_TIME=1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);
        setContentView(R.layout.activity_startapp_splash);
        StartAppAd.showSlider(this);		
        try{
        	new Handler().postDelayed(new Runnable(){
        		public void run(){
        			Intent intent = new Intent(StartAppSplashActivity.this,Game.class);
        			startActivity(intent);
        			// Finishing after starting Game removes this screen from the back stack, so
        			// back from Game does not return here.
        			finish();
        		}
        		
        	}, SPLASH_TIME);
        }
        catch (Exception e) {
		}
        
    }
    /**
     * Left empty, so the back key does nothing while this screen waits.
     */
    public void onBackPressed() {		
	}

}
