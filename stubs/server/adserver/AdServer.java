// Stand-in for the ad configuration server, which can't be had here: answers getApp.php?p=<package>
// on 127.0.0.1 with the file <package>.json of a folder, and 404 for a package it has none for.
// Run: java stubs/server/adserver/AdServer.java <port> <folder>
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdServer {

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getApp.php", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String app = query.startsWith("p=") ? query.substring(2) : "";
            File file = new File(folder, app + ".json");
            if (!app.matches("[\\w.]+") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("ad server on 127.0.0.1:" + args[0] + ", serving " + args[1]);
    }
}
