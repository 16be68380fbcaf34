/*
 * Serializable description of a proposal: text fields, AmountModel lists for deposit and amount,
 * oracle addresses, and several ParamsData blocks for params, plan, EVM, fee-market and chain
 * settings plus each entry of changes. ParamsData is one wide nested type reused for all those
 * blocks, so an instance carries many fields that a given block leaves unset. Unset String, List
 * and object fields stay null, while numeric and boolean ones read as 0 or false. Fields are
 * package-private, so same-package code can skip the accessors, and each getter hands back the
 * stored reference rather than a copy.
 */
package com.ralvovel.core.model;

import java.io.Serializable;
import java.util.List;

public class ProposalType implements Serializable {
    /**
     * Changing this constant makes previously serialized proposals fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 9035491371160326451L;
    /**
     * 标题
     */
    String title;
    /**
     * 描述
     */
    String description;
    /**
     * 存款
     */
    List<AmountModel> deposit;

    /**
     * Holds one ParamsData per change, in the order and with the duplicates the caller supplied;
     * nothing here filters or sorts them.
     */
    List<ParamsData> changes;



    /**
     * 提案内容
     */
    ParamsData plan;

    /**
     * Free text; no check ties it to a known chain or to chain_config.
     */
    String chainName;

    /**
     * Independent of plan, evmParams, feemarketParams and chain_config even though all share the
     * ParamsData type; setting one leaves the others untouched.
     */
    ParamsData params;

    /**
     * 接收地址
     */
    String recipient;
    /**
     * Held as raw text with no address-format check.
     */
    String fip20address ;
    /**
     * 数量
     */
    List<AmountModel> amount;
    /**
     *     evm进行参数设置
     */
    ParamsData evmParams;
    /**
     *     feemarket设置参数
     */
    ParamsData feemarketParams;

    /**
     * Top-level chain settings; ParamsData has its own chain_config as well, and nothing keeps the
     * two levels consistent.
     */
    ParamsData chain_config;

    /**
     * Plain String rather than an enum, so any value is stored and producer and consumer must
     * agree on its spelling.
     */
    String type;

    /**
     * Declared as Object: serializing the proposal throws NotSerializableException if the value
     * held here does not implement Serializable.
     */
    Object  metadata;

    String token;
    /**
     * Oracle地址
     */
    List<String>   oracles;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the raw Object; callers must cast to whatever type was passed to setMetadata, or
     * they get a ClassCastException.
     */
    public Object getMetadata() {
        return metadata;
    }

    public String getFip20address() {
        return fip20address;
    }

    public void setFip20address(String fip20address) {
        this.fip20address = fip20address;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this proposal; every List
     * getter here behaves the same way.
     */
    public List<AmountModel> getDeposit() {
        return deposit;
    }

    /**
     * Stores the caller's reference as is: null is accepted, and later edits to that list show
     * through.
     */
    public void setDeposit(List<AmountModel> deposit) {
        this.deposit = deposit;
    }

    public ParamsData getEvmParams() {
        return evmParams;
    }

    public void setEvmParams(ParamsData evmParams) {
        this.evmParams = evmParams;
    }

    public ParamsData getFeemarketParams() {
        return feemarketParams;
    }

    public void setFeemarketParams(ParamsData feemarketParams) {
        this.feemarketParams = feemarketParams;
    }

    /**
     * The underscore survives in the accessor name, so JavaBeans introspection reports the
     * property as chain_config, the same as the field.
     */
    public ParamsData getChain_config() {
        return chain_config;
    }

    public void setChain_config(ParamsData chain_config) {
        this.chain_config = chain_config;
    }

    public List<AmountModel> getAmount() {
        return amount;
    }

    /**
     * Top-level oracle list, separate from ParamsData.oracles; nothing here copies or syncs
     * between them.
     */
    public List<String> getOracles() {
        return oracles;
    }

    public void setOracles(List<String> oracles) {
        this.oracles = oracles;
    }

    /**
     * Like the other setters, this one makes no null or empty check, so an empty list and null
     * stay distinct.
     */
    public void setAmount(List<AmountModel> amount) {
        this.amount = amount;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }
    public ParamsData getParams() {
        return params;
    }

    public void setParams(ParamsData params) {
        this.params = params;
    }

    public String getChainName() {
        return chainName;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ParamsData> getChanges() {
        return changes;
    }

    public void setChanges(List<ParamsData> changes) {
        this.changes = changes;
    }

    public ParamsData getPlan() {
        return plan;
    }

    public void setPlan(ParamsData plan) {
        this.plan = plan;
    }

    /**
     * Returns exactly what setType stored, with no default, so an unset proposal yields null.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 参数
     */
    public static class ParamsData implements Serializable {

        /**
         * The nested class has its own UID, since Java serialization versions each class
         * separately.
         */
        private static final long serialVersionUID = 1765211257095153193L;
        /**
         * key and value are both strings with no type tag, so numeric or boolean values travel as
         * text and must be parsed by the reader.
         */
        String key;
        String value;
        String subspace;
        String name;
        /**
         * Primitive long: an unset time or height reads as 0, indistinguishable from an explicit
         * zero.
         */
        long time;
        long height;
        String info;
        /**
         * 上线高度
         */
        long enable_height;

        /**
         * A single AmountModel, unlike the list-typed amount fields; null when not set.
         */
        AmountModel	 depositThreshold;
        /**
         * 请求消息最大过期高度
         */
        long ibcTransferTimeoutHeight;

        long externalBatchTimeout;

        /**
         * Kept as a String so a decimal fraction keeps its exact text instead of being rounded
         * through a double.
         */
        String slashFraction;
        /**
         * window
         */
        long signedWindow;

        /**
         * Like each *_block field in this class, this is a String: null means unset, no numeric
         * check runs, and values wider than a long pass through intact.
         */
        String arrow_glacier_block;
        /**
         * 阈值
         */
        String oracleSetUpdatePowerChangePercent;

        /**
         * 跨链ID
         */
        String gravityId;

        /**
         * Both average block-time fields are longs that read 0 when unset, so any code dividing by
         * them must guard against zero.
         */
        long averageExternalBlockTime;
        /**
         * 每个块的平均时间
         */
        long	averageBlockTime;

        String merge_fork_block;

        String eip155_block;

        /**
         * Each unit entry reuses AmountModel; the list keeps caller order and duplicates.
         */
        List<AmountModel> denom_units;

        String  homestead_block;

        String dao_fork_block;

        /**
         * Primitive boolean: false both when explicitly set false and when never set; the same
         * holds for dao_fork_support and the enable_* flags.
         */
        boolean no_base_fee;
        /**
         *  denom
         */

        String display;
        /**
         * base and display are independent strings; nothing here links them to each other or to
         * denom_units.
         */
        String base;

        boolean dao_fork_support;

        String eip150_block;

        String byzantium_block;


        /**
         * Held as a String with no length or hex-format check, like its block-valued neighbours.
         */
        String eip150_hash;

        /**
         * Belongs to the nested block and is independent of ProposalType.description.
         */
        String description;

        String eip158_block;

        String istanbul_block;

        /**
         * A String, so large fee values keep full precision and no parsing happens until a reader
         * does it.
         */
        String base_fee;

        String constantinople_block;

        String berlin_block;

        /**
         * An int field beside the long ibcTransferTimeoutHeight; each has its own accessors, and
         * setting one never changes the other. As an int it holds at most 2147483647.
         */
        int ibc_transfer_timeout_height;

        String petersburg_block;

        boolean enable_evm_hook;

        String muir_glacier_block;

        /**
         * Reads 0 when unset, as does base_fee_change_denominator; a consumer that divides by
         * either must check for zero first.
         */
        long elasticity_multiplier;

        String london_block;

        String evm_denom;

        long base_fee_change_denominator;

        boolean enable_create;

        boolean enable_intrarelayer;

        boolean enable_call;

        /**
         * Boxed Long entries: the list may hold nulls and keeps caller order and duplicates.
         */
        List<Long> extra_eips;
        /**
         * Oracle地址
         */
        List<String>   oracles;

        /**
         * Self-referencing: a ParamsData can hold another ParamsData, so chain settings may nest,
         * and Java serialization writes the whole nested chain along with its parent.
         */
        ParamsData chain_config;

        public String getArrow_glacier_block() {
            return arrow_glacier_block;
        }

        public void setArrow_glacier_block(String arrow_glacier_block) {
            this.arrow_glacier_block = arrow_glacier_block;
        }

        public String getMerge_fork_block() {
            return merge_fork_block;
        }

        public void setMerge_fork_block(String merge_fork_block) {
            this.merge_fork_block = merge_fork_block;
        }

        public String getBase() {
            return base;
        }

        public void setBase(String base) {
            this.base = base;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public List<AmountModel> getDenom_units() {
            return denom_units;
        }

        public void setDenom_units(List<AmountModel> denom_units) {
            this.denom_units = denom_units;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Boolean accessors take the is prefix, so introspection names this property
         * enable_intrarelayer; the other boolean fields follow the same pattern.
         */
        public boolean isEnable_intrarelayer() {
            return enable_intrarelayer;
        }

        public void setEnable_intrarelayer(boolean enable_intrarelayer) {
            this.enable_intrarelayer = enable_intrarelayer;
        }

        public String getBase_fee() {
            return base_fee;
        }

        public void setBase_fee(String base_fee) {
            this.base_fee = base_fee;
        }

        public boolean isEnable_evm_hook() {
            return enable_evm_hook;
        }

        public void setEnable_evm_hook(boolean enable_evm_hook) {
            this.enable_evm_hook = enable_evm_hook;
        }

        /**
         * Returns the int field, not getIbcTransferTimeoutHeight's long; pick the accessor that
         * matches the field the data was stored in.
         */
        public int getIbc_transfer_timeout_height() {
            return ibc_transfer_timeout_height;
        }

        public void setIbc_transfer_timeout_height(int ibc_transfer_timeout_height) {
            this.ibc_transfer_timeout_height = ibc_transfer_timeout_height;
        }

        /**
         * Returns the nested reference; edits to it change this block, and null means there is no
         * nested config.
         */
        public ParamsData getChain_config() {
            return chain_config;
        }

        public void setChain_config(ParamsData chain_config) {
            this.chain_config = chain_config;
        }

        public String getHomestead_block() {
            return homestead_block;
        }

        public void setHomestead_block(String homestead_block) {
            this.homestead_block = homestead_block;
        }

        public String getDao_fork_block() {
            return dao_fork_block;
        }

        public void setDao_fork_block(String dao_fork_block) {
            this.dao_fork_block = dao_fork_block;
        }

        public boolean isDao_fork_support() {
            return dao_fork_support;
        }

        public void setDao_fork_support(boolean dao_fork_support) {
            this.dao_fork_support = dao_fork_support;
        }

        public String getEip150_block() {
            return eip150_block;
        }

        public void setEip150_block(String eip150_block) {
            this.eip150_block = eip150_block;
        }

        public String getEip150_hash() {
            return eip150_hash;
        }

        public void setEip150_hash(String eip150_hash) {
            this.eip150_hash = eip150_hash;
        }

        public String getEip155_block() {
            return eip155_block;
        }

        public void setEip155_block(String eip155_block) {
            this.eip155_block = eip155_block;
        }

        public String getEip158_block() {
            return eip158_block;
        }

        public void setEip158_block(String eip158_block) {
            this.eip158_block = eip158_block;
        }

        public String getByzantium_block() {
            return byzantium_block;
        }

        public void setByzantium_block(String byzantium_block) {
            this.byzantium_block = byzantium_block;
        }

        public String getConstantinople_block() {
            return constantinople_block;
        }

        public void setConstantinople_block(String constantinople_block) {
            this.constantinople_block = constantinople_block;
        }

        public String getPetersburg_block() {
            return petersburg_block;
        }

        public void setPetersburg_block(String petersburg_block) {
            this.petersburg_block = petersburg_block;
        }

        public String getIstanbul_block() {
            return istanbul_block;
        }

        public void setIstanbul_block(String istanbul_block) {
            this.istanbul_block = istanbul_block;
        }

        public String getMuir_glacier_block() {
            return muir_glacier_block;
        }

        public void setMuir_glacier_block(String muir_glacier_block) {
            this.muir_glacier_block = muir_glacier_block;
        }

        public String getBerlin_block() {
            return berlin_block;
        }

        public void setBerlin_block(String berlin_block) {
            this.berlin_block = berlin_block;
        }

        public String getLondon_block() {
            return london_block;
        }

        public void setLondon_block(String london_block) {
            this.london_block = london_block;
        }

        public String getEvm_denom() {
            return evm_denom;
        }

        public void setEvm_denom(String evm_denom) {
            this.evm_denom = evm_denom;
        }

        public boolean isEnable_create() {
            return enable_create;
        }

        public void setEnable_create(boolean enable_create) {
            this.enable_create = enable_create;
        }

        public boolean isEnable_call() {
            return enable_call;
        }

        public void setEnable_call(boolean enable_call) {
            this.enable_call = enable_call;
        }

        /**
         * Returns the live list; adding entries to it alters this block without a setter call.
         */
        public List<Long> getExtra_eips() {
            return extra_eips;
        }

        public void setExtra_eips(List<Long> extra_eips) {
            this.extra_eips = extra_eips;
        }

        public long getBase_fee_change_denominator() {
            return base_fee_change_denominator;
        }

        public void setBase_fee_change_denominator(long base_fee_change_denominator) {
            this.base_fee_change_denominator = base_fee_change_denominator;
        }

        public long getElasticity_multiplier() {
            return elasticity_multiplier;
        }

        public void setElasticity_multiplier(long elasticity_multiplier) {
            this.elasticity_multiplier = elasticity_multiplier;
        }

        public long getEnable_height() {
            return enable_height;
        }

        public void setEnable_height(long enable_height) {
            this.enable_height = enable_height;
        }

        public boolean isNo_base_fee() {
            return no_base_fee;
        }

        public void setNo_base_fee(boolean no_base_fee) {
            this.no_base_fee = no_base_fee;
        }

        /**
         * Nested oracle list, kept apart from ProposalType.oracles.
         */
        public List<String> getOracles() {
            return oracles;
        }

        public void setOracles(List<String> oracles) {
            this.oracles = oracles;
        }

        /**
         * Returns the stored reference, not a copy; null when unset.
         */
        public AmountModel getDepositThreshold() {
            return depositThreshold;
        }

        public void setDepositThreshold(AmountModel depositThreshold) {
            this.depositThreshold = depositThreshold;
        }

        public long getExternalBatchTimeout() {
            return externalBatchTimeout;
        }

        public void setExternalBatchTimeout(long externalBatchTimeout) {
            this.externalBatchTimeout = externalBatchTimeout;
        }

        /**
         * Returned as stored text; any numeric reading is left to the caller.
         */
        public String getOracleSetUpdatePowerChangePercent() {
            return oracleSetUpdatePowerChangePercent;
        }

        public void setOracleSetUpdatePowerChangePercent(String oracleSetUpdatePowerChangePercent) {
            this.oracleSetUpdatePowerChangePercent = oracleSetUpdatePowerChangePercent;
        }

        public String getSlashFraction() {
            return slashFraction;
        }

        public void setSlashFraction(String slashFraction) {
            this.slashFraction = slashFraction;
        }

        public long getIbcTransferTimeoutHeight() {
            return ibcTransferTimeoutHeight;
        }

        public void setIbcTransferTimeoutHeight(long ibcTransferTimeoutHeight) {
            this.ibcTransferTimeoutHeight = ibcTransferTimeoutHeight;
        }

        public long getAverageExternalBlockTime() {
            return averageExternalBlockTime;
        }

        public void setAverageExternalBlockTime(long averageExternalBlockTime) {
            this.averageExternalBlockTime = averageExternalBlockTime;
        }

        public long getSignedWindow() {
            return signedWindow;
        }

        public void setSignedWindow(long signedWindow) {
            this.signedWindow = signedWindow;
        }

        public String getGravityId() {
            return gravityId;
        }

        public void setGravityId(String gravityId) {
            this.gravityId = gravityId;
        }

        public long getAverageBlockTime() {
            return averageBlockTime;
        }

        public void setAverageBlockTime(long averageBlockTime) {
            this.averageBlockTime = averageBlockTime;
        }

        public String getSubspace() {
            return subspace;
        }

        public void setSubspace(String subspace) {
            this.subspace = subspace;
        }

        /**
         * Returns value exactly as stored; any conversion to a number or flag is the caller's job.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns 0 for a block whose time was never set.
         */
        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getHeight() {
            return height;
        }

        /**
         * Accepts any long, including negatives; no range check runs here.
         */
        public void setHeight(long height) {
            this.height = height;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Stores info as given; null and empty strings are both kept.
         */
        public void setInfo(String info) {
            this.info = info;
        }
    }
}
