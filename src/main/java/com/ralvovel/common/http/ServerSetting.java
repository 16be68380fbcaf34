package com.ralvovel.common.http;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Points the hosts the code names at this machine. With the system property
 * "functionx.server" (or env FUNCTIONX_SERVER), e.g. http://127.0.0.1:18080, a URL
 * scheme://host[:port]/path becomes ${server}/host/path (ws and wss become ws/wss of the server);
 * with "functionx.grpc" (or FUNCTIONX_GRPC) a node address host:port becomes that address.
 * Addresses on this machine stay. Unset, everything stays as the code names it.
 */
public final class ServerSetting {

    private static final Pattern URL = Pattern.compile("^(https?|wss?)://([A-Za-z0-9.-]+)(:\\d+)?(/.*)?$");
    private static final Pattern HOST_PORT = Pattern.compile("^([A-Za-z0-9.-]+)(:\\d+)?$");

    private ServerSetting() {
    }

    public static String server() {
        return setting("functionx.server", "FUNCTIONX_SERVER");
    }

    public static String grpc() {
        return setting("functionx.grpc", "FUNCTIONX_GRPC");
    }

    private static String setting(String property, String env) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(env);
        }
        if (value == null || value.isEmpty()) {
            return null;
        }
        return value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    }

    public static String map(String url) {
        String server = server();
        if (server == null || url == null) {
            return url;
        }
        Matcher m = URL.matcher(url.trim());
        if (!m.matches() || isLocal(m.group(2))) {
            return url;
        }
        String scheme = m.group(1);
        String path = m.group(4) == null ? "/" : m.group(4);
        String base = server;
        if (scheme.startsWith("ws")) {
            base = base.replaceFirst("^http", "ws");
        }
        return base + "/" + m.group(2) + path;
    }

    public static String grpcTarget(String hostPort) {
        String grpc = grpc();
        Matcher m = hostPort == null ? null : HOST_PORT.matcher(hostPort.trim());
        if (grpc == null || m == null || !m.matches() || isLocal(m.group(1))) {
            return hostPort;
        }
        return grpc;
    }

    private static boolean isLocal(String host) {
        return host.equals("localhost") || host.startsWith("127.");
    }
}
