package com.norlato.thuglifeeditphotos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.io.File;

public class MainActivity extends Activity {	
	ImageButton mCamera;
	ImageButton mGallery;
	ImageButton mEditor;		
	ImageButton mMoreApps;
	ImageButton mRateIt;
	ImageButton mAbout;
	AlertDialog mLicenceDialog;
	private Context mContext;
	ImageButton mHowToUse;
	TextView privacy_policy_link;
	AlertDialog.Builder yesNoBuilder;
	DialogInterface.OnClickListener dialogClickListener;
	/**
	 * Application object shared by the screens. It carries the selected picture path and the
	 * Supersonic init flag.
	 */
	Global global;
	public Supersonic m_supersonic_main_object;
	InterstitialListener m_supersonic_main_intersitial_listener;
	/**
	 * Local copy of Global's init flag. onCreate reads it from Global, and the init-success
	 * callback sets it to true.
	 */
	public boolean m_is_supersonic_main_is_initialized = false;
	/**
	 * Exit ad. onCreate creates it, so it is set before onBackPressed reads it.
	 */
	private AppLovinInterstitialAdDialog appLovinExit;
	
	/**
	 * The hide callback reads yesNoBuilder, which onCreate assigns after this call. The ad can
	 * only be hidden after it has been shown from onBackPressed, so the builder exists by then.
	 */
	private void loadAppLovinExit(){
		appLovinExit = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
		AppLovinAdDisplayListener listener = new AppLovinAdDisplayListener() {
		    @Override
		    public void adDisplayed(AppLovinAd ad) {
		    }

		    @Override
		    public void adHidden(AppLovinAd ad) {		    
		    	yesNoBuilder.show();
		    }
		};
		appLovinExit.setAdDisplayListener(listener);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		
		// This has to come before setContentView, because the platform rejects window feature
		// requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		mContext = this;		
		// The cast only works if the application class is Global.
		global = (Global) getApplicationContext();
		loadAppLovinExit();
	
		//alert dialog 
		dialogClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            // Yes finishes this screen. No does nothing beyond the dialog's own dismissal.
	            switch (which){
	            case DialogInterface.BUTTON_POSITIVE:                                               
	                finish();
	                break;

	            case DialogInterface.BUTTON_NEGATIVE:
	                break;                              
	            }
	        }
	    };
		
	    // The builder is kept rather than a dialog, so each show() call builds and shows a new
	    // dialog.
	    yesNoBuilder = new AlertDialog.Builder(mContext);
		yesNoBuilder.setMessage("Are you sure you want to exit?")
		            .setNegativeButton("No", dialogClickListener)
		            .setPositiveButton("Yes", dialogClickListener);
		
		//init privacy_policy_link
		privacy_policy_link = (TextView) findViewById(R.id.privacy_policy_link);
		// fromHtml turns the anchor into a link span, but the span can only be tapped because of
		// the LinkMovementMethod set below.
		privacy_policy_link.setText(Html.fromHtml("<a href=\"https://studio-apps.example/privacypolicy\">STUDIO APPS - PRIVACY POLICY.</a>"));
		Typeface privacy_policy_font = Typeface.createFromAsset(getAssets(), "fonts/nevis.ttf"); 
		privacy_policy_link.setTypeface(privacy_policy_font);
		privacy_policy_link.setTextColor(Color.RED);
		privacy_policy_link.setMovementMethod(LinkMovementMethod.getInstance());
		
		m_supersonic_main_intersitial_listener = new InterstitialListener(){
			@Override
			public void onInterstitialInitSuccess() {
				// Setting the flag on Global means later creations of this screen skip
				// initInterstitial and go straight to loadInterstitial.
				global.setSonic_initialized(true);
				m_supersonic_main_object.loadInterstitial();
				m_is_supersonic_main_is_initialized = true;
				Log.i("Fracking supersonic", "Interstitial Successed to Init");
					
			}
			
			@Override
			public void onInterstitialInitFailed(SupersonicError supersonicError) {
				Log.i("Fracking supersonic", 
						"Interstitial Failed to Init. Reason: "+supersonicError);
				// The flag stays false, so the next onCreate tries init again and onResume skips
				// the reload.
				global.setSonic_initialized(false);
				
			}
			
			@Override
			public void onInterstitialReady() {
				Log.i("Fracking supersonic", "Interstitial Ready");			
			}
			
			@Override
			public void onInterstitialLoadFailed(SupersonicError supersonicError) {
				Log.i("Fracking supersonic", 
						"Interstitial Failed to load. Why? Who knows!!!. Oh thats right, ME KNOWS. Reason: "+supersonicError);				
			}
			
			
			@Override
			public void onInterstitialShowSuccess() {
				Log.i("Fracking supersonic", "Interstitial Showing success");						
			}
			
			@Override
			public void onInterstitialShowFailed(SupersonicError supersonicError) {
				Log.i("Fracking supersonic", 
						"Interstitial failed to show. Reason: "+supersonicError);
				// If the ad fails to show, the user still gets the exit confirmation, and a new ad
				// is requested for the next attempt.
				yesNoBuilder.show();
				m_supersonic_main_object.loadInterstitial();
			}
			
			@Override
			public void onInterstitialClick() {
				Log.i("Fracking supersonic", "Interstitial clicked");
					
			}
			
			@Override
			public void onInterstitialClose() {
				Log.i("Fracking supersonic", "Interstitial Closed, Loading Interstitial");
				// Closing the ad leads to the exit confirmation, then the next interstitial is
				// requested.
				yesNoBuilder.show();
				m_supersonic_main_object.loadInterstitial();
			}
			
			@Override
			public void onInterstitialOpen() {
				Log.i("Fracking supersonic", "Interstitial Opened");										
			}
		};
			
		// Set the listener before initiation
		m_supersonic_main_object = SupersonicFactory.getInstance();
		m_supersonic_main_object.setInterstitialListener(m_supersonic_main_intersitial_listener);

		String mUserId = global.getSupersonic_mUserId();
				
		// Initiate the interstitial once, afterwards only load it
		String mAppKey = getResources().getString(R.string.Supersonic_app_key);
		// Example: the first creation sees false and calls init; after success a second
		// MainActivity sees true and only loads.
		m_is_supersonic_main_is_initialized = global.isSonic_initialized();
		if(!m_is_supersonic_main_is_initialized){
			m_supersonic_main_object.initInterstitial(this, mAppKey, mUserId);
		}
		else{
			m_supersonic_main_object.loadInterstitial();
		}
				
		mCamera = (ImageButton) findViewById(R.id.main_camera_ibtn);
		mEditor = (ImageButton) findViewById(R.id.main_select_picture_ibtn);
		mGallery = (ImageButton) findViewById(R.id.main_gallery_ibtn);		
		mMoreApps = (ImageButton) findViewById(R.id.main_moreapps_ibtn);
		mRateIt = (ImageButton) findViewById(R.id.main_rate_it_ibtn);	
		mHowToUse = (ImageButton) findViewById(R.id.main_how_to_use_ibtn);
				
		mHowToUse.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, HowToUseActivity.class);
				startActivity(i);
				
			}
		});
		
		mCamera.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(
		                MediaStore.ACTION_IMAGE_CAPTURE);
		        // The folder is created first so the camera app has a directory to write temp.jpg
		        // into.
		        File folder = new File(Environment.getExternalStorageDirectory()+"/Thug Life Edit Photos/Temp");
		    	if(!folder.exists()){
		    		folder.mkdirs();
		    	}        
		        // EXTRA_OUTPUT sends the full-size image to this fixed path, so each capture
		        // overwrites the previous temp.jpg.
		        intent.putExtra(MediaStore.EXTRA_OUTPUT,
		                Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/Thug Life Edit Photos/Temp/temp.jpg")));
		        // Request code 11 selects the capture branch in onActivityResult.
		        startActivityForResult(intent, 11);
			}
		});
		
		mEditor.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		        // Request code 0 selects the pick branch in onActivityResult.
		        startActivityForResult(i, 0);
				
			}
		});
		
		mGallery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, GalleryActivity.class);
				// The "activity" extra set to "main" tells GalleryActivity which screen opened it.
				i.putExtra("activity", "main");
				startActivity(i);
				
			}
		});
		
		
		
		mMoreApps.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps_link))));
			}
		});
		
		mRateIt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.rate_link))));
			}
		});
				
		
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A cancelled picker, or one that returns no intent, falls through to the break with
			// nothing changed.
			if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
			        Uri selectedImage = data.getData();
		         
			        String[] filePathColumn = { MediaStore.Images.Media.DATA };

			        // Turns the content URI into a filesystem path through the DATA column. A null
			        // or empty result leaves this screen open.
			        Cursor cursor = getContentResolver().query(selectedImage,
			                filePathColumn, null, null, null);
			        if (cursor == null) break;
			        if (!cursor.moveToFirst()) { cursor.close(); break; }
		         
			        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			        String picturePath = cursor.getString(columnIndex);
			        cursor.close(); 						        
			        global.setSelectedPicturePath("file://"+picturePath);
			       
			        
			        Intent i = new Intent(MainActivity.this, SelectFrameActivity.class);			        
					
			        startActivity(i);
					// Finishing removes this screen from under SelectFrameActivity.
					finish();					
			}	
			break;
			case 11:
				if (requestCode == 11 && resultCode == RESULT_OK) {
		        	 
		        	 File f = new File(Environment.getExternalStorageDirectory()+"/Thug Life Edit Photos/Temp");
		 	       
					 // The loop looks for temp.jpg in the temp folder. If the file is not found, f
					 // stays the folder itself, and the folder's path is what gets stored below.
					 for (File temp : f.listFiles()) {
		 		            if (temp.getName().equals("temp.jpg")) {
		 		                f = temp;
		 		                break;
		 		            }
		 		        }
				      
				      this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ Environment.getExternalStorageDirectory()+"/Thug Life Edit Photos/Temp/temp.jpg")));
				      getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				    		  MediaStore.Images.Media.DATA + "='" + "file://"+Environment.getExternalStorageDirectory()+"/Thug Life Edit Photos/Temp/" + "temp.jpg".replaceAll("'", "''") + "'", null);
				      
				      
				      global.setSelectedPicturePath("file://"+f.getAbsolutePath());
				       
				        
				        Intent i = new Intent(MainActivity.this, SelectFrameActivity.class);			        
						
				        startActivity(i);
						finish();
				}
				// On cancel, the same search runs and f is deleted. Only when that delete succeeds
				// is the row matching f's absolute path removed. If temp.jpg was absent, f is the
				// folder, which File.delete only removes when it is empty.
				if (requestCode == 11 && resultCode == RESULT_CANCELED) {
					File f = new File(Environment.getExternalStorageDirectory()+"/Thug Life Edit Photos/Temp");
				      
					for (File temp : f.listFiles()) {
						if (temp.getName().equals("temp.jpg")) {
				            f = temp;
				            break;
				        }
					}
					boolean deleted = f.delete();
					if (deleted) {            		     
						 ContentResolver contentResolver = getContentResolver();
	     		         contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
	     		                                  MediaStore.Images.Media.DATA + "=?",
	     		                                  new String[] {f.getAbsoluteFile().toString() });
					}
				}					
				break;
		}        
		
	}

	@Override
	public void onBackPressed() {
		// Both routes end at the same confirmation dialog, because the ad's hide callback shows it
		// as well.
		if (appLovinExit.isAdReadyToDisplay()){
			appLovinExit.show();
		}
		else{
			yesNoBuilder.show();
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		if (m_supersonic_main_object != null) {
			// making sure the launching the interstitial when needed
			m_supersonic_main_object.onResume(this);
			// Waiting on Global's flag means no load is requested before init has succeeded.
			// onResume and onPause forward the lifecycle to the SDK as a pair.
			if(global.isSonic_initialized()){
				m_supersonic_main_object.loadInterstitial();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (m_supersonic_main_object != null) {
			m_supersonic_main_object.onPause(this);
		}
	};
	
	@Override
	public void onDestroy(){
	    super.onDestroy();
	}	
}
