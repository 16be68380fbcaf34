// Injected into every dapp page by Web3View. window.ethereum (EIP-1193, plus the legacy
// enable/send/sendAsync) answers account and chain questions itself and hands every request that
// needs the wallet to the Java interface "alpha"; the wallet answers through executeCallback.
// window.tronWeb.trx.sign goes to "tronJs", window.fxWalletApi.call to "fxWallet" (answered through
// fxWalletCallback). __ADDRESS__, __CHAIN_ID__ and __RPC_URL__ are filled in before injection.
(function () {
  var address = "__ADDRESS__";
  var chainId = __CHAIN_ID__;
  var rpcUrl = "__RPC_URL__";
  if (window.ethereum && window.ethereum.isFxWallet) { window.ethereum.setChain(chainId, rpcUrl); return; }
  var callbacks = {};
  var nextId = 1;
  var listeners = {};

  function hex(n) { return "0x" + Number(n).toString(16); }
  function str(v) { return v === undefined || v === null ? "" : String(v); }

  window.executeCallback = function (id, error, value) {
    var cb = callbacks[id];
    if (!cb) { return; }
    delete callbacks[id];
    if (error) { cb.reject({ code: 4001, message: String(error) }); } else { cb.resolve(value); }
  };

  function rpc(method, params) {
    return fetch(rpcUrl, {
      method: "POST", headers: { "Content-Type": "application/json" },
      body: JSON.stringify({ jsonrpc: "2.0", id: nextId++, method: method, params: params || [] })
    }).then(function (r) { return r.json(); }).then(function (j) {
      if (j.error) { throw j.error; }
      return j.result;
    });
  }

  function toWallet(method, params) {
    var id = nextId++;
    return new Promise(function (resolve, reject) {
      callbacks[id] = { resolve: resolve, reject: reject };
      switch (method) {
        case "eth_sendTransaction":
          var tx = params[0] || {};
          alpha.signTransaction(id, str(tx.to), str(tx.value), str(tx.nonce), str(tx.gas || tx.gasLimit), str(tx.gasPrice), str(tx.data));
          break;
        case "eth_sign":
          alpha.signMessage(id, str(params[1]));
          break;
        case "personal_sign":
          alpha.signPersonalMessage(id, str(params[0]));
          break;
        case "eth_signTypedData":
        case "eth_signTypedData_v3":
        case "eth_signTypedData_v4":
          var data = params[0] && String(params[0]).toLowerCase() === address.toLowerCase() ? params[1] : params[0];
          alpha.signTypedMessage(id, typeof data === "string" ? data : JSON.stringify(data));
          break;
        case "eth_call":
          var call = params[0] || {};
          alpha.ethCall(id, str(call.to), str(call.data));
          break;
        case "wallet_addEthereumChain":
        case "wallet_switchEthereumChain":
          alpha.walletAddEthereumChain(id, JSON.stringify(params[0] || {}));
          break;
      }
    });
  }

  function request(args) {
    var method = args.method, params = args.params || [];
    switch (method) {
      case "eth_accounts":
      case "eth_requestAccounts":
        return Promise.resolve([address]);
      case "eth_coinbase":
        return Promise.resolve(address);
      case "eth_chainId":
        return Promise.resolve(hex(chainId));
      case "net_version":
        return Promise.resolve(String(chainId));
      case "eth_sendTransaction":
      case "eth_sign":
      case "personal_sign":
      case "eth_signTypedData":
      case "eth_signTypedData_v3":
      case "eth_signTypedData_v4":
      case "eth_call":
      case "wallet_addEthereumChain":
      case "wallet_switchEthereumChain":
        return toWallet(method, params);
      default:
        return rpc(method, params);
    }
  }

  window.ethereum = {
    isFxWallet: true,
    isMetaMask: true,
    chainId: hex(chainId),
    networkVersion: String(chainId),
    selectedAddress: address,
    request: request,
    enable: function () { return request({ method: "eth_requestAccounts" }); },
    send: function (a, b) {
      if (typeof a === "string") { return request({ method: a, params: b }); }
      if (typeof b === "function") { return this.sendAsync(a, b); }
      return { id: a.id, jsonrpc: "2.0", result: a.method === "eth_accounts" ? [address] : null };
    },
    sendAsync: function (payload, cb) {
      request(payload).then(function (result) { cb(null, { id: payload.id, jsonrpc: "2.0", result: result }); },
        function (error) { cb(error, null); });
    },
    on: function (event, fn) { (listeners[event] = listeners[event] || []).push(fn); return this; },
    removeListener: function (event, fn) {
      listeners[event] = (listeners[event] || []).filter(function (f) { return f !== fn; }); return this;
    },
    isConnected: function () { return true; },
    setChain: function (id, url) {
      if (id === chainId) { return; }
      chainId = id; rpcUrl = url;
      this.chainId = hex(id); this.networkVersion = String(id);
      (listeners.chainChanged || []).forEach(function (fn) { fn(hex(id)); });
    }
  };
  window.web3 = { currentProvider: window.ethereum, eth: { defaultAccount: address } };

  window.tronWeb = window.tronWeb || {
    ready: true,
    defaultAddress: { base58: address },
    trx: {
      sign: function (message) {
        var id = nextId++;
        return new Promise(function (resolve, reject) {
          callbacks[id] = { resolve: resolve, reject: reject };
          tronJs.tronSign(id, typeof message === "string" ? message : JSON.stringify(message));
        });
      }
    }
  };

  var fxCallbacks = {};
  window.fxWalletCallback = function (id, error, result) {
    var cb = fxCallbacks[id];
    if (!cb) { return; }
    delete fxCallbacks[id];
    if (error) { cb.reject(error); } else { cb.resolve(result); }
  };
  window.fxWalletApi = {};
  window.fxWalletApi.call = function (method, args) {
    var id = nextId++;
    return new Promise(function (resolve, reject) {
      fxCallbacks[id] = { resolve: resolve, reject: reject };
      fxWallet.handleMessage(String(id), method, args === undefined ? "" : String(args));
    });
  };
  window.dispatchEvent(new Event("ethereum#initialized"));
})();
