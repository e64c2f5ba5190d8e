/*
 * Queries the package manager for activities that answer a main launcher intent limited to this
 * package. It then builds each one with that intent addressed to it and counts the cells in its
 * grid.
 */
package org.teldeno.QatarPrayer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: each launcher entry of the manifest, launched as the launcher does, opens
 * with its grid filled.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherEntriesOpenWithTheirGridsFilled() throws Exception {
        // setPackage limits the query to this app, so only its own entries are counted.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Exactly two entries are expected: the azan list and one whose grid is gridView4.
        assertEquals(2, entries.size());
        for (ResolveInfo entry : entries) {
            // asSubclass fails at once if a launcher entry is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // The launcher intent is copied and pointed at this entry, as a launcher would send
            // it.
            Activity activity = Robolectric.buildActivity(type,
                    new Intent(launcher).setClassName(BuildConfig.APPLICATION_ID, entry.activityInfo.name))
                    .setup().get();
            // Any entry other than the azan list is expected to show gridView4 with 12 cells.
            boolean azan = type == AzanListActivity.class;
            GridView grid = activity.findViewById(azan ? R.id.gridView_Azan : R.id.gridView4);
            assertEquals(azan ? 22 : 12, grid.getAdapter().getCount());
        }
    }
}
