// Stand-in for the app's backend server (not available): a plain HTTP server on 127.0.0.1.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Answers the paths the app calls, from its Store. Every class backend.*Routes (a subclass of
 * Routes) in this package registers its paths (the first matching route answers: a literal part
 * before a {name} part, else classes in name order); a path no route takes is looked up as a file
 * under stubs/backend/files (images and downloads of the app's cdn/image hosts), else 404.
 * While the store's maintenance switch is on, every path answers HTTP 503. Requests are handled
 * one at a time.
 */
public class Backend {
    private final Store store;
    private final List<Routes.Route> routes = new ArrayList<>();
    private HttpServer server;

    public Backend(Store store) {
        this.store = store;
        for (Class<?> cls : routeClasses()) {
            try {
                Routes r = (Routes) cls.getDeclaredConstructor().newInstance();
                r.store = store;
                r.register();
                routes.addAll(r.routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
        }
        // Where one route's literal part meets another's {name} part, the literal one answers
        // (/api/x/list before /api/x/{id}), whichever class registered it; else class order holds.
        routes.sort(Comparator.comparing(r -> r.order));
    }

    /** A server on the seeded store, listening on port (0 = a free one). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(Store.seeded());
        b.listen(port);
        return b;
    }

    /** A server on the seeded store, on a free port. */
    public static Backend start() throws IOException {
        return start(0);
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (store) {
                reply = answer(request);
            }
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(Request request) throws Exception {
        if (store.flag("maintenance")) {
            return Reply.status(503, "服务器维护中");
        }
        for (Routes.Route route : routes) {
            if (route.matches(request)) {
                return route.handler.handle(request);
            }
        }
        File file = new File(Store.folder(), "files" + request.path);
        if (request.method.equals("GET") && file.isFile() && !request.path.contains("..")) {
            String type = Files.probeContentType(file.toPath());
            return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
        }
        return Reply.status(404, "no such path: " + request.method + " " + request.path);
    }

    /** The classes backend.*Routes next to this one (class folder or jar), by name. */
    private static List<Class<?>> routeClasses() {
        List<String> names = new ArrayList<>();
        URL here = Backend.class.getResource("Backend.class");
        try {
            if ("file".equals(here.getProtocol())) {
                String[] files = new File(here.toURI()).getParentFile().list();
                names.addAll(Arrays.asList(files == null ? new String[0] : files));
            } else if ("jar".equals(here.getProtocol())) {
                String jar = here.getPath().substring("file:".length(), here.getPath().indexOf('!'));
                try (JarFile jf = new JarFile(jar)) {
                    for (Enumeration<JarEntry> e = jf.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) {
                            names.add(n.substring(8));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the route classes", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        names.sort(null);
        for (String n : names) {
            if (!n.endsWith("Routes.class") || n.contains("$")) {
                continue;
            }
            try {
                Class<?> cls = Class.forName("backend." + n.substring(0, n.length() - 6), true, Backend.class.getClassLoader());
                if (Routes.class.isAssignableFrom(cls) && !Modifier.isAbstract(cls.getModifiers())) {
                    classes.add(cls);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }
}
