// Stand-in for sit.no, which these machines can't reach: a small HTTP server on port 80 of this
// machine that serves the canteen menu feeds (/rss.ap) from stubs/menus and the Kjelhuset pizza
// page (/content/31681/...) from stubs/pizza.txt. stubs/hosts points sit.no at it.
// Start it from the project's root with: java stubs/standin/SitServer.java
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SitServer {
    private static final String[][] DAYS = {
        {"ma", "Mandag"}, {"ti", "Tirsdag"}, {"on", "Onsdag"}, {"to", "Torsdag"}, {"fr", "Fredag"}};

    public static void main(String[] args) throws IOException {
        start();
    }

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/rss.ap", exchange -> reply(exchange, "application/rss+xml",
                feed(fields(exchange.getRequestURI().getRawQuery().split("&")))));
        server.createContext("/content/31681/", exchange -> reply(exchange, "text/html", pizzaPage()));
        server.start();
        return server;
    }

    /** The week's feed of one canteen: an item for this week, or none when it has no data file. */
    static String feed(Map<String, String> query) throws IOException {
        Path data = Paths.get("stubs", "menus", query.get("thisId") + ".txt");
        boolean open = Files.exists(data);
        Map<String, String> menu = open ? fields(Files.readAllLines(data).toArray(new String[0])) : Map.of();
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\"><channel>\n<title>")
                .append(menu.getOrDefault("name", "Kantine " + query.get("thisId")))
                .append("</title>\n<link>http://sit.no/</link>\n<description>Ukens meny</description>\n");
        if (open) {
            StringBuilder days = new StringBuilder();
            for (String[] day : DAYS) {
                if ("on".equals(query.get(day[0])) && menu.containsKey(day[0])) {
                    days.append("<b>").append(day[1]).append("</b><br>").append(menu.get(day[0])).append("<br>");
                }
            }
            rss.append("<item>\n<title>Uke ").append(LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR))
                    .append("</title>\n<description><![CDATA[").append(days).append("]]></description>\n</item>\n");
        }
        return rss.append("</channel></rss>\n").toString();
    }

    /** A page whose last table is the pizza menu, one row a line of stubs/pizza.txt. */
    static String pizzaPage() throws IOException {
        StringBuilder page = new StringBuilder("<html><head><title>Pizzameny på Kjelhuset</title></head><body>\n")
                .append("<h1>Pizzameny på Kjelhuset</h1>\n<table>\n");
        List<String> pizzas = Files.readAllLines(Paths.get("stubs", "pizza.txt"));
        for (String pizza : pizzas) {
            page.append("<tr><td>").append(pizza.replace(";", "</td><td> ")).append("</td></tr>\n");
        }
        return page.append("</table>\n</body></html>\n").toString();
    }

    /** Splits "key=value" pairs at their first '='. */
    private static Map<String, String> fields(String[] pairs) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
