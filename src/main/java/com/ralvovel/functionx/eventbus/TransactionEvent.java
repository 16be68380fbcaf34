/*
 * Event describing a transaction flow step: an action state, plus either a message or a
 * transaction result with its payment model, depending on the constructor. Constructors leave the
 * unused fields null, so receivers should read only the fields that suit the action. Setters allow
 * any field to change after construction.
 */
package com.ralvovel.functionx.eventbus;

import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.functionx.model.PayTransactionModel;

public class TransactionEvent {

    /**
     * No constructor ties a state to particular payload fields, so any state can arrive with or
     * without data.
     */
    public enum TRANSFERSTATE {
        BACK, HIDE, SUCCESS, ERROR
    }

    TRANSFERSTATE action;
    TransationResult transationResult;
    PayTransactionModel payTransactionModel;
    String msg;

    /**
     * Sets only the action. msg, result and model stay null.
     */
    public TransactionEvent(TRANSFERSTATE action){
        this.action = action;
    }
    /**
     * Sets the action and msg. Result and model stay null.
     */
    public TransactionEvent(TRANSFERSTATE action,String msg){
        this.action = action;
        this.msg = msg;
    }

    /**
     * Sets the result and its payment model. msg stays null unless setMsg is called later.
     */
    public TransactionEvent(TRANSFERSTATE action, TransationResult transationResult, PayTransactionModel payTransactionModel){
        this.action = action;
        this.transationResult = transationResult;
        this.payTransactionModel = payTransactionModel;
    }

    public TRANSFERSTATE getAction() {
        return action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAction(TRANSFERSTATE action) {
        this.action = action;
    }

    public TransationResult getTransationResult() {
        return transationResult;
    }

    public void setTransationResult(TransationResult transationResult) {
        this.transationResult = transationResult;
    }

    public PayTransactionModel getPayTransactionModel() {
        return payTransactionModel;
    }

    public void setPayTransactionModel(PayTransactionModel payTransactionModel) {
        this.payTransactionModel = payTransactionModel;
    }
}
