// Stand-in for the app's server, for runs and tests: the real server can't be had. It answers
// the form POSTs the app's service interfaces and update check send, from the job data in
// stubs/server/jobs.json, and serves stubs/server/qianbao_server.apk (a placeholder) for download.
package com.jalnoria.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.function.Predicate;

public class StubServer {
    static final Path JOBS = Paths.get("stubs/server/jobs.json");
    static final Path APK = Paths.get("stubs/server/qianbao_server.apk");

    /** One job, with the field names the app's JobInfo reads. */
    static class Job {
        int jobid;
        String jobtitle;
        String jobmoney;
        String jobcompany;
        String jobcity;
        String jobpublishtime;
        int joblook;
        String jobphone;
        String settleMent;
        String jobType;
        String jobtime;
        int jobmember;
        String jbodesc;
        int jobicon_type;
    }

    /** The login and register reply, as the app's UserInfo reads it. */
    static class User {
        String name;
        boolean exit;

        User(String name, boolean exit) {
            this.name = name;
            this.exit = exit;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Job> jobs;
    private final Map<String, String> users = new ConcurrentHashMap<String, String>();
    private final Map<String, String> updateWords = new ConcurrentHashMap<String, String>();
    private final HttpServer server;
    private final ExecutorService pool;

    private StubServer(List<Job> jobs) throws IOException {
        this.jobs = jobs;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "StubServer");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    route(ex);
                } finally {
                    ex.close();
                }
            }
        });
    }

    public static StubServer start() throws IOException {
        List<Job> jobs;
        try (Reader in = Files.newBufferedReader(JOBS, StandardCharsets.UTF_8)) {
            jobs = new Gson().fromJson(in, new TypeToken<List<Job>>() { }.getType());
        }
        StubServer s = new StubServer(jobs == null ? new ArrayList<Job>() : jobs);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Sets the word ("true" or "false") the update endpoint answers for marketName. */
    public void setUpdate(String marketName, String word) {
        updateWords.put(marketName, word);
    }

    /** Points the app's Config at this server. */
    public void point() {
        com.jalnoria.app.utils.Config.URL = baseUrl() + "BirthCoin/";
        com.jalnoria.app.utils.Config.SHOW_UPDATE = com.jalnoria.app.utils.Config.URL + "update";
        com.jalnoria.app.utils.Config.DOWN_APK = baseUrl() + "PartTimeApk/qianbao_server.apk";
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/PartTimeApk/qianbao_server.apk")) {
            if (!method.equals("GET")) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed");
                return;
            }
            if (!Files.isRegularFile(APK)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
                return;
            }
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(APK));
            return;
        }
        if (!path.startsWith("/BirthCoin/")) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        String name = path.substring("/BirthCoin/".length());
        if (!name.matches("jobList|jobType|jobSearch|mallLogin|mallRegister|update")) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        if (!method.equals("POST")) {
            send(ex, 405, "text/plain; charset=utf-8", "method not allowed");
            return;
        }
        Map<String, String> form = readForm(ex);
        switch (name) {
            case "jobList": {
                String city = form.get("city");
                json(ex, select(j -> "全国".equals(city) || (city != null && city.equals(j.jobcity))));
                break;
            }
            case "jobType": {
                String type = form.get("type");
                json(ex, select(j -> "全部".equals(type) || (type != null && type.equals(j.jobType))));
                break;
            }
            case "jobSearch": {
                String key = form.get("searchKey");
                json(ex, select(j -> key != null && (contains(j.jobtitle, key) || contains(j.jbodesc, key))));
                break;
            }
            case "mallLogin": {
                String user = form.get("name");
                String pwd = form.get("pwd");
                boolean ok = user != null && pwd != null && pwd.equals(users.get(user));
                json(ex, new User(user, ok));
                break;
            }
            case "mallRegister": {
                String user = form.get("name");
                String pwd = form.get("pwd");
                boolean ok = user != null && pwd != null && users.putIfAbsent(user, pwd) == null;
                json(ex, new User(user, ok));
                break;
            }
            default: { // update
                String market = form.get("market_name");
                String word = market == null ? null : updateWords.get(market);
                send(ex, 200, "text/plain; charset=utf-8", word == null ? "true" : word);
            }
        }
    }

    private List<Job> select(Predicate<Job> wanted) {
        List<Job> out = new ArrayList<Job>();
        for (Job j : jobs) {
            if (wanted.test(j)) {
                out.add(j);
            }
        }
        return out;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    private void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
