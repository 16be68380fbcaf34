/*
 * Builds six wallet entries for ETH, BNB, MATIC, RALVOVEL, AVAX and TRX, each with a zero balance,
 * and publishes them to the global store. It then asks each chain for a live balance and publishes
 * the list again. loadData creates the placeholders and dispatches them, then hands the same list
 * to reloadData. reloadData sends every entry through getWalletData, which picks a balance service
 * by currency symbol and returns a copy with only the balance changed. The store gets
 * LoadDataSuccess twice, first with placeholders and then with looked-up balances. The lookups run
 * one after another inside reloadData.
 */
package com.ralvovel.functionx.xcard.wallet

import android.text.TextUtils
import android.util.Log
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.core.fxcore.FxCoreTransation
import com.ralvovel.core.tron.TronService
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.common.Blockchain
import com.ralvovel.functionx.xcard.common.Token
import com.ralvovel.functionx.xcard.common.utils.ByteUtils
import com.ralvovel.functionx.xcard.common.utils.toCompressedPublicKey
import com.ralvovel.functionx.xcard.wallet.redux.AddressData
import com.ralvovel.functionx.xcard.wallet.redux.BalanceWidgetData
import com.ralvovel.functionx.xcard.wallet.redux.Currency
import com.ralvovel.functionx.xcard.wallet.redux.WalletAction
import com.ralvovel.functionx.xcard.wallet.redux.WalletAddresses
import com.ralvovel.functionx.xcard.wallet.redux.WalletData
import io.functionx.acc.AccKey
import java.math.BigDecimal
import org.tron.common.utils.AddressHelper
import org.web3j.utils.Convert

/**
 * Holds no fields, so every method works only from its arguments and the global store.
 */
class TapWalletManager {
    
    /**
     * Both arguments must be non-null, and publicKeyStr needs at least 66 characters or the
     * substring calls throw. Entries are built in the order ETH, BNB, MATIC, RALVOVEL, AVAX, TRX.
     * All but RALVOVEL use the given address.
     */
    fun loadData(address: String?, publicKeyStr:String?) {
        // The order of this list is the order of entries in both dispatches, because reloadData
        // maps it element by element.
        val walletDatas = mutableListOf<WalletData>()
        FunctionxNodeConfig.getInstance().networkParameters
        // Both loading flags start true and the balance starts at zero. getWalletData replaces
        // only currencyData.balance, so these flags and every other field reach the second
        // dispatch unchanged.
        var data =  WalletData(
            pendingTxs = emptyList(),
            selectedTx = null,
            walletAddresses = WalletAddresses(
                selectedAddress = AddressData(
                    address = address!!,
                    name = "",
                    addressId = ""
                ),
                receiveAddresses = emptyList()
            ),
            receivedAssetLoading = true,
            receivedListLoading = true,
            isMarketCapReceived = "",
            txState = null,
            selectedCurrency = Currency.Token(
                Token("Ethereum", "ETH", "", 18, Blockchain.Ethereum)
            ),
            lastTxHash = null,
            currencyData = BalanceWidgetData("Ethereum","ETH",BigDecimal(0),BigDecimal(0),"","",BigDecimal(0),null,"","")
        )
        walletDatas.add(data)
        // data is reassigned only after the previous object was added, so each list slot holds its
        // own entry.
        data =  WalletData(
            pendingTxs = emptyList(),
            selectedTx = null,
            walletAddresses = WalletAddresses(
                selectedAddress = AddressData(
                    address = address,
                    name = "",
                    addressId = ""
                ),
                receiveAddresses = emptyList()
            ),
            receivedAssetLoading = true,
            receivedListLoading = true,
            isMarketCapReceived = "",
            txState = null,
            selectedCurrency = Currency.Token(
                Token("Binance Smart Chain", "BNB", "", 18, Blockchain.BSC)
            ),
            lastTxHash = null,
            currencyData = BalanceWidgetData("Binance Smart Chain","BNB",BigDecimal(0),BigDecimal(0),"","",BigDecimal(0),null,"","")
        )
        walletDatas.add(data)

        data =  WalletData(
            pendingTxs = emptyList(),
            selectedTx = null,
            walletAddresses = WalletAddresses(
                selectedAddress = AddressData(
                    address = address,
                    name = "",
                    addressId = ""
                ),
                receiveAddresses = emptyList()
            ),
            receivedAssetLoading = true,
            receivedListLoading = true,
            isMarketCapReceived = "",
            txState = null,
            selectedCurrency = Currency.Token(
                Token("Polygon", "MATIC", "", 18, Blockchain.Polygon)
            ),
            lastTxHash = null,
            currencyData = BalanceWidgetData("Polygon","MATIC",BigDecimal(0),BigDecimal(0),"","",BigDecimal(0),null,"","")
        )
        walletDatas.add(data)

        // The compressed form of the full key: "02" or "03" by the parity of Y, then X
        val pubKeyStrsss = ByteUtils.bytesToHex(ByteUtils.fromHexString(publicKeyStr!!).toCompressedPublicKey())
        // The px address is derived from the 66-character compressed key built above.
        val px_address = AccKey.getAddressByPubKey(pubKeyStrsss,"px" );
        // Unlike the other five entries, this one holds the address derived from the public key.
        // Its balance lookup later reads this stored address rather than the address argument.
        data =  WalletData(
            pendingTxs = emptyList(),
            selectedTx = null,
            walletAddresses = WalletAddresses(
                selectedAddress = AddressData(
                    address = px_address!!,
                    name = "",
                    addressId = ""
                ),
                receiveAddresses = emptyList()
            ),
            receivedAssetLoading = true,
            receivedListLoading = true,
            isMarketCapReceived = "",
            txState = null,
            selectedCurrency = Currency.Token(
                Token("Pundi X", "RALVOVEL", "", 18, Blockchain.Ethereum)
            ),
            lastTxHash = null,
            currencyData = BalanceWidgetData("Pundi X","RALVOVEL",BigDecimal(0),BigDecimal(0),"","",BigDecimal(0),null,"","")
        )
        walletDatas.add(data)

        data =  WalletData(
            pendingTxs = emptyList(),
            selectedTx = null,
            walletAddresses = WalletAddresses(
                selectedAddress = AddressData(
                    address = address,
                    name = "",
                    addressId = ""
                ),
                receiveAddresses = emptyList()
            ),
            receivedAssetLoading = true,
            receivedListLoading = true,
            isMarketCapReceived = "",
            txState = null,
            selectedCurrency = Currency.Token(
                Token("Avalanche", "AVAX", "", 18, Blockchain.Avalanche)
            ),
            lastTxHash = null,
            currencyData = BalanceWidgetData("Avalanche","AVAX",BigDecimal(0),BigDecimal(0),"","",BigDecimal(0),null,"","")
        )
        walletDatas.add(data)

        // This entry stores the given address, but the TRX balance lookup derives its own address
        // from the public key. The address queried is therefore not the one stored here.
        data =  WalletData(
            pendingTxs = emptyList(),
            selectedTx = null,
            walletAddresses = WalletAddresses(
                selectedAddress = AddressData(
                    address = address,
                    name = "",
                    addressId = ""
                ),
                receiveAddresses = emptyList()
            ),
            receivedAssetLoading = true,
            receivedListLoading = true,
            isMarketCapReceived = "",
            txState = null,
            selectedCurrency = Currency.Token(
                Token("TRON", "TRX", "", 18, Blockchain.Ethereum)
            ),
            lastTxHash = null,
            currencyData = BalanceWidgetData("TRON","TRX",BigDecimal(0),BigDecimal(0),"","",BigDecimal(0),null,"","")
        )
        walletDatas.add(data)

        // The first dispatch publishes zero-balance placeholders before any network call is made.
        store.dispatch(WalletAction.LoadDataSuccess(walletDatas));

        // reloadData runs on the same call, so loadData returns only after every balance lookup
        // has finished or failed.
        reloadData(address,publicKeyStr, walletDatas);
    }

    fun reloadData(address: String?,publicKeyStr:String?, data: List<WalletData>?) {
        // The !! checks sit inside the lambda, so a null address or key throws on the first
        // element. For an empty list the lambda never runs, nulls go unchecked, and an empty list
        // is dispatched.
        val newDatas = data
            ?.map { getWalletData(address!!, publicKeyStr!!, it) }
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.ralvovel.functionx.xcard.wallet.redux.WalletData>")
        // This dispatch replaces the placeholder list. An entry whose lookup failed keeps the
        // balance it came in with, which is zero when called from loadData.
        store.dispatch(WalletAction.LoadDataSuccess(newDatas))
    }


    /**
     * Looks up the live balance for one entry by its currency symbol and returns a copy with only
     * the balance replaced. The input is returned unchanged for an unmatched symbol or a failed
     * lookup.
     */
    fun getWalletData(address: String,publicKeyStr:String, walletData: WalletData): WalletData {
        // The result starts as the input, so every path that never reaches a copy returns the
        // entry unchanged.
        var newWalletData = walletData;
        // A null currencyData gives a null subject here and, like any unlisted symbol, falls
        // through to else.
        when (walletData.currencyData?.currencySymbol) {
            "BNB" -> {
                try {
                    // The balance arrives in the chain's smallest unit. ETHER divides by 10^18, so
                    // 2000000000000000000 becomes 2.
                    var bnbBalance = EthereumService.getInstance(Coin.BINANCE_SMART_CHAIN).getEthBalance(address);
                    val bnbBalanceNew = Convert.fromWei(bnbBalance.toString(), Convert.Unit.ETHER);
                    Log.i("====bnbBalanceNew==>",bnbBalanceNew.toString()+"");
                    newWalletData = walletData.copy(
                        currencyData = walletData.currencyData.copy(balance = bnbBalanceNew)
                    )
                } catch (e: Exception) {
                    // Any exception is swallowed here, and newWalletData stays the untouched
                    // input.
                    e.printStackTrace();
                }
            }
            "ETH" -> {
                try {
                    Log.i("====ethBalance==>", "ETH="+address);
                    // Follows the BNB branch: fetch the smallest-unit balance from the Ethereum
                    // service, then scale by 10^18.
                    val ethBalance = EthereumService.getInstance(Coin.ETHEREUM).getEthBalance(address);
                    val erc20BalanceIn10e18Units = Convert.fromWei(ethBalance.toString(), Convert.Unit.ETHER);
                    Log.i("====ethBalance==>",erc20BalanceIn10e18Units.toString()+"");
                    newWalletData = walletData.copy(
                        currencyData = walletData.currencyData.copy(balance = erc20BalanceIn10e18Units)
                    )
                } catch (e: Exception) {
                    // A failed ETH lookup leaves the input entry in place.
                    e.printStackTrace();
                }
            }
            "TRX" -> {
                try {
                    // The Tron address comes from the public key string, not from the address
                    // argument.
                    val tronAddress = AddressHelper.publicKeyToBase58Address(publicKeyStr)
                    val trxBanlance = TronService.getInstance().getBanlance(tronAddress)
                    // MWEI divides by 10^6, so 2500000 becomes 2.5. The result is turned into a
                    // string here and parsed back into a BigDecimal below.
                    val trxBal = Convert.fromWei(trxBanlance.balance.toString(), Convert.Unit.MWEI).toString(); // balance
                    Log.i("====maticBalanceNew==>",tronAddress+"====" + trxBal);
                    newWalletData = walletData.copy(
                        currencyData = walletData.currencyData.copy(balance = BigDecimal(trxBal))
                    )
                } catch (e: Exception) {
                    // A failed derivation or query leaves the TRX entry as it was.
                    e.printStackTrace();
                }
            }
            "AVAX" -> {
                try {
                    // Same pattern as the other EVM-style branches, using the AVAX_C service and
                    // scaling by 10^18.
                    val avaxBanlance = EthereumService.getInstance(Coin.AVAX_C).getEthBalance(address);
                    val avaxBanlanceNew = Convert.fromWei(avaxBanlance.toString(), Convert.Unit.ETHER);
                    Log.i("====avaxBalance==>",avaxBanlanceNew.toString()+"");
                    newWalletData = walletData.copy(
                        currencyData = walletData.currencyData.copy(balance = avaxBanlanceNew)
                    )
                } catch (e: Exception) {
                    // A failed AVAX lookup returns the input entry unchanged.
                    e.printStackTrace();
                }
            }
            "MATIC" -> {
                try {
                    // The MATIC balance comes from the POLYGON service and is scaled by 10^18 like
                    // ETH.
                    var maticBanlance = EthereumService.getInstance(Coin.POLYGON).getEthBalance(address);
                    val maticBanlanceNew = Convert.fromWei(maticBanlance.toString(), Convert.Unit.ETHER);
                    Log.i("====maticBalanceNew==>",maticBanlanceNew.toString()+"");
                    newWalletData = walletData.copy(
                        currencyData = walletData.currencyData.copy(balance = maticBanlanceNew)
                    )
                } catch (e: Exception) {
                    // A failed MATIC lookup returns the input entry unchanged.
                    e.printStackTrace();
                }
            }
            "RALVOVEL" -> {
                try {
                    // ibc/169A52CA4862329131348484982CE75B3D6CC78AFB94C3107026C70CB66E7B2E
                    val balanceStr: String = FxCoreTransation(Coin.FX_RALVOVEL).getBalance(*
                        arrayOf(
                            walletData.walletAddresses!!.selectedAddress.address,
                            "ibc/169A52CA4862329131348484982CE75B3D6CC78AFB94C3107026C70CB66E7B2E"
                        )
                    )
                    // An empty result skips the update, so the entry keeps its previous balance.
                    if (!TextUtils.isEmpty(balanceStr)) {
                        // Scales the base-unit amount down by 10^18, so 1500000000000000000 becomes
                        // 1.5 RALVOVEL.
                        val UNT16_balance = Convert.fromWei(
                            BigDecimal(balanceStr),
                            Convert.Unit.ETHER
                        );//18
                        // toPlainString writes the number without an exponent, which the
                        // BigDecimal constructor below then parses back.
                        val ralvovelBalanceNew = UNT16_balance.toPlainString()
                        Log.i("=====ralvovel balance:","$ralvovelBalanceNew RALVOVEL" );
                        newWalletData = walletData.copy(
                            currencyData = walletData.currencyData.copy(balance = BigDecimal(ralvovelBalanceNew))
                        )
                    }
                } catch (e: Exception) {
                    // A non-numeric balanceStr makes the BigDecimal constructor throw
                    // NumberFormatException, which is caught here like any network failure.
                    e.printStackTrace();
                }
            }
            else -> {
                // others

            }
        }

        // Holds either the copy with the new balance or the original entry when the symbol was
        // unmatched or the lookup failed.
        return newWalletData
    }
}
