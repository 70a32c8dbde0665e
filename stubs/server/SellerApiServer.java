/*
 * Stand-in for the event sellers' API, the one server the app talks to, which can't be had here.
 * It serves the endpoints of api.AuthApi, api.EventApi and api.ScanApi under /api/ on 127.0.0.1,
 * with state loaded from a seed file and kept in memory for the run. JDK 17 alone:
 *
 *     java stubs/server/SellerApiServer.java PORT [SEED]
 *
 * PORT 0 takes a free port. The first line on stdout is "listening on http://127.0.0.1:N/api/".
 * SEED defaults to stubs/server/seed.txt (run from the project folder). Requests are logged to
 * stderr. It stops on SIGTERM or Ctrl-C.
 */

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
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the login, password recovery, event list, ticket scan, check-in and RFID pairing
 * endpoints from in-memory lists that load fills once from a pipe-separated seed file, where each
 * event, ticket type and addon record looks up the seller, event or type given earlier in the
 * file. Each POST body is read as a URL-encoded form and routed by path, and every endpoint except
 * login and recover_password first maps the form's token to the seller it was issued to at login.
 * A refusal is answered with HTTP 200 and an error field, a bad token with 403, an unknown path
 * with 404, any other method with 405, and other runtime failures with 500.
 */
public class SellerApiServer {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    static final DateTimeFormatter SHORT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static class Seller { long id; String email, password, name; }
    static class Event { long id; Seller seller; String name, location; ZonedDateTime start; }
    static class TicketType { long id; Event event; String name; List<Addon> addons = new ArrayList<>(); }
    static class Addon { long id; String name; int uses; }
    static class Checkin { Long addonId; ZonedDateTime date; }
    static class Rfid { String code; ZonedDateTime date; }
    static class Ticket {
        String code, series; TicketType type; long orderId;
        Map<String, String> attendee = new LinkedHashMap<>();
        List<Checkin> checkins = new ArrayList<>();
        List<Rfid> rfids = new ArrayList<>();
    }

    /** A refused request: answered with HTTP 200 and {"error": message}. */
    static class Refused extends Exception {
        Refused(String message) { super(message); }
    }

    final List<Seller> sellers = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final Map<Long, TicketType> types = new LinkedHashMap<>();
    final List<Ticket> tickets = new ArrayList<>();
    final Map<String, Seller> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/server/SellerApiServer.java PORT [SEED]");
            System.exit(2);
        }
        SellerApiServer api = new SellerApiServer();
        api.load(Path.of(args.length > 1 ? args[1] : "stubs/server/seed.txt"));

        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        // No executor: requests are handled one at a time on the server's own thread.
        server.createContext("/api/", api::handle);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        System.out.flush();
    }

    // ---- seed ----

    void load(Path seed) throws IOException {
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            for (int i = 0; i < f.length; i++) {
                f[i] = f[i].trim();
            }
            switch (f[0]) {
                case "seller": {
                    Seller s = new Seller();
                    s.id = Long.parseLong(f[1]); s.email = f[2]; s.password = f[3]; s.name = f[4];
                    sellers.add(s);
                    break;
                }
                case "event": {
                    Event e = new Event();
                    e.id = Long.parseLong(f[1]);
                    e.seller = sellers.stream().filter(s -> s.id == Long.parseLong(f[2])).findFirst().orElseThrow();
                    e.name = f[3]; e.location = f[4]; e.start = startDate(f[5]);
                    events.add(e);
                    break;
                }
                case "type": {
                    TicketType t = new TicketType();
                    t.id = Long.parseLong(f[1]);
                    t.event = events.stream().filter(e -> e.id == Long.parseLong(f[2])).findFirst().orElseThrow();
                    t.name = f[3];
                    types.put(t.id, t);
                    break;
                }
                case "addon": {
                    Addon a = new Addon();
                    a.id = Long.parseLong(f[1]); a.name = f[3]; a.uses = Integer.parseInt(f[4]);
                    types.get(Long.parseLong(f[2])).addons.add(a);
                    break;
                }
                case "ticket": {
                    Ticket t = new Ticket();
                    t.code = f[1]; t.type = types.get(Long.parseLong(f[2]));
                    t.orderId = Long.parseLong(f[3]); t.series = f[4];
                    for (String pair : f[5].split(";")) {
                        if (pair.contains("=")) {
                            t.attendee.put(pair.substring(0, pair.indexOf('=')).trim(),
                                    pair.substring(pair.indexOf('=') + 1).trim());
                        }
                    }
                    tickets.add(t);
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown seed record: " + line);
            }
        }
    }

    /** "today HH:mm", "today+N HH:mm" in local time, or "-" for none. */
    static ZonedDateTime startDate(String text) {
        if (text.equals("-")) {
            return null;
        }
        String[] parts = text.split("\\s+");
        int days = parts[0].startsWith("today+") ? Integer.parseInt(parts[0].substring(6)) : 0;
        return LocalDate.now().plusDays(days).atTime(LocalTime.parse(parts[1])).atZone(ZoneId.systemDefault());
    }

    // ---- HTTP ----

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        int status = 200;
        String body;
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                status = 405;
                body = json(map("error", "Only POST is served"));
            } else {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body = json(route(path, form));
            }
        } catch (Refused refused) {
            body = json(map("error", refused.getMessage()));
        } catch (Forbidden forbidden) {
            status = 403;
            body = json(map("error", "Invalid or expired token"));
        } catch (NotFound notFound) {
            status = 404;
            body = json(map("error", "No such endpoint: " + path));
        } catch (RuntimeException e) {
            status = 500;
            body = json(map("error", String.valueOf(e)));
        }
        System.err.println(exchange.getRequestMethod() + " /api/" + path + " -> " + status + " " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static class Forbidden extends Exception { }
    static class NotFound extends Exception { }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    Object route(String path, Map<String, String> form) throws Refused, Forbidden, NotFound {
        switch (path) {
            case "seller/login": return login(form);
            case "seller/recover_password": return recoverPassword(form);
            case "seller/events": return events(seller(form));
            case "tickets/scan": return scanReply(ticket(seller(form), form));
            case "tickets/checkin": return checkin(seller(form), form);
            case "rfid/pair": return pair(seller(form), form);
            default: throw new NotFound();
        }
    }

    // ---- endpoints ----

    Object login(Map<String, String> form) throws Refused {
        Seller seller = sellerByEmail(form.get("email"));
        if (seller == null || !seller.password.equals(form.get("password"))) {
            throw new Refused("Wrong email or password");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), seller);
        return map("ok", true, "token", token.toString(),
                "user", map("seller_id", seller.id, "name", seller.name, "email", seller.email));
    }

    Object recoverPassword(Map<String, String> form) throws Refused {
        if (sellerByEmail(form.get("email")) == null) {
            throw new Refused("No seller with this email");
        }
        return map("ok", true);
    }

    Object events(Seller seller) {
        List<Object> list = new ArrayList<>();
        for (Event event : events) {
            if (event.seller != seller) {
                continue;
            }
            List<Object> typeList = new ArrayList<>();
            for (TicketType type : types.values()) {
                if (type.event == event) {
                    typeList.add(typeJson(type));
                }
            }
            list.add(map("id", event.id, "name", event.name, "location", event.location,
                    "start_date", date(event.start), "ticket_types", typeList));
        }
        return map("ok", true, "events", list);
    }

    Object checkin(Seller seller, Map<String, String> form) throws Refused {
        Ticket ticket = ticket(seller, form);
        Long typeId = number(form, "ticket_type_id");
        if (typeId != null && typeId != ticket.type.id) {
            TicketType wanted = types.get(typeId);
            throw new Refused("Ticket " + ticket.code + " is " + ticket.type.name + ", not "
                    + (wanted == null ? "ticket type " + typeId : wanted.name));
        }
        Long addonId = number(form, "addon_id");
        Checkin checkin = new Checkin();
        checkin.date = now();
        if (addonId == null) {
            for (Checkin done : ticket.checkins) {
                if (done.addonId == null) {
                    throw new Refused("Ticket " + ticket.code + " was already checked in on "
                            + SHORT_DATE.format(done.date));
                }
            }
        } else {
            Addon addon = ticket.type.addons.stream().filter(a -> a.id == addonId).findFirst().orElse(null);
            if (addon == null) {
                throw new Refused("Addon " + addonId + " is not part of " + ticket.type.name);
            }
            long used = ticket.checkins.stream().filter(c -> addonId.equals(c.addonId)).count();
            if (addon.uses > 0 && used >= addon.uses) {
                throw new Refused(addon.name + " has no uses left (" + used + " of " + addon.uses + " used)");
            }
            checkin.addonId = addonId;
        }
        ticket.checkins.add(checkin);
        return scanReply(ticket);
    }

    Object pair(Seller seller, Map<String, String> form) throws Refused {
        Ticket ticket = ticket(seller, map("ticket_code", form.get("ticket_code")));
        String code = form.get("rfid_code");
        if (code == null || code.isBlank()) {
            throw new Refused("No RFID code given");
        }
        Ticket holder = ticketByRfid(code);
        if (holder != null && holder != ticket) {
            throw new Refused("RFID code " + code + " is already paired with another ticket");
        }
        if (holder == null) {
            Rfid rfid = new Rfid();
            rfid.code = code.trim();
            rfid.date = now();
            ticket.rfids.add(rfid);
        }
        return map("ok", true);
    }

    Object scanReply(Ticket ticket) {
        Event event = ticket.type.event;
        List<Object> checkins = new ArrayList<>();
        for (Checkin c : ticket.checkins) {
            checkins.add(map("addon_id", c.addonId, "date", date(c.date)));
        }
        List<Object> rfids = new ArrayList<>();
        for (Rfid r : ticket.rfids) {
            rfids.add(map("code", r.code, "date", date(r.date)));
        }
        List<Object> fields = new ArrayList<>();
        for (String name : ticket.attendee.keySet()) {
            fields.add(map("name", name));
        }
        return map("ok", true,
                "ticket", map("code", ticket.code, "series", ticket.series),
                "ticket_type", typeJson(ticket.type),
                "event", map("name", event.name, "location", event.location, "start_date", date(event.start)),
                "order", map("id", ticket.orderId),
                "checkins", checkins,
                "rfid_codes", rfids,
                "attendee", map("fields", fields, "values", new ArrayList<Object>(ticket.attendee.values())));
    }

    // ---- lookups ----

    Seller seller(Map<String, String> form) throws Forbidden {
        Seller seller = tokens.get(form.get("token"));
        if (seller == null) {
            throw new Forbidden();
        }
        return seller;
    }

    Seller sellerByEmail(String email) {
        return email == null ? null
                : sellers.stream().filter(s -> s.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    /** The seller's ticket named by ticket_code or, failing that, by rfid_code. */
    Ticket ticket(Seller seller, Map<String, ?> form) throws Refused {
        String code = (String) form.get("ticket_code");
        String rfid = (String) form.get("rfid_code");
        Ticket ticket;
        if (code != null && !code.isBlank()) {
            ticket = tickets.stream().filter(t -> t.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
            if (ticket == null) {
                throw new Refused("Ticket " + code + " not found");
            }
        } else if (rfid != null && !rfid.isBlank()) {
            ticket = ticketByRfid(rfid);
            if (ticket == null) {
                throw new Refused("No ticket is paired with RFID code " + rfid);
            }
        } else {
            throw new Refused("No ticket code given");
        }
        if (ticket.type.event.seller != seller) {
            throw new Refused("Ticket " + ticket.code + " is not for one of your events");
        }
        return ticket;
    }

    Ticket ticketByRfid(String code) {
        for (Ticket ticket : tickets) {
            for (Rfid rfid : ticket.rfids) {
                if (rfid.code.equalsIgnoreCase(code.trim())) {
                    return ticket;
                }
            }
        }
        return null;
    }

    static Long number(Map<String, String> form, String key) throws Refused {
        String value = form.get(key);
        if (value == null || value.isBlank()) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new Refused("Bad " + key + ": " + value);
        }
    }

    // ---- JSON ----

    static Object typeJson(TicketType type) {
        List<Object> addons = new ArrayList<>();
        for (Addon a : type.addons) {
            addons.add(map("id", a.id, "name", a.name, "uses", a.uses));
        }
        return map("id", type.id, "name", type.name, "addons", addons);
    }

    static ZonedDateTime now() {
        return ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    static String date(ZonedDateTime date) {
        return date == null ? null : DATE.format(date);
    }

    /** An ordered map from alternating keys and values; values may be null. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Writes null, strings, numbers, booleans, maps and lists. */
    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    static void write(StringBuilder out, Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Map) {
            out.append('{');
            String comma = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(comma);
                write(out, String.valueOf(entry.getKey()));
                out.append(':');
                write(out, entry.getValue());
                comma = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String comma = "";
            for (Object item : (List<?>) value) {
                out.append(comma);
                write(out, item);
                comma = ",";
            }
            out.append(']');
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        }
    }
}
