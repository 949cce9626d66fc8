// Stand-in for the app's backend (ShipmeApi), its tracking websocket and the maps directions web API:
// an in-memory server on MockWebServer, with Java methods and /admin/... endpoints that play the shipper side.
package com.velterix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public class StubServer {

    public static final int DEFAULT_PORT = 18080;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    static final String JSON = "application/json; charset=utf-8";
    static final long[] WEIGHTS = {500, 1000, 2000, 5000};
    static final double[] WEIGHT_FACTORS = {1, 1.2, 1.5, 2};

    /** Any failure: the HTTP code and a readable message (also thrown by the shipper-side methods). */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    enum Status { NEW, ASSIGNED, PICKED_UP, DELIVERED, RETURNED, TRANSITED, CANCELLED }

    static class Base {
        LocalDateTime createdAt = LocalDateTime.now(), updatedAt = createdAt;
    }

    static class Authority {
        String name;
    }

    static class Account extends Base {
        long id;
        String username, fullName, email, phone, image, city, state, langKey;
        boolean activated = true, notification = true;
        int socialId;
        long timeCreated = System.currentTimeMillis();
        List<Authority> authorities = new ArrayList<>();
    }

    static class Customer extends Account {
        Address defaultAddress;
        JsonObject bankAccount;
        long promotionValue;
        transient String password;
        transient Set<String> usedCodes = new HashSet<>();
        transient Map<String, JsonObject> devices = new LinkedHashMap<>();
    }

    static class Achievement {
        int delivered, declined, returned, assigned;
        long totalDistance;
    }

    static class Shipper extends Account {
        double lat, lng, rateAverage;
        boolean verified = true;
        String quote;
        Achievement achievement = new Achievement();
    }

    static class Address extends Base {
        long id;
        String type, name, phone, streetName, streetNumber, district, city, formattedAddress, placeId;
        double lat = -1, lng = -1;
        transient long ownerId;
    }

    static class Log extends Base {
        String behaviour, content;
    }

    static class Shipment extends Base {
        long id, fee, cod, promotion, credit, trip, assignedAt, pickedAt, deliveredAt, cancelledAt, transferredAt;
        String trackingNumber, note, image;
        Status status;
        Customer customer;
        Shipper shipper;
        Address addressFrom, addressTo;
        JsonObject catalog;
        double rate, distance;
        boolean cashAdvance, transferred, submitted;
        transient long carrierId, weightMax;
        transient String feedback;
        transient List<Log> logs = new ArrayList<>();
    }

    static class Trip extends Base {
        long id, counter;
        Customer customer;
        boolean assigned;
        double totalDistance, totalCod, totalFree;
        Address addressFrom;
        List<Shipment> shipments = new ArrayList<>();
    }

    final Gson gson = new GsonBuilder().registerTypeAdapter(LocalDateTime.class, new TypeAdapter<LocalDateTime>() {
        @Override
        public void write(JsonWriter out, LocalDateTime value) throws IOException {
            out.value(DATE.format(value));
        }

        @Override
        public LocalDateTime read(JsonReader in) throws IOException {
            return LocalDateTime.parse(in.nextString(), DATE);
        }
    }.nullSafe()).disableHtmlEscaping().create();

    // one line per request would bury the test output; kept in a field so the setting is not collected
    private static final Logger WEB_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        WEB_LOG.setLevel(Level.WARNING);
    }

    private final MockWebServer web = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    // Master-data version and id sequence start from the clock, so a restarted server gives new ones.
    private final int version = (int) (System.currentTimeMillis() / 1000 % 1_000_000_000);
    private long seq = 1_000_000 + System.currentTimeMillis() / 1000 % 10_000_000 * 100;
    private final Map<Long, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, Long> socialLogins = new LinkedHashMap<>();
    private final Map<Long, Address> addresses = new LinkedHashMap<>();
    private final Map<Long, Shipment> shipments = new LinkedHashMap<>();
    private final Map<Long, Trip> trips = new LinkedHashMap<>();
    private final Map<Long, Shipper> shippers = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private final Map<String, String> imageTypes = new LinkedHashMap<>();
    private final Map<WebSocket, Long> sockets = new ConcurrentHashMap<>();

    public StubServer() {
        data = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("shippers")) {
            Shipper s = gson.fromJson(e, Shipper.class);
            s.authorities.add(authority("ROLE_SHIPPER"));
            shippers.put(s.id, s);
        }
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                return handle(r);
            }
        });
    }

    public void start(int port) throws IOException {
        web.start(InetAddress.getByName("localhost"), port);
    }

    public void start() throws IOException {
        start(DEFAULT_PORT);
    }

    public int port() {
        return web.getPort();
    }

    /** The base URL the app uses, e.g. http://localhost:18080/ */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The oldest request the app sent that no test has taken yet. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return web.takeRequest();
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stub server on " + server.url() + " - shipper side: POST " + server.url()
                + "admin/shipments/{id}/{assign[?shipperId=]|pickup|deliver|return[?reason=]|transfer},"
                + " POST admin/shippers/{id}/location?lat=&lng=, GET admin/shipments, GET admin/shippers");
        Thread.currentThread().join();
    }

    // ---- shipper side (Java API; the /admin endpoints call these) ----

    public synchronized void assign(long shipmentId) {
        assign(shipmentId, shippers.keySet().iterator().next());
    }

    public synchronized void assign(long shipmentId, long shipperId) {
        Shipment s = shipment(shipmentId);
        Shipper sh = shippers.get(shipperId);
        if (sh == null) {
            throw new ApiException(404, "Unknown shipper " + shipperId);
        }
        expect(s, Status.NEW);
        s.shipper = sh;
        s.assignedAt = System.currentTimeMillis();
        sh.achievement.assigned++;
        change(s, Status.ASSIGNED, "SHIPMENT_ASSIGN", sh.fullName);
        push(sh);
    }

    /** The shipper goes to the sender's address and takes the parcel. */
    public synchronized void pickUp(long shipmentId) {
        Shipment s = shipment(shipmentId);
        expect(s, Status.ASSIGNED);
        s.pickedAt = System.currentTimeMillis();
        change(s, Status.PICKED_UP, "SHIPMENT_PICKUP", s.addressFrom.formattedAddress);
        moveTo(s.shipper, s.addressFrom);
    }

    /** The shipper goes to the recipient's address and hands the parcel over. */
    public synchronized void deliver(long shipmentId) {
        Shipment s = shipment(shipmentId);
        expect(s, Status.PICKED_UP);
        moveTo(s.shipper, s.addressTo);
        s.deliveredAt = System.currentTimeMillis();
        s.shipper.achievement.delivered++;
        s.shipper.achievement.totalDistance += (long) s.distance;
        change(s, Status.DELIVERED, "SHIPMENT_DELIVERED", s.addressTo.formattedAddress);
    }

    /** The shipper brings a picked-up parcel back to the sender. */
    public synchronized void returnShipment(long shipmentId, String reason) {
        Shipment s = shipment(shipmentId);
        expect(s, Status.PICKED_UP);
        moveTo(s.shipper, s.addressFrom);
        s.shipper.achievement.returned++;
        change(s, Status.RETURNED, "SHIPMENT_RETURNED", reason);
    }

    /** The COD of a delivered shipment is paid out to the customer. */
    public synchronized void transferCod(long shipmentId) {
        Shipment s = shipment(shipmentId);
        expect(s, Status.DELIVERED);
        if (s.transferred) {
            throw new ApiException(409, "COD already transferred");
        }
        s.transferred = true;
        s.transferredAt = System.currentTimeMillis();
        change(s, Status.DELIVERED, "SHIPMENT_TRANSFER", String.valueOf(s.cod));
    }

    /** Moves a shipper and sends the position to the sockets of customers tracking one of its shipments. */
    public synchronized void moveShipper(long shipperId, double lat, double lng) {
        Shipper sh = shippers.get(shipperId);
        if (sh == null) {
            throw new ApiException(404, "Unknown shipper " + shipperId);
        }
        sh.lat = lat;
        sh.lng = lng;
        sh.updatedAt = LocalDateTime.now();
        push(sh);
    }

    public synchronized List<Long> shipmentIds() {
        return new ArrayList<>(shipments.keySet());
    }

    public synchronized List<Long> shipperIds() {
        return new ArrayList<>(shippers.keySet());
    }

    public synchronized String status(long shipmentId) {
        return shipment(shipmentId).status.name();
    }

    private Shipment shipment(long id) {
        Shipment s = shipments.get(id);
        if (s == null) {
            throw new ApiException(404, "Unknown shipment " + id);
        }
        return s;
    }

    private void expect(Shipment s, Status status) {
        if (s.status != status) {
            throw new ApiException(409, "Shipment " + s.id + " is " + s.status + ", not " + status);
        }
    }

    private void moveTo(Shipper sh, Address a) {
        double[] p = locate(a);
        if (p != null) {
            moveShipper(sh.id, p[0], p[1]);
        }
    }

    private void change(Shipment s, Status status, String behaviour, String content) {
        s.status = status;
        s.updatedAt = LocalDateTime.now();
        Log log = new Log();
        log.behaviour = behaviour;
        log.content = content;
        s.logs.add(log);
    }

    private String frame(Shipper sh) {
        JsonObject d = new JsonObject();
        d.addProperty("shipperId", sh.id);
        d.addProperty("lat", sh.lat);
        d.addProperty("lng", sh.lng);
        JsonObject frame = new JsonObject();
        frame.addProperty("command", "SHIPPER_UPDATE_LOCATION");
        frame.add("data", d);
        return frame.toString();
    }

    private void push(Shipper sh) {
        for (Map.Entry<WebSocket, Long> e : sockets.entrySet()) {
            if (trackedShippers(e.getValue()).contains(sh)) {
                e.getKey().send(frame(sh));
            }
        }
    }

    private Set<Shipper> trackedShippers(long customerId) {
        Set<Shipper> result = new HashSet<>();
        for (Shipment s : shipments.values()) {
            if (s.customer.id == customerId && s.shipper != null
                    && (s.status == Status.ASSIGNED || s.status == Status.PICKED_UP)) {
                result.add(s.shipper);
            }
        }
        return result;
    }

    class Socket extends WebSocketListener {
        @Override
        public void onMessage(WebSocket ws, String text) {
            synchronized (StubServer.this) {
                JsonObject o;
                try {
                    o = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                if (!"WS_REGISTER".equals(str(o, "command"))) {
                    return;
                }
                Long id = tokens.get(str(o, "token"));
                if (id == null) {
                    ws.close(1008, "Invalid token");
                    return;
                }
                sockets.put(ws, id);
                for (Shipper sh : trackedShippers(id)) {
                    ws.send(frame(sh));
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            sockets.remove(ws);
            ws.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            sockets.remove(ws);
        }
    }

    // ---- HTTP ----

    private MockResponse handle(RecordedRequest r) {
        HttpUrl u = r.getRequestUrl();
        if (u.encodedPath().equals("/websocket")) {
            return new MockResponse().withWebSocketUpgrade(new Socket());
        }
        try {
            synchronized (this) {
                return route(r.getMethod(), u.encodedPath(), u, r);
            }
        } catch (ApiException e) {
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            return error(400, "Bad request: " + or(e.getMessage(), e.toString()));
        }
    }

    private MockResponse route(String m, String p, HttpUrl u, RecordedRequest r) {
        if (m.equals("GET") && p.startsWith("/api/images/")) {
            String name = u.pathSegments().get(2);
            if (!images.containsKey(name)) {
                throw new ApiException(404, "No image " + name);
            }
            return new MockResponse().setHeader("Content-Type", imageTypes.get(name))
                    .setBody(new Buffer().write(images.get(name)));
        }
        if (m.equals("GET") && p.matches("/api/entity/\\w+/sync")) {
            JsonArray rows = data.getAsJsonArray(u.pathSegments().get(2));
            if (rows == null) {
                throw new ApiException(404, "No such table");
            }
            boolean same = String.valueOf(version).equals(u.queryParameter("lastCode"));
            return json(200, same ? new JsonArray() : rows).setHeader("X-Last-Code", version);
        }
        if (m.equals("GET") && p.equals("/maps/api/directions/json")) {
            return json(200, directions(latLng(u.queryParameter("origin")), latLng(u.queryParameter("destination"))));
        }
        List<Long> ids = new ArrayList<>();
        StringBuilder k = new StringBuilder(m).append(' ');
        for (String seg : u.pathSegments()) {
            if (seg.matches("\\d+")) {
                ids.add(Long.parseLong(seg));
                seg = "#";
            }
            k.append('/').append(seg);
        }
        String key = k.toString();
        long id = ids.isEmpty() ? 0 : ids.get(0);
        if (p.startsWith("/admin/")) {
            return admin(key, id, u);
        }
        JsonObject b;
        Customer c;
        switch (key) {
            case "POST /api/register": {
                b = body(r);
                String username = str(b, "username"), password = str(b, "password"), role = str(b, "role");
                if (username == null || !username.matches("[a-zA-Z0-9]{6,25}")) {
                    throw bad("Username must be 6-25 letters or digits");
                }
                if (password == null || !password.matches("[0-9]{6,8}")) {
                    throw bad("Password must be 6-8 digits");
                }
                if (blank(role)) {
                    throw bad("Missing role");
                }
                if (byUsername(username) != null) {
                    throw new ApiException(409, "Username already taken");
                }
                c = newCustomer(role);
                c.username = username;
                c.password = password;
                c.langKey = str(b, "langKey");
                return new MockResponse().setResponseCode(201);
            }
            case "POST /api/authenticate":
                b = body(r);
                c = byUsername(str(b, "username"));
                if (c == null || c.password == null || !c.password.equals(str(b, "password"))) {
                    throw bad("Wrong username or password");
                }
                return json(200, login(c));
            case "POST /api/login_social": {
                b = body(r);
                String token = str(b, "token", "accessToken");
                if (blank(token) || blank(str(b, "type", "socialType"))) {
                    throw bad("Missing social token or type");
                }
                Long known = socialLogins.get(token);
                if (known == null) {
                    String role = str(b, "role");
                    if (blank(role)) {
                        throw bad("Missing role");
                    }
                    c = newCustomer(role);
                    c.username = "social" + c.id;
                    c.socialId = token.hashCode() & 0x7fffffff;
                    socialLogins.put(token, c.id);
                } else {
                    c = customers.get(known);
                }
                return json(200, login(c));
            }
            default:
        }
        c = auth(r);
        switch (key) {
            case "PUT /api/account/logout":
                tokens.remove(token(r));
                return ok();
            case "GET /api/account/detail":
                return json(200, c);
            case "PUT /api/account/update":
                b = body(r);
                c.fullName = or(str(b, "fullName", "name"), c.fullName);
                c.email = or(str(b, "email"), c.email);
                c.phone = or(str(b, "phone"), c.phone);
                c.updatedAt = LocalDateTime.now();
                return ok();
            case "PUT /api/account/change_password": {
                b = body(r);
                String newPassword = str(b, "newPassword");
                if (c.password == null || !c.password.equals(str(b, "currentPassword", "oldPassword"))) {
                    throw bad("Wrong current password");
                }
                if (newPassword == null || !newPassword.matches("[0-9]{6,8}")) {
                    throw bad("New password must be 6-8 digits");
                }
                c.password = newPassword;
                final long owner = c.id;
                tokens.values().removeIf(v -> v == owner);
                return json(200, Collections.singletonMap("token", newToken(c)));
            }
            case "PUT /api/account/notification":
                b = body(r);
                if (!b.has("notification")) {
                    throw bad("Missing notification");
                }
                c.notification = b.get("notification").getAsBoolean();
                return ok();
            case "PUT /api/account/device":
                b = body(r);
                if (blank(str(b, "uuid"))) {
                    throw bad("Missing uuid");
                }
                c.devices.put(str(b, "uuid"), b);
                return ok();
            case "POST /api/account/bank_account": {
                b = body(r);
                JsonObject branch = row("bank_branches", (long) num(b, "branchId", 0));
                if (branch == null || blank(str(b, "number")) || blank(str(b, "owner"))) {
                    throw bad(branch == null ? "Unknown branch" : "Missing account number or owner");
                }
                JsonObject brand = branch.deepCopy();
                brand.add("bank", row("banks", branch.getAsJsonObject("bank").get("id").getAsLong()));
                brand.add("city", row("cities", branch.getAsJsonObject("city").get("id").getAsLong()));
                c.bankAccount = new JsonObject();
                c.bankAccount.addProperty("owner", str(b, "owner"));
                c.bankAccount.addProperty("number", str(b, "number"));
                c.bankAccount.add("brand", brand);
                return ok();
            }
            case "PUT /api/account/promotion": {
                b = body(r);
                String code = or(str(b, "code", "promotionCode"), "").trim().toUpperCase(Locale.US);
                for (JsonElement e : data.getAsJsonArray("promotions")) {
                    if (code.equals(str(e.getAsJsonObject(), "code"))) {
                        if (!c.usedCodes.add(code)) {
                            throw bad("Promotion code already used");
                        }
                        c.promotionValue += e.getAsJsonObject().get("value").getAsLong();
                        return ok();
                    }
                }
                throw bad("Invalid promotion code");
            }
            case "POST /api/account/address":
                c.defaultAddress = newAddress(c, body(r));
                return json(200, c.defaultAddress);
            case "GET /api/account/news": {
                JsonArray news = data.getAsJsonArray("news");
                return json(200, news.get(news.size() - 1));
            }
            case "POST /api/jobs/addresses":
                return json(200, newAddress(c, body(r)));
            case "POST /api/jobs/addresses2": {
                b = body(r);
                JsonObject d = row("districts", (long) num(b, "districtId", 0));
                if (d == null || blank(str(b, "address"))) {
                    throw bad(d == null ? "Unknown district" : "Missing address");
                }
                JsonObject a = new JsonObject();
                a.addProperty("type", str(b, "type"));
                a.addProperty("name", str(b, "name"));
                a.addProperty("phone", str(b, "phone"));
                a.addProperty("streetName", str(b, "address"));
                a.addProperty("district", str(d, "name"));
                a.addProperty("city", str(row("cities", d.getAsJsonObject("city").get("id").getAsLong()), "name"));
                a.add("lat", d.get("lat"));
                a.add("lng", d.get("lng"));
                return json(200, newAddress(c, a));
            }
            case "GET /api/jobs/fee_option":
                return json(200, feeOption(own(c, query(u, "addressFromId")), own(c, query(u, "addressToId"))));
            case "POST /api/jobs/shipments/image":
                return json(200, upload(r));
            case "POST /api/jobs/shipments": {
                JsonArray drafts = new JsonParser().parse(r.getBody().readUtf8()).getAsJsonArray();
                if (drafts.size() == 0) {
                    throw bad("No shipments");
                }
                List<Shipment> made = new ArrayList<>();
                for (JsonElement e : drafts) {
                    JsonObject d = e.getAsJsonObject();
                    Address from = addresses.get((long) num(d, "addressFromId", 0));
                    Address to = addresses.get((long) num(d, "addressToId", 0));
                    if (from == null || from.ownerId != c.id || to == null || to.ownerId != c.id) {
                        throw bad("Unknown address");
                    }
                    if (num(d, "cod", 0) < 0) {
                        throw bad("COD must not be negative");
                    }
                    made.add(draft(c, from, to, row("catalogs", (long) num(d, "catalogId", 0)), (long) num(d, "cod", 0),
                            str(d, "note"), str(d, "image"), num(d, "distance", 0),
                            (long) num(d, "carrierId", 0), (long) num(d, "weightMax", 0)));
                }
                Map<Long, Trip> batch = new LinkedHashMap<>();
                for (Shipment s : made) {
                    Trip t = batch.get(s.addressFrom.id);
                    if (t == null) {
                        batch.put(s.addressFrom.id, t = newTrip(c, s.addressFrom));
                    }
                    store(s, t);
                }
                return json(201, made);
            }
            case "GET /api/jobs/customers/tracking_shipment": {
                List<Shipment> list = new ArrayList<>();
                for (Shipment s : mine(c)) {
                    if (s.status == Status.NEW || s.status == Status.ASSIGNED || s.status == Status.PICKED_UP) {
                        list.add(s);
                    }
                }
                return json(200, list);
            }
            case "GET /api/jobs/shipments":
                return json(200, inRange(c, u));
            case "GET /api/jobs/shipments/transaction": {
                List<Shipment> list = inRange(c, u);
                double price = 0, fee = 0, promotion = 0, balance = 0;
                for (Shipment s : list) {
                    if (s.status == Status.DELIVERED) {
                        price += s.cod;
                    }
                    if (s.status != Status.CANCELLED) {
                        fee += s.fee;
                        promotion += s.promotion;
                    }
                }
                for (Shipment s : mine(c)) {
                    if (s.status == Status.DELIVERED && !s.transferred) {
                        balance += s.cod - s.fee + s.promotion;
                    }
                }
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("shipments", list);
                t.put("nextTransferDate", LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay());
                t.put("totalPrice", price);
                t.put("totalFee", fee);
                t.put("totalPromotion", promotion);
                t.put("totalCash", price - fee + promotion);
                t.put("balanceAvailable", balance);
                return json(200, t);
            }
            case "GET /api/jobs/shipments/#":
                return json(200, mineById(c, id));
            case "GET /api/jobs/shipments/#/behaviour":
                return json(200, mineById(c, id).logs);
            case "PUT /api/jobs/shipments/#/cancel": {
                Shipment s = mineById(c, id);
                String reason = str(body(r), "reason");
                if (s.status != Status.NEW && s.status != Status.ASSIGNED) {
                    throw new ApiException(409, "Shipment " + id + " is " + s.status + " and cannot be cancelled");
                }
                c.promotionValue += s.promotion;
                s.promotion = 0;
                s.cancelledAt = System.currentTimeMillis();
                change(s, Status.CANCELLED, "SHIPMENT_CANCEL", blank(reason) ? "Unknown" : reason);
                return ok();
            }
            case "PUT /api/jobs/shipments/#/rate": {
                Shipment s = mineById(c, id);
                b = body(r);
                int rate = (int) num(b, "rate", 0);
                if (rate < 1 || rate > 5) {
                    throw bad("Rate must be 1 to 5");
                }
                if (s.shipper == null || s.rate > 0 || !(s.status == Status.DELIVERED || s.status == Status.RETURNED
                        || s.status == Status.TRANSITED)) {
                    throw new ApiException(409, "Shipment " + id + " cannot be rated");
                }
                s.rate = rate;
                s.feedback = str(b, "feedback");
                s.updatedAt = LocalDateTime.now();
                double sum = 0;
                int n = 0;
                for (Shipment x : shipments.values()) {
                    if (x.shipper == s.shipper && x.rate > 0) {
                        sum += x.rate;
                        n++;
                    }
                }
                s.shipper.rateAverage = sum / n;
                return ok();
            }
            case "GET /api/jobs/trips/#/shipment":
                return json(200, mineTrip(c, id).shipments);
            case "PUT /api/jobs/trips/#/retry": {
                Trip old = mineTrip(c, id);
                List<Shipment> copies = new ArrayList<>();
                for (Shipment s : old.shipments) {
                    if (s.status != Status.CANCELLED) {
                        throw new ApiException(409, "Trip " + id + " still has shipments that are not cancelled");
                    }
                    copies.add(draft(c, s.addressFrom, s.addressTo, s.catalog, s.cod, s.note, s.image, s.distance,
                            s.carrierId, s.weightMax));
                }
                Trip t = newTrip(c, old.addressFrom);
                for (Shipment s : copies) {
                    store(s, t);
                }
                return json(200, totals(t));
            }
            default:
                throw new ApiException(404, "No such endpoint: " + m + " " + p);
        }
    }

    private MockResponse admin(String key, long id, HttpUrl u) {
        switch (key.substring(key.indexOf(' ') + 1)) {
            case "/admin/shipments":
                return json(200, shipments.values());
            case "/admin/shippers":
                return json(200, shippers.values());
            case "/admin/shipments/#/assign":
                if (u.queryParameter("shipperId") == null) {
                    assign(id);
                } else {
                    assign(id, query(u, "shipperId"));
                }
                break;
            case "/admin/shipments/#/pickup":
                pickUp(id);
                break;
            case "/admin/shipments/#/deliver":
                deliver(id);
                break;
            case "/admin/shipments/#/return":
                returnShipment(id, or(u.queryParameter("reason"), "Unknown"));
                break;
            case "/admin/shipments/#/transfer":
                transferCod(id);
                break;
            case "/admin/shippers/#/location":
                moveShipper(id, Double.parseDouble(u.queryParameter("lat")), Double.parseDouble(u.queryParameter("lng")));
                return json(200, shippers.get(id));
            default:
                throw new ApiException(404, "No such admin endpoint");
        }
        return json(200, shipments.get(id));
    }

    // ---- accounts ----

    private String token(RecordedRequest r) {
        String t = r.getHeader("X-Auth-Token");
        String a = r.getHeader("Authorization");
        if (t == null && a != null) {
            t = a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a.trim();
        }
        return t;
    }

    private Customer auth(RecordedRequest r) {
        String t = token(r);
        Long id = t == null ? null : tokens.get(t);
        if (id == null) {
            throw new ApiException(401, t == null ? "Missing token" : "Invalid or expired token");
        }
        return customers.get(id);
    }

    private String newToken(Customer c) {
        String t = new java.math.BigInteger(160, random).toString(36);
        tokens.put(t, c.id);
        return t;
    }

    private Map<String, Object> login(Customer c) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", newToken(c));
        result.put("customer", c);
        return result;
    }

    private Customer newCustomer(String role) {
        Customer c = new Customer();
        c.id = ++seq;
        c.authorities.add(authority(role));
        customers.put(c.id, c);
        return c;
    }

    private static Authority authority(String role) {
        Authority a = new Authority();
        a.name = role;
        return a;
    }

    private Customer byUsername(String username) {
        for (Customer c : customers.values()) {
            if (c.username.equals(username)) {
                return c;
            }
        }
        return null;
    }

    // ---- addresses and fees ----

    private Address newAddress(Customer c, JsonObject b) {
        Address a = new Address();
        a.id = ++seq;
        a.ownerId = c.id;
        a.type = or(str(b, "type"), "FROM");
        if (!a.type.equals("FROM") && !a.type.equals("TO")) {
            throw bad("Type must be FROM or TO");
        }
        a.name = str(b, "name");
        a.phone = str(b, "phone");
        a.streetName = str(b, "streetName");
        a.streetNumber = str(b, "streetNumber");
        a.district = str(b, "district");
        a.city = str(b, "city");
        a.lat = num(b, "lat", -1);
        a.lng = num(b, "lng", -1);
        a.placeId = str(b, "placeId");
        if (blank(a.streetName) && blank(a.district) && !located(a.lat, a.lng)) {
            throw bad("Address is empty");
        }
        StringBuilder f = new StringBuilder(or(a.streetNumber, "").trim() + " " + or(a.streetName, "").trim());
        for (String part : new String[]{a.district, a.city}) {
            if (!blank(part)) {
                f.append(", ").append(part.trim());
            }
        }
        a.formattedAddress = f.toString().trim().replaceAll("^, ", "");
        addresses.put(a.id, a);
        return a;
    }

    private Address own(Customer c, long id) {
        Address a = addresses.get(id);
        if (a == null || a.ownerId != c.id) {
            throw new ApiException(404, "Unknown address " + id);
        }
        return a;
    }

    private static boolean located(double lat, double lng) {
        return lat != -1 && lng != -1 && !(lat == 0 && lng == 0) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
    }

    /** The address's own coordinates, else its district's centre from master data, else null. */
    private double[] locate(Address a) {
        if (located(a.lat, a.lng)) {
            return new double[]{a.lat, a.lng};
        }
        double[] any = null;
        for (JsonElement e : data.getAsJsonArray("districts")) {
            JsonObject d = e.getAsJsonObject();
            if (!blank(a.district) && a.district.trim().equalsIgnoreCase(str(d, "name"))) {
                any = new double[]{d.get("lat").getAsDouble(), d.get("lng").getAsDouble()};
                String city = str(row("cities", d.getAsJsonObject("city").get("id").getAsLong()), "name");
                if (!blank(a.city) && a.city.trim().equalsIgnoreCase(city)) {
                    return any;
                }
            }
        }
        return any;
    }

    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static long ceil1000(double v) {
        return (long) Math.ceil(v / 1000) * 1000;
    }

    private JsonObject feeOption(Address from, Address to) {
        JsonObject o = new JsonObject();
        JsonArray fees = new JsonArray();
        o.add("fees", fees);
        double[] p = locate(from), q = locate(to);
        if (p == null || q == null) {
            o.addProperty("isCreateable", false);
            o.addProperty("estimatedTime",
                    "Không xác định được vị trí " + (p == null ? "địa chỉ gửi" : "địa chỉ nhận"));
            return o;
        }
        double d = km(p, q);
        if (!blank(from.city) && !blank(to.city) && from.city.trim().equalsIgnoreCase(to.city.trim())) {
            o.addProperty("fee", ceil1000(15000 + 5000 * Math.max(0, d - 2)));
            o.addProperty("estimatedTime", (2 + (int) Math.ceil(d / 10)) + " giờ");
        } else {
            for (int i = 0; i < WEIGHTS.length; i++) {
                JsonObject tier = new JsonObject();
                tier.addProperty("fee", ceil1000((30000 + 3000 * d) * WEIGHT_FACTORS[i]));
                tier.addProperty("weight", WEIGHTS[i]);
                fees.add(tier);
            }
            o.add("carrier", data.getAsJsonArray("carriers").get(0));
            o.add("fee", fees.get(0).getAsJsonObject().get("fee"));
            o.addProperty("estimatedTime", (1 + (int) Math.ceil(d / 500)) + " ngày");
        }
        o.addProperty("isCreateable", true);
        return o;
    }

    // ---- shipments ----

    /** A validated, priced shipment that is not stored yet. */
    private Shipment draft(Customer c, Address from, Address to, JsonObject catalog, long cod, String note, String image,
                           double distance, long carrierId, long weight) {
        if (catalog == null) {
            throw bad("Unknown catalog");
        }
        JsonObject option = feeOption(from, to);
        if (!option.get("isCreateable").getAsBoolean()) {
            throw bad("Address " + (locate(from) == null ? from.id : to.id) + " cannot be located");
        }
        Shipment s = new Shipment();
        s.fee = -1;
        if (carrierId == 0) {
            s.fee = option.get("fee").getAsLong();
        } else if (option.has("carrier") && option.getAsJsonObject("carrier").get("id").getAsLong() == carrierId) {
            for (JsonElement e : option.getAsJsonArray("fees")) {
                if (e.getAsJsonObject().get("weight").getAsLong() == weight) {
                    s.fee = e.getAsJsonObject().get("fee").getAsLong();
                }
            }
        }
        if (s.fee < 0) {
            throw bad("Unknown carrier " + carrierId + " or weight " + weight);
        }
        s.customer = c;
        s.addressFrom = from;
        s.addressTo = to;
        s.catalog = catalog;
        s.cod = cod;
        s.note = note;
        s.image = image;
        s.distance = distance > 0 ? distance : Math.round(km(locate(from), locate(to)) * 1000);
        s.carrierId = carrierId;
        s.weightMax = weight;
        return s;
    }

    private void store(Shipment s, Trip t) {
        s.id = ++seq;
        s.trackingNumber = "VX" + s.id;
        s.trip = t.id;
        s.promotion = Math.min(s.customer.promotionValue, s.fee);
        s.customer.promotionValue -= s.promotion;
        change(s, Status.NEW, "SHIPMENT_NEW", s.note);
        shipments.put(s.id, s);
        t.shipments.add(s);
    }

    private Trip newTrip(Customer c, Address from) {
        Trip t = new Trip();
        t.id = ++seq;
        t.customer = c;
        t.addressFrom = from;
        trips.put(t.id, t);
        return t;
    }

    private Trip totals(Trip t) {
        t.counter = t.shipments.size();
        t.totalCod = t.totalFree = t.totalDistance = 0;
        t.assigned = false;
        for (Shipment s : t.shipments) {
            t.totalCod += s.cod;
            t.totalFree += s.fee;
            t.totalDistance += s.distance;
            t.assigned |= s.shipper != null;
        }
        return t;
    }

    private Trip mineTrip(Customer c, long id) {
        Trip t = trips.get(id);
        if (t == null || t.customer != c) {
            throw new ApiException(404, "Unknown trip " + id);
        }
        return t;
    }

    private Shipment mineById(Customer c, long id) {
        Shipment s = shipments.get(id);
        if (s == null || s.customer != c) {
            throw new ApiException(404, "Unknown shipment " + id);
        }
        return s;
    }

    /** The customer's shipments, newest first. */
    private List<Shipment> mine(Customer c) {
        List<Shipment> list = new ArrayList<>();
        for (Shipment s : shipments.values()) {
            if (s.customer == c) {
                list.add(0, s);
            }
        }
        return list;
    }

    private List<Shipment> inRange(Customer c, HttpUrl u) {
        String fromDate = u.queryParameter("fromDate"), toDate = u.queryParameter("toDate");
        if (fromDate == null || toDate == null) {
            throw bad("fromDate and toDate are required");
        }
        LocalDate from = LocalDate.parse(fromDate), to = LocalDate.parse(toDate);
        List<Shipment> list = new ArrayList<>();
        for (Shipment s : mine(c)) {
            LocalDate day = s.createdAt.toLocalDate();
            if (!day.isBefore(from) && !day.isAfter(to)) {
                list.add(s);
            }
        }
        return list;
    }

    private Map<String, Object> upload(RecordedRequest r) {
        String type = r.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw bad("Expected a multipart body");
        }
        ByteString body = r.getBody().readByteString();
        int part = body.indexOf(ByteString.encodeUtf8("name=\"file\""));
        int start = part < 0 ? -1 : body.indexOf(ByteString.encodeUtf8("\r\n\r\n"), part);
        ByteString boundary = ByteString.encodeUtf8("\r\n--" + type.substring(at + 9).replace("\"", ""));
        int end = start < 0 ? -1 : body.indexOf(boundary, start);
        if (end <= start + 4) {
            throw bad("Missing or empty part \"file\"");
        }
        String contentType = "application/octet-stream";
        for (String line : body.substring(part, start).utf8().split("\r\n")) {
            if (line.toLowerCase(Locale.US).startsWith("content-type:")) {
                contentType = line.substring(13).trim();
            }
        }
        long id = ++seq;
        String name = "shipment_" + id + ".jpg";
        images.put(name, body.substring(start + 4, end).toByteArray());
        imageTypes.put(name, contentType);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", id);
        result.put("name", name);
        return result;
    }

    // ---- directions ----

    private static double[] latLng(String s) {
        String[] parts = s == null ? new String[0] : s.split(",");
        if (parts.length != 2) {
            throw bad("Expected lat,lng but got " + s);
        }
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** One route along an L-shaped path (first along the origin's latitude, then to the destination). */
    private static Map<String, Object> directions(double[] a, double[] b) {
        List<double[]> points = new ArrayList<>();
        points.add(a);
        double[] corner = {a[0], b[1]};
        if (km(a, corner) > 0.001 && km(corner, b) > 0.001) {
            points.add(corner);
        }
        points.add(b);
        List<Object> steps = new ArrayList<>();
        long total = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            long metres = Math.round(km(points.get(i), points.get(i + 1)) * 1000);
            total += metres;
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("distance", distance(metres));
            step.put("start_location", position(points.get(i)[0], points.get(i)[1]));
            step.put("end_location", position(points.get(i + 1)[0], points.get(i + 1)[1]));
            step.put("polyline", Collections.singletonMap("points", encode(points.subList(i, i + 2))));
            steps.add(step);
        }
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("distance", distance(total));
        leg.put("start_location", position(a[0], a[1]));
        leg.put("end_location", position(b[0], b[1]));
        leg.put("steps", steps);
        Map<String, Object> bounds = new LinkedHashMap<>();
        bounds.put("northeast", position(Math.max(a[0], b[0]), Math.max(a[1], b[1])));
        bounds.put("southwest", position(Math.min(a[0], b[0]), Math.min(a[1], b[1])));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("bounds", bounds);
        route.put("legs", Collections.singletonList(leg));
        route.put("overview_polyline", Collections.singletonMap("points", encode(points)));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("routes", Collections.singletonList(route));
        result.put("status", "OK");
        return result;
    }

    private static Map<String, Object> distance(long metres) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("value", metres);
        d.put("text", metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0));
        return d;
    }

    private static Map<String, Object> position(double lat, double lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("lat", lat);
        p.put("lng", lng);
        return p;
    }

    /** Google's encoded polyline format (1e-5 degrees, zig-zag, 5-bit chunks + 63). */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    // ---- helpers ----

    private JsonObject row(String table, long id) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject body(RecordedRequest r) {
        String text = r.getBody().readUtf8();
        return text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    /** The first of the keys present with a non-null value, as a string. */
    private static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o != null && o.has(k) && !o.get(k).isJsonNull()) {
                return o.get(k).getAsString();
            }
        }
        return null;
    }

    private static double num(JsonObject o, String key, double fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : fallback;
    }

    private static long query(HttpUrl u, String name) {
        try {
            return Long.parseLong(u.queryParameter(name));
        } catch (NumberFormatException e) {
            throw bad("Bad or missing " + name);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String or(String s, String fallback) {
        return s == null ? fallback : s;
    }

    private static ApiException bad(String message) {
        return new ApiException(400, message);
    }

    private static MockResponse ok() {
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", JSON).setBody(gson.toJson(body));
    }

    private MockResponse error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new MockResponse().setStatus("HTTP/1.1 " + code + " " + message.replaceAll("[^\\x20-\\x7e]", "?"))
                .setHeader("Content-Type", JSON).setBody(body.toString());
    }
}
