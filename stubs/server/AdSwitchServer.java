// Stand-in for the game's ad-switch server at Fad.payPath: a single-file program on a port of this
// machine that answers {"ad":"1"}, or {"ad":"0"} when the POSTed channel is named on its command line.
// Run: java stubs/server/AdSwitchServer.java PORT [CHANNEL...]
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class AdSwitchServer {
    public static void main(String[] args) throws Exception {
        List<String> off = Arrays.asList(args).subList(1, args.length);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String channel = "";
            for (String pair : form.split("&")) {
                if (pair.startsWith("channel=")) {
                    channel = URLDecoder.decode(pair.substring("channel=".length()), StandardCharsets.UTF_8);
                }
            }
            byte[] reply = ("{\"ad\":\"" + (off.contains(channel) ? 0 : 1) + "\"}").getBytes(StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form
                    + " -> " + new String(reply, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.out.println("ad-switch stand-in on port " + args[0] + ", ads off for " + off);
    }
}
