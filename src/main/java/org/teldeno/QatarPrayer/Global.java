/*
 * Holds app-wide state as static fields shared by the screens. This includes the preferences name,
 * the azkar selection handed from the list to the detail screen, and the sample and background
 * MediaPlayers. It also holds the running flag with the most recently started activity, plus
 * prayer-time strings and ad fields. The fields have no synchronization, and as statics they last
 * only as long as the process.
 */
package org.teldeno.QatarPrayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

public class Global
{
	public static boolean interstitial_isInitialized,adLoaded, interstitial_isshown, isAppRunning;
	public static final int MAX_DELAY_BETWEEN_INTERSTITIAL = 30000;//ms
	/**
	 * Set to each screen in its onStart. A screen's onStop clears isAppRunning only if it is still
	 * this value.
	 */
	public static Activity globalContextForAD;
	public static String APP_NAME ="UAE Prayer Azan";
	public static String[][] ArrCityList = new String[12][6];
	public static InterstitialAd interstitial;
	public static int CURRENT_SELECTED_CITY=-1;
	/**
	 * Name passed to getSharedPreferences; the chosen azan's raw resource id is stored here under
	 * "AZANID".
	 */
	public static String REGISTRY_NAME = "QATARPRAYERTIMINGS";

	public static String strTimeFajr="";
	public static String strTimeImsak="";
	public static String strTimeSunrise="";
	public static String strTimeDhuhr="";
	public static String strTimeAsr="";
	public static String strTimeMaghrib="";
	public static String strTimeIsha="";
	public static String today_islamic_date="";
  public static Calendar prayer_calendar;
  public static String selected_azkar_title = "";
  /**
   * One-based index into the azkar list, used as the entry number in azkar.txt.
   */
  public static int selected_azkar_int;

  public static String path_to_fetch="";

  public static boolean IsDataLoaded;
  public static String data_am, data_pm;

  public static PrayTime prayers_data;

  public static String CHANNELNAME = "Channel_id";
  /**
   * Created by the azan list screen on each tap, then released and nulled on the next tap or in
   * that screen's onDestroy.
   */
  public static MediaPlayer pAzanSampleSound;
  public static MediaPlayer pBackgroundSound;

  public static void showAd() {
  }

  public static ProgressDialog progressDialog;
}
