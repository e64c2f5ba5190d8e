/*
 * Drives the azan picker screen under Robolectric. It checks the grid and label on open, what a
 * tap saves to the registry preferences and plays, that a sound the device cannot load shows a
 * toast, right alignment in Arabic, and the settings menu path. Taps go through the grid's
 * item-click path, and saved choices are read back from the same private preferences file the
 * screen uses. The shared players in Global are static and outlive each activity.
 */
package org.teldeno.QatarPrayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AzanListActivityTest {
    /**
     * The application context reaches the same named preferences and audio service the activity
     * uses, so the tests can seed and read them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Global's players are static, so a player started in one test would otherwise still be seen
     * by the next.
     */
    @Before
    public void clearPlayers() {
        Global.pAzanSampleSound = null;
        Global.pBackgroundSound = null;
    }

    /**
     * -1 marks that nothing was stored under AZANID.
     */
    private int savedAzan() {
        return context.getSharedPreferences(Global.REGISTRY_NAME, Context.MODE_PRIVATE).getInt("AZANID", -1);
    }

    /**
     * commit writes synchronously, so an activity set up right after reads the new value.
     */
    private void save(int azanId) {
        context.getSharedPreferences(Global.REGISTRY_NAME, Context.MODE_PRIVATE).edit().putInt("AZANID", azanId).commit();
    }

    private static String label(AzanListActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView_CurrentAzan)).getText().toString();
    }

    /**
     * Builds the cell view fresh and passes the position as both position and id, as the grid does
     * for a real tap, so the screen's click listener runs.
     */
    private static void tap(AzanListActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView_Azan);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * The player made for a raw resource reports this URI as its data source, so comparing with it
     * shows which sound is loaded.
     */
    private static DataSource sound(int resId) {
        return DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + resId);
    }

    /**
     * Registers a 1000 ms sound with the media shadow. A sound not registered this way fails to
     * load, and the toast test relies on this for azan21.
     */
    private static void deviceHolds(int resId) {
        ShadowMediaPlayer.addMediaInfo(sound(resId), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void opensWithTitleCellsAndTheSavedChoice() {
        AzanListActivity activity = Robolectric.setupActivity(AzanListActivity.class);
        assertEquals("Azan", activity.getTitle().toString());
        GridView grid = activity.findViewById(R.id.gridView_Azan);
        // The activity's items carry two spaces, unlike the adapter's own cell text checked in the
        // last test.
        assertEquals("Azan  1", grid.getAdapter().getItem(0));
        assertEquals("Azan  22", grid.getAdapter().getItem(21));
        // With nothing saved, the label falls back to the first azan.
        assertEquals("Selected Azan: 1", label(activity));

        // Saved ids map back to their position plus one, so azan21 is the 22nd cell. An id outside
        // the list gives the first again.
        save(R.raw.azan21);
        assertEquals("Selected Azan: 22", label(Robolectric.setupActivity(AzanListActivity.class)));
        save(R.raw.azan21 + 1000);
        assertEquals("Selected Azan: 1", label(Robolectric.setupActivity(AzanListActivity.class)));
    }

    @Test
    public void tapSavesAndPlaysTheSampleAndReleasesItsPlayerOnTheNextTapOrClose() {
        // Both the background sound and the sample must be registered, or creating either player
        // fails.
        deviceHolds(R.raw.azan0);
        deviceHolds(R.raw.azan7);
        // A background sound already playing is expected to be stopped by the tap.
        Global.pBackgroundSound = MediaPlayer.create(context, R.raw.azan0);
        Global.pBackgroundSound.start();
        ActivityController<AzanListActivity> controller = Robolectric.buildActivity(AzanListActivity.class).setup();
        AzanListActivity activity = controller.get();

        // Position 7 is the eighth cell, so it saves R.raw.azan7 and shows 8.
        tap(activity, 7);

        assertEquals(R.raw.azan7, savedAzan());
        assertEquals("Selected Azan: 8", label(activity));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The tap sets the music stream volume to 10 before playing.
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(State.STOPPED, shadowOf(Global.pBackgroundSound).getState());
        ShadowMediaPlayer sample = shadowOf(Global.pAzanSampleSound);
        assertEquals(sound(R.raw.azan7), sample.getDataSource());
        assertEquals(State.STARTED, sample.getState());

        // A second tap releases the earlier sample, which reaches END, then starts a new one in
        // the same static field.
        tap(activity, 0);
        assertEquals(State.END, sample.getState());
        ShadowMediaPlayer next = shadowOf(Global.pAzanSampleSound);
        assertEquals(State.STARTED, next.getState());

        // Tearing the screen down releases the playing sample and clears the field.
        controller.pause().stop().destroy();
        assertEquals(State.END, next.getState());
        assertNull(Global.pAzanSampleSound);
    }

    @Test
    public void soundThatCannotPlayShowsToastAndKeepsTheChoice() {
        AzanListActivity activity = Robolectric.setupActivity(AzanListActivity.class);
        // azan21 was never registered, so it cannot be played. The choice is still saved and
        // shown, but no player is kept.
        tap(activity, 21);
        assertEquals(context.getString(R.string.unable_azan_play), ShadowToast.getTextOfLatestToast());
        assertNull(Global.pAzanSampleSound);
        assertEquals(R.raw.azan21, savedAzan());
        assertEquals("Selected Azan: 22", label(activity));
    }

    @Test
    @Config(qualifiers = "ar")
    public void arabicCellsAreRightAligned() {
        AzanListActivity activity = Robolectric.setupActivity(AzanListActivity.class);
        GridView grid = activity.findViewById(R.id.gridView_Azan);
        TextView cell = (TextView) grid.getAdapter().getView(0, null, grid);
        // The mask drops any vertical bits, so only left or right alignment is compared.
        assertEquals(Gravity.RIGHT, cell.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void settingsItemOpensTheSettingThatATapTogglesAndKeeps() {
        AzanListActivity list = Robolectric.setupActivity(AzanListActivity.class);
        // clickMenuItem returns true only when the item was handled.
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_settings));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(UserSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        // The settings screen is started for a result with request code 1.
        assertEquals(1, started.requestCode);

        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, started.intent).setup().get();
        CheckBoxPreference sound = (CheckBoxPreference) settings.getPreferenceScreen().getPreference(0);
        // The azan sound checkbox starts checked when nothing is stored.
        assertTrue(sound.isChecked());
        ListView rows = settings.getListView();
        // Tapping the first row toggles the checkbox. Reading it back with a default of true
        // proves that false was actually written.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertFalse(sound.isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean(sound.getKey(), true));
    }

    @Test
    public void gridAdapterLabelsItsCellsFromOne() {
        // The adapter is tested on its own, outside any activity.
        GridView grid = new GridView(context);
        grid.setAdapter(new AzanGridViewCustomAdapter(context));
        assertEquals(22, grid.getAdapter().getCount());
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid);
        assertEquals(R.id.textView_AzanName, first.getId());
        // Its cells use one space, and their labels run from 1 to 22.
        assertEquals("Azan 1", first.getText().toString());
        assertEquals("Azan 22", ((TextView) grid.getAdapter().getView(21, null, grid)).getText().toString());
    }
}
