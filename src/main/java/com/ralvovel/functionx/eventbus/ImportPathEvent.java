/*
 * Event object that carries an Ethereum path, a Bitcoin path and an action type. The action type
 * is meant to be one of the string constants below.
 */
package com.ralvovel.functionx.eventbus;

public class ImportPathEvent {

    /**
     * Action names for type. setType accepts any string, so receivers can only match if senders
     * use these constants.
     */
    public static final String CLOSE_EVENT = "close";
    public static final String BACK_EVENT = "back";
    public static final String NEXT_EVENT = "next";
    public static final String SETTING_EVENT = "setting";
    public static final String SEND_EVENT = "send";

    /**
     * Both paths stay null until set, so a receiver should check the one it reads.
     */
    String ethPath;
    String btcPath;
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEthPath() {
        return ethPath;
    }

    public void setEthPath(String ethPath) {
        this.ethPath = ethPath;
    }

    public String getBtcPath() {
        return btcPath;
    }

    public void setBtcPath(String btcPath) {
        this.btcPath = btcPath;
    }
}
