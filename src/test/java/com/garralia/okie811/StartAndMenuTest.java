/*
 * Checks the app's entry points: the launcher intent starts ToolsActivity inside
 * Okie811Application with the tools title and no dialog, and a sub-screen's options menu opens
 * each main screen.
 */
package com.garralia.okie811;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void launcherOpensToolsInTheApplication() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof Okie811Application);

        // The package manager builds this intent from the launcher entry in the manifest.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(ToolsActivity.class.getName(), launch.getComponent().getClassName());
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, launch).setup().get();
        assertEquals(application.getString(R.string.title_activity_tools), tools.getTitle().toString());
        // no pushed message, no dialog
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuOfASubScreenOpensTheMainScreens() {
        // a sub-screen's own onOptionsItemSelected hands these on to KorActivity
        FromOurWebsiteActivity screen = Robolectric.buildActivity(FromOurWebsiteActivity.class).setup().get();
        // RoboMenu is an in-memory Menu that onCreateOptionsMenu can inflate into.
        Menu menu = new RoboMenu(screen);
        // A true result means the menu is shown; its items are then checked one by one.
        assertTrue(screen.onCreateOptionsMenu(menu));
        // items and screens are paired by index, so item i must open screen i; the two arrays must
        // keep the same length and order.
        int[] items = {R.id.action_tools, R.id.action_resources, R.id.action_contactus, R.id.action_about};
        Class<?>[] screens = {ToolsActivity.class, ResourcesActivity.class, ContactUsActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertNotNull(menu.findItem(items[i]));
            // Sends a menu item with this id to the screen as if the user picked it, and the
            // intent it started is read right after.
            shadowOf(screen).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
