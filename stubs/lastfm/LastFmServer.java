package lastfm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Last.fm web service (http://ws.audioscrobbler.com/2.0/?method=...&format=json),
 * which cannot be reached here. It is a local HTTP server that the app reaches as its HTTP proxy
 * (JVM settings http.proxyHost=127.0.0.1, http.proxyPort=its port), so requests arrive with the
 * service's absolute URL and the app's URLs stay as written. It answers chart.gettoptracks,
 * chart.gettopartists, tag.gettopartists (tag), artist.getinfo, artist.gettoptracks,
 * artist.getsimilar (artist) and track.getinfo, track.getsimilar (artist, track) from its own data
 * set in music.tsv beside this file: charts ranked by play count, similar artists and tracks by the
 * number of tags they share, info texts from the data set. Names match without regard to case; an
 * unknown artist or track gets the service's error JSON ({"error":6,"message":...}).
 */
public class LastFmServer implements HttpHandler {

    public static final String DATA = "stubs/lastfm/music.tsv";

    /** Requests answered so far. */
    public final AtomicInteger requests = new AtomicInteger();

    /** artist: kind, name, playcount, tags, bio. track: kind, artist, title, playcount, tags, wiki. */
    private final List<String[]> artists = new ArrayList<>();
    private final List<String[]> tracks = new ArrayList<>();
    private final HttpServer server;

    public LastFmServer(int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                String[] fields = line.split("\t", -1);
                (fields[0].equals("artist") ? artists : tracks).add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String body;
        try {
            body = answer(String.valueOf(params.get("method")).toLowerCase(), params).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject answer(String method, Map<String, String> params) throws JSONException {
        String[] artist = find(artists, 1, params.get("artist"), -1, null);
        String[] track = find(tracks, 1, params.get("artist"), 2, params.get("track"));
        switch (method) {
            case "chart.gettoptracks":
                return list("tracks", "track", tracks(byPlays(tracks)));
            case "chart.gettopartists":
                return list("artists", "artist", artists(byPlays(artists)));
            case "tag.gettopartists":
                List<String[]> tagged = new ArrayList<>();
                for (String[] a : byPlays(artists)) {
                    if (tags(a[3]).contains(String.valueOf(params.get("tag")).toLowerCase())) {
                        tagged.add(a);
                    }
                }
                return list("topartists", "artist", artists(tagged));
            case "artist.getinfo":
                if (artist == null) {
                    return error("The artist you supplied could not be found");
                }
                // Last.fm's artist.getinfo also gives listeners, tags, similar artists and a bio
                // summary, but this answer holds only the name, the playcount and the bio content.
                return new JSONObject().put("artist", new JSONObject().put("name", artist[1])
                        .put("stats", new JSONObject().put("playcount", artist[2]))
                        .put("bio", new JSONObject().put("content", artist[4] + link(artist[1]))));
            case "artist.gettoptracks":
                if (artist == null) {
                    return error("The artist you supplied could not be found");
                }
                List<String[]> own = new ArrayList<>();
                for (String[] t : byPlays(tracks)) {
                    if (t[1].equals(artist[1])) {
                        own.add(t);
                    }
                }
                return list("toptracks", "track", tracks(own));
            case "artist.getsimilar":
                if (artist == null) {
                    return error("The artist you supplied could not be found");
                }
                // Last.fm ranks similar artists and tracks by listening data and gives each one a
                // match score. This stub ranks them by the number of tags they share and gives no
                // match field.
                return list("similarartists", "artist", artists(similar(artists, artist, 3)));
            case "track.getinfo":
                if (track == null) {
                    return error("Track not found");
                }
                JSONObject info = new JSONObject().put("name", track[2]).put("playcount", track[3])
                        .put("artist", new JSONObject().put("name", track[1]));
                if (!track[5].isEmpty()) {
                    info.put("wiki", new JSONObject().put("content", track[5] + link(track[1])));
                }
                return new JSONObject().put("track", info);
            case "track.getsimilar":
                if (track == null) {
                    return error("Track not found");
                }
                return list("similartracks", "track", tracks(similar(tracks, track, 4)));
            default:
                return new JSONObject().put("error", 3)
                        .put("message", "Invalid Method - No method with that name in this package");
        }
    }

    /** The row whose column col (and col2, when given) equals the name, ignoring case. */
    private static String[] find(List<String[]> rows, int col, String name, int col2, String name2) {
        for (String[] row : rows) {
            if (row[col].equalsIgnoreCase(String.valueOf(name))
                    && (col2 < 0 || row[col2].equalsIgnoreCase(String.valueOf(name2)))) {
                return row;
            }
        }
        return null;
    }

    private static List<String[]> byPlays(List<String[]> rows) {
        final int plays = rows.get(0)[0].equals("artist") ? 2 : 3;
        List<String[]> sorted = new ArrayList<>(rows);
        sorted.sort(new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return Long.compare(Long.parseLong(b[plays]), Long.parseLong(a[plays]));
            }
        });
        return sorted;
    }

    private static List<String> tags(String tags) {
        return Arrays.asList(tags.toLowerCase().split(","));
    }

    /** Rows other than the given one sharing at least one tag, most shared tags first. */
    private static List<String[]> similar(List<String[]> rows, final String[] of, final int tagCol) {
        List<String[]> similar = new ArrayList<>();
        for (String[] row : byPlays(rows)) {
            if (row != of && shared(row, of, tagCol) > 0) {
                similar.add(row);
            }
        }
        similar.sort(new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return shared(b, of, tagCol) - shared(a, of, tagCol);
            }
        });
        return similar;
    }

    private static int shared(String[] a, String[] b, int tagCol) {
        List<String> common = new ArrayList<>(tags(a[tagCol]));
        common.retainAll(tags(b[tagCol]));
        return common.size();
    }

    private static JSONArray artists(List<String[]> rows) throws JSONException {
        JSONArray array = new JSONArray();
        for (String[] a : rows) {
            array.put(new JSONObject().put("name", a[1]).put("playcount", a[2]).put("image", images()));
        }
        return array;
    }

    private static JSONArray tracks(List<String[]> rows) throws JSONException {
        JSONArray array = new JSONArray();
        for (String[] t : rows) {
            array.put(new JSONObject().put("name", t[2]).put("playcount", t[3])
                    .put("artist", new JSONObject().put("name", t[1])).put("image", images()));
        }
        return array;
    }

    /** The data set has no pictures: the four sizes come with empty addresses. */
    private static JSONArray images() throws JSONException {
        JSONArray images = new JSONArray();
        for (String size : new String[]{"small", "medium", "large", "extralarge"}) {
            images.put(new JSONObject().put("#text", "").put("size", size));
        }
        return images;
    }

    private static JSONObject list(String outer, String inner, JSONArray items) throws JSONException {
        return new JSONObject().put(outer, new JSONObject().put(inner, items));
    }

    private static String link(String artist) {
        return " <a href=\"https://www.last.fm/music/" + artist.replace(' ', '+')
                + "\">Read more on Last.fm</a>";
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", 6).put("message", message).put("links", new JSONArray());
    }
}
