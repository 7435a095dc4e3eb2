/*
 * Drives ContactUsActivity under Robolectric: it fills the three fields, submits with the button
 * or the Done key, and checks the result dialog's title and what the email service appended to a
 * temporary outbox file. startServer must run before any submit that should succeed. The After
 * method stops the server so that the next test can bind port 8811 again. dialogTitle polls
 * because the answer arrives from another thread.
 */
package com.garralia.okie811;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import emailservice.EmailService;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private Path outbox;
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up screen.
     */
    private final ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();

    @After
    public void stopServer() {
        // Tests that never start the service leave server null.
        if (server != null) {
            // A delay of zero stops the server at once and frees the port.
            server.stop(0);
        }
    }

    @Test
    public void filledFormIsMailedByTheService() throws Exception {
        startServer();
        // The & is also the service's query pair separator, so finding the whole sentence in the
        // mail shows it arrived as one value.
        fill("Ann Lee", "ann@example.com", "Marks faded & gone?");
        contact.findViewById(R.id.buttonSubmit).performClick();

        assertEquals("Success", dialogTitle());
        String mail = Files.readString(outbox);
        // EmailService writes the From line as name <from>, so this checks that both fields
        // arrived.
        assertTrue(mail, mail.contains("From: Ann Lee <ann@example.com>"));
        assertTrue(mail, mail.contains("Marks faded & gone?"));
    }

    @Test
    public void invalidFieldsShowTheirErrorsAndSendNothing() throws Exception {
        startServer();
        fill("", "", "Hello");
        contact.findViewById(R.id.buttonSubmit).performClick();
        // every field is checked; an empty address fails on emptiness before its format is checked
        assertEquals(contact.getString(R.string.korvalidations_empty), error(R.id.edittextName));
        assertEquals(contact.getString(R.string.korvalidations_empty), error(R.id.edittextEmail));
        // Field.isValid clears the error on a field that passes, so a valid field reads back null.
        assertNull(error(R.id.edittextComments));

        // "ann@" passes NotEmpty but fails the email pattern, so only that field shows an error.
        fill("Ann", "ann@", "Hello");
        contact.findViewById(R.id.buttonSubmit).performClick();
        assertNull(error(R.id.edittextName));
        assertEquals(contact.getString(R.string.korvalidations_not_email), error(R.id.edittextEmail));

        fill("Ann", "ann@example.com", "Hello");
        contact.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Success", dialogTitle());
        assertNull(error(R.id.edittextEmail));
        // only the valid form was sent
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts the "From: "
        // lines; one appended mail gives 2 pieces, which is 1.
        assertEquals(1, Files.readString(outbox).split("From: ", -1).length - 1);
    }

    @Test
    public void doneKeyOnCommentsSubmits() throws Exception {
        startServer();
        fill("Ann", "ann@example.com", "Sent with Done");
        ((EditText) contact.findViewById(R.id.edittextComments)).onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Success", dialogTitle());
        assertTrue(Files.readString(outbox).contains("Sent with Done"));
    }

    @Test
    public void answerOtherThanSuccessShowsFailure() throws Exception {
        // no service running
        fill("Ann", "ann@example.com", "Hello");
        contact.findViewById(R.id.buttonSubmit).performClick();
        assertEquals("Failure", dialogTitle());

        // the service refuses a mail with no name
        startServer();
        // Clears the record of shown dialogs, so dialogTitle below reads the dialog from this
        // second send and not the first Failure.
        ShadowDialog.reset();
        // sendEmail is called directly with an empty name, which skips the form's checks; the
        // service answers 400 for it and appends nothing, so the outbox file is never created.
        contact.sendEmail("", "ann@example.com", "Hello");
        assertEquals("Failure", dialogTitle());
        assertFalse(Files.exists(outbox));
    }

    @Test
    public void phoneNumberDials() {
        TextView phone = contact.findViewById(R.id.textHeader2);
        assertEquals(contact.getString(R.string.contact_okie_okie_phone), phone.getText().toString());
        phone.performClick();
        // Robolectric records the call intent instead of dialing, and the intent carries the
        // numeric string, not the displayed one.
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + contact.getString(R.string.contact_okie_okie_phone_numeric), call.getDataString());
    }

    private void startServer() throws Exception {
        // Each test gets its own file under the rule's temporary folder, which the rule removes
        // afterwards.
        outbox = folder.getRoot().toPath().resolve("outbox.txt");
        // Binds loopback port 8811 and appends each accepted mail to outbox.
        server = EmailService.start(outbox);
    }

    private void fill(String name, String email, String comments) {
        ((EditText) contact.findViewById(R.id.edittextName)).setText(name);
        ((EditText) contact.findViewById(R.id.edittextEmail)).setText(email);
        ((EditText) contact.findViewById(R.id.edittextComments)).setText(comments);
    }

    private String error(int fieldId) {
        CharSequence error = ((EditText) contact.findViewById(fieldId)).getError();
        // getError is null when no validation has failed on the field.
        return error == null ? null : error.toString();
    }

    /** SendEmailTask answers from a background thread through the main looper. */
    private static String dialogTitle() throws InterruptedException {
        // Allows up to 200 tries of 25 ms, about 5 s in all. Each try runs the queued main-looper
        // tasks so that a posted dialog can appear, and the loop stops as soon as one exists.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails with "no dialog" if nothing appeared after the wait.
        assertNotNull("no dialog", dialog);
        return shadowOf(dialog).getTitle().toString();
    }
}
