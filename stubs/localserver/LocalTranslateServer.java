/*
 * Stand-in for the online transliteration service (Google's "transliterate/indic") and the online
 * translation service ("translate_a/t" and the app's translate_direct address) that the app calls.
 * It listens on 127.0.0.1 only (a plain socket server: the app's request lines carry a raw "|", which
 * com.sun.net.httpserver refuses as a bad URI) and answers in the shapes the app parses, computed from the request's
 * text with a small Latin/Tamil letter table of its own:
 * <ul>
 * <li>a path containing "transliterate": [{"ew":"word","hws":["candidate",...]}], one entry per
 * comma-separated word of the text;</li>
 * <li>any other path: {"sentences":[{"trans":"...","orig":"text"}],"dict":[{"pos":"","terms":[...]}]},
 * Latin text written in Tamil letters and Tamil text written in Latin letters.</li>
 * </ul>
 * Point the app at it with TranslationUtils.transliterateUrl = baseUrl() + "/transliterate/indic",
 * googleTranslateUrl = baseUrl() + "/translate_a/t", translateUrl = baseUrl() + "/translate_direct?".
 */
package localserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalTranslateServer {
    // Latin letters to Tamil consonants: the usual letter and, where Tamil has two, the other one.
    private static final Map<String, String[]> CONSONANTS = new LinkedHashMap<>();
    // Latin vowels to the Tamil vowel letter (word start) and the vowel sign (after a consonant).
    private static final Map<String, String[]> VOWELS = new LinkedHashMap<>();
    private static final String PULLI = "\u0bcd";

    static {
        consonant("ksh", "க்ஷ", "க்ஷ");
        consonant("ng", "ங", "ங");
        consonant("nj", "ஞ", "ஞ");
        consonant("ch", "ச", "ச");
        consonant("th", "த", "த");
        consonant("dh", "த", "ட");
        consonant("zh", "ழ", "ழ");
        consonant("sh", "ஷ", "ஷ");
        consonant("k", "க", "க");
        consonant("g", "க", "க");
        consonant("c", "ச", "க");
        consonant("s", "ச", "ஸ");
        consonant("j", "ஜ", "ஜ");
        consonant("t", "ட", "த");
        consonant("d", "ட", "த");
        consonant("n", "ன", "ந");
        consonant("p", "ப", "ப");
        consonant("b", "ப", "ப");
        consonant("m", "ம", "ம");
        consonant("y", "ய", "ய");
        consonant("r", "ர", "ற");
        consonant("l", "ல", "ள");
        consonant("v", "வ", "வ");
        consonant("w", "வ", "வ");
        consonant("h", "ஹ", "ஹ");
        consonant("f", "ஃப", "ஃப");
        consonant("z", "ஜ", "ஜ");
        consonant("q", "க", "க");
        consonant("x", "க்ஸ", "க்ஸ");
        vowel("aa", "ஆ", "ா");
        vowel("ai", "ஐ", "ை");
        vowel("au", "ஔ", "ௌ");
        vowel("ee", "ஈ", "ீ");
        vowel("ii", "ஈ", "ீ");
        vowel("oo", "ஊ", "ூ");
        vowel("uu", "ஊ", "ூ");
        vowel("ae", "ஏ", "ே");
        vowel("oa", "ஓ", "ோ");
        vowel("a", "அ", "");
        vowel("i", "இ", "ி");
        vowel("u", "உ", "ு");
        vowel("e", "எ", "ெ");
        vowel("o", "ஒ", "ொ");
    }

    private static void consonant(String latin, String usual, String other) {
        CONSONANTS.put(latin, new String[]{usual, other});
    }

    private static void vowel(String latin, String letter, String sign) {
        VOWELS.put(latin, new String[]{letter, sign});
    }

    private final ServerSocket server;

    private LocalTranslateServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "LocalTranslateServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    // Starts on any free port.
    public static LocalTranslateServer start() throws IOException {
        return new LocalTranslateServer(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public static void main(String[] args) throws IOException {
        LocalTranslateServer local = new LocalTranslateServer(Integer.parseInt(args[0]));
        System.out.println("Serving on " + local.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            local.stop();
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread worker = new Thread(() -> handle(socket));
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // One request per connection: "METHOD /path?query HTTP/1.1", then headers; the app's GETs and its
    // body-less POST carry the text in the query.
    private void handle(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String requestLine = readLine(in);
            // Reads past the headers: the answer needs none of them.
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
            }
            String target = requestLine.split(" ")[1];
            int question = target.indexOf('?');
            String path = question < 0 ? target : target.substring(0, question);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(question < 0 ? "" : target.substring(question + 1), params);
            // Only the text parameter is read, so any language-pair parameters the app sends have
            // no effect; the answer's direction follows only from whether the text holds Tamil
            // letters.
            String text = params.containsKey("text") ? params.get("text") : "";
            byte[] bytes = (path.contains("transliterate") ? transliterateAnswer(text) : translateAnswer(text))
                    .getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // a broken request only closes its connection
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static String transliterateAnswer(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.split(",")) {
            if (!word.trim().isEmpty()) {
                words.add(word.trim());
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String word : words) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"ew\":").append(quote(word)).append(",\"hws\":").append(array(candidates(word))).append('}');
        }
        return json.append(']').toString();
    }

    private static String translateAnswer(String text) {
        List<String> terms = isTamil(text) ? List.of(toLatin(text)) : candidates(text);
        String trans = terms.isEmpty() ? "" : terms.get(0);
        return "{\"sentences\":[{\"trans\":" + quote(trans) + ",\"orig\":" + quote(text) + "}],"
                + "\"dict\":[{\"pos\":\"\",\"terms\":" + array(terms) + "}]}";
    }

    // The Tamil spellings of a Latin text: with the usual letters, with the other letters, and with
    // a long closing vowel or a closing "u" after a final consonant.
    private static List<String> candidates(String latin) {
        Set<String> found = new LinkedHashSet<>();
        String lower = latin.toLowerCase();
        found.add(toTamil(lower, 0));
        found.add(toTamil(lower, 1));
        if (lower.endsWith("a")) {
            found.add(toTamil(lower + "a", 0));
        }
        if (!lower.isEmpty() && CONSONANTS.containsKey(lower.substring(lower.length() - 1))) {
            found.add(toTamil(lower + "u", 0));
        }
        found.remove("");
        return new ArrayList<>(found);
    }

    private static String toTamil(String latin, int choice) {
        StringBuilder out = new StringBuilder();
        boolean afterConsonant = false;
        int i = 0;
        while (i < latin.length()) {
            String vowel = match(VOWELS, latin, i);
            String consonant = match(CONSONANTS, latin, i);
            if (vowel != null) {
                out.append(VOWELS.get(vowel)[afterConsonant ? 1 : 0]);
                afterConsonant = false;
                i += vowel.length();
            } else if (consonant != null) {
                if (afterConsonant) {
                    out.append(PULLI);
                }
                // A word-initial n is the dental ந.
                boolean initialN = consonant.equals("n") && (i == 0 || !Character.isLetter(latin.charAt(i - 1)));
                out.append(initialN ? "ந" : CONSONANTS.get(consonant)[choice]);
                afterConsonant = true;
                i += consonant.length();
            } else {
                if (afterConsonant) {
                    out.append(PULLI);
                }
                out.append(latin.charAt(i));
                afterConsonant = false;
                i++;
            }
        }
        if (afterConsonant) {
            out.append(PULLI);
        }
        return out.toString();
    }

    // Tamil letters read back through the same table, taking the first Latin spelling of each.
    private static String toLatin(String tamil) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tamil.length(); i++) {
            String ch = String.valueOf(tamil.charAt(i));
            String next = i + 1 < tamil.length() ? String.valueOf(tamil.charAt(i + 1)) : "";
            String consonant = reverse(CONSONANTS, ch, 0) != null ? reverse(CONSONANTS, ch, 0) : reverse(CONSONANTS, ch, 1);
            consonant = "ண".equals(ch) ? "n" : consonant;
            String vowel = reverse(VOWELS, ch, 0) != null ? reverse(VOWELS, ch, 0) : reverse(VOWELS, ch, 1);
            if (consonant != null) {
                // The inherent a, unless a vowel sign or the pulli follows.
                boolean signFollows = PULLI.equals(next) || reverse(VOWELS, next, 1) != null;
                out.append(consonant).append(signFollows ? "" : "a");
            } else if (vowel != null) {
                out.append(vowel);
            } else if (!PULLI.equals(ch)) {
                out.append(ch);
            }
        }
        return out.toString();
    }

    private static String match(Map<String, String[]> table, String text, int at) {
        String best = null;
        for (String key : table.keySet()) {
            if (text.startsWith(key, at) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best;
    }

    private static String reverse(Map<String, String[]> table, String tamil, int column) {
        for (Map.Entry<String, String[]> entry : table.entrySet()) {
            if (!tamil.isEmpty() && entry.getValue()[column].equals(tamil)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static boolean isTamil(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.TAMIL) {
                return true;
            }
        }
        return false;
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String array(List<String> values) {
        StringBuilder json = new StringBuilder("[");
        for (String value : values) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(quote(value));
        }
        return json.append(']').toString();
    }

    private static String quote(String value) {
        StringBuilder json = new StringBuilder("\"");
        for (char ch : value.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                json.append('\\').append(ch);
            } else if (ch < 0x20) {
                json.append(String.format("\\u%04x", (int) ch));
            } else {
                json.append(ch);
            }
        }
        return json.append('"').toString();
    }
}
