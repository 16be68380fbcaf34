package com.ralvovel.functionx.model;

import java.io.Serializable;

/**
 * A third-party service listed for a currency. Its callers only pass it on.
 */
public class DiscoverModel implements Serializable {
}
