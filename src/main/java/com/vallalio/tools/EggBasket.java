package com.vallalio.tools;

import java.util.HashMap;
import java.util.List;

/**
 * Several values under one key.
 */
public class EggBasket<K, V> extends HashMap<K, List<V>> {
}
