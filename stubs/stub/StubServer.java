/*
 * Stand-in for the app's backend (the hosts api.example and api.carowner.example), which cannot be
 * had here. A small HTTP server on a loopback port that the app reaches as its HTTP proxy (see
 * useAsProxy): it answers each path the app asks for from the records it holds (dealers,
 * products, news, scores, score history, trips, branches), loaded from stubs/data.json or handed
 * over by the code that starts it, and every image path with stubs/placeholder.png.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StubServer {

    private final JsonObject data;
    private final byte[] placeholder;
    private final HttpServer server;

    public StubServer(JsonObject data) throws IOException {
        this.data = data;
        placeholder = Files.readAllBytes(Paths.get("stubs/placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer load(String path) throws IOException {
        return new StubServer(JsonParser.parseString(Files.readString(Paths.get(path))).getAsJsonObject());
    }

    public JsonObject data() {
        return data;
    }

    /** Points the app's HTTP requests (HttpUtil and ImageLoader) at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = placeholder;
        String type = "image/png";
        int status = 200;
        if (!path.endsWith(".png") && !path.endsWith(".jpg")) {
            JsonElement answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
            status = answer == null ? 404 : 200;
            body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private JsonElement answer(String path, Map<String, String> q) {
        String carId = q.get("carId");
        String rq = q.get("rq");
        switch (path) {
            case "/appBusi.do": {
                List<JsonObject> dealers = where("dealers", "id", q.get("busiId"));
                return dealers.isEmpty() ? JsonNull.INSTANCE : dealers.get(0);
            }
            case "/appDIY.do":
                return body(results(where("products")));
            case "/appFindBranch.do":
                return body(results(where("branches", "type", q.get("type"))));
            case "/appQBandMarket.do": {
                List<JsonObject> news = where("news", "agentId", q.get("agentId"), "tId", q.get("tIds"));
                int rows = Integer.parseInt(q.get("rows"));
                int from = Math.min(news.size(), (Integer.parseInt(q.get("page")) - 1) * rows);
                JsonObject answer = new JsonObject();
                answer.add("rows", array(news.subList(from, Math.min(news.size(), from + rows))));
                return answer;
            }
            case "/carplus/score/getScore.do": {
                List<JsonObject> scores = where("scores", "carId", carId, "usrId", q.get("usrId"));
                return body(scores.isEmpty() ? JsonNull.INSTANCE : scores.get(0));
            }
            case "/carplus/score/getScoreHistory.do": {
                List<JsonObject> history = new ArrayList<>();
                for (JsonObject record : where("scoreHistory", "carId", carId, "usrId", q.get("usrId"))) {
                    if (scoreDate(record).equals(q.get("scoreDate"))) {
                        history.add(record);
                    }
                }
                return body(array(history));
            }
            case "/appCurrentData.do":
                return body(carId == null ? message() : results(trips(carId, rq)));
            case "/appDayData.do":
                return carId == null ? message() : results(dayTotals(trips(carId, rq)));
            case "/appMonthData.do":
                return carId == null ? message() : results(monthRows(trips(carId, rq)));
            default:
                return null;
        }
    }

    /** A history record holds its scoreDate (yyyyMMdd), or daysAgo counted back from today. */
    private static String scoreDate(JsonObject record) {
        if (record.has("scoreDate")) {
            return record.get("scoreDate").getAsString();
        }
        return LocalDate.now().minusDays(record.get("daysAgo").getAsInt()).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** The car's trips whose startTime begins with the date asked for (a day or a month). */
    private List<JsonObject> trips(String carId, String date) {
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject trip : where("trips", "carId", carId)) {
            if (date != null && trip.get("startTime").getAsString().startsWith(date)) {
                trips.add(trip);
            }
        }
        return trips;
    }

    private static List<JsonObject> dayTotals(List<JsonObject> trips) {
        List<JsonObject> rows = new ArrayList<>();
        if (!trips.isEmpty()) {
            rows.add(row("行程", trips.size() + "次"));
            rows.add(row("行驶里程", sum(trips, "driverMile") + "公里"));
            rows.add(row("耗油量", sum(trips, "oil") + "升"));
            rows.add(row("油费金额", sum(trips, "oilFee") + "元"));
            BigDecimal top = BigDecimal.ZERO;
            for (JsonObject trip : trips) {
                top = top.max(new BigDecimal(trip.get("maxSpeed").getAsString()));
            }
            rows.add(row("最高速度", top.toPlainString() + "km/h"));
        }
        return rows;
    }

    /** A row per day that has trips, named by the day, with its mileage as the value. */
    private static List<JsonObject> monthRows(List<JsonObject> trips) {
        Map<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject trip : trips) {
            days.computeIfAbsent(trip.get("startTime").getAsString().substring(0, 10), d -> new ArrayList<>()).add(trip);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> day : days.entrySet()) {
            rows.add(row(day.getKey(), sum(day.getValue(), "driverMile") + "公里"));
        }
        return rows;
    }

    private static String sum(List<JsonObject> trips, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject trip : trips) {
            total = total.add(new BigDecimal(trip.get(field).getAsString()));
        }
        return total.toPlainString();
    }

    private static JsonObject row(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("value", value);
        return row;
    }

    private static JsonObject message() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "请先添加车辆");
        return answer;
    }

    /** The records of a table whose fields equal the given values, as pairs of name and value. */
    private List<JsonObject> where(String table, String... fieldsAndValues) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray records = data.has(table) ? data.getAsJsonArray(table) : new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            boolean match = true;
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                JsonElement value = record.get(fieldsAndValues[i]);
                match &= value != null && value.getAsString().equals(fieldsAndValues[i + 1]);
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    private static JsonObject results(List<JsonObject> records) {
        JsonObject answer = new JsonObject();
        answer.add("results", array(records));
        return answer;
    }

    private static JsonObject body(JsonElement content) {
        JsonObject answer = new JsonObject();
        answer.add("body", content);
        return answer;
    }
}
