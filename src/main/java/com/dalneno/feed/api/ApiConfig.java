/*
 * Plain holder of label, value and key strings, with no behavior.
 */
package com.dalneno.feed.api;

public class ApiConfig {
    public String label;
    public String value;
    public String key;
}
