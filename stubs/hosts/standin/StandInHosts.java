package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the outside hosts the app talks to, none of which can be had here: one HTTP and one
 * HTTPS server on free ports of this machine, reached through a proxy that the JVM's proxy settings
 * (http(s).proxyHost/proxyPort) name for every outside host (so the app's own URLs stay as they are). The HTTPS certificate
 * (target/standin, made by the build with keytool) is trusted through -Djavax.net.ssl.trustStore.
 * Requests go to the handler registered for their Host; any other host serves the files of its data
 * folders, stubs/hosts/data/HOST and target/standin-data/HOST (made by the build), with an ETag, HEAD
 * included; an image the media host lacks is made as a plain solid-colour picture.
 */
public final class StandInHosts {

    public static final String MEDIA_HOST = "media.travelguides.example";
    public static final String WEB_HOST = "www.guides.example";

    private static final Map<String, HttpHandler> handlers = new ConcurrentHashMap<>();
    private static boolean started;
    private static volatile boolean down;

    private StandInHosts() {
    }

    /**
     * Starts the stand-in once; later calls do nothing. Its servers listen on free ports of this
     * machine, and the JVM's proxy settings send every request for an outside host to it: plain
     * HTTP as proxy requests, HTTPS through CONNECT tunnels to its TLS server.
     */
    public static synchronized void start() throws Exception {
        down = false;
        if (started) {
            return;
        }
        started = true;
        LunaStandIn luna = new LunaStandIn();
        for (String host : LunaStandIn.HOSTS) {
            register(host, luna);
        }
        register(ParseStandIn.HOST, new ParseStandIn(ParseStandIn.APPLICATION_ID, luna::accountForAccessToken));
        File root = new File(System.getProperty("standin.root", "."));
        HttpHandler dispatch = new Dispatch(root);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");

        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", dispatch);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(new File(root, "target/standin/standin.p12"))));
        https.createContext("/", dispatch);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();

        final ServerSocket proxy = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, loopback, http.getAddress().getPort(),
                            https.getAddress().getPort())).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in proxy");
        acceptor.setDaemon(true);
        acceptor.start();
        useProxy(proxy.getLocalPort());
    }

    /**
     * Sends the JVM's HTTP and HTTPS requests to the proxy on that port of this machine. The JVM's
     * default proxy selector reads these settings on every request, so clients made before use it
     * too; local addresses are not proxied.
     */
    static void useProxy(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    /**
     * One proxy connection: a CONNECT goes on (after its 200) to the TLS server, any other request,
     * as it came, to the plain server.
     */
    private static void tunnel(Socket client, InetAddress loopback, int httpPort, int httpsPort) {
        try (Socket clientSocket = client) {
            InputStream in = clientSocket.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.write(b);
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            try (Socket server = new Socket(loopback, connect ? httpsPort : httpPort)) {
                if (connect) {
                    clientSocket.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes("ISO-8859-1"));
                } else {
                    server.getOutputStream().write(head.toByteArray());
                }
                Thread back = new Thread(() -> pipe(server, clientSocket));
                back.start();
                pipe(clientSocket, server);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the connection ended
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) >= 0) {
                out.write(buffer, 0, count);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    /**
     * While down, every host answers 503, as an unreachable host would fail.
     */
    public static void setDown(boolean isDown) {
        down = isDown;
    }

    public static void register(String host, HttpHandler handler) {
        handlers.put(host, handler);
    }

    /**
     * The handler serving host (e.g. the LunaStandIn or ParseStandIn start() registered), or null.
     */
    public static HttpHandler handler(String host) {
        return handlers.get(host);
    }

    private static SSLContext sslContext(File keyStoreFile) throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile.toPath())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Sends body (or, for HEAD, only the headers) with an ETag made from its bytes.
     */
    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", contentType);
        headers.set("ETag", etag(body));
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String etag(byte[] body) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(body);
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Dispatch implements HttpHandler {
        private final File root;

        Dispatch(File root) {
            this.root = root;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String host = exchange.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceFirst(":\\d+$", "");
                if (down) {
                    send(exchange, 503, "text/plain", "down".getBytes("UTF-8"));
                    return;
                }
                HttpHandler handler = handlers.get(host);
                if (handler != null) {
                    handler.handle(exchange);
                } else {
                    serveFile(exchange, host);
                }
            } catch (RuntimeException | IOException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            }
        }

        private void serveFile(HttpExchange exchange, String host) throws IOException {
            String path = exchange.getRequestURI().getPath();
            if (path.contains("..")) {
                send(exchange, 400, "text/plain", new byte[0]);
                return;
            }
            for (String folder : new String[]{"stubs/hosts/data/", "target/standin-data/"}) {
                File file = new File(root, folder + host + path);
                if (file.isFile()) {
                    // the web host's extension-less files are its pages (the vote page, the feedback form)
                    send(exchange, 200, WEB_HOST.equals(host) && !file.getName().contains(".")
                            ? "text/html; charset=utf-8" : contentType(path), Files.readAllBytes(file.toPath()));
                    return;
                }
            }
            if (MEDIA_HOST.equals(host) && (path.endsWith(".jpg") || path.endsWith(".png"))) {
                send(exchange, 200, contentType(path), placeholderImage(path));
                return;
            }
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }

        /**
         * A plain picture in one colour, picked by the path so different images differ.
         */
        private byte[] placeholderImage(String path) throws IOException {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", out);
            return out.toByteArray();
        }

        private static String contentType(String path) {
            if (path.endsWith(".json")) {
                return "application/json";
            } else if (path.endsWith(".html")) {
                return "text/html; charset=utf-8";
            } else if (path.endsWith(".jpg")) {
                return "image/jpeg";
            } else if (path.endsWith(".png")) {
                return "image/png";
            } else if (path.endsWith(".txt")) {
                return "text/plain; charset=utf-8";
            }
            return "application/octet-stream";
        }
    }
}
