package com.ralvovel.account.enums;

/**
 * The values, not the constant names, are what callers see, so editing a value stops it matching
 * anything already keyed by the old string.
 */
public class CoinResourcesType {

    public static final String RAMP_COIN = "ramp_coin";//fiat
    public static final String CHAIN_CACHE_DATE = "chain_cache_date_new";//fiat
    public static final String CHAIN_CACHE_TAB = "chain_cache_tab";//fiat
    public static final String CHAIN_CACHE_CRYPETO_TAB = "chain_cache_tab_crypeto";//crypeto base coin
    public static final String CHAIN_CACHE_WALLET_TAB = "chain_cache_wallet_tab";//Create a wallet to display backup tips for non-backup wallets
    public static final String COIN_HIDE_INFO_MAP = "coin_hide_map";//Local Assets Selection Cache 本地资产选择缓存
    public static final String ADDRESS_INFO_MAP = "address_info_map";//token Info 资产信息

}
