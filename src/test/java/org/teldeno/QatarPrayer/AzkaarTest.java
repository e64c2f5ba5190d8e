/*
 * Covers the azkaar list and reader screens, which pass the chosen entry through static Global
 * fields rather than through the intent. A tap on the list writes the entry's number and title
 * there and starts the reader, and the reader builds its title and rows from them. The tests
 * therefore seed those fields directly before setting up the reader. They also check that the
 * settings menu on both screens starts the settings activity.
 */
package org.teldeno.QatarPrayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AzkaarTest {
    @Test
    public void tappingATitleOpensItsEntry() {
        AzkaarListActivity list = Robolectric.setupActivity(AzkaarListActivity.class);
        // The title joins the English name with Arabic text.
        assertEquals("Azkaar \u0627\u0644\u0623\u0630\u0643\u0627\u0631", list.getTitle().toString());
        // Once its banner is loaded, the ad view has a solid color background.
        assertTrue(list.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
        GridView grid = list.findViewById(R.id.gridView4);
        assertEquals(12, grid.getAdapter().getCount());

        // Entries are numbered from 1, so the tap at position 9 stores 10.
        grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);

        assertEquals(10, Global.selected_azkar_int);
        // The stored title is the grid item itself, so the reader's title matches the list.
        assertEquals(grid.getAdapter().getItem(9), Global.selected_azkar_title);
        assertTrue(Global.selected_azkar_title.startsWith("Surah Falaq"));
        // The reader is started with a plain startActivity, not for a result.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AzkarActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void readerShowsTheSixSectionsOfTheSelectedEntry() {
        // The reader reads these fields during setup, so they must be set before it is built.
        // Entry 9 is the one titled Surah Ikhlas, one before the Falaq entry at position 9.
        Global.selected_azkar_int = 9;
        Global.selected_azkar_title = "Surah Ikhlas";
        AzkarActivity reader = Robolectric.setupActivity(AzkarActivity.class);
        assertEquals("Surah Ikhlas", reader.getTitle().toString());
        ListAdapter rows = ((GridView) reader.findViewById(R.id.gridView_azkaar)).getAdapter();
        // Each of the six sections yields a header row and then a body row, 12 rows in all. Every
        // header after the first begins with a newline.
        String[] expected = {
                "---------Frequency---------", "3 times in the morning and the evening",
                "\n---------Arabic---------",
                "قل هو الله أحد الله الصمد لم يلد ولم يولد ولم يكن له كفوا أحد",
                "\n---------Pronunciation---------",
                "Qul huwallahu ahad, Allahus-samad, lam yalid wa lam yulad, wa lam yakun lahu kufuwan ahad",
                "\n---------Translation---------",
                "Say: He is Allah, the One. Allah, the Eternal Refuge. He neither begets nor is born,"
                        + " and there is none equal to Him",
                "\n---------Benefits---------", "It equals a third of the Quran",
                "\n---------Reference---------", "Quran 112; Sahih al-Bukhari 5013"};
        assertEquals(expected.length, rows.getCount());
        // Rows must come in exactly this order.
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], rows.getItem(i));
    }

    @Test
    public void settingsItemsOfBothScreensOpenTheSettings() {
        // The reader needs a selected entry to build, so one is set even though this test uses
        // only its menu.
        Global.selected_azkar_int = 1;
        Activity[] screens = {Robolectric.setupActivity(AzkaarListActivity.class),
                Robolectric.setupActivity(AzkarActivity.class)};
        for (Activity screen : screens) {
            // Both screens handle the same settings menu item.
            assertTrue(shadowOf(screen).clickMenuItem(R.id.action_settings));
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(UserSettingActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
