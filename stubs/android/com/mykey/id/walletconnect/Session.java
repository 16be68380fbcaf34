// Stand-in for the WalletConnect v1 client library's Session types (com.mykey.id.walletconnect),
// which is not served here: the peer data and the calls a dapp sends, as the app reads them.
package com.mykey.id.walletconnect;

import java.util.ArrayList;
import java.util.List;

public interface Session {

    class PeerMeta {
        private String url;
        private String name;
        private String description;
        private List<String> icons;

        public PeerMeta() {
        }

        public PeerMeta(String url, String name, String description, List<String> icons) {
            this.url = url;
            this.name = name;
            this.description = description;
            this.icons = icons;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getIcons() {
            if (icons == null) {
                icons = new ArrayList<>();
            }
            return icons;
        }
    }

    class PeerData {
        private final String id;
        private final PeerMeta meta;

        public PeerData(String id, PeerMeta meta) {
            this.id = id;
            this.meta = meta;
        }

        public String getId() {
            return id;
        }

        public PeerMeta getMeta() {
            return meta;
        }
    }

    abstract class MethodCall {
        private final long id;

        MethodCall(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }

        public static class SessionRequest extends MethodCall {
            private final PeerData peer;
            private final Long chainId;

            public SessionRequest(long id, PeerData peer, Long chainId) {
                super(id);
                this.peer = peer;
                this.chainId = chainId;
            }

            public PeerData getPeer() {
                return peer;
            }

            public Long getChainId() {
                return chainId;
            }
        }

        public static class SessionUpdate extends MethodCall {
            private final boolean approved;
            private final Long chainId;
            private final List<String> accounts;

            public SessionUpdate(long id, boolean approved, Long chainId, List<String> accounts) {
                super(id);
                this.approved = approved;
                this.chainId = chainId;
                this.accounts = accounts;
            }

            public boolean getApproved() {
                return approved;
            }

            public Long getChainId() {
                return chainId;
            }

            public List<String> getAccounts() {
                return accounts;
            }
        }

        public static class SendTransaction extends MethodCall {
            private final String from;
            private final String to;
            private final String nonce;
            private final String gasPrice;
            private final String gasLimit;
            private final String value;
            private final String data;

            public SendTransaction(long id, String from, String to, String nonce, String gasPrice,
                                   String gasLimit, String value, String data) {
                super(id);
                this.from = from;
                this.to = to;
                this.nonce = nonce;
                this.gasPrice = gasPrice;
                this.gasLimit = gasLimit;
                this.value = value;
                this.data = data;
            }

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public String getNonce() {
                return nonce;
            }

            public String getGasPrice() {
                return gasPrice;
            }

            public String getGasLimit() {
                return gasLimit;
            }

            public String getValue() {
                return value;
            }

            public String getData() {
                return data;
            }
        }

        public static class SignMessage extends MethodCall {
            private final String address;
            private final String message;

            public SignMessage(long id, String address, String message) {
                super(id);
                this.address = address;
                this.message = message;
            }

            public String getAddress() {
                return address;
            }

            public String getMessage() {
                return message;
            }
        }

        public static class Custom extends MethodCall {
            private final String method;
            private final List<?> params;

            public Custom(long id, String method, List<?> params) {
                super(id);
                this.method = method;
                this.params = params;
            }

            public String getMethod() {
                return method;
            }

            public List<?> getParams() {
                return params;
            }
        }

        public static class Response extends MethodCall {
            private final Object result;
            private final Object error;

            public Response(long id, Object result, Object error) {
                super(id);
                this.result = result;
                this.error = error;
            }

            public Object getResult() {
                return result;
            }

            public Object getError() {
                return error;
            }
        }
    }
}
