/*
 * Pairs numeric DApp error codes with their localized message text.
 */
package com.ralvovel.functionx.enums;

import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;

public enum DappErrorCode {
    ERROR_CODE_200001(200001, R.string.dapp_error_200001),
    ERROR_CODE_300000(300000, R.string.dapp_error_300000),
    ERROR_CODE_300001(300001, R.string.dapp_error_300001),
    ERROR_CODE_300002(300002, R.string.dapp_error_300002),
    ERROR_CODE_300003(300003, R.string.dapp_error_300003),
    ERROR_CODE_300004(300004, R.string.dapp_error_300004);

    private int code;
    private String codeMsg;

    /**
     * The message is resolved here when the enum class is first initialized. So
     * FunctionxApp.getContext() must already return a usable context, and the text stays in the
     * language active at that moment.
     */
    DappErrorCode(int code, int codeMsg) {
        this.code = code;
        this.codeMsg = FunctionxApp.getContext().getResources().getString(codeMsg);
    }

    public int getCode() {
        return code;
    }

    public String getCodeMsg() {
        return codeMsg;
    }

}
