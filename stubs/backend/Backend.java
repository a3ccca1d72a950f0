// Stand-in for the app's backend (see README), on 127.0.0.1:80: app lists from a data file (lines
// of list, app id, name, link, icon), device registration and the placeholder icon.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();

    public static HttpServer start(String data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/admin_management/api/v1/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().substring(25).split("/");
            byte[] body;
            int status = 200;
            if (path[0].equals("icon.png")) {
                body = Files.readAllBytes(Paths.get("stubs/backend/icon.png"));
            } else if (path[0].equals("melvinex")) {
                body = register(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
            } else if (path.length == 3) {
                body = appList(data, path[0], path[1]).getBytes(UTF_8);
            } else {
                status = 404;
                body = "{}".getBytes(UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String appList(String data, String list, String appId) throws IOException {
        List<String> apps = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(data))) {
            String[] f = line.split("\t");
            if (f.length == 5 && f[0].equals(list) && f[1].equals(appId)) {
                apps.add("{\"app_name\":" + quote(f[2]) + ",\"app_link\":" + quote(f[3]) + ",\"app_icon\":" + quote(f[4]) + "}");
            }
        }
        return "{\"data\":[" + String.join(",", apps) + "]}";
    }

    // Stores the form under its device token; answers with it and the device count.
    static String register(String form) {
        Map<String, String> device = new TreeMap<>();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            device.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
        }
        devices.put(device.get("device_token"), device);
        StringBuilder json = new StringBuilder("{\"devices\":" + devices.size());
        device.forEach((key, value) -> json.append(',').append(quote(key)).append(':').append(quote(value)));
        return json.append('}').toString();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
