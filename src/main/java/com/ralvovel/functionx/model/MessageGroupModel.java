/*
 * Holds one message group: its id, its last time as a string, and the other party's address, name
 * and PublicKey. Field names are kept in snake_case, so any serializer that maps by field name
 * uses these exact keys.
 */
package com.ralvovel.functionx.model;

public class MessageGroupModel {
    private String last_time;
    private String group_id;
    private String to_address;
    private String to_name;
    /**
     * This PublicKey resolves to the type in this package, since no import brings in another
     * PublicKey.
     */
    private PublicKey to_pub_key;

    public PublicKey getTo_pub_key() {
        return to_pub_key;
    }

    public void setTo_pub_key(PublicKey to_pub_key) {
        this.to_pub_key = to_pub_key;
    }

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
