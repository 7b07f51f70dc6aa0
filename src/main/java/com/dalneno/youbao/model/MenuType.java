/*
 * Menu entry holder whose toString prints every field, e.g. MenuType{type=1, iconUrl='null',
 * menuName='null', goodsTypeId=0} for a fresh instance.
 */
package com.dalneno.youbao.model;

public class MenuType {
    public int type;
    public String iconUrl;
    public String menuName;
    public int goodsTypeId;

    @Override
    public String toString() {
        return "MenuType{" +
                "type=" + type +
                ", iconUrl='" + iconUrl + '\'' +
                ", menuName='" + menuName + '\'' +
                ", goodsTypeId=" + goodsTypeId +
                '}';
    }
}
