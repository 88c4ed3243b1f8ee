package standin;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * The stand-in backend's document area (for the tests and the start run): the document types of
 * the data file, and uploads, kept in the table "documents" with the uploader, the type's name and
 * the file's bytes.
 */
public final class DocumentApi {

    public static void register(Router router) {
        router.get("/api/document/get-document-types/", DocumentApi::types);
        router.post("/api/document/upload_document/", DocumentApi::upload);
    }

    /** {success, data: [{id, name}]}. */
    static Object types(Call call) {
        return Call.ok("data", Store.table("document_types"));
    }

    /** JSON body {document_type: id, file_name, file: base64}: {success, id} of the stored document. */
    static Object upload(Call call) {
        JsonObject body = call.json();
        JsonObject type = Store.find("document_types", "id", body.has("document_type") ? body.get("document_type").getAsString() : null);
        if (type == null) {
            return Call.fail("Unknown document type.");
        }
        byte[] file;
        try {
            file = Base64.getDecoder().decode(body.get("file").getAsString());
        } catch (RuntimeException e) {
            return Call.fail("No file was sent.");
        }
        if (file.length == 0) {
            return Call.fail("The file is empty.");
        }
        JsonObject document = new JsonObject();
        document.add("user_id", call.user().get("user_id"));
        document.add("file_name", body.get("file_name"));
        document.add("document_type", type.get("name"));
        document.add("file", body.get("file"));
        return Call.ok("id", Store.insert("documents", document).get("id"));
    }
}
