/*
 * Order holder with four Option slots; checked starts false.
 */
package com.dalneno.youbao.model;

public class Order {

    public String code;
    public String name;
    public String remark;
    public long orderId;

    public Option primaryOption;
    public Option secondaryOption;
    public Option tertiaryOption;
    public Option fallbackOption;
    public boolean checked = false;

}
