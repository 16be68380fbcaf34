package com.ralvovel.common.autoservice;

import com.ralvovel.common.http.NetworkConfigure;

/**
 * Finds the app's implementations of the common module's service interfaces through
 * ServiceLoader (META-INF/services).
 */
public class ServiceFactory {

    private static final ServiceFactory INSTANCE = new ServiceFactory();

    private NetworkConfigure configure;

    private ServiceFactory() {
    }

    public static ServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Loaded on first use and kept.
     */
    public synchronized NetworkConfigure getConfigure() {
        if (configure == null) {
            configure = new ServiceLoaderHelper<NetworkConfigure>().loadService(NetworkConfigure.class);
        }
        return configure;
    }
}
