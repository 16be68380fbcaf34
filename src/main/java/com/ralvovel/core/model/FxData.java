/*
 * A serializable bag of optional fields for one chain message. msgType picks the message, and only
 * the fields that message needs are set; the others stay null, or 0 for the int fields. There is
 * no logic or validation. Every field is read and written through a plain getter and setter, and
 * object fields are stored by reference.
 */
package com.ralvovel.core.model;

import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.model.Gas;

import java.io.Serializable;
import java.util.List;

/**
 * The message of an f(x) chain transaction: msgType says which message FxCoreTransation builds and
 * which of the fields it reads (transfers and cross-chain sends, staking, governance, dex orders
 * and the account migration). Dapp requests fill it from their JSON, so the dex and governance
 * fields keep the JSON names.
 */
public class FxData implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances readable across builds while the field set stays
     * compatible. Changing it breaks deserializing earlier forms.
     */
    private static final long serialVersionUID = -7012370283155346713L;

    /**
     * This is null until set, so code that switches on it must handle a message with no type.
     */
    private MsgType msgType;
    /**
     * The AmountModel is held by reference, so later changes to that object by the caller show
     * through here.
     */
    private AmountModel amount;
    /**
     * This is a separate AmountModel from amount, so the fee can carry its own denom and decimals.
     * It stays null for messages that have no fee.
     */
    private AmountModel bridgeFee;
    /**
     * The accessors are getmGas and setmGas. Bean-based tools pair a getter with a setter by name,
     * so rename the field and both accessors together.
     */
    private Gas mGas;
    private String validatorAddress;
    private String delegatorAddress;
    private String validatorSrcAddress;
    private String validatorDstAddress;
    /**
     * A display name that goes with validatorSrcAddress. It is only stored and is not checked
     * against that address.
     */
    private String validatorSrcAddressName;
    /**
     * A display name that goes with validatorDstAddress. Like the source name, it is held
     * separately and never derived from the address.
     */
    private String validatorDstAddressName;
    private String router;
    private String sourceChannel;
    private String sender;
    private String fxSender;
    private String dest;
    private String ethereumReceiver;
    private String chainName;
    private String from;
    private String to;
    private String receiver;
    private String signature;
    /**
     * Stores the caller's list itself, not a copy. Adding to or clearing that list later changes
     * what getCoinList returns.
     */
    private List<AmountModel> coinList;
    private String owner;
    /**
     * Under the JavaBeans rules the accessors getPair_id and setPair_id give the property name
     * "pair_id". That matches the field, so a JSON key of that spelling maps straight onto it.
     */
    private String pair_id;
    private String direction;
    private String price;
    private String base_quantity;
    /**
     * A primitive int, so a request without it reads as 0 rather than null. A leverage of 0 cannot
     * be told apart from a missing one.
     */
    private int leverage;
    /**
     * The underscore is kept in the accessor names too, for the same key-to-property match as
     * pair_id.
     */
    private String order_id;
    private String position_id;
    private String margin;
    private String title;
    private String description;
    /**
     * An AmountModel, so the deposit carries its own denom and decimals rather than reusing
     * amount.
     */
    private AmountModel initial_deposit;
    /**
     * Kept as a String, so an id of any length passes through without parsing.
     */
    private String proposal_id;
    /**
     * Stored as given; nothing in this class limits it to a known set of vote options.
     */
    private String option;

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public AmountModel getBridgeFee() {
        return bridgeFee;
    }

    public void setBridgeFee(AmountModel bridgeFee) {
        this.bridgeFee = bridgeFee;
    }

    public Gas getmGas() {
        return mGas;
    }

    public void setmGas(Gas mGas) {
        this.mGas = mGas;
    }

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    public String getDelegatorAddress() {
        return delegatorAddress;
    }

    public void setDelegatorAddress(String delegatorAddress) {
        this.delegatorAddress = delegatorAddress;
    }

    public String getValidatorSrcAddress() {
        return validatorSrcAddress;
    }

    public void setValidatorSrcAddress(String validatorSrcAddress) {
        this.validatorSrcAddress = validatorSrcAddress;
    }

    public String getValidatorDstAddress() {
        return validatorDstAddress;
    }

    public void setValidatorDstAddress(String validatorDstAddress) {
        this.validatorDstAddress = validatorDstAddress;
    }

    public String getValidatorSrcAddressName() {
        return validatorSrcAddressName;
    }

    public void setValidatorSrcAddressName(String validatorSrcAddressName) {
        this.validatorSrcAddressName = validatorSrcAddressName;
    }

    public String getValidatorDstAddressName() {
        return validatorDstAddressName;
    }

    public void setValidatorDstAddressName(String validatorDstAddressName) {
        this.validatorDstAddressName = validatorDstAddressName;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getSourceChannel() {
        return sourceChannel;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getFxSender() {
        return fxSender;
    }

    public void setFxSender(String fxSender) {
        this.fxSender = fxSender;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getEthereumReceiver() {
        return ethereumReceiver;
    }

    public void setEthereumReceiver(String ethereumReceiver) {
        this.ethereumReceiver = ethereumReceiver;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns the stored list or null. It never returns an empty default.
     */
    public List<AmountModel> getCoinList() {
        return coinList;
    }

    public void setCoinList(List<AmountModel> coinList) {
        this.coinList = coinList;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPair_id() {
        return pair_id;
    }

    public void setPair_id(String pair_id) {
        this.pair_id = pair_id;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBase_quantity() {
        return base_quantity;
    }

    public void setBase_quantity(String base_quantity) {
        this.base_quantity = base_quantity;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AmountModel getInitial_deposit() {
        return initial_deposit;
    }

    /**
     * Stores the reference, so a deposit object shared with other code changes here as well.
     */
    public void setInitial_deposit(AmountModel initial_deposit) {
        this.initial_deposit = initial_deposit;
    }

    public String getProposal_id() {
        return proposal_id;
    }

    public void setProposal_id(String proposal_id) {
        this.proposal_id = proposal_id;
    }

    public String getOption() {
        return option;
    }

    /**
     * No check is made here, so an empty or unknown option reaches whoever builds the message.
     */
    public void setOption(String option) {
        this.option = option;
    }
}
