/*
 * Checks the wallet database under Robolectric by writing rows through WalletDaoManager and
 * asserting what comes back. It covers account selection, coins and their addresses, duplicate and
 * cascading removal, recent-address order, remarks, notice paging and filters, stored-transaction
 * queries and replacement, and the NFT cache join. setUp and tearDown both null the static
 * BaseDaoManager.sDaoMaster and close any session, so each test initialises from a null master.
 * setUp also saves a per-coin chain map in preferences before any test body runs. The helpers
 * newWallet, ethCoin and transaction build the rows the tests share.
 */
package com.ralvovel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.AllCoinNftModel;
import com.ralvovel.account.database.BaseDaoManager;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftCacheModel;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.GsonUtils;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.coin.Coin;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The wallet database through WalletDaoManager: the selected account, its coins and addresses,
 * recent addresses, remarks, notices, stored transactions and the NFT cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletDatabaseTest {

    /**
     * The singleton manager, fetched again and initialised against the Robolectric application in
     * each setUp.
     */
    private WalletDaoManager dao;

    @Before
    public void setUp() {
        // sDaoMaster is static and shared across tests, so clearing it here means init runs
        // without the previous test's master.
        BaseDaoManager.sDaoMaster = null;
        dao = WalletDaoManager.getInstance();
        // Closing first means init starts with no session left open from an earlier test.
        dao.closeDaoSession();
        dao.init(RuntimeEnvironment.getApplication());
        // the chain chosen per coin, as the app stores it when a wallet is made
        Map<String, Integer> chains = new HashMap<>();
        for (Coin coin : Arrays.asList(Coin.FX_COIN, Coin.BITCOIN, Coin.AVAX_C, Coin.FX_RALVOVEL, Coin.FX_DEX,
                Coin.BINANCE_SMART_CHAIN, Coin.TRON, Coin.POLYGON, Coin.ETHEREUM)) {
            // ETHEREUM maps to 1, the chain type the coins and addresses below use. Every other
            // coin gets 100 plus the map's size at the time it is put, so with distinct ids
            // FX_COIN gets 100, BITCOIN 101, and so on up to POLYGON 107.
            chains.put(coin.getId(), coin == Coin.ETHEREUM ? 1 : 100 + chains.size());
        }
        // Stored as JSON under coin_chain_select before any test writes a wallet or coin.
        PreferencesUtil.saveStringData(RuntimeEnvironment.getApplication(), "coin_chain_select", GsonUtils.toJson(chains));
    }

    @After
    public void tearDown() {
        dao.closeDaoSession();
        // Mirrors setUp so the static master is not left set after this test.
        BaseDaoManager.sDaoMaster = null;
    }

    /**
     * Closes the current wallet, then inserts an account marked selected with the given alias and
     * returns the id that insertWalletAccount gives it.
     */
    private long newWallet(String alias) {
        dao.closeWallet();
        WalletAccount account = new WalletAccount();
        UserInfoModel info = new UserInfoModel();
        info.setAlias(alias);
        account.setUserInfoModel(info);
        account.setIsSelect(true);
        return dao.insertWalletAccount(account);
    }

    /**
     * Returns the same object it inserted; the tests read its singleId only after insertCoin, as
     * their key for this coin.
     */
    private CoinModel ethCoin() {
        CoinModel coin = new CoinModel();
        coin.setCoinVaules("ethereum");
        coin.setSymbol("ETH");
        coin.setChainType(1);
        dao.insertCoin(coin);
        return coin;
    }

    @Test
    public void accountWithCoinAndAddressesIsWrittenAndReadBack() {
        long first = newWallet("first");
        long second = newWallet("second");
        // After two inserts, the second account, the last one marked selected, is expected both
        // from the dao and from User.
        assertEquals(Long.valueOf(second), dao.getWalletAccountId());
        assertEquals("second", User.getUserInfo().getAlias());

        CoinModel coin = ethCoin();
        AddressModel a0 = new AddressModel();
        a0.setAddress("0xaaa");
        // Both addresses go to one coin singleId on chain type 1. The asserts below expect them in
        // insertion order, the second with index 1 and both tied to the selected account's id.
        dao.insertAddressModel(coin.getSingleId(), 1, a0);
        AddressModel a1 = new AddressModel();
        a1.setAddress("0xbbb");
        dao.insertAddressModel(coin.getSingleId(), 1, a1);

        CoinModel stored = dao.getCoinModelForSingleId(coin.getSingleId());
        List<AddressModel> addresses = stored.getAccountAddressList();
        assertEquals(Arrays.asList("0xaaa", "0xbbb"), Arrays.asList(addresses.get(0).getAddress(), addresses.get(1).getAddress()));
        assertEquals(1, addresses.get(1).getIndex());
        assertEquals(Long.valueOf(second), addresses.get(0).getAccountId());

        // the selected chain address is kept per chain and repaired from the stored addresses
        assertEquals("0xaaa", dao.getSelectChain(1).getAddress());

        // the same address of the same coin is not stored twice
        AddressModel again = new AddressModel();
        again.setAddress("0xaaa");
        // This overload takes the coin id and chain type from the model itself, unlike the
        // three-argument form used above.
        again.setCoinSingleId(coin.getSingleId());
        again.setChanType(1);
        dao.insertAddressModel(again);
        assertEquals(2, dao.getAddressModelForChainType(1).size());

        // Removing the coin is expected to remove its chain-1 addresses and make it unreadable by
        // its singleId.
        dao.removeCoin(stored);
        assertTrue(dao.getAddressModelForChainType(1).isEmpty());
        assertNull(dao.getCoinModelForSingleId(coin.getSingleId()));
        // The two wallet inserts must have produced distinct ids.
        assertFalse(first == second);
    }

    @Test
    public void recentAddressesAndRemarks() {
        newWallet("w");
        CoinModel coin = ethCoin();
        // Three entries are written. 0x0 is on chain 1 to 1 with time 0. 0x1 goes to 1 at time
        // 101. 0x2 goes to chain 5 at time 102, with use index 2.
        for (int i = 0; i < 3; i++) {
            RecentAddress recent = new RecentAddress();
            recent.setAccountId(dao.getWalletAccountId());
            recent.setAddress("0x" + i);
            recent.setChainType(1);
            recent.setToChainType(i == 2 ? 5 : 1);
            recent.setUseIndex(i);
            recent.setLastUseTime(i == 0 ? 0 : 100 + i);
            dao.insertRecentAddress(recent);
        }
        // same-chain entries only, highest use index first
        List<RecentAddress> sameChain = dao.getUseRecentAddressForIndex(1);
        // 0x2 drops out because its target chain is 5, and 0x1 with index 1 comes before 0x0 with
        // index 0.
        assertEquals(Arrays.asList("0x1", "0x0"), Arrays.asList(sameChain.get(0).getAddress(), sameChain.get(1).getAddress()));
        // entries never used (time 0) stay out of the time list
        assertEquals(2, coin.getUseRecentAddressForTime().size());
        // Queried on the object that ethCoin returned, not on one read back from the dao. 0x2 is
        // the only entry whose target chain is 5.
        assertEquals("0x2", coin.getUseRecentAddressToChainType(5).get(0).getAddress());

        AddressModel own = new AddressModel();
        own.setAddress("0xAbC");
        dao.insertAddressModel(coin.getSingleId(), 1, own);
        dao.insertRemark("0xAbC", "savings");
        // A second remark for the same address replaces the first, so the cache then holds main,
        // not savings.
        dao.insertRemark("0xAbC", "main");
        assertEquals("main", dao.getRemarkFromCache("0xAbC").getRemark());
        Map<String, String> known = dao.isExistAddress(Collections.singletonList("0xAbC"));
        // The result is keyed by the lower-cased address: 0xAbC goes in and 0xabc comes out.
        assertEquals("main", known.get("0xabc"));
        dao.delecetRemark("0xAbC");
        assertNull(dao.getRemarkFromCache("0xAbC"));
    }

    @Test
    public void noticesArePagedAndFilteredByType() {
        // Twelve notices, n0 to n11, are written. n0 is the only pending one and the rest are
        // TRANSFER. Even indexes are marked read, so the six odd ones are unread.
        for (int i = 0; i < 12; i++) {
            NoticeModel notice = new NoticeModel();
            notice.setTitle("n" + i);
            notice.setMsgType(i == 0 ? NoticeType.TRANSFER_PENDING.getNoticeId() : NoticeType.TRANSFER.getNoticeId());
            notice.setRead(i % 2 == 0);
            dao.addNoticeMsg(notice);
        }
        assertEquals(1, dao.queryPendingNoticeMsg().size());
        List<NoticeModel> firstPage = dao.queryWhereNoticeMsg2(0);
        assertEquals(10, firstPage.size());
        // The first page holds ten, with n11 first, and the second page holds one, so the two
        // pages cover 11 of the 12 notices.
        assertEquals("n11", firstPage.get(0).getTitle());
        assertEquals(1, dao.queryWhereNoticeMsg2(1).size());
        assertEquals(6, dao.queryUnreadNoticeMsg().size());
        // The notice read back reports TRANSFER, the type whose id it was stored with.
        assertEquals(NoticeType.TRANSFER, firstPage.get(0).getIdType());
        dao.deleteNotice(firstPage.get(0).getId());
        // Deleting one notice by id drops the total from 12 to 11.
        assertEquals(11, dao.queryNoticeMsg().size());
    }

    @Test
    public void failNoticesAreQueriedByType() {
        for (NoticeType type : new NoticeType[]{NoticeType.TRANSFER, NoticeType.TRANSFER_FAIL, NoticeType.TRANSFER_PENDING}) {
            NoticeModel notice = new NoticeModel();
            notice.setTitle(type.name());
            notice.setMsgType(type.getNoticeId());
            dao.addNoticeMsg(notice);
        }
        // One notice of each of three types is written, and only the TRANSFER_FAIL one is expected
        // back.
        List<NoticeModel> failed = dao.queryFailNoticeMsg();
        assertEquals(1, failed.size());
        assertEquals(NoticeType.TRANSFER_FAIL, failed.get(0).getIdType());
    }

    @Test
    public void storedTransactionsAreQueriedByAddressStateAndHash() {
        newWallet("w");
        // out is sent by 0xme at time 200 and in is received by 0xme at time 300; other has 0xme
        // on neither side.
        TransactionModel out = transaction("0xh1", 1, "0xme", "0xyou", 200);
        TransactionModel in = transaction("0xh2", 0, "0xyou", "0xme", 300);
        TransactionModel other = transaction("0xh3", 1, "0xsomeone", "0xyou", 400);
        dao.insertOrReplaceTransaction(out);
        dao.insertOrReplaceTransaction(in);
        dao.insertOrReplaceTransaction(other);

        List<TransactionModel> mine = dao.queryChainOrNameTransaction(Collections.singletonList("0xme"),
                Arrays.asList(0, 1), "1", 0, "ethereum");
        // The expected order is 0xh2 then 0xh1, and 0xh3, sent from 0xsomeone, is not returned.
        assertEquals(Arrays.asList("0xh2", "0xh1"), Arrays.asList(mine.get(0).getHash(), mine.get(1).getHash()));

        // a record found again by hash and type is replaced, not added
        TransactionModel found = dao.queryHashOrTypeTransaction("0xh1", "1");
        found.setState(2);
        dao.insertOrReplaceTransaction(found);
        // Writing the found row back with state 2 keeps three rows in all, and exactly one of them
        // is in state 2.
        assertEquals(3, dao.queryAllTransaction().size());
        assertEquals(1, dao.queryAllTransaction(2).size());
        assertEquals("0xme", dao.queryHashTransaction("0xh1").get(0).getFrom());
        // A hash with no rows gives null, not an empty list.
        assertNull(dao.queryHashTransaction("0xnone"));
    }

    /**
     * Every row shares state 1, chain type "1" and coin id ethereum; only hash, type, parties and
     * time vary.
     */
    private TransactionModel transaction(String hash, int type, String from, String to, long time) {
        TransactionModel model = new TransactionModel();
        model.setHash(hash);
        model.setType(type);
        model.setFrom(from);
        model.setTo(to);
        model.setTime(time);
        model.setState(1);
        model.setChainType("1");
        model.setCoinId("ethereum");
        return model;
    }

    @Test
    public void nftCacheAndHeldNfts() {
        newWallet("w");
        // The cache row for contract 0xc and token 7 holds the file. The held NFT below names the
        // same contract and token but sets no file itself.
        CoinNftCacheModel cache = new CoinNftCacheModel();
        cache.setContractAddress("0xc");
        cache.setTokenId("7");
        cache.setFile("https://nft.example/7.png");
        dao.insertCoinNftCacheModel(cache);

        CoinNftModel nft = new CoinNftModel();
        nft.setContractAddress("0xc");
        nft.setTokenId("7");
        nft.setName("Cat");
        AllCoinNftModel held = new AllCoinNftModel();
        held.setAddress("0xme");
        held.setChainType(1);
        held.setData(Collections.singletonList(nft));
        dao.insertAllCoinNftModel(held);

        AllCoinNftModel stored = dao.getAllCoinNftModel("0xme", 1);
        assertNotNull(stored);
        assertEquals("Cat", stored.getData().get(0).getName());
        // The NFT read back for 0xme on chain 1 is expected to carry the cache row written above,
        // matched on contract and token.
        assertEquals("https://nft.example/7.png", stored.getData().get(0).getNftCacheModel().getFile());
        // There is no cache row for token 8, so the lookup gives null.
        assertNull(dao.getCoinCacheNftModel("0xc", "8"));
    }
}
