/*
 * Shows one azkar entry. onCreate takes the title and one-based number chosen on the list screen
 * from Global and reads the whole azkar.txt asset. It cuts out the matching entry and shows its
 * six fields under labelled headers in a grid, then loads a banner ad. onStart and onStop keep
 * Global.isAppRunning in step with Global.globalContextForAD.
 */
package org.teldeno.QatarPrayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AzkarActivity extends Activity {

	AdView adView;
	private ArrayList<String> azkar_text;

	/**
	 * Must be called after setContentView, because it fills gridView_azkaar from that layout. A
	 * read error is printed and leaves filecontent as read so far.
	 */
	private void loadFileData(int azkar_id){
		String filecontent = "";
		InputStream in = null;
		
		try {

			in = getAssets().open("azkar.txt");
			InputStreamReader inputStreamReader = new InputStreamReader(in);
			BufferedReader reader = new BufferedReader(inputStreamReader);
			StringBuilder sb = new StringBuilder();
			String line = null;

			// readLine strips line endings, so each one is restored as "\n" and fields keep their
			// line breaks.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
			filecontent = sb.toString();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Each entry is "<azkar>N=" followed by six '='-separated fields and "</azkar>"
		int start_loc = filecontent.indexOf("<azkar>"+azkar_id+"=");
		// Example: id 3 gives the marker "<azkar>3=" of length 9. The cut starts 8 characters past
		// the match, so the text begins at the "=". The trailing "=" also stops "<azkar>1=" from
		// matching "<azkar>12=".
		filecontent = filecontent.substring(start_loc+("<azkar>"+azkar_id+"=").length()-1);
		// Drops that leading "=" and ends at the first "</azkar>" after the match, so only this
		// entry remains.
		filecontent = filecontent.substring(1,filecontent.indexOf("</azkar>"));
		// Splitting on "=" means no field text may contain "=". The entry needs at least six
		// fields, and any beyond the sixth are ignored.
		String[] result = filecontent.split("=");
		azkar_text = new ArrayList<String>();
		// Headers and fields alternate in the list, so each header cell is followed by its
		// content. Headers after the first start with "\n" to add space above them.
		azkar_text.add("---------Frequency---------");
		azkar_text.add(result[0]);
		azkar_text.add("\n---------Arabic---------");
		azkar_text.add(result[1]);
		azkar_text.add("\n---------Pronunciation---------");
		azkar_text.add(result[2]);
		azkar_text.add("\n---------Translation---------");
		azkar_text.add(result[3]);
		azkar_text.add("\n---------Benefits---------");
		azkar_text.add(result[4]);
		azkar_text.add("\n---------Reference---------");
		azkar_text.add(result[5]);
		
		GridView azkarList = findViewById(R.id.gridView_azkaar);
        azkarList.setVerticalSpacing(10);
        azkarList.setHorizontalSpacing(10);
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, R.layout.custom_style_azkaar, azkar_text);
        azkarList.setAdapter(listAdapter);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_azkar);

	    // Title and number come from Global, set by the list screen just before it starts this
	    // activity.
	    setTitle(Global.selected_azkar_title);
		
	    loadFileData(Global.selected_azkar_int);			

	    adView = this.findViewById(R.id.adView);
	    // Initiate a generic request to load it with an ad.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
	@Override
    protected void onStart(){
		super.onStart();
		Global.globalContextForAD=this;
		Global.isAppRunning =true;
	}
	
	@Override 
    protected void onStop(){
       super.onStop();
       if (Global.globalContextForAD == this)
           Global.isAppRunning =false;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_azkar, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			startActivityForResult(new Intent(this, UserSettingActivity.class), 1);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
}
