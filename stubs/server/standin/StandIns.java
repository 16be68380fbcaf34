// Starts the stand-ins for every server the app calls: one HTTP port serving /<host>/<path> for
// the wallet API, rate API, explorer, 0x, Ramp, the EVM JSON-RPC nodes and the service websocket,
// and one gRPC port for the f(x) Cosmos node. Point the app at them with the system properties
// functionx.server and functionx.grpc (see ServerSetting).
package standin;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

public class StandIns implements AutoCloseable {

    public final Ledger ledger = new Ledger();
    public final MockWebServer http = new MockWebServer();
    public final HttpRouter router = new HttpRouter(ledger);
    private FxGrpcNode grpc;

    /** Starts both servers; port 0 takes a free port. */
    public static StandIns start(int httpPort, int grpcPort) throws IOException {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        StandIns standIns = new StandIns();
        standIns.http.setDispatcher(standIns.router);
        try {
            // The WalletConnect bridge relay (stubs/server/walletconnect) mounts itself on the router.
            Class.forName("walletconnect.Relay").getMethod("mount", HttpRouter.class).invoke(null, standIns.router);
        } catch (ClassNotFoundException e) {
            // no relay in this build
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the WalletConnect relay did not mount", e);
        }
        standIns.http.start(httpPort);
        standIns.grpc = FxGrpcNode.start(standIns.ledger, grpcPort);
        // Grants given as -Dfunctionx.fund=grant,grant,... (as the faucet takes them).
        String grants = System.getProperty("functionx.fund", "");
        for (String grant : grants.split(",")) if (!grant.trim().isEmpty()) standIns.router.fund(grant.trim());
        return standIns;
    }

    /** The value for the system property functionx.server. */
    public String serverUrl() {
        return "http://127.0.0.1:" + http.getPort();
    }

    /** The value for the system property functionx.grpc. */
    public String grpcTarget() {
        return grpc == null ? null : "127.0.0.1:" + grpc.port();
    }

    /** Sets functionx.server and functionx.grpc in this process so that the app uses the stand-ins. */
    public StandIns pointAppHere() {
        System.setProperty("functionx.server", serverUrl());
        if (grpcTarget() != null) System.setProperty("functionx.grpc", grpcTarget());
        return this;
    }

    @Override
    public void close() throws IOException {
        if (grpc != null) grpc.stop();
        http.shutdown();
    }

    /**
     * Arguments: [httpPort [grpcPort [grant...]]] (or the system properties standin.http and
     * standin.grpc; 18080 and 19090 by default), grant = chainId:address:amount[:token:symbol:decimals]
     * (a faucet grant at the start, like those of functionx.fund; chainId is an EVM chain id,
     * fxcore, bitcoin, testnet3, tron or nile). Runs until killed.
     */
    public static void main(String[] args) throws Exception {
        int httpPort = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.http", "18080"));
        int grpcPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("standin.grpc", "19090"));
        StandIns standIns = start(httpPort, grpcPort);
        for (int i = 2; i < args.length; i++) standIns.router.fund(args[i]);
        System.out.println("stand-ins up: -Dfunctionx.server=" + standIns.serverUrl()
                + " -Dfunctionx.grpc=" + standIns.grpcTarget());
        Thread.currentThread().join();
    }
}
