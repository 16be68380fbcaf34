/*
 * Lists contract categories as enum constants; ordinals follow declaration order, so NOT_SET is 0.
 */
package com.ralvovel.functionx.web3.decoder;

public enum ContractType {
    NOT_SET,
    ETHEREUM,
    ERC20,
    ERC721,
    ERC875_LEGACY,
    ERC875,
    OTHER,
    CURRENCY,
    DELETED_ACCOUNT,
    ERC721_LEGACY,
    ERC721_TICKET,
    ERC721_UNDETERMINED,
    CREATION,
}
