/*
 * Shows no screen of its own: it reads the link extra, looks up the wallet's selected chain for
 * the Ethereum node chain type, and starts DappWebViewActivity with that chain's address,
 * derivation path and the Ethereum coin. It finishes in every case, so a missing link or chain
 * just closes it.
 */
package com.ralvovel.functionx.web3.dapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.SelectChainModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity;

/**
 * Opens a dapp link ("dappUrl", from a redpacket deep link) in the dapp browser with the
 * wallet's selected Ethereum address, then steps aside.
 */
public class ContainerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra key is the literal "dappUrl".
        String dappUrl = getIntent().getStringExtra("dappUrl");
        // The chain type comes from the node config for Coin.ETHEREUM, so the selected Ethereum
        // chain is the one used.
        SelectChainModel chain = WalletDaoManager.getInstance().getSelectChain(
                FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        // Without a link or a selected chain nothing is launched.
        if (dappUrl != null && chain != null) {
            Intent intent = new Intent(this, DappWebViewActivity.class);
            intent.putExtra(BaseActivity.KEY_URL, dappUrl);
            intent.putExtra(BaseActivity.KEY_ADDRESS, chain.getAddress());
            intent.putExtra(BaseActivity.KEY_ADDRESS_PATH, chain.getDerivationPath());
            intent.putExtra(BaseActivity.KEY_CHAIN_COIN, Coin.ETHEREUM);
            startActivity(intent);
        }
        // Runs whether or not the browser was started.
        finish();
    }
}
