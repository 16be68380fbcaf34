package com.ralvovel.functionx.xcard

import android.nfc.tech.IsoDep
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.functionx.xcard.common.nfc.IsoTagWrapper
import com.ralvovel.functionx.xcard.common.nfc.NfcUtils
import com.ralvovel.functionx.xcard.standin.StandInCard
import java.math.BigDecimal
import org.web3j.crypto.Keys
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import standin.StandIns

/**
 * The servers the card wallet talks to (stand-ins on this machine) and a card with a key; with
 * oddY given, a card whose key's Y has that parity.
 */
class XCardTestHost(oddY: Boolean? = null) {
    // One set of servers for the whole test class: the app keeps its node clients for good.
    val standIns: StandIns = shared
    val card: StandInCard = generateSequence { StandInCard() }.first { card ->
        // The card's key is made the way the app makes it.
        val key = NfcUtils().readPublicKeyOrCreateIfNotExists(IsoTagWrapper.of(IsoDep.get(card.tag())), 1)!!.publicKey
        oddY == null || (key.last().toInt() and 1 == 1) == oddY
    }

    /** The card's Ethereum address (checksummed). */
    val address: String = Keys.toChecksumAddress(Keys.getAddress(Numeric.toHexString(card.publicKey(1)).substring(4)))

    fun fund(coin: Coin, amount: BigDecimal) {
        val chainId = EthereumService(coin).chainId
        standIns.router.fund("$chainId:$address:${Convert.toWei(amount, Convert.Unit.ETHER).toBigInteger()}")
    }

    companion object {
        private val shared: StandIns by lazy { StandIns.start(0, 0).pointAppHere() }

        fun stopServers() {
            shared.close()
            System.clearProperty("functionx.server")
            System.clearProperty("functionx.grpc")
        }
    }
}
