/*
 * Holds one share destination: its package, activity, label, icon, share text and identifier.
 * Equality and hash code depend only on itemId. Two items with the same id therefore count as one
 * entry in sets or as map keys, whatever their other fields hold. Two items whose ids are both
 * null are also equal.
 */
package com.dalneno.youbao.share;

import android.graphics.drawable.Drawable;

/**
 * 分享目标条目
 */
public class ShareItem {

    /**
     * 分享到的App包名
     */
    private String packageName;

    /**
     * 分享到的ComponentName
     */
    private String activityName;

    /**
     * 分享文字
     */
    private String shareText;

    /**
     * 分享到App的Label
     */
    private String label;

    /**
     * 分享到App的icon
     */
    private Drawable icon;

    /**
     * 分享目标唯一标示
     */
    private String itemId;

    /**
     * The result is 31 * 1 + itemId's hash, or just 31 when itemId is null, which matches equals
     * because both look only at itemId.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (itemId == null ? 0 : itemId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // This compares exact classes, so a subclass instance never equals a plain ShareItem, even
        // when the ids match.
        if (getClass() != obj.getClass())
            return false;
        ShareItem other = (ShareItem) obj;
        if (itemId == null) {
            if (other.itemId != null)
                return false;
        } else if (!itemId.equals(other.itemId))
            return false;
        return true;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
