/*
 * Stand-in for the app's backend (api.app-control.example), for this machine only. It is NOT the real
 * service: a small JDK-only HTTP server that answers the app's calls by path, keeps what the app sends
 * (per app_sso_token, in memory, for as long as it runs) and computes its answers from that.
 * Question banks, the exam paper and the settings come from data.txt next to this file.
 *
 * Start standalone from the repository root:
 *     java stubs/backend/backend/BackendServer.java PORT [DATA_FILE]
 * then send the app's traffic to it as an HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 * Tests start it in-process: new backend.BackendServer(0) (any free port), start(), getPort(), stop().
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendServer {
    static final String BASE = "http://api.app-control.example/";
    static final Path DEFAULT_DATA = Paths.get("stubs/backend/backend/data.txt");

    static class Question { String repoId, id, text, answer; List<String> options; }
    static class Bank { String id, name; List<Question> questions = new ArrayList<>(); }
    static class Exam { String id, name; List<Question> questions = new ArrayList<>(); }
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    // data.txt
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, Bank> banks = new LinkedHashMap<>();
    private final Map<String, Question> questions = new HashMap<>();
    private final Map<String, Exam> exams = new LinkedHashMap<>();
    // what the app sent, per token
    private final Map<String, Map<String, String>> answers = new HashMap<>();  // questionId -> userAnswer
    private final Map<String, Set<String>> collects = new HashMap<>();
    private final Map<String, Map<String, String>> errors = new HashMap<>();   // questionId -> userAnswer
    private final Map<String, List<Integer>> scores = new HashMap<>();
    private final Map<String, int[]> best = new HashMap<>();                   // {best score, order reached}
    private int reached;
    private final Map<String, String> phones = new HashMap<>();
    private final Map<String, String> members = new HashMap<>();               // token -> memberType (set by tests only)
    private final List<Map<String, String>> launchRecords = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private byte[] apk, qrPng;
    private final HttpServer server;

    public BackendServer(int port) { this(port, DEFAULT_DATA); }

    public BackendServer(int port, Path dataFile) {
        try {
            for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\\|", -1);
                if (f[0].equals("setting")) {
                    settings.put(f[1], f[2]);
                } else if (f[0].equals("bank")) {
                    Bank b = new Bank();
                    b.id = f[1];
                    b.name = f[2];
                    banks.put(b.id, b);
                } else if (f[0].equals("question")) {
                    Question q = new Question();
                    q.repoId = f[1];
                    q.id = f[2];
                    q.text = f[3];
                    q.options = Arrays.asList(f[4].split(";"));
                    q.answer = f[5];
                    banks.get(q.repoId).questions.add(q);
                    questions.put(q.id, q);
                } else if (f[0].equals("exam")) {
                    Exam e = new Exam();
                    e.id = f[1];
                    e.name = f[2];
                    for (String id : f[3].split(",")) e.questions.add(questions.get(id.trim()));
                    exams.put(e.id, e);
                }
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(Integer.parseInt(args[0]), args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        s.start();
        System.out.println("backend stand-in listening on " + s.getPort());
    }

    public void start() { server.start(); }
    public void stop() { server.stop(0); }
    public int getPort() { return server.getAddress().getPort(); }

    // ---- test-only, not reachable over HTTP ----
    public synchronized void setPaySwitch(String value) { settings.put("paySwitch", value); }
    public synchronized void setMember(String token, String memberType) { members.put(token, memberType); }
    public synchronized void setSetting(String key, String value) { settings.put(key, value); }
    public synchronized List<Map<String, String>> launchRecords() { return new ArrayList<>(launchRecords); }
    public synchronized List<Map<String, String>> feedback() { return new ArrayList<>(feedback); }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = path == null ? "" : path.replaceFirst("^/+", "");
            if (path.equals("files/english_levelb.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            if (path.equals("files/wxqr.png")) {
                send(ex, 200, "image/png", qrPng());
                return;
            }
            Map<String, String> p = params(ex);
            Object body;
            int status = 200;
            try {
                synchronized (this) { body = route(path, p); }
                if (body == null) {
                    status = 404;
                    body = result("404", "no such path: /" + path, null);
                }
            } catch (Fail f) {
                body = result(f.code, f.getMessage(), null);
            }
            StringBuilder sb = new StringBuilder();
            json(body, sb);
            send(ex, status, "application/json;charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String path, Map<String, String> p) {
        String t = p.getOrDefault("app_sso_token", "").trim();
        switch (path) {
            case "app/resources/getAppControlInfo":
                return ok(map("paySwitch", settings.get("paySwitch"), "advertisingSwitch", settings.get("advertisingSwitch")));
            case "app/version/getAppUpdateInfo":
                return ok(map("appVersionName", settings.get("appVersionName"), "appDescription", settings.get("appDescription"),
                        "appDownloadUrl", BASE + "files/english_levelb.apk"));
            case "app/launch/putApplicationInfo":
                launchRecords.add(new LinkedHashMap<>(p));
                if (!t.isEmpty() && !p.getOrDefault("phonenumber", "").isEmpty()) phones.put(t, p.get("phonenumber"));
                return ok(new ArrayList<>());
            case "app/feedback/getQuestionInfo":
                if (need(p, "problemDescription").isEmpty()) throw new Fail("400", "problemDescription is missing");
                if (need(p, "contactEmail").isEmpty()) throw new Fail("400", "contactEmail is missing");
                feedback.add(new LinkedHashMap<>(p));
                return ok(map());
            case "app/member/getUserInformationInfo":
                if (!need(p, "phonenumber").isEmpty()) phones.put(login(t), p.get("phonenumber").trim());
                return ok(member(t));
            case "app/member/getMemberInfo":
                return ok(member(t));
            case "app/config/getConfigData":
                String value = settings.get(need(p, "configKey"));
                if (value == null) throw new Fail("500", "unknown configKey");
                return ok(map("configValue", value));
            case "app/service/getSysCustomerService":
                return ok(map("wxQr", BASE + "files/wxqr.png"));
            case "exam/getHomeQuestionListInfo":
                return ok(bankRows(""));
            case "exam/getHomeQuestionUserListInfo":
            case "exam/getPracticeListInfo":
                return ok(bankRows(t));
            case "exam/getQuestionHomeTopInfo":
                return ok(map("examCount", scoresOf(t).size(), "doneAmount", answersOf(t).size()));
            case "exam/getSubjectListInfo": {
                List<Object> rows = new ArrayList<>();
                for (Question q : bank(p).questions) rows.add(questionRow(q, t));
                return ok(rows);
            }
            case "exam/getQuerySubjectRecordInfo": {
                Bank b = bank(p);
                List<Object> records = new ArrayList<>();
                int right = 0;
                for (Question q : b.questions) {
                    String ua = answersOf(t).get(q.id);
                    if (ua == null) continue;
                    if (state(q, ua) == 1) right++;
                    records.add(map("questionId", q.id, "userAnswer", ua, "questionLocationState", state(q, ua)));
                }
                return ok(map("repoId", b.id, "doneAmount", records.size(), "rightAmount", right, "recordList", records));
            }
            case "exam/getAddSubjectRecordInfo": {
                Bank b = bank(p);
                Question q = question(p);
                if (!q.repoId.equals(b.id)) throw new Fail("500", "question " + q.id + " is not in bank " + b.id);
                String ua = need(p, "userAnswer");
                if (ua.isEmpty()) throw new Fail("400", "userAnswer is missing");
                store(answers, login(t)).put(q.id, ua);
                return ok(map("repoId", b.id, "questionId", q.id, "userAnswer", ua, "questionLocationState", state(q, ua),
                        "doneAmount", done(b, t)));
            }
            case "exam/getCollectListInfo": {
                List<Object> rows = new ArrayList<>();
                for (String id : collects.getOrDefault(t, Collections.<String>emptySet())) rows.add(questionRow(questions.get(id), t));
                return ok(rows);
            }
            case "exam/getAddCollectRecordInfo": {
                Question q = question(p);
                collects.computeIfAbsent(login(t), k -> new LinkedHashSet<>()).add(q.id);
                return ok(map("questionId", q.id, "collectFlag", 1));
            }
            case "exam/getDelCollectRecordInfo": {
                Question q = question(p);
                collects.getOrDefault(login(t), new LinkedHashSet<>()).remove(q.id);
                return ok(map("questionId", q.id, "collectFlag", 0));
            }
            case "exam/getErrorListInfo": {
                List<Object> rows = new ArrayList<>();
                for (Map.Entry<String, String> e : errors.getOrDefault(t, Collections.<String, String>emptyMap()).entrySet()) {
                    Map<String, Object> row = questionRow(questions.get(e.getKey()), t);
                    row.put("userAnswer", e.getValue());
                    rows.add(row);
                }
                return ok(rows);
            }
            case "exam/getAddErrorRecordInfo": {
                Question q = question(p);
                store(errors, login(t)).put(q.id, p.getOrDefault("userAnswer", ""));
                return ok(map("questionId", q.id));
            }
            case "exam/getDelErrorRecordInfo": {
                Question q = question(p);
                store(errors, login(t)).remove(q.id);
                return ok(map("questionId", q.id));
            }
            case "exam/getSimulateExamListInfo": {
                List<Object> rows = new ArrayList<>();
                for (Exam e : exams.values()) rows.add(map("examId", e.id, "examName", e.name));
                return ok(rows);
            }
            case "exam/getExamListInfo": {
                Exam e = exams.get(need(p, "examId"));
                if (e == null) throw new Fail("500", "unknown examId");
                List<Object> list = new ArrayList<>();
                for (Question q : e.questions) {
                    list.add(map("questionId", q.id, "questionContent", q.text, "options", q.options, "answer", q.answer,
                            "userAnswer", "", "questionLocationState", 0));
                }
                return ok(Collections.singletonList(map("examId", e.id, "examName", e.name, "questionInfoList", list)));
            }
            case "exam/getAddExamScoreRecordInfo": {
                if (!exams.containsKey(need(p, "examId"))) throw new Fail("500", "unknown examId");
                int score;
                try {
                    score = Integer.parseInt(need(p, "score"));
                } catch (NumberFormatException e) {
                    throw new Fail("400", "score must be a whole number");
                }
                String token = login(t);
                scores.computeIfAbsent(token, k -> new ArrayList<>()).add(score);
                int[] b = best.get(token);
                if (b == null || score > b[0]) best.put(token, new int[]{score, reached++});
                return ok(map("score", score, "examCount", scores.get(token).size()));
            }
            case "exam/getRankListInfo":
            case "exam/getAllRank": {
                List<String> ranked = ranked();
                List<Object> rows = new ArrayList<>();
                for (int i = 0; i < ranked.size(); i++) rows.add(rankRow(i, ranked.get(i)));
                return ok(rows);
            }
            case "exam/getThisRank": {
                int i = ranked().indexOf(t);
                return ok(i < 0 ? map("rank", 0, "score", 0, "userName", userName(t)) : rankRow(i, t));
            }
            case "exam/getUpRank": {  // a token without a score has no row above it
                List<String> ranked = ranked();
                int i = ranked.indexOf(t);
                return ok(i > 0 ? rankRow(i - 1, ranked.get(i - 1)) : map("rank", 0, "score", 0, "userName", ""));
            }
            case "exam/getActiveInfo": {
                int right = 0;
                for (Map.Entry<String, String> e : answersOf(t).entrySet()) if (state(questions.get(e.getKey()), e.getValue()) == 1) right++;
                return ok(map("doneAmount", answersOf(t).size(), "rightAmount", right, "examCount", scoresOf(t).size()));
            }
            default:
                return null;
        }
    }

    // ---- computing answers from the stored state ----
    private Map<String, Object> member(String t) {
        String type = members.get(t);
        return map("memberFlag", type == null ? 0 : 1, "memberType", type == null ? "0" : type);
    }

    private List<Object> bankRows(String t) {
        List<Object> rows = new ArrayList<>();
        for (Bank b : banks.values()) {
            rows.add(map("repoId", b.id, "repoName", b.name, "repoAmount", b.questions.size(), "doneAmount", done(b, t)));
        }
        return rows;
    }

    private int done(Bank b, String t) {
        int n = 0;
        for (String id : answersOf(t).keySet()) if (questions.get(id).repoId.equals(b.id)) n++;
        return n;
    }

    private Map<String, Object> questionRow(Question q, String t) {
        return map("repoId", q.repoId, "questionId", q.id, "questionContent", q.text, "options", q.options, "answer", q.answer,
                "collectFlag", collects.getOrDefault(t, Collections.<String>emptySet()).contains(q.id) ? 1 : 0);
    }

    private static int state(Question q, String userAnswer) {
        return q.answer.equalsIgnoreCase(userAnswer.trim()) ? 1 : 2;
    }

    /** Tokens with a score, by best score descending; ties by who reached it first. */
    private List<String> ranked() {
        List<String> tokens = new ArrayList<>(best.keySet());
        tokens.sort((a, b) -> best.get(a)[0] != best.get(b)[0] ? best.get(b)[0] - best.get(a)[0] : best.get(a)[1] - best.get(b)[1]);
        return tokens;
    }

    private Map<String, Object> rankRow(int index, String t) {
        return map("rank", index + 1, "userName", userName(t), "score", best.get(t)[0]);
    }

    private String userName(String t) {
        String phone = phones.get(t);
        return phone != null ? phone : t.substring(0, Math.min(6, t.length()));
    }

    private Map<String, String> answersOf(String t) { return answers.getOrDefault(t, Collections.<String, String>emptyMap()); }
    private List<Integer> scoresOf(String t) { return scores.getOrDefault(t, Collections.<Integer>emptyList()); }
    private static Map<String, String> store(Map<String, Map<String, String>> all, String t) { return all.computeIfAbsent(t, k -> new LinkedHashMap<>()); }

    private Bank bank(Map<String, String> p) {
        Bank b = banks.get(need(p, "repoId"));
        if (b == null) throw new Fail("500", "unknown repoId");
        return b;
    }

    private Question question(Map<String, String> p) {
        Question q = questions.get(need(p, "questionId"));
        if (q == null) throw new Fail("500", "unknown questionId");
        return q;
    }

    private static String login(String t) {
        if (t.isEmpty()) throw new Fail("500", "not logged in: app_sso_token is missing");
        return t;
    }

    private static String need(Map<String, String> p, String key) { return p.getOrDefault(key, "").trim(); }

    private static Map<String, Object> ok(Object data) { return result("200", "ok", data); }

    private static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> m = map("code", code, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- plumbing ----
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized byte[] apk() {
        if (apk == null) {
            apk = new byte[64 * 1024];
            for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + 7);
        }
        return apk;
    }

    private synchronized byte[] qrPng() throws IOException {
        if (qrPng == null) {
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x2E7D32));
            g.fillRect(0, 0, 200, 200);
            g.setColor(new Color(0x66BB6A));
            g.fillRect(12, 12, 176, 176);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            qrPng = out.toByteArray();
        }
        return qrPng;
    }

    static void json(Object o, StringBuilder sb) {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            sb.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                json(String.valueOf(e.getKey()), sb);
                sb.append(':');
                json(e.getValue(), sb);
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            for (Object item : (Collection<?>) o) {
                if (sb.charAt(sb.length() - 1) != '[') sb.append(',');
                json(item, sb);
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
