package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Provider;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in backend, for the tests and the start run: one HTTPS server on the address that the
 * hosts file gives the placeholder hosts (port 443), answering every host by path. Areas add their
 * endpoints in their own class, listed once in {@link #areas}.
 */
public final class StandIn {

    /** The running server and the class loader whose classes serve it (see start()). */
    public static HttpServer server;
    public static ClassLoader owner;

    private static final Router ROUTER = new Router();

    static {
        areas(ROUTER);
    }

    /** This class loader's routes, e.g. for a test to add one that observes its requests. */
    public static Router router() {
        return ROUTER;
    }

    /** One line per area: its class registers its routes. */
    static void areas(Router router) {
        AuthApi.register(router);
        LeadApi.register(router);
        AttendanceApi.register(router);
        LeadDashApi.register(router);
        DashboardApi.register(router);
        DocumentApi.register(router);
        TeamApi.register(router);
        SupplyApi.register(router);
        CouponApi.register(router);
        ShellApi.register(router);
        FollowUpApi.register(router);
        EntryApi.register(router);
        FieldApi.register(router);
        VendorApi.register(router);
    }

    /**
     * Starts the server unless this class loader's copy already serves. Robolectric loads these
     * classes once per sandbox, so the running server is kept in the system class loader's copy of
     * this class: a test in another sandbox stops it and serves with its own routes and store.
     */
    public static void start() {
        try {
            Class<?> shared;
            try {
                shared = ClassLoader.getSystemClassLoader().loadClass(StandIn.class.getName());
            } catch (ClassNotFoundException e) {
                shared = StandIn.class;
            }
            Field server = shared.getField("server"), owner = shared.getField("owner");
            synchronized (shared) {
                if (owner.get(null) == StandIn.class.getClassLoader()) return;
                if (server.get(null) != null) ((HttpServer) server.get(null)).stop(0);
                server.set(null, create());
                owner.set(null, StandIn.class.getClassLoader());
            }
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in backend did not start", e);
        }
    }

    /**
     * Robolectric puts Conscrypt first among the security providers, which breaks the JDK's own
     * server-side TLS, so the server's keys and context come from a Conscrypt provider.
     */
    private static HttpServer create() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
            keys.load(in, password);
        }
        Provider conscrypt = org.conscrypt.Conscrypt.newProvider();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX", conscrypt);
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", conscrypt);
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("circulation.example"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", StandIn::serve);
        // The app sends several requests at once: each is read and answered on a thread of its own,
        // so that one slow connection holds up no other (the store is still changed one at a time).
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        return https;
    }

    private static void serve(HttpExchange exchange) {
        try {
            Call call = new Call(exchange);
            Object reply;
            synchronized (Store.class) {
                reply = ROUTER.dispatch(call);
            }
            call.send(reply);
        } catch (Throwable e) {
            e.printStackTrace();
            exchange.close();
        }
    }
}
