package com.ralvovel.functionx.web3.dapp.web3.entity;

/**
 * This has one abstract method, so a lambda can be passed wherever it is expected.
 */
public interface ScriptFunction {
    /**
     * Calls the function with the specified name and a single string argument
     * @param function function name including any contextual objects & functions,
     *                 eg "window.phisherman.resetObject1"
     * @param param parameter to be passed to this scripted function
     */
    void callFunction(String function, String param);
}
