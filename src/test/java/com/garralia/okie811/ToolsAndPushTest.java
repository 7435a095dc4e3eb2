/*
 * Checks that each ToolsActivity button opens its page in WebViewActivity under the button's
 * title. It also checks that a pushed message travels from OKIE811MessagingService to a dialog on
 * ToolsActivity. deliver hands a message over by starting the messaging service with an intent
 * whose extras hold the notification Bundle, running one start command.
 */
package com.garralia.okie811;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToolsAndPushTest {

    @Test
    public void eachToolsButtonOpensItsPageInTheWebView() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // Each row pairs a button's label with the URL it should open; the label is also the
        // expected page title.
        int[][] buttons = {
                {R.string.webticket_title, R.string.okie_ticketentry_url},
                {R.string.ticketsearch_title, R.string.okie_ticketsearch_url},
                {R.string.korweb_title, R.string.okie_korweb_url}};
        for (int[] button : buttons) {
            // Tapping by label finds the button without its id.
            ScreenText.click(tools, button[0]);
            Intent next = shadowOf(tools).getNextStartedActivity();
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            WebView webView = web.findViewById(R.id.webView1);
            assertEquals(tools.getString(button[1]), shadowOf(webView).getLastLoadedUrl());
            // Checks that onCreate set a client on the view.
            assertNotNull(shadowOf(webView).getWebViewClient());
            assertEquals(tools.getString(button[0]), web.getTitle().toString());
        }
    }

    @Test
    public void pushedMessageOpensToolsWhichShowsIt() {
        Bundle notification = new Bundle();
        // The body goes inside the notification Bundle, which is where RemoteMessage looks for it.
        notification.putString(FirebaseMessagingService.EXTRA_BODY, "Call center closes early today");
        deliver(new Intent().putExtra(FirebaseMessagingService.EXTRA_NOTIFICATION, notification));

        // The activity that the service started is read from the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), started.getComponent().getClassName());
        // Building with the started intent lets onCreate find the message extra.
        Robolectric.buildActivity(ToolsActivity.class, started).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.okie811notification),
                shadowOf(dialog).getTitle().toString());
        assertEquals("Call center closes early today", shadowOf(dialog).getMessage().toString());
        // The neutral button has a null listener, so clicking it only dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the queued dismissal before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageWithoutNotificationOrBodyStartsNothing() {
        deliver(new Intent());
        // An empty notification Bundle gives a notification whose body is null.
        deliver(new Intent().putExtra(FirebaseMessagingService.EXTRA_NOTIFICATION, new Bundle()));
        // Neither message started an activity, so no intent is waiting.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void deliver(Intent message) {
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand, which turns the
        // extras into a RemoteMessage, calls onMessageReceived and stops the service.
        Robolectric.buildService(OKIE811MessagingService.class, message.setAction("com.google.firebase.MESSAGING_EVENT"))
                .create().startCommand(0, 1);
    }
}
