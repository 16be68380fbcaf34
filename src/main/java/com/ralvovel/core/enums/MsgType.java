package com.ralvovel.core.enums;

/**
 * What a transaction does. path is the Cosmos message type URL (f(x) chains) or the 4-byte
 * method id of the contract call (EVM and Tron chains); a plain EVM transfer, which carries no
 * data, and an ERC20/TRC20 transfer are both TRANSFER.
 */
public enum MsgType {
    UNKNOWN("Unknown", "unknown", false),
    // The names of the two transfers are the method ids a transfer record carries (FormToStyleView
    // shows the counterparty of these and "Contract" for any other call): a token transfer, and a
    // plain transfer, whose "0x" the records keep as "".
    TRANSFER("Transfer", "0xa9059cbb", false, "/cosmos.bank.v1beta1.MsgSend", "0xa9059cbb", "0x", ""),
    TRANSFER1("Transfer", "", false),
    // A Tron freeze is no contract call: it has no method id.
    FREEZE("Freeze", "freeze", false),
    TRANSFER_NFT("Transfer NFT", "transfer_nft", false, "0xf242432a", "0x42842e0e", "0x23b872dd"),
    APPROVE("Approve", "approve", false, "0x095ea7b3"),
    REWAED("Claim Rewards", "reward", false, "0x3d18b912"),
    STAKE("Stake", "stake", false, "0xa694fc3a"),
    REDEEM("Redeem", "redeem", false, "0x2e1a7d4d"),
    WITHDRAW3("Withdraw", "withdraw", false, "0x69328dec"),
    DEPOSIT("Deposit", "deposit", false, "0xe8eda9df"),
    SELL_TO_UNI_SWAP("Swap", "swap", false, "0xd9627aa4"),
    PXS_SWAP("Swap", "pxs_swap", false, "0x4000aea0"),
    CROSS_CHAIN_TO_FX("Cross Chain", "send_to_fx", true, "0x6189d107"),
    CROSS_CHAIN_DEPOSIT("Cross Chain Deposit", "cross_chain_deposit", true, "crossChainDeposit"),
    MSG_DELEGATE("Delegate", "delegate", false, "/cosmos.staking.v1beta1.MsgDelegate"),
    MSG_UNDELEGATE("Undelegate", "undelegate", false, "/cosmos.staking.v1beta1.MsgUndelegate"),
    MSG_BEGIN_REDELEAGTE("Redelegate", "redelegate", false, "/cosmos.staking.v1beta1.MsgBeginRedelegate"),
    MSG_WITHDRAW_DELEGATION_REWARD("Claim Rewards", "withdraw_delegation_reward", false, "/cosmos.distribution.v1beta1.MsgWithdrawDelegatorReward"),
    MSG_TRANSFER("Cross Chain", "ibc_transfer", true, "/fx.ibc.applications.transfer.v1.MsgTransfer"),
    MSG_SNED_TO_ETH("Cross Chain", "send_to_eth", true, "/fx.gravity.v1.MsgSendToEth"),
    MSG_SEND_TO_EXTERNAL("Cross Chain", "send_to_external", true, "/fx.gravity.crosschain.v1.MsgSendToExternal"),
    MSG_CONVER_COIN("Migrate Account", "migrate_account", false, "/fx.migrate.v1.MsgMigrateAccount"),
    MSG_SUBMIT_PROPOSAL("Submit Proposal", "submit_proposal", false, "/cosmos.gov.v1beta1.MsgSubmitProposal"),
    MSG_DEPOSIT("Deposit", "gov_deposit", false, "/cosmos.gov.v1beta1.MsgDeposit"),
    MSG_VOTE("Vote", "vote", false, "/cosmos.gov.v1beta1.MsgVote"),
    MSG_CREAT_ORDER("Create Order", "create_order", false, "/fx.dex.MsgCreateOrder"),
    MSG_CANCEL_ORDER("Cancel Order", "cancel_order", false, "/fx.dex.MsgCancelOrder"),
    MSG_ADD_MARGIN("Add Margin", "add_margin", false, "/fx.dex.MsgAddMargin"),
    MSG_CLOSE_POSITION("Close Position", "close_position", false, "/fx.dex.MsgClosePosition");

    private final String title;
    private final String name;
    private final boolean corssChain;
    private final String[] paths;

    MsgType(String title, String name, boolean corssChain, String... paths) {
        this.title = title;
        this.name = name;
        this.corssChain = corssChain;
        this.paths = paths;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * The message type URL or method id that names this type.
     */
    public String getPath() {
        return paths.length == 0 ? "" : paths[0];
    }

    public boolean isCorssChain() {
        return corssChain;
    }

    /**
     * The type named by a message type URL or a method id (case ignored); UNKNOWN for any other.
     */
    public static MsgType getMethodId(String methodId) {
        String id = methodId == null ? "" : methodId;
        for (MsgType type : values()) {
            for (String path : type.paths) {
                if (path.equalsIgnoreCase(id)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
