/*
 * Lists 12 fixed azkar titles, each English with Arabic, in a grid, and loads a banner ad. Tapping
 * a title stores its one-based index and the title in Global, then opens AzkarActivity, which
 * reads both values. When the default language is Arabic, a separate row layout is used. onStart
 * and onStop keep Global.isAppRunning in step with Global.globalContextForAD.
 */
package org.teldeno.QatarPrayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

public class AzkaarListActivity extends Activity {
	AdView adView;
	GridView gridView;
	/**
	 * Order matters: each title's index plus one is the entry number AzkarActivity looks up in
	 * azkar.txt. Reordering or inserting titles changes which entry each one opens.
	 */
	private ArrayList<String> dua_titles;
	
	
	@Override
    protected void onStart(){
		super.onStart();
		Global.globalContextForAD=this;
		Global.isAppRunning =true;
		showAd();
	}
	
	@Override 
    protected void onStop(){
       super.onStop();
       // The next screen starts before this one stops, so the flag is cleared only when no other
       // screen has started since.
       if (Global.globalContextForAD == this)
           Global.isAppRunning =false;
    }
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_azkaar_list);

		// The ad view must exist in activity_azkaar_list, so it is looked up only after
		// setContentView.
		adView = this.findViewById(R.id.adView);
	    // Initiate a generic request to load it with an ad.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
		String current_language = Locale.getDefault().getLanguage();
		ArrayAdapter<String> listAdapter;		
		dua_titles = new ArrayList<String>();
	    this.setTitle("Azkaar \u0627\u0644\u0623\u0630\u0643\u0627\u0631");  // Azkaar الأذكار

	    // Add the titles to show in azkar list
	    dua_titles.add("Allah-o-Akbar  \u0627\u0644\u0644\u0647 \u0627\u06a9\u0628\u0631");
	    dua_titles.add("AstaghfiruAllah \u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0647");
	    dua_titles.add("Tasleem  \u062a\u0633\u0644\u064a\u0645\u0629");
	    dua_titles.add("Dua After Fardh  \u062f\u0639\u0627\u0621 \u0628\u0639\u062f \u0635\u0644\u0627\u0629 \u0627\u0644\u0641\u0631\u0636");
	    dua_titles.add("Dua after Tasleem  \u062f\u0639\u0627\u0621 \u0628\u0639\u062f \u062a\u0633\u0644\u064a\u0645\u0629");
	    dua_titles.add("Tasbeeh Fatima  \u062a\u0633\u0628\u06cc\u062d \u0641\u0627\u0637\u0645\u0629");
	    dua_titles.add("Quranic Ayat  \u0622\u064a\u0629 \u0642\u0631\u0622\u0646\u064a\u0629");
	    dua_titles.add("Ayat-ul-Kursi  \u0622\u064a\u0629 \u0627\u0644\u0643\u0631\u0633\u064a");
	    dua_titles.add("Surah Ikhlas  \u0633\u0648\u0631\u0629 \u0627\u0644\u0625\u062e\u0644\u0627\u0635");
	    dua_titles.add("Surah Falaq  \u0633\u0648\u0631\u0629 \u0627\u0644\u0641\u0644\u0642");
	    dua_titles.add("Surah Naas  \u0633\u0648\u0631\u0629 \u0627\u0644\u0646\u0627\u0633");
	    dua_titles.add("Darood Ibrahimi  \u062f\u0631\u0648\u0648\u062f \u0627\u0628\u0631\u0627\u0647\u064a\u0645\u0649");

        gridView = findViewById(R.id.gridView4);
        gridView.setVerticalSpacing(10);
        gridView.setHorizontalSpacing(10);

	    // Only the language code "ar" selects the Arabic row layout; every other language uses the
	    // default one.
	    if (current_language.equals("ar")){
	    	listAdapter = new ArrayAdapter<String>(this, R.layout.custom_style_arright_azkaarlist, dua_titles);
	    			
	    }
	    else
	    {
	    	listAdapter = new ArrayAdapter<String>(this, R.layout.custom_style_azkaarlist, dua_titles);	    	
	    }
		
	    gridView.setAdapter(listAdapter);

        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                Intent pAzkarActivity = new Intent(AzkaarListActivity.this, AzkarActivity.class);
                // Example: position 0 becomes entry 1. Both values are set before startActivity,
                // because AzkarActivity reads them in its onCreate.
                Global.selected_azkar_int = position+1;
                // AzkarActivity uses this string as its window title.
                Global.selected_azkar_title = dua_titles.get(position);
                // A failure to start is only printed, and the Global values stay set.
                try{
                    startActivity(pAzkarActivity);
                }
                catch (Exception e){

                    e.printStackTrace();
                }

            }
        });

	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_azkaar_list, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Opens settings with request code 1, the same code the other screens use.
			startActivityForResult(new Intent(this, UserSettingActivity.class), 1);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	public void showAd(){
	}
}
