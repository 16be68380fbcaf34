// Starts the stand-ins for every server the app calls: one HTTP port serving /<host>/<path> for
// the wallet API, rate API, explorer, 0x, Ramp, NFT index, the EVM JSON-RPC, Tron and Bitcoin nodes
// and the service websocket, one gRPC port for the f(x) Cosmos node, and the WalletConnect bridge.
// Point the app at them with the system properties functionx.server and functionx.grpc (see
// ServerSetting).
package standin;

import java.io.IOException;
import java.math.BigInteger;

import okhttp3.mockwebserver.MockWebServer;

import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public class StandIns implements AutoCloseable {

    public final Ledger ledger = new Ledger();
    public final MockWebServer http = new MockWebServer();
    public final HttpRouter router = new HttpRouter(ledger);
    private FxGrpcNode grpc;
    /** The WalletConnect v1 bridge relay (stubs/server/walletconnect), when it is in the build. */
    private AutoCloseable bridge;

    /** Starts both servers; port 0 takes a free port. */
    public static StandIns start(int httpPort, int grpcPort) throws IOException {
        return start(httpPort, grpcPort, false);
    }

    /** As above; with fxStaking, the FX token and its staking contracts as the app's chains have them (README's commands). */
    public static StandIns start(int httpPort, int grpcPort, boolean fxStaking) throws IOException {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        StandIns standIns = new StandIns();
        standIns.http.setDispatcher(standIns.router);
        standIns.http.start(httpPort);
        standIns.grpc = FxGrpcNode.start(standIns.ledger, grpcPort);
        standIns.bridge = startBridge(httpPort == 0 ? 0 : Integer.parseInt(System.getProperty("standin.bridge", "18090")));
        // the FX staking contracts at the addresses the app stakes at on Ethereum's main and test networks
        if (fxStaking) {
            standIns.addFxStaking(1, "0x8fb0FCbE3B8F3183E192B1071EE4AB3ab9588332");
            standIns.addFxStaking(5, "0x72A09784F5CbAa41cDb6643a8e126269470b5f8d");
        }
        // Grants given as -Dfunctionx.fund=grant,grant,... (as the faucet takes them).
        String grants = System.getProperty("functionx.fund", "");
        for (String grant : grants.split(",")) if (!grant.trim().isEmpty()) standIns.router.fund(grant.trim());
        return standIns;
    }

    /** The FX token address on the EVM stand-ins (funded with -Dfunctionx.fund=1:ADDRESS:AMOUNT:FX_TOKEN:FX:18). */
    public static final String FX_TOKEN = "0x" + Numeric.toHexStringNoPrefix(Hash.sha3("FX token".getBytes())).substring(24);

    /**
     * The FX token (first in the wallet API's token list) and its staking contract: stakes FX, pays
     * 1 FX a second of rewards from its own balance, open from ten days ago for twenty days.
     */
    private void addFxStaking(long chainId, String address) {
        EvmChain chain = ledger.evm(chainId);
        chain.addToken(FX_TOKEN, "FX", "Function X", 18).sort = 1;
        long now = System.currentTimeMillis() / 1000, day = 86_400;
        BigInteger one = BigInteger.TEN.pow(18);
        chain.addStaking(address, FX_TOKEN, FX_TOKEN, one, now - 10 * day, now + 10 * day, now + 20 * day);
        chain.mint(FX_TOKEN, address, one.multiply(BigInteger.valueOf(1_000_000)));
    }

    private static AutoCloseable startBridge(int port) throws IOException {
        try {
            return (AutoCloseable) Class.forName("walletconnect.WalletConnectBridge").getMethod("start", int.class).invoke(null, port);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IOException("the WalletConnect bridge did not start", e);
        }
    }

    /** The bridge address a dapp puts in its "wc:" URI, or null without the bridge. */
    public String bridgeUrl() {
        try {
            return bridge == null ? null : (String) bridge.getClass().getMethod("url").invoke(bridge);
        } catch (ReflectiveOperationException e) {
            return null;
        }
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
        if (bridge != null) {
            try {
                bridge.close();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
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
        StandIns standIns = start(httpPort, grpcPort, true);
        for (int i = 2; i < args.length; i++) standIns.router.fund(args[i]);
        System.out.println("stand-ins up: -Dfunctionx.server=" + standIns.serverUrl()
                + " -Dfunctionx.grpc=" + standIns.grpcTarget() + (standIns.bridge == null ? "" : ", WalletConnect bridge " + standIns.bridgeUrl()));
        Thread.currentThread().join();
    }
}
