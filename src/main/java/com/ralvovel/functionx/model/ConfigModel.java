/*
 * Configuration holder with nested sections for two bridge setting groups, a Tron chain bridge and
 * fee pair, client feature switches and a user account nickname. The getters treat a missing
 * section differently. Polygon and Bsc return a fresh empty object on each call without storing
 * it. TronChain creates and stores a default with fixed fees. ClientSwitch and UserAccount return
 * null.
 */
package com.ralvovel.functionx.model;

public class ConfigModel {
    private Polygon polygon;
    private Bsc bsc;
    private TronChain tronChain;
    private ClientSwitch clientSwitch;
    private UserAccount userAccount;

    public Polygon getPolygon() {
        // The new Polygon is not assigned to the field, so setting its bridge changes nothing
        // here, and each call yields another empty instance; getBsc behaves the same way.
        if (polygon == null) return new Polygon();
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public Bsc getBsc() {
        if (bsc == null) return new Bsc();
        return bsc;
    }

    public void setBsc(Bsc bsc) {
        this.bsc = bsc;
    }

    public TronChain getTronChain() {
        // Unlike the Polygon and Bsc getters, this stores the default, so later calls and edits
        // all see the same instance, with bandwidth fee 1000 and energy fee 420.
        if (tronChain == null) {
            tronChain = new TronChain();
            tronChain.setBandwidthFee(1000);
            tronChain.setEnergyFee(420);
        }
        return tronChain;
    }

    public void setTronChain(TronChain tronChain) {
        this.tronChain = tronChain;
    }

    /**
     * No default here: this returns null when the section was never set, so callers must check
     * before calling isSwap or isStaking.
     */
    public ClientSwitch getClientSwitch() {
        return clientSwitch;
    }

    public void setClientSwitch(ClientSwitch clientSwitch) {
        this.clientSwitch = clientSwitch;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    public static class Polygon {
        private String bridge;

        public String getBridge() {
            return bridge;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }
    }

    public static class Bsc {
        private String bridge;
        private String prSymbol;
        private String prContract;

        public String getBridge() {
            return bridge;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }

        public String getPrSymbol() {
            return prSymbol;
        }

        public void setPrSymbol(String prSymbol) {
            this.prSymbol = prSymbol;
        }

        public String getPrContract() {
            return prContract;
        }

        public void setPrContract(String prContract) {
            this.prContract = prContract;
        }
    }

    public static class TronChain {
        String bridge;
        long bandwidthFee;
        long energyFee;

        public String getBridge() {
            return bridge;
        }

        public void setBridge(String bridge) {
            this.bridge = bridge;
        }

        public long getBandwidthFee() {
            return bandwidthFee;
        }

        public void setBandwidthFee(long bandwidthFee) {
            this.bandwidthFee = bandwidthFee;
        }

        public long getEnergyFee() {
            return energyFee;
        }

        public void setEnergyFee(long energyFee) {
            this.energyFee = energyFee;
        }
    }

    public static class ClientSwitch {
        int swap;
        int staking;
        int ralvovel;

        /**
         * Always returns true, whatever the ralvovel field holds; that field has no setter and
         * nothing else here reads it.
         */
        public boolean isRalvovel() {
            return true;
        }

        /**
         * Only the value 1 is on; an unset field defaults to 0 and reads as off, and isStaking
         * uses the same test.
         */
        public boolean isSwap() {
            return swap == 1;
        }

        public void setSwap(int swap) {
            this.swap = swap;
        }

        public boolean isStaking() {
            return staking == 1;
        }

        public void setStaking(int staking) {
            this.staking = staking;
        }

    }

    public static class UserAccount {
        String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
