package network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.click.AcceptAllHostnameVerifier;
import app.click.TrustAllManager;

/**
 * Http客户端
 */
public final class HttpClient {

    public static final TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager(1)};
    public static final AcceptAllHostnameVerifier hostnameVerifier = new AcceptAllHostnameVerifier(1);
    public final StringBuilder buffer = new StringBuilder();
    public HttpURLConnection connection;

    public HttpClient(String url) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            if (url.startsWith("https")) {
                HttpsURLConnection c = (HttpsURLConnection) this.connection;
                try {
                    SSLContext instance = SSLContext.getInstance("TLS");
                    instance.init(null, trustManagers, new SecureRandom());
                    c.setSSLSocketFactory(instance.getSocketFactory());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                c.setHostnameVerifier(hostnameVerifier);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }


    public static String readResponse(HttpURLConnection conn) {
        String charsetName = "UTF-8";
        try {
            String conType = conn.getContentType();
            if (conType != null) {
                String lower = conType.toLowerCase();
                if (lower.contains("charset=gbk")) {
                    charsetName = "GBK";
                } else if (lower.contains("charset=gb2312")) {
                    charsetName = "GB2312";
                }
            }
            String contentEncoding = conn.getContentEncoding();
            InputStream inputStream = conn.getInputStream();
            String result = "";
            if (contentEncoding != null && contentEncoding.contains("gzip")) {
                try (GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream)) {
                    result = readStream(gzipInputStream, charsetName);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } else {
                result = readStream(inputStream, charsetName);
            }
            inputStream.close();
            return result;
        } catch (IOException e5) {
            e5.printStackTrace();
            return null;
        }
    }

    public static String readError(HttpURLConnection conn) {
        String charset = "UTF-8";
        try {
            String conType = conn.getContentType();
            if (conType != null) {
                String lower = conType.toLowerCase();
                if (lower.contains("charset=gbk")) {
                    charset = "GBK";
                } else if (lower.contains("charset=gb2312")) {
                    charset = "GB2312";
                }
            }
            String contentEncoding = conn.getContentEncoding();
            InputStream errorStream = conn.getErrorStream();
            String result = "";
            if (contentEncoding != null && contentEncoding.contains("gzip")) {
                try (GZIPInputStream gzipInputStream = new GZIPInputStream(errorStream)) {
                    result = readStream(gzipInputStream, charset);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } else {
                result = readStream(errorStream, charset);
            }
            errorStream.close();
            return result;
        } catch (IOException e5) {
            e5.printStackTrace();
            return null;
        }
    }

    public static String readStream(InputStream inputStream, String charset) throws IOException {
        String str;
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, charset));
            while (true) {
                String line = br.readLine();
                if (line != null) {
                    sb.append(line);
                } else {
                    br.close();
                    return sb.toString();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }
}
