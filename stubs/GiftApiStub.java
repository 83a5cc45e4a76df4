// Stand-in for the game's web API: on localhost, serves stubs/gifts.json and its pictures, prints its
// URL. Run: java stubs/GiftApiStub.java [port: 8080, 0 for any]
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class GiftApiStub {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            byte[] body = uri.startsWith("/sqlhandler.php?get=getContentsForMobile")
                    ? Files.readString(Path.of("stubs/gifts.json")).replace("\"image\": \"", "\"image\": \"" + base).getBytes()
                    : Files.readAllBytes(Path.of("stubs", uri));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println(base);
    }
}
