/*
 * Shows a grid of 22 numbered azan choices, saves the one the user taps as a raw sound resource id
 * under "AZANID" in the preferences named by Global.REGISTRY_NAME, and plays it as a sample. The
 * grid is filled from a plain ArrayAdapter of localized captions. The label above the grid is
 * rebuilt from the saved id in onCreate and again after each tap. Sound state is shared through
 * Global: this screen creates and releases Global.pAzanSampleSound and only stops
 * Global.pBackgroundSound. onStart and onStop keep Global.isAppRunning in step with
 * Global.globalContextForAD.
 */
package org.teldeno.QatarPrayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

public class AzanListActivity extends Activity {
	MediaPlayer mPlayer;
	GridView gridView;
	AzanGridViewCustomAdapter gridViewCustomAdapter;
	AdView adView;
	/**
	 * Number of cells built in onCreate. It must match the position cases 0 to 21 in the click
	 * handler; a higher position would keep the default azan0.
	 */
	int iNumberOfAzans=22;
	/**
	 * Filled in onCreate with the localized cell text plus a one-based number, in grid order.
	 */
	ArrayList<String> azan_names = new ArrayList<String>() ;
	
	@Override public void onDestroy()
    {
        super.onDestroy();
        
        // Stops and frees a sample that is still playing, so it does not outlive this screen.
        // Nulling the field lets the next check see that no player exists.
        if (Global.pAzanSampleSound != null)
        {
        	Global.pAzanSampleSound.stop();
        	Global.pAzanSampleSound.release();
        	Global.pAzanSampleSound = null;
        }
    }
	
	@Override
    protected void onStart(){
		super.onStart();
		// Records this screen as the most recently started one. onStop compares against this, so a
		// screen stopping after another has started leaves the flag set.
		Global.globalContextForAD=this;
		Global.isAppRunning =true;
		showAd();
	}
	
	@Override 
    protected void onStop(){
       super.onStop();
       if (Global.globalContextForAD == this)
           Global.isAppRunning =false;
    }

	/**
	 * Maps the saved raw resource id back to the one-based number shown in the grid. The
	 * preference default is R.raw.azan0, so with nothing saved the label shows "1". A stored id
	 * that matches no case also leaves "1".
	 */
	private void displaySelectedAzan()
	{
		String strSelectedAzan="1";
		SharedPreferences globalSettings = getSharedPreferences(Global.REGISTRY_NAME, Context.MODE_PRIVATE);
		int iAzanID= globalSettings.getInt("AZANID", R.raw.azan0);
		
		// Example: a saved R.raw.azan9 gives "10", the same number the cell at position 9 shows.
		switch (iAzanID)
		{
			case R.raw.azan0:
				// We begin with Azan0, for results we add 1 to the current item's caption
				strSelectedAzan="1";	    	
				break;
	    	case R.raw.azan1:
	    		strSelectedAzan="2";
	    		break;
	    	case R.raw.azan2:
	    		strSelectedAzan="3";
	    		break;
	    	case R.raw.azan3:
	    		strSelectedAzan="4";
	    		break;
	    	case R.raw.azan4:
	    		strSelectedAzan="5";
	    		break;
	    	case R.raw.azan5:
	    		strSelectedAzan="6";
	    		break;
	    	case R.raw.azan6:
	    		strSelectedAzan="7";
	    		break;
	    	case R.raw.azan7:
	    		strSelectedAzan="8";
	    		break;
	    	case R.raw.azan8:
	    		strSelectedAzan="9";
	    		break;
	    	case R.raw.azan9:
	    		strSelectedAzan="10";
	    		break;
			case R.raw.azan10:
				strSelectedAzan="11";
				break;
			case R.raw.azan11:
				strSelectedAzan="12";
				break;
			case R.raw.azan12:
				strSelectedAzan="13";
				break;
			case R.raw.azan13:
				strSelectedAzan="14";
				break;
			case R.raw.azan14:
				strSelectedAzan="15";
				break;
			case R.raw.azan15:
				strSelectedAzan="16";
				break;
			case R.raw.azan16:
				strSelectedAzan="17";
				break;
			case R.raw.azan17:
				strSelectedAzan="18";
				break;
			case R.raw.azan18:
				strSelectedAzan="19";
				break;
			case R.raw.azan19:
				strSelectedAzan="20";
				break;
			case R.raw.azan20:
				strSelectedAzan="21";
				break;
			case R.raw.azan21:
				strSelectedAzan="22";
				break;
        }
		
		String selectedTextPrefix = this.getResources().getString(R.string.text_selected_azan);
		// The prefix is joined directly to the number; any separator must come from the string
		// resource.
		String selectedTextFullString = selectedTextPrefix + strSelectedAzan;
		TextView pTextView = this.findViewById(R.id.textView_CurrentAzan);
		pTextView.setText(selectedTextFullString);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_azan_list);

		gridView = this.findViewById(R.id.gridView_Azan);
		gridView.setVerticalSpacing(10);
		gridView.setHorizontalSpacing(10);

		// Must run after setContentView, because it looks up textView_CurrentAzan in that layout.
		displaySelectedAzan();
		
		this.setTitle(this.getResources().getString(R.string.title_activity_azan_list));

		// Only the language code "ar" selects custom_style_ar; every other language uses
		// custom_style_en.
		String current_language = Locale.getDefault().getLanguage();
        ArrayAdapter<String> listAdapter;
        // Example: idx 0 becomes the cell text followed by two spaces and "1".
        for (int idx=0 ; idx < iNumberOfAzans ; idx++)
            azan_names.add( this.getResources().getString(R.string.title_activity_azan_list_celltext) + "  " + (idx+1));
		
        if (!current_language.equals("ar"))
			listAdapter = new ArrayAdapter<String>(this, R.layout.custom_style_en, azan_names);
		else
			listAdapter = new ArrayAdapter<String>(this, R.layout.custom_style_ar, azan_names);
        
        gridView.setAdapter(listAdapter);
	    // Selecting an azan saves it and plays it as a sample, stopping any other sound
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position,long id){
                   // Default used if the position is outside 0 to 21.
                   int iAzanSoundID=R.raw.azan0;
                   
                   SharedPreferences globalSettings = getSharedPreferences(Global.REGISTRY_NAME, Context.MODE_PRIVATE);
                   SharedPreferences.Editor globalSettingsEdit = globalSettings.edit(); 

				// Example: position 4 picks R.raw.azan4, which displaySelectedAzan then shows as
				// "5".
				switch (position)
				{
					case 0:
						iAzanSoundID=R.raw.azan0;
						break;
					case 1:
						iAzanSoundID=R.raw.azan1;
						break;
					case 2:
					    iAzanSoundID=R.raw.azan2;	    	
					    break;
					case 3:
						iAzanSoundID=R.raw.azan3;
						break;
					case 4:
						iAzanSoundID=R.raw.azan4;	    	
						break;
					case 5:
						iAzanSoundID=R.raw.azan5;	    	
						break;
					case 6:
					    iAzanSoundID=R.raw.azan6;	    	
					    break;
					case 7:
					    iAzanSoundID=R.raw.azan7;
					    break;
					case 8:
					    iAzanSoundID=R.raw.azan8;  	
					    break;
					case 9:
					    iAzanSoundID=R.raw.azan9;
					    break;
					case 10:
						iAzanSoundID=R.raw.azan10;
						break;
					case 11:
						iAzanSoundID=R.raw.azan11;
						break;
					case 12:
						iAzanSoundID=R.raw.azan12;
						break;

					case 13:
						iAzanSoundID=R.raw.azan13;
						break;
					case 14:
						iAzanSoundID=R.raw.azan14;
						break;
					case 15:
						iAzanSoundID=R.raw.azan15;
						break;
					case 16:
						iAzanSoundID=R.raw.azan16;
						break;
					case 17:
						iAzanSoundID=R.raw.azan17;
						break;
					case 18:
						iAzanSoundID=R.raw.azan18;
						break;

					case 19:
						iAzanSoundID=R.raw.azan19;
						break;

					case 20:
						iAzanSoundID=R.raw.azan20;
						break;

					case 21:
						iAzanSoundID=R.raw.azan21;
						break;
				}     

                   // Save Selected Azan, in case we toggle Sound off then on
                   globalSettingsEdit.putInt("AZANID", iAzanSoundID);
                   // commit writes to storage before returning, so the choice is persisted before
                   // the sample starts playing.
                   globalSettingsEdit.commit();                
                
                   AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);    
                   // Sets the music stream to volume index 10 on the device's scale, with no
                   // flags, so no volume panel appears. This happens on every tap.
                   amanager.setStreamVolume(AudioManager.STREAM_MUSIC ,10 , 0);
                   
            	    // Both shared players are stopped first so only one sound plays at a time; the
            	    // previous sample's player is released as well.
            	    if (Global.pAzanSampleSound != null)
            	    {
         			   Global.pAzanSampleSound.stop();
         			   Global.pAzanSampleSound.release();
         			   Global.pAzanSampleSound = null;
            	    }
            	    
            	    // The background player is only stopped, not released or cleared, so its
            	    // reference stays in Global.
            	    if (Global.pBackgroundSound != null)
          			   Global.pBackgroundSound.stop();

             	    try
         		    {
             		    // MediaPlayer.create returns null when it cannot create the player. The
             		    // start call then throws, and the catch below shows the toast instead of
             		    // crashing.
             		    Global.pAzanSampleSound = MediaPlayer.create(AzanListActivity.this, iAzanSoundID);
             		    Global.pAzanSampleSound.start(); 
         		    }
         		    catch (Exception e)
         		    {
         		    	Toast.makeText(getApplicationContext(), AzanListActivity.this.getResources().getString(R.string.unable_azan_play), 
 		    		   Toast.LENGTH_LONG).show(); 
         		    
         		    }

				// Refreshes the label so it shows the id just saved.
				displaySelectedAzan();
           }          
		});
		
	}
	
	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.azan_list, menu);
		return true;
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            finish();
	        	// Called right after finish so the screen closes with a slide animation instead of
	        	// the default transition.
	        	overridePendingTransition(android.R.anim.slide_in_left,
		                android.R.anim.slide_out_right);
	            return true;	            	            
	            
	        case R.id.action_settings:
	        	try{
		    			
		    			Intent pNextActivity = new Intent(this, UserSettingActivity.class);
		    			// Request code 1. Any exception from starting the screen is printed, and
		    			// the item still counts as handled.
		    			startActivityForResult(pNextActivity,1);	    			
		    		}
		    		catch(Exception e)
		    		{
		    			e.printStackTrace();
		    		}
		    		return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

	public void showAd(){
	}
}
