package com.ralvovel.account.enums;

/**
 * Kinds of NFT resource file, as the server and the cache table name them.
 */
public class NftType {
    public static final String IMAGE = "image";
    public static final String GIF = "gif";
    public static final String VIDIO = "video";
    public static final String BASE64 = "base64";
}
