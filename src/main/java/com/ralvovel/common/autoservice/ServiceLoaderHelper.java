/*
 * Wraps java.util.ServiceLoader so callers get either every discovered implementation of a service
 * type or only the first one. Each call builds a new loader, so providers are looked up and
 * instantiated afresh every time.
 */
package com.ralvovel.common.autoservice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public class ServiceLoaderHelper<T> {

    private ServiceLoader<T> getServiceLoader(Class<T> tClass) {
        return ServiceLoader.load(tClass);
    }

    /**
     * Returns providers in discovery order and skips nulls; the list is empty when none are
     * registered.
     */
    public List<T> loadServices(Class<T> tClass) {
        ServiceLoader<T> serviceLoader = getServiceLoader(tClass);
        Iterator<T> iterator = serviceLoader.iterator();
        List<T> serviceList = new ArrayList<>();
        while (iterator.hasNext()) {
            T next = iterator.next();
            if(next != null) {
                serviceList.add(next);
            }
        }
        return serviceList;
    }

    /**
     * Instantiates only the first provider found, or returns null when there is none.
     */
    public T loadService(Class<T> tClass) {
        ServiceLoader<T> serviceLoader = getServiceLoader(tClass);
        Iterator<T> iterator = serviceLoader.iterator();
        if (iterator.hasNext()) {
            T next = iterator.next();
            return next;
        }
        return null;
    }
}
