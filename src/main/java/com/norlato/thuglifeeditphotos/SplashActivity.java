/*
 * Launch screen. It collects the picture files saved in the app's external folder into Global for
 * the gallery, schedules a reminder alarm on first run, and starts loading a Facebook and an
 * AppLovin entrance interstitial. A background thread waits, reveals the wrapper and a loading
 * animation, waits again, then hides the animation and shows the next button. Next shows the
 * Facebook ad if it has loaded, otherwise the AppLovin ad if it is ready, otherwise opens
 * MainActivity directly. The dismiss callback of each ad also opens MainActivity and finishes this
 * screen.
 */
package com.norlato.thuglifeeditphotos;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class SplashActivity extends Activity {
	protected boolean _active = true;
    /**
     * Length in milliseconds of each of the two waits in the splash thread, so the next button
     * appears after roughly 6000 ms.
     */
    protected int _splashTime = 3000; 
	/**
	 * Target for the Facebook dismiss callback. It is built in onCreate before that ad is loaded.
	 */
	private Intent intent;
	ArrayList<String> pathArray;	
	File imageDir;
	File[] mediaFiles;
	Global global;	
	ImageButton btn_next;
	LinearLayout ll_wrapper;
	ImageView loading;
	private Intent alarmIntent;
	/**
	 * Built once in onCreate and shared by the schedule and cancel methods, so cancelling targets
	 * the same alarm that was set.
	 */
	private PendingIntent pendingIntent;
	private SharedPreferences myPrefs;
	private AppLovinInterstitialAdDialog appLovinEntrance;
	InterstitialAd interstitial_facebook_entrence;

	
	private void loadAppLovinEntrance(){
		appLovinEntrance = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
		AppLovinAdDisplayListener listener = new AppLovinAdDisplayListener() {
		    @Override
		    public void adDisplayed(AppLovinAd ad) {
		    }

		    @Override
		    public void adHidden(AppLovinAd ad) {
		    	Intent openstartingpoint = new Intent(SplashActivity.this,
						MainActivity.class);
				startActivity(openstartingpoint);
				finish();
		    }
		};
		appLovinEntrance.setAdDisplayListener(listener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		intent = new Intent(SplashActivity.this,
				MainActivity.class);
		
		global = (Global)getApplicationContext();
		
		//For Gallery
		pathArray = new ArrayList<String>();
		// The same folder that holds MainActivity's Temp subfolder.
		imageDir  = new File(Environment.getExternalStorageDirectory().toString() + "/Thug Life Edit Photos");

			
		
		// list() returns null when the path cannot be read as a directory, and that check guards
		// the loop.
		if (imageDir.exists() && imageDir.list() != null) {				
			 mediaFiles = imageDir.listFiles();						 	
			 for (File file: mediaFiles) {			        			    
			   // Only plain files are collected, so the Temp subfolder used for camera captures is
			   // skipped.
			   if (file.isFile())    
			    pathArray.add("file://" + file.getPath()); 
			 }
			 //To sort ArrayList in reverse alphabetical order
			 Collections.sort(pathArray, Collections.reverseOrder());
			// Global is updated only when the folder exists. Otherwise it keeps whatever list it
			// already held.
			global.setPathArrayGallery(pathArray);
		}
		ll_wrapper = (LinearLayout) findViewById(R.id.splash_ll_rotation_wrapper);
		loading = (ImageView) findViewById(R.id.loading_splash);
		btn_next = (ImageButton) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The ads are tried in a fixed order, and if neither is ready the user goes
				// straight on without waiting.
				if (interstitial_facebook_entrence.isAdLoaded()){
					interstitial_facebook_entrence.show();
				}
				else if (appLovinEntrance.isAdReadyToDisplay()){
					appLovinEntrance.show();
				}
				else{
					Intent openstartingpoint = new Intent(SplashActivity.this,
							MainActivity.class);
					startActivity(openstartingpoint);
					finish();
				}
				
				
			}
		});
		alarmIntent = new Intent(this, AlarmReceiver.class);
		pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
		//Schedule the notification alarm only on the first launch
		if (global.getSplashCount() == 0){
			// Setting the count right after scheduling stops later launches from scheduling again.
			startNotificationAlarm();		
			global.setSplashCount(1);
		}
		
		loadFacebookInterstitalEntrence();		
		// Initialise the SDK
		AppLovinSdk.initializeSdk(this);
		// This runs after initializeSdk, so the dialog is created against an initialised SDK.
		loadAppLovinEntrance();
		
		//animation
		loading.setImageResource(R.drawable.line_anim);
	    // The cast only works if line_anim is a frame animation. It is final so the thread's
	    // runnables can reach it.
	    final AnimationDrawable frameAnimation = (AnimationDrawable) loading.getDrawable();		
		
		// The sleeps run off the UI thread. Each view change goes back through post, because views
		// may only be touched on the UI thread.
		Thread splashTread = new Thread() {
            @Override
			public void run() {
                try {
                    // An interruption is swallowed, so the sequence simply moves on early.
                    sleep(_splashTime);
                } catch(Exception e) {} 
                // View.post holds the change while a view is detached, so leaving early is safe.
                ll_wrapper.post(new Runnable() {
                    @Override
					public void run() {
                       ll_wrapper.setVisibility(LinearLayout.VISIBLE);
                    }});
                loading.post(new Runnable() {
                    @Override
					public void run() {
                    	loading.setVisibility(View.VISIBLE);
                    	frameAnimation.start();
                    }
                });
                
                try {
                    // Second wait; the next button only appears after this one.
                    sleep(_splashTime);
                } catch(Exception e) {}                	
                loading.post(new Runnable() {
                    @Override
					public void run() {
                    	frameAnimation.stop();                	
                    	loading.setVisibility(View.GONE);
                    }
                });
                btn_next.post(new Runnable() {
                    @Override
					public void run() {
                    	btn_next.setVisibility(View.VISIBLE);
                    }});
            }//end-run
        };//end-splashTread
        splashTread.start();
    }

	/**
	 * Example: launched at 10:00 on day D, the calendar becomes 19:30 on D and the alarm fires at
	 * 19:30 on D+3. Launched at 21:00 on D, it still fires at 19:30 on D+3, because the time is
	 * set without moving the day forward.
	 */
	public void startNotificationAlarm() {
		AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());

		
		//set the notification alarm to run at a specific time in the evening
		cal.set(Calendar.HOUR_OF_DAY,19);
		cal.set(Calendar.MINUTE,30);
		

		// The same trigger time is saved under next_alarm_time in private preferences.
		myPrefs = getSharedPreferences("myAppPrefs", MODE_PRIVATE);
		SharedPreferences.Editor myPrefsEdit = myPrefs.edit();
		myPrefsEdit.putLong("next_alarm_time",
				cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 3);
		myPrefsEdit.commit();

		// setExact is used from KitKat on because plain set may be deferred there. Earlier
		// versions deliver set at the exact time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			manager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis()
					+ AlarmManager.INTERVAL_DAY * 3, pendingIntent);
		} else {
			manager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis()
					+ AlarmManager.INTERVAL_DAY * 3, pendingIntent);
		}
	}

	/**
	 * Cancels the scheduled alarm and then the PendingIntent itself. It depends on pendingIntent
	 * from onCreate; the context argument only supplies the alarm service.
	 */
	public void cancelNotificationAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
		pendingIntent.cancel();
	}
	
	
	/**
	 * Only dismissal triggers any action. A failed load leaves isAdLoaded false, so the next
	 * button falls through to AppLovin or MainActivity.
	 */
	private void loadFacebookInterstitalEntrence(){
		interstitial_facebook_entrence = new InterstitialAd(this,
			getString(R.string.facebook_entrence_exit_1));
		interstitial_facebook_entrence.setAdListener(
			new InterstitialAdListener() {
				@Override
				public void onInterstitialDisplayed(Ad ad) {
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					finish();
					startActivity(intent);
				}

				@Override
				public void onError(Ad ad, AdError error) {
				}

				@Override
				public void onAdLoaded(Ad ad) {
				}

				@Override
				public void onAdClicked(Ad ad) {
				}
			});
		interstitial_facebook_entrence.loadAd();
	}
	

	@Override
	protected void onPause() {

		super.onPause();
	}
	@Override
	  protected void onDestroy() {
	    // Releases the Facebook ad. The field is null if onCreate never reached the loader.
	    if (interstitial_facebook_entrence != null) {
	    	interstitial_facebook_entrence.destroy();
	    }
	    super.onDestroy();
	  }
}
