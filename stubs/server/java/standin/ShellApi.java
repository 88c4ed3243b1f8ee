package standin;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * The stand-in backend's main-shell area (for the tests and the start run): the lead-context data
 * that MainActivity saves for the call form to use offline, from the masters of the data file,
 * and the signed-in user's profile photo, kept in the map "profile_images" (file name to Base64)
 * and served back to Picasso.
 */
public final class ShellApi {

    private static final String IMAGE_PATH = "/media/profile/";

    public static void register(Router router) {
        router.get("/mre/api/return-lead-context-data/", ShellApi::leadContext);
        router.post("/api/users/update", ShellApi::updateImage);
        router.publicGet(IMAGE_PATH + "*", ShellApi::image);
    }

    /**
     * {success, results: {competitions, publication, payment_modes, cities, remarks, gifts, schemes, main_centers}}:
     * the call form's masters of "lead_masters" (see calls-contract.md) and the main centres.
     */
    static Object leadContext(Call call) {
        JsonObject results = Store.map("lead_masters").deepCopy();
        results.add("main_centers", Store.table("main_centers").deepCopy());
        return Call.ok("results", results);
    }

    /** profile_image (a JPEG in Base64): stores it and answers its new profile_image_url, which later logins give too. */
    static Object updateImage(Call call) {
        String image = call.param("profile_image");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(image == null ? "" : image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return Call.fail("Please select an image.");
        }
        JsonObject user = call.user(), images = Store.map("profile_images");
        String name = user.get("user_id").getAsString() + "-" + (images.size() + 1) + ".jpg";
        images.addProperty(name, image);
        String url = "https://circulation.example" + IMAGE_PATH + name;
        user.addProperty("profile_image_url", url);
        return Call.ok("profile_image_url", url);
    }

    static Object image(Call call) {
        JsonObject images = Store.map("profile_images");
        String name = call.path().substring(IMAGE_PATH.length());
        if (!images.has(name)) {
            call.status(404);
            return Call.fail("No such image.");
        }
        return Base64.getDecoder().decode(images.get(name).getAsString());
    }
}
