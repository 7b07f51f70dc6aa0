/*
 * Id and label pair whose toString returns only the label, which may be null. equals compares ids
 * alone: ids "a" and "a" match whatever the labels, two null ids match, and "a" against null does
 * not.
 */
package com.dalneno.youbao.model;

public class Option {

    public String id;
    public String label;

    @Override
    public String toString() { return label; }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof Option)) return false;
        if (o == this) return true;
        Option y = (Option) o;
        if (y == this) return true;
        if (y.id != null && y.id.equals(id)) return true;
        if (y.id == null && id == null) return true;
        return false;
    }

}
