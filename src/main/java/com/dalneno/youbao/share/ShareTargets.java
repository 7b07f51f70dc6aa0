/*
 * Builds a fixed list of share targets when constructed: loadShareTargets creates three ShareItems
 * with resolved labels, texts and icons. Every item is stored in itemsByKey under
 * package/activity. Only items flagged active also go into shareItems, which getShareItems returns
 * as the live list rather than a copy.
 */
package com.dalneno.youbao.share;

import android.content.Context;

import com.dalneno.youbao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享目标
 *
 */
public class ShareTargets {

    /**
     * 展示的分享目标
     */
    private List shareItems = new ArrayList();

    /**
     * 存储的分享目标
     */
    private Map itemsByKey = new HashMap();

    private Context context;

    public ShareTargets(Context context) {
        this.context = context;
        loadShareTargets();
    }

    /**
     * 获取要显示的分享目标
     *
     * @return 要显示的分享列表
     */
    public List getShareItems() {
        return shareItems;
    }

    private void loadShareTargets() {
        // ShareItemClickListener matches on the ids set here. The two WeChat entries share a
        // package, so it is the id, not the package, that tells them apart.
        addShareItem("com.tencent.mm1", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", R.string.hx_shared_mm, R.string.hx_shared_mm_label, R.drawable.shared_mm, true);
        addShareItem("com.tencent.mobileqq", "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", R.string.hx_shared_qq, R.string.hx_shared_qq_label, R.drawable.shared_qq, true);
        addShareItem("com.tencent.mm2", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", R.string.hx_shared_mm, R.string.hx_shared_mm_moments_label, R.drawable.shared_mm_moments, true);
    }


    private void addShareItem(String key, String packageName, String className, int share_text, int nameRes, int iconRes, boolean active) {
        ShareItem item = new ShareItem();
        item.setItemId(key);
        item.setPackageName(packageName);
        item.setActivityName(className);
        item.setLabel(context.getString(nameRes));
        item.setShareText(context.getString(share_text));
        item.setIcon(context.getResources().getDrawable(iconRes));
        // The key looks like com.tencent.mm/com.tencent.mm.ui.tools.ShareImgUI; a repeated
        // package/activity pair would replace the earlier item.
        itemsByKey.put(packageName + "/" + className, item);

        if (active) {
            shareItems.add(item);
        }
    }

}
