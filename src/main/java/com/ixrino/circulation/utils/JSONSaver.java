package com.ixrino.circulation.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the lead-context JSON that MainActivity fetches (the lead masters) in a private file, so
 * the lead screens can read it back offline.
 */
public class JSONSaver {

    private static final String FILE_NAME = "lead_context.json";

    /**
     * Replaces the saved data with the given JSON.
     */
    public static void saveData(Context context, String json) {
        try (FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("JSONSaver", "Unable to save the lead context: " + e.getMessage());
        }
    }

    /**
     * The saved JSON, or "" when nothing has been saved yet.
     */
    public static String getData(Context context) {
        try (FileInputStream in = context.openFileInput(FILE_NAME)) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                data.write(buffer, 0, read);
            }
            return new String(data.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
