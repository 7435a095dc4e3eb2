/*
 * Stand-in for the email web service that the string okie_contact_email_url names, which can't be
 * reached from here. It serves GET /sendemail?name=...&from=...&message=... on port 8811 of this
 * machine. When all three are there and not empty it delivers the mail by appending it to the outbox
 * file named at its start and answers "(success)"; else it delivers nothing and answers 400 with a
 * failure text.
 *
 * Start: java stubs/email-service/emailservice/EmailService.java OUTBOX_FILE
 */
package emailservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;

public final class EmailService {

    public static final int PORT = 8811;

    private EmailService() {
    }

    public static HttpServer start(Path outbox) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/sendemail", exchange -> handle(exchange, outbox));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path outbox) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String name = query.get("name");
        String from = query.get("from");
        String message = query.get("message");
        int status = 200;
        String answer = "(success)";
        if (isEmpty(name) || isEmpty(from) || isEmpty(message)) {
            status = 400;
            answer = "(failure) name, from and message are all required";
        } else {
            String mail = "Date: " + OffsetDateTime.now() + "\nFrom: " + name + " <" + from + ">\n\n" + message + "\n\n";
            synchronized (EmailService.class) {
                Files.writeString(outbox, mail, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java stubs/email-service/emailservice/EmailService.java OUTBOX_FILE");
            System.exit(2);
        }
        start(Path.of(args[0]));
        System.out.println("email service on http://localhost:" + PORT + "/sendemail, outbox " + args[0]);
    }
}
