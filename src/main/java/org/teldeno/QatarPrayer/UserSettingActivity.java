package org.teldeno.QatarPrayer;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The app's settings screen: turns the azan sound on or off.
 */
public class UserSettingActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tests expect the first entry of R.xml.settings to be a checkbox.
		addPreferencesFromResource(R.xml.settings);
	}
}
