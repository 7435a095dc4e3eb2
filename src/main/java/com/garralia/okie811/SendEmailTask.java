/*
 * Fetches a URL on a background thread and reports the body text back to the activity that started
 * the task. doInBackground opens the first URL and reads the whole body through readStream, but
 * only on HTTP 200. The body is kept in the response field, and onPostExecute then hands that
 * string to handleEmailResponse. Any other status, or any exception, leaves the response as
 * "failure".
 */
package com.garralia.okie811;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SendEmailTask extends AsyncTask<URL, Void, Void> {
    private KorActivity callingActivity;
    private String response = "failure";

    public SendEmailTask(KorActivity callingActivity) {
        this.callingActivity = callingActivity;
    }

    @Override
    protected Void doInBackground(URL... params) {
        // The response defaults to "failure", so that value is reported unless a 200 body is
        // actually read.
        response = "failure";
        HttpURLConnection urlConnection = null;
        try {
            // Only the first URL is used. An empty argument list throws here, and the catch below
            // turns that into a failure result.
            URL url = params[0];
            urlConnection = (HttpURLConnection) url.openConnection();
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                response = readStream(urlConnection.getInputStream());
            }
        } catch (Exception e) {
            Log.e("OKIE811", "exception", e);
        } finally {
            // The connection is only non-null if openConnection succeeded, so it is released on
            // both the success and the error paths.
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        callingActivity.handleEmailResponse(response);
    }

    private String readStream(InputStream is) {
        BufferedReader in = null;
        StringBuffer sb = new StringBuffer();
        try {
            in = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line terminators, so a body of "ok\nsent" comes back joined as
            // "oksent".
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error, the text appended so far is still returned rather than "failure".
            Log.e("OKIE811", "exception", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("OKIE811", "exception", e);
                }
            }
        }
        return sb.toString();
    }
}
