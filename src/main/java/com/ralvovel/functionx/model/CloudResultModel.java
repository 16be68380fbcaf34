/*
 * Mutable holder for a validator address and public key, a derivation path, a delegate address, a
 * private key and a node public key. All are strings, stored as set, with no checks or defaults.
 * Unlike several sibling models, the class does not implement Serializable.
 */
package com.ralvovel.functionx.model;

public class CloudResultModel  {
    private String validatorAddress;
    private String validatorPublicKey;
    /**
     * The derivation path is kept exactly as given; nothing here parses or checks its format.
     */
    private String derivationPath;
    private String delegateAddress;
    /**
     * Null until setPrivateKey is called; the getter returns the stored reference unchanged.
     */
    private String privateKey;
    private String nodeValoperPublicKey;

    public String getValidatorAddress() {
        return validatorAddress;
    }

    public void setValidatorAddress(String validatorAddress) {
        this.validatorAddress = validatorAddress;
    }

    public String getDelegateAddress() {
        return delegateAddress;
    }

    public String getValidatorPublicKey() {
        return validatorPublicKey;
    }

    public void setValidatorPublicKey(String validatorPublicKey) {
        this.validatorPublicKey = validatorPublicKey;
    }

    public String getDerivationPath() {
        return derivationPath;
    }

    public void setDerivationPath(String derivationPath) {
        this.derivationPath = derivationPath;
    }

    public void setDelegateAddress(String delegateAddress) {
        this.delegateAddress = delegateAddress;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getNodeValoperPublicKey() {
        return nodeValoperPublicKey;
    }

    public void setNodeValoperPublicKey(String nodeValoperPublicKey) {
        this.nodeValoperPublicKey = nodeValoperPublicKey;
    }
}
