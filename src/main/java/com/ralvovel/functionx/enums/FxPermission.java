/*
 * Describes permissions as pairs of string and drawable resource ids, with address reading as the
 * only entry.
 */
package com.ralvovel.functionx.enums;

import com.ralvovel.functionx.R;

import java.io.Serializable;

public enum FxPermission implements Serializable {
    READ_ADRESS(R.string.permission_address_tip, R.drawable.icon_wallet);

    /**
     * Resource ids are stored rather than text, so callers resolve them against a context when
     * showing them.
     */
    private int stringid;
    private int imgId;

    FxPermission(int stringid, int imgId){
        this.stringid = stringid;
        this.imgId = imgId;
    }

    public int getImgId() {
        return imgId;
    }

    public int getStringid() {
        return stringid;
    }
}
