/*
 * Holds a nested condition object that turns two integer switches into booleans.
 */
package com.ralvovel.functionx.model;

public class ClientSwitchModel {

    private ConditionJsonModel conditionJson;

    public ConditionJsonModel getConditionJson() {
        return conditionJson;
    }

    public void setConditionJson(ConditionJsonModel conditionJson) {
        this.conditionJson = conditionJson;
    }

    public static class ConditionJsonModel {
        int staking;
        int swap;

        /**
         * Only the value 1 counts as on. Zero, 2 or any other number, including the default 0 of
         * an unset field, reads as off. isStaking follows the same rule.
         */
        public boolean isSwap() {
            return swap==1;
        }

        public void setSwap(int swap) {
            this.swap = swap;
        }
        public boolean isStaking() {
            return staking==1;
        }

        public void setStaking(int staking) {
            this.staking = staking;
        }
    }
}
