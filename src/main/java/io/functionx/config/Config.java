/*
 * Holds an RPC host and hrp, created only through the nested ConfigBuilder because the constructor
 * is private. Builder methods chain by returning the builder, and build() then fills a missing
 * host with a default and rejects a missing hrp.
 */
package io.functionx.config;

import cn.hutool.core.util.StrUtil;

public class Config {
    private String host;
    private String hrp;

    private Config() {
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHrp() {
        return hrp;
    }

    public void setHrp(String hrp) {
        this.hrp = hrp;
    }

    public static class ConfigBuilder {
        private final static String DEFAULT_HOST = "127.0.0.1:26657";

        private final Config config;

        public ConfigBuilder() {
            config = new Config();
        }

        /**
         * StrUtil.isEmpty treats null and "" alike; the host default is set before the hrp check,
         * so it is applied even when that check throws.
         */
        private void verify() {
            if (StrUtil.isEmpty(config.getHost())) {
                config.setHost(DEFAULT_HOST);
            }
            if (StrUtil.isEmpty(config.getHrp())) {
                throw new IllegalArgumentException("hrp cannot be empty");
            }
        }

        public ConfigBuilder withRpcUrl(String url) {
            this.config.setHost(url);
            return this;
        }

        public ConfigBuilder withHrp(String hrp) {
            this.config.setHrp(hrp);
            return this;
        }

        /**
         * Returns the same Config on every call, so later builder calls also change configs
         * already built.
         */
        public Config build() {
            this.verify();
            return this.config;
        }

    }

}
