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
import standin.StandIns

/** The servers the card wallet talks to (stand-ins on this machine) and a card with a key. */
class XCardTestHost {
    // One set of servers for the whole test class: the app keeps its node clients for good.
    val standIns: StandIns = shared
    val card = StandInCard()

    /** The card's key is made the way the app makes it; its address gets ETH. */
    val address: String = NfcUtils().readPublicKeyOrCreateIfNotExists(IsoTagWrapper.of(IsoDep.get(card.tag())), 1)!!
        .getPublicKeyInHexWithoutPrefix().let { Keys.toChecksumAddress(Keys.getAddress(it)) }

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
