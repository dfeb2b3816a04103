package videosearch;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the YouTube Data API video search (https://www.googleapis.com/youtube/v3/search),
 * which cannot be reached here. It is an HTTPS proxy on a local port: the client is pointed at it
 * with the JVM settings https.proxyHost/https.proxyPort and sends CONNECT www.googleapis.com:443;
 * the stand-in then speaks TLS itself with the certificate for www.googleapis.com in
 * googleapis.p12 beside this file (made by keytool; password "standin"), which the client trusts
 * through javax.net.ssl.trustStore=stubs/videosearch/googleapis.p12 and
 * javax.net.ssl.trustStorePassword=standin. A search answers {"items":[{"id":{"videoId"},
 * "snippet":{"title"}}]} from its own small list of videos, ranked by how many words of the query
 * "q" their titles hold; videos that hold none are left out.
 */
public class VideoSearchServer {

    public static final String KEYSTORE = "stubs/videosearch/googleapis.p12";
    public static final String PASSWORD = "standin";

    /** Video id, title. */
    private static final String[][] VIDEOS = {
            {"vid00000001", "Linkin Park - Numb (Official Music Video)"},
            {"vid00000002", "Linkin Park - In The End (Official Music Video)"},
            {"vid00000003", "Numb (Piano Cover)"},
            {"vid00000004", "Nirvana - Smells Like Teen Spirit (Official Music Video)"},
            {"vid00000005", "Queen - Bohemian Rhapsody (Official Video)"},
            {"vid00000006", "Queen - Live at Wembley Stadium 1986"},
            {"vid00000007", "Guns N' Roses - Sweet Child O' Mine (Official Music Video)"},
            {"vid00000008", "Red Hot Chili Peppers - Californication (Official Music Video)"},
            {"vid00000009", "Metallica - Enter Sandman (Official Music Video)"},
            {"vid00000010", "Survivor - Eye Of The Tiger (Official Video)"},
            {"vid00000011", "Michael Jackson - Billie Jean (Official Video)"},
            {"vid00000012", "Ed Sheeran - Shape of You (Official Music Video)"},
            {"vid00000013", "Daft Punk - Get Lucky (Official Audio)"},
            {"vid00000014", "Eminem - Lose Yourself (Official Video)"},
    };

    private final ServerSocket serverSocket;
    private final SSLContext sslContext;

    public VideoSearchServer(int port) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD.toCharArray());
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * Answers connections on a daemon thread, one thread per connection, until stop.
     */
    public VideoSearchServer start() {
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        Thread handler = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        });
                        handler.setDaemon(true);
                        handler.start();
                    } catch (IOException e) {
                        // closed by stop
                    }
                }
            }
        }, "video-search-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void handle(Socket socket) {
        try {
            // The CONNECT request: answered, then the tunnel is this socket, spoken over TLS
            String host = readHead(socket.getInputStream()).split(" ")[1].split(":")[0];
            OutputStream out = socket.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();

            SSLSocket tls = (SSLSocket) sslContext.getSocketFactory()
                    .createSocket(socket, host, socket.getPort(), true);
            tls.setUseClientMode(false);
            String target = readHead(tls.getInputStream()).split(" ")[1];

            // Any path is answered as a search, and key, part and maxResults are ignored, so every
            // hit is sent. The YouTube Data API requires a key and returns at most maxResults
            // items, 5 by default.
            byte[] bytes = search(queryParameter(target, "q")).toString().getBytes(StandardCharsets.UTF_8);
            OutputStream tlsOut = tls.getOutputStream();
            tlsOut.write(("HTTP/1.1 200 OK\r\n"
                    + "Content-Type: application/json; charset=UTF-8\r\n"
                    + "Content-Length: " + bytes.length + "\r\n"
                    + "Connection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            tlsOut.write(bytes);
            tlsOut.flush();
            tls.close();
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads a request line and its headers, byte by byte so nothing past them is taken; returns
     * the request line.
     */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            head.append((char) c);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                break;
            }
        }
        return head.toString().split("\r\n")[0];
    }

    private static String queryParameter(String target, String name) throws IOException {
        for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "";
    }

    private static JSONObject search(String query) throws JSONException {
        Set<String> queryWords = words(query);
        List<String[]> hits = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (String[] video : VIDEOS) {
            Set<String> titleWords = words(video[1]);
            titleWords.retainAll(queryWords);
            int score = titleWords.size();
            if (score == 0) {
                continue;
            }
            // Insert after every hit that matches at least as well, so ties keep the list order
            int at = 0;
            while (at < scores.size() && scores.get(at) >= score) {
                at++;
            }
            hits.add(at, video);
            scores.add(at, score);
        }
        JSONArray items = new JSONArray();
        for (String[] video : hits) {
            items.put(new JSONObject()
                    .put("kind", "youtube#searchResult")
                    .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video[0]))
                    .put("snippet", new JSONObject().put("title", video[1])));
        }
        // Only kind and items are set. The YouTube Data API response also carries etag and
        // pageInfo.
        return new JSONObject().put("kind", "youtube#searchListResponse").put("items", items);
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }
}
