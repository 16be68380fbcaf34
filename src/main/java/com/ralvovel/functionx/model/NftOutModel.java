/*
 * Groups NFT data into two lists: per-address NftItemOutModel entries, each holding its own
 * CoinNftModel list, and a list of CoinNftCacheModel entries. Neither list has a default, so both
 * getters return null until set.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.CoinNftCacheModel;
import com.ralvovel.account.database.CoinNftModel;

import java.io.Serializable;
import java.util.List;

public class NftOutModel implements Serializable {

    private static final long serialVersionUID = -1284588812678392335L;
    List<NftItemOutModel> nftItemOutList;
    List<CoinNftCacheModel> nftFileItemList;

    public List<CoinNftCacheModel> getNftFileItemList() {
        return nftFileItemList;
    }

    public void setNftFileItemList(List<CoinNftCacheModel> nftFileItemList) {
        this.nftFileItemList = nftFileItemList;
    }

    public List<NftItemOutModel> getNftItemOutList() {
        return nftItemOutList;
    }

    public void setNftItemOutList(List<NftItemOutModel> nftItemOutList) {
        this.nftItemOutList = nftItemOutList;
    }

    /**
     * An inner class rather than a static one, so each instance holds a reference to its enclosing
     * NftOutModel. It must be created from an existing outer object, and Java serialization writes
     * that outer object along with it.
     */
    public class NftItemOutModel implements Serializable {
        private static final long serialVersionUID = 90623766033442711L;

        private List<CoinNftModel> nftIdList;
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<CoinNftModel> getNftIdList() {
            return nftIdList;
        }

        public void setNftIdList(List<CoinNftModel> nftIdList) {
            this.nftIdList = nftIdList;
        }
    }

}
