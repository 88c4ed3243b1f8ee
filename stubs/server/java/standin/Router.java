package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in backend's routes (for the tests and the start run): method and path to a handler,
 * whatever the host. A trailing '/' doesn't count; a path ending in '*' matches every path that
 * starts with what precedes it. Routes need a signed-in session unless added as public.
 */
public final class Router {

    /** Answers one request; the result goes back as JSON (a String or byte[] as it is). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    public void get(String path, Handler handler) {
        routes.put(key("GET", path), handler);
    }

    public void post(String path, Handler handler) {
        routes.put(key("POST", path), handler);
    }

    /** A GET that needs no session, such as an image that Picasso loads without the app's headers. */
    public void publicGet(String path, Handler handler) {
        get(path, handler);
        open.add(key("GET", path));
    }

    /** A POST that needs no session, such as the login. */
    public void publicPost(String path, Handler handler) {
        post(path, handler);
        open.add(key("POST", path));
    }

    Object dispatch(Call call) throws Exception {
        String wanted = key(call.method(), call.path()), found = routes.containsKey(wanted) ? wanted : null;
        for (String route : routes.keySet()) {
            boolean longerPrefix = route.endsWith("*") && wanted.startsWith(route.substring(0, route.length() - 1))
                    && (found == null || found.endsWith("*") && route.length() > found.length());
            if (longerPrefix) found = route;
        }
        if (found == null) {
            call.status(404);
            return Call.fail("Not found: " + wanted);
        }
        if (!open.contains(found) && call.user() == null) {
            call.status(401);
            return Call.fail("Authentication credentials were not provided.");
        }
        return routes.get(found).handle(call);
    }

    private static String key(String method, String path) {
        return method + " " + (path.endsWith("/") ? path.substring(0, path.length() - 1) : path);
    }
}
