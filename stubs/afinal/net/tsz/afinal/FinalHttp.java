// Replacement for afinal's FinalHttp: afinal is not served by any registry, so this small
// version, written from the app's calls, does the HTTP itself with HttpURLConnection.
// onStart runs on the calling thread, the network work on a background thread, and every
// later callback is posted to the main looper.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private final Handler main = new Handler(Looper.getMainLooper());

    public FinalHttp() {
    }

    /** Sends params as a UTF-8 form POST; onSuccess gets the response body as a String. */
    public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
        callBack.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    byte[] body = (params == null ? "" : params.toFormBody()).getBytes("UTF-8");
                    conn = open(url);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    conn.setFixedLengthStreamingMode(body.length);
                    OutputStream out = conn.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                    checkStatus(conn);
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    try {
                        copy(in, buf, -1, null);
                    } finally {
                        in.close();
                    }
                    final String text = new String(buf.toByteArray(), "UTF-8");
                    main.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            callBack.onSuccess((T) text);
                        }
                    });
                } catch (Throwable t) {
                    fail(callBack, t);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "FinalHttp-post").start();
    }

    /** Streams the GET body of url into the file target, reporting progress, then the file. */
    public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
        callBack.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                final File file = new File(target);
                boolean writing = false;
                try {
                    conn = open(url);
                    conn.setRequestMethod("GET");
                    checkStatus(conn);
                    long length = conn.getContentLength();
                    File parent = file.getAbsoluteFile().getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("cannot create folder " + parent);
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    writing = true;
                    try {
                        copy(in, out, length, callBack);
                    } finally {
                        try {
                            out.close();
                        } finally {
                            in.close();
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (Throwable t) {
                    if (writing) {
                        file.delete();
                    }
                    fail(callBack, t);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "FinalHttp-download").start();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setUseCaches(false);
        return conn;
    }

    /** Throws HttpStatusException for any status outside 200..299. */
    private static void checkStatus(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        if (code < 200 || code > 299) {
            throw new HttpStatusException(code, "HTTP " + code + " " + conn.getResponseMessage());
        }
    }

    /**
     * Copies in to out. With a callBack, posts onLoading(total, written) after each chunk; an unknown
     * length (-1) is reported as the bytes written so far.
     */
    private void copy(InputStream in, OutputStream out, final long length,
                      final AjaxCallBack<?> callBack) throws IOException {
        byte[] buf = new byte[8192];
        long written = 0;
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
            written += n;
            if (callBack != null) {
                // Posts onLoading after every chunk read, with no time limit. afinal's own handler
                // holds progress calls to the callback's rate, one second unless changed.
                postLoading(callBack, length, written);
            }
        }
    }

    private void postLoading(final AjaxCallBack<?> callBack, long length, final long written) {
        final long total = length >= 0 ? length : written;
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, written);
            }
        });
    }

    private void fail(final AjaxCallBack<?> callBack, final Throwable t) {
        final int code = t instanceof HttpStatusException ? ((HttpStatusException) t).code : 0;
        final String msg = t.getMessage() != null ? t.getMessage() : t.toString();
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(t, code, msg);
            }
        });
    }

    private static class HttpStatusException extends IOException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpStatusException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
