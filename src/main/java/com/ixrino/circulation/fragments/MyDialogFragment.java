/*
 * Loads the document types into a spinner when the dialog opens, lets the user pick any openable
 * file, and uploads it as base64 in a JSON body. typeIds and typeNames are filled together from
 * the types reply, so the spinner position indexes both. fileUri and fileName are set by the file
 * pick and read by upload and by the upload reply. Upload waits until the types have loaded and a
 * file has been chosen.
 */
package com.ixrino.circulation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixrino.circulation.R;
import com.ixrino.circulation.interfaces.OnDocumentUpload;
import com.ixrino.circulation.utils.Config;
import com.ixrino.circulation.volley.MyJsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Uploads one document: the user picks its type (from Config.DOCUMENT_TYPES_URL) and a file, the
 * file goes to Config.DOCUMENT_UPLOAD_URL, and the host activity, an OnDocumentUpload, gets
 * onDocumentUpload(file name, document id, document type) before the dialog closes.
 */
public class MyDialogFragment extends DialogFragment implements View.OnClickListener, MyJsonRequest.OnServerResponse {

    /**
     * Request code matched in onActivityResult for the file picker.
     */
    private static final int PICK_FILE = 1;

    private Spinner documentTypeSpinner;
    private TextView fileNameText;
    /**
     * typeIds and typeNames share indexes, entry i being the i-th type of the reply. The spinner
     * shows the names, and its position selects the id.
     */
    private final ArrayList<String> typeIds = new ArrayList<>();
    private final ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Null until a file is picked, which upload checks before reading.
     */
    private Uri fileUri;
    private String fileName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.document_upload_dialog, container, false);
        documentTypeSpinner = view.findViewById(R.id.documentTypeSpinner);
        fileNameText = view.findViewById(R.id.fileNameText);
        view.findViewById(R.id.chooseFileButton).setOnClickListener(this);
        view.findViewById(R.id.uploadButton).setOnClickListener(this);
        view.findViewById(R.id.cancelButton).setOnClickListener(this);
        // The types are requested as soon as the view exists. The spinner stays empty until they
        // arrive.
        new MyJsonRequest(getActivity(), this).getJsonFromServer(Config.DOCUMENT_TYPES_URL, Config.DOCUMENT_TYPES_URL, false, false);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chooseFileButton:
                // Any MIME type is accepted. CATEGORY_OPENABLE limits the choice to content that
                // openInputStream can read.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, PICK_FILE);
                break;
            case R.id.uploadButton:
                upload();
                break;
            case R.id.cancelButton:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            fileUri = data.getData();
            // Fallback name, kept when the provider has no display name or the query fails.
            fileName = fileUri.getLastPathSegment();
            try (Cursor cursor = getActivity().getContentResolver().query(fileUri, null, null, null, null)) {
                // The column index is checked first because getColumnIndex returns -1 for a
                // missing column.
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                // The last path segment names the file then.
            }
            fileNameText.setText(fileName);
        }
    }

    /**
     * The file travels base64-encoded in a JSON body with its name and the type's id.
     */
    private void upload() {
        // An empty typeIds means the types have not arrived or the reply listed none, so there is
        // nothing to select.
        if (typeIds.isEmpty()) {
            Toast.makeText(getActivity(), "Please select document type.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fileUri == null) {
            Toast.makeText(getActivity(), "Please choose a file.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole file is read into memory in 8 KB chunks before encoding.
        try (InputStream in = getActivity().getContentResolver().openInputStream(fileUri)) {
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                file.write(buffer, 0, read);
            }
            JSONObject body = new JSONObject();
            // Uses the id at the spinner's position, which lines up with the shown name through
            // the shared index.
            body.put("document_type", typeIds.get(documentTypeSpinner.getSelectedItemPosition()));
            body.put("file_name", fileName);
            body.put("file", Base64.encodeToString(file.toByteArray(), Base64.NO_WRAP));
            // The body goes as a JSON string, not as form parameters.
            new MyJsonRequest(getActivity(), this).postRequest(Config.DOCUMENT_UPLOAD_URL, Config.DOCUMENT_UPLOAD_URL, true, body.toString());
        } catch (Exception e) {
            // Covers an unreadable stream or a JSON put that fails.
            Toast.makeText(getActivity(), "Unable to read the file.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The document types: {success, data: [{id, name}]}.
     */
    @Override
    public void getJsonFromServer(boolean success, String tag, JSONObject response, String msg) {
        if (getActivity() == null) {
            return;
        }
        if (!success) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing or non-array "data" yields null, and the loop guard then adds nothing.
        JSONArray types = response.optJSONArray("data");
        for (int i = 0; types != null && i < types.length(); i++) {
            typeIds.add(types.optJSONObject(i).optString("id"));
            typeNames.add(types.optJSONObject(i).optString("name"));
        }
        // The adapter is built over typeNames itself, so it shows the names just added.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, typeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        documentTypeSpinner.setAdapter(adapter);
    }

    /**
     * The upload's answer: {success, id} or {success: false, error}.
     */
    @Override
    public void getJsonFromServer(boolean success, String tag, String response, String msg) {
        if (getActivity() == null) {
            return;
        }
        try {
            // On failure "{}" is parsed, which reads as success false and leads to the toast with
            // msg.
            JSONObject answer = new JSONObject(success ? response : "{}");
            if (answer.optBoolean("success")) {
                // A host that is not an OnDocumentUpload still sees the dialog close, but gets no
                // callback.
                if (getActivity() instanceof OnDocumentUpload) {
                    ((OnDocumentUpload) getActivity()).onDocumentUpload(fileName, answer.getString("id"),
                            typeNames.get(documentTypeSpinner.getSelectedItemPosition()));
                }
                dismiss();
            } else {
                // A server refusal shows its "error", or "Upload failed." when there is none. A
                // transport failure shows msg.
                Toast.makeText(getActivity(), success ? answer.optString("error", "Upload failed.") : msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Upload failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
